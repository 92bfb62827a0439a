package utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object UriUtils {

    /** A file path for [uri]: its own path for file URIs, the media path or a copy in the cache for content URIs. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) {
                    val path = it.getString(index)
                    if (!path.isNullOrEmpty() && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            // Providers without a DATA column: fall through to the copy.
        }
        return try {
            val copy = File(context.cacheDir, "uri_" + System.currentTimeMillis() + "_" + (uri.lastPathSegment ?: "file").substringAfterLast('/'))
            context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
            copy.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? = getPath(context, uri)
}
