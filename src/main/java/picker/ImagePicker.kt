package picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import common.AppHolder
import java.io.File

/**
 * Picks pictures from the gallery: start() opens the system picker for a result (request code 1
 * unless another is given) and obtainPathResult turns its answer into local file paths (copies
 * in the app's cache). The other settings are kept for the upload the callers configure.
 */
class ImagePicker private constructor(private val activity: Activity) {
    private var authority = ""
    private var maxCount = 1
    private var minCount = 1
    private var selectMode = 1
    private var uploadUrl = ""
    private var themeColor = 0
    private var callback: Any? = null
    private var token = ""
    private var config: Any? = null
    private var loadingMessage = ""

    companion object {
        const val REQUEST_CODE = 1

        @JvmStatic
        fun with(activity: Activity) = ImagePicker(activity)

        /** The local paths of the pictures in a picker answer; empty when there are none. */
        @JvmStatic
        fun obtainPathResult(data: Intent?): List<String> {
            if (data == null) return emptyList()
            val uris = mutableListOf<Uri>()
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
            } else {
                data.data?.let { uris.add(it) }
            }
            return uris.mapNotNull { toPath(it) }
        }

        private fun toPath(uri: Uri): String? {
            if (uri.scheme == null || uri.scheme == "file") return uri.path
            val context = AppHolder.getInstance().app
            val target = File(context.cacheDir, "picked_" + System.nanoTime() + ".jpg")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            return target.path
        }
    }

    fun authority(authority: String) = apply { this.authority = authority }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun minCount(count: Int) = apply { minCount = count }

    fun selectMode(mode: Int) = apply { selectMode = mode }

    fun uploadUrl(url: String) = apply { uploadUrl = url }

    fun themeColor(color: Int) = apply { themeColor = color }

    fun callback(callback: Any?) = apply { this.callback = callback }

    fun token(token: String) = apply { this.token = token }

    fun config(config: Any?) = apply { this.config = config }

    fun loadingMessage(message: String) = apply { loadingMessage = message }

    fun start(requestCode: Int?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        if (maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode ?: REQUEST_CODE)
    }
}
