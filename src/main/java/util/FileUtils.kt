/*
 * Copies, deletes and hashes files. Null or wrong-type arguments turn into false or "" instead of
 * an exception. Copy failures are caught, logged through Logger.e and reported as false.
 */
package util

import app.hash.md5OfFile
import java.io.File

object FileUtils {

    /** Copies [src] over [dest]; false when it fails. */
    @JvmStatic
    fun copyFile(src: File?, dest: File?): Boolean = try {
        if (src == null || dest == null || !src.isFile) {
            false
        } else {
            dest.parentFile?.mkdirs()
            // Overwrite is on, so an existing dest is replaced; the mkdirs above creates a missing
            // parent folder first.
            src.copyTo(dest, true)
            true
        }
    } catch (e: Exception) {
        Logger.e(e.toString())
        false
    }

    @JvmStatic
    fun copyDirectory(src: File?, dest: File?): Boolean = try {
        src != null && dest != null && src.isDirectory && src.copyRecursively(dest, true)
    } catch (e: Exception) {
        Logger.e(e.toString())
        false
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        // Removes a folder together with everything under it, not only a single file.
        return File(path).deleteRecursively()
    }

    /** The file's MD5 in lower-case hex, "" when it can't be read. */
    @JvmStatic
    fun getFileMd5(file: File?): String = if (file == null || !file.isFile) "" else md5OfFile(file)
}
