// Stand-in for the app's text-to-speech engine around a cloud TTS service that no registry serves.
// speak() needs credentials, "synthesises" the text as a short tone (ToneFile) and plays it with
// Android's MediaPlayer; the page gets "0" on its callback when it ends, "1" if it can't speak.
package speech

import android.media.MediaPlayer
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback
import java.io.File

object TtsEngine {
    private var secretId: String? = null
    private var secretKey: String? = null
    private var player: MediaPlayer? = null

    fun init() {
        stop()
    }

    fun setCredentials(secretId: String?, secretKey: String?, token: String?) {
        this.secretId = secretId
        this.secretKey = secretKey
    }

    fun speak(content: String?, callbackId: String?, callbackFunction: String?, callback: JsCallback?) {
        val context = (callback as? HybridWebFragment)?.context
        if (context == null || content.isNullOrEmpty() || secretId.isNullOrEmpty() || secretKey.isNullOrEmpty()) {
            callback?.onJsCallback(callbackId, "1", callbackFunction, "")
            return
        }
        try {
            val file = ToneFile.forText(File(context.cacheDir, "tts.wav"), content)
            player = MediaPlayer().apply {
                setDataSource(file.absolutePath)
                setOnCompletionListener { callback.onJsCallback(callbackId, "0", callbackFunction, "") }
                prepare()
                start()
            }
        } catch (e: Exception) {
            callback.onJsCallback(callbackId, "1", callbackFunction, "")
        }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
