// Stand-in for the app's text-to-speech service (voice_text -> voiceUrl), a cloud synthesis that no
// registry serves: the "speech" is a short tone (speech.ToneFile) written to the app's cache, and
// voiceUrl is that file's path, which the audio player then plays. An empty text gives no answer.
package api

import com.tellatec.webservice.hybrid.data.model.TTSResponse
import common.AppHolder
import speech.ToneFile
import java.io.File

object TTSApi {
    fun fetchTtsData(map: Map<String, String>): TTSResponse? {
        val text = map["voice_text"]
        if (text.isNullOrEmpty()) return null
        val file = ToneFile.forText(File(AppHolder.getInstance().app.cacheDir, "tts_${text.hashCode()}.wav"), text)
        return TTSResponse().apply { voiceUrl = file.absolutePath }
    }
}
