/*
 * Records microphone audio to an AAC file in the app cache directory through one reused
 * MediaRecorder. startRecord must run before stopRecord2, and getFilePath then reports the
 * outcome: null before any recording, a path on success, or an empty string after a failed start
 * or stop.
 */
package app.recorder

import android.media.MediaRecorder
import android.text.TextUtils
import android.text.format.DateFormat
import common.AppHolder
import util.Logger
import java.io.File
import java.util.Calendar
import java.util.Locale

class AudioRecorder {

    private var recorder: MediaRecorder? = null
    private var filePath: String? = null
    private var fileName: String? = null

    fun getFilePath(): String? = filePath

    fun startRecord() {
        if (this.recorder == null) {
            this.recorder = MediaRecorder()
        }
        try {
            // MediaRecorder needs the source before the format, the format before the encoder and
            // output file, and prepare before start; other orders throw IllegalStateException.
            // These settings give stereo AAC at 128 kbps and 32 kHz.
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder?.setAudioEncodingBitRate(128000)
            recorder?.setAudioSamplingRate(32000)
            recorder?.setAudioChannels(2)
            // The name comes from the time to the second, so two recordings started within one
            // second share a file.
            fileName = (DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(
                Locale.CHINA)).toString() + ".aac")
            filePath = AppHolder.get().app.getCacheDir().getAbsolutePath() + File.separator + fileName
            Logger.e("filepath = $filePath")
            recorder?.setOutputFile(filePath)
            recorder?.prepare()
            recorder?.start()
        } catch (e: Exception) {
            filePath = ""
            Logger.e("call startAmr(File mRecAudioFile) failed!" + e.message)
        }
    }


    fun stopRecord2() {
        if (recorder == null) {
            return
        }
        try {
            // stop throws RuntimeException when no valid audio was captured, such as a stop right
            // after start. The catch then resets and releases the recorder and removes the partial
            // file.
            recorder?.stop()
            recorder?.release()
            recorder = null
            Logger.e("stopRecord()")
        } catch (e: RuntimeException) {
            Logger.e(e.toString())
            recorder?.reset()
            recorder?.release()
            recorder = null

            val file = File(filePath!!)
            if (file.exists()) {
                file.delete()
            }
            filePath = ""
            Logger.e("stopRecord()   RuntimeException")
        }

        if (TextUtils.isEmpty(filePath)) {
            Logger.e("filePath 为空")
        }
    }


}
