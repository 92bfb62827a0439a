// Stand-in for the app's real-time speech recognition engine (a cloud ASR no registry serves); see
// SpeechHelper. Only its listener type is used.
package speech

object AsrEngine {
    interface Listener {
        fun onRecording(recording: Boolean)
        fun onError(msg: String)
        fun onResultStable(result: String)
        fun onResultChange(result: String)
        fun onSuccess(tex: String)
    }
}
