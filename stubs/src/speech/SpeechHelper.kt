// Stand-in for the app's speech recognition helper around a cloud ASR service that no registry serves.
// It really records (Android's MediaRecorder, AAC into filesDir/<relativePath>), refuses missing
// credentials, and "recognises" a recording as the text "audio:<file length in bytes>", which is what
// a caller can check. Results are delivered on the main thread.
package speech

import android.app.Activity
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.io.File

class SpeechHelper {
    interface Listener {
        fun onError(errorCode: String?)
        fun onResultFirst(result: String?)
        fun onResultSecond(result: String?)
        fun onRecording(realTime: Boolean)
        fun onSuccess(result: String?)
    }

    private val main = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var asrListener: AsrEngine.Listener? = null
    private var sentenceListener: Listener? = null
    private var fileCallback: ((String?) -> Unit)? = null

    fun startRealTimeRecord(
        fragment: Fragment, activity: Activity, relativePath: String, appId: String, secretId: String,
        secretKey: String, token: String, listener: AsrEngine.Listener
    ) {
        sentenceListener = null
        asrListener = listener
        if (!credentialsOk(appId, secretId, secretKey)) {
            main.post { listener.onError("invalid credentials") }
            return
        }
        if (record(activity, relativePath)) main.post { listener.onRecording(true) }
        else main.post { listener.onError("record failed") }
    }

    fun startOneSentence(
        fragment: Fragment, activity: Activity, relativePath: String, appId: String, secretId: String,
        secretKey: String, token: String, listener: Listener
    ) {
        asrListener = null
        sentenceListener = listener
        if (!credentialsOk(appId, secretId, secretKey)) {
            main.post { listener.onError("invalid credentials") }
            return
        }
        if (record(activity, relativePath)) main.post { listener.onRecording(true) }
        else main.post { listener.onError("record failed") }
    }

    /** Recognition options of the running recording; the stand-in has nothing to tune. */
    fun start(stopWhenMute: String?, hotWordId: String?, maxSpeakTime: String?, noiseThreshold: String?) {
    }

    fun stop() {
        val recorded = stopRecorder() ?: return
        val text = describe(recorded)
        asrListener?.let { l -> main.post { l.onRecording(false); l.onResultStable(text); l.onSuccess(text) } }
        sentenceListener?.let { l -> main.post { l.onRecording(false); l.onResultFirst(text); l.onSuccess(text) } }
    }

    fun finish() {
        stop()
        asrListener = null
        sentenceListener = null
    }

    fun recognizeFileAsync(
        activity: Activity, appId: String, secretId: String, secretKey: String, token: String,
        callback: (String?) -> Unit
    ) {
        fileCallback = if (credentialsOk(appId, secretId, secretKey)) callback else { _ -> callback(null) }
    }

    fun startFileRecognition(path: String, hotWordId: String?) {
        val callback = fileCallback ?: return
        fileCallback = null
        val recorded = File(path)
        main.post { callback(if (recorded.isFile) describe(recorded) else null) }
    }

    private fun credentialsOk(vararg values: String) = values.all { it.isNotEmpty() }

    private fun describe(recorded: File) = "audio:" + recorded.length()

    private fun record(activity: Activity, relativePath: String): Boolean {
        stopRecorder()
        return try {
            val dir = File(activity.filesDir, relativePath).apply { mkdirs() }
            val out = File(dir, "${System.currentTimeMillis()}.aac")
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            }
            file = out
            true
        } catch (e: Exception) {
            recorder = null
            false
        }
    }

    private fun stopRecorder(): File? {
        val r = recorder ?: return null
        recorder = null
        try {
            r.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        r.release()
        return file
    }
}
