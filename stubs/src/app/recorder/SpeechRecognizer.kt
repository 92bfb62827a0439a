// Stand-in for the app's one-shot file recognizer around a cloud ASR service that no registry serves:
// it "recognises" an existing recording as "audio:<file length in bytes>" (what a caller can check),
// delivered on the main thread to the callback given to init; cancel() drops a pending result.
package app.recorder

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.io.File

class SpeechRecognizer {
    private val main = Handler(Looper.getMainLooper())
    private var callback: ((String) -> Unit)? = null

    fun init(activity: Activity, callback: (String) -> Unit) {
        this.callback = callback
    }

    fun recognize(path: String?, hotwordId: String? = null) {
        val file = File(path ?: return)
        if (!file.isFile) return
        val text = "audio:" + file.length()
        main.post { callback?.invoke(text) }
    }

    fun cancel() {
        main.removeCallbacksAndMessages(null)
    }
}
