// Stand-in for the app's ByteDance (Volcano) streaming TTS wrapper, whose engine is an outside cloud
// service no registry serves. A synthesis writes a short tone as a WAV file (about 60 ms per character,
// 0.3 s to 3 s) and plays it with Android's MediaPlayer; when it ends the page gets code "0" on the
// callback of the startSpeakByteText call ("1" if it can't play). A token must be set first.
package com.pririvex.web.speechRecognition

import android.media.MediaPlayer
import com.pririvex.web.fragment.HybridWebFragment
import speech.ToneFile
import java.io.File

class BdSpeechEngine {
    var token: String = ""
        private set
    private var engineStarted = false
    private var player: MediaPlayer? = null
    private var fragment: HybridWebFragment? = null
    private var callbackId: String? = null
    private var callbackFunction: String? = null
    private var content: String = ""

    fun switchEngine(token: String) {
        this.token = token
    }

    fun ismEngineStarted(): Boolean = engineStarted

    fun startEngineBtnClicked(
        fragment: HybridWebFragment, callbackId: String?, callbackFunction: String?,
        id: String?, content: String?, voiceName: String?, ssmlShell: String?
    ) {
        stopEngine()
        this.fragment = fragment
        this.callbackId = callbackId
        this.callbackFunction = callbackFunction
        this.content = content ?: ""
        engineStarted = token.isNotEmpty()
    }

    fun synthesisBtnClicked() {
        val host = fragment ?: return
        if (!engineStarted || content.isEmpty()) {
            host.onJsCallback(callbackId, "1", callbackFunction, "")
            return
        }
        try {
            val file = File(host.requireContext().cacheDir, "bd_tts.wav")
            ToneFile.forText(file, content)
            player = MediaPlayer().apply {
                setDataSource(file.absolutePath)
                setOnCompletionListener {
                    engineStarted = false
                    host.onJsCallback(callbackId, "0", callbackFunction, "")
                }
                prepare()
                start()
            }
        } catch (e: Exception) {
            engineStarted = false
            host.onJsCallback(callbackId, "1", callbackFunction, "")
        }
    }

    fun pauseEngine() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun resumeEngine() {
        player?.start()
    }

    fun stopEngine() {
        player?.release()
        player = null
        engineStarted = false
    }
}
