/*
 * One callback that reports the recording state as a boolean.
 */
package listener

interface RecordListener {
    fun onRecordingChanged(isRecording: Boolean)
}
