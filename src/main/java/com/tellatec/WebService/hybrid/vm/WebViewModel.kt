/*
 * Turns text into speech: getTTSData reuses a cached audio URL for the text or requests one
 * through WebRepo, publishes the response on ttsResult, then hands the text to playAudio, which
 * replaces the shared player's playlist with one item and starts it. textAudioMap maps text to URL
 * for this ViewModel's lifetime, so a repeated text skips the network. Construction initialises
 * the player and registers a callback whose completion event sets playComplete, and onCleared
 * unregisters that callback.
 */
package com.tellatec.webservice.hybrid.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.PlayCallback
import com.component.audioplayer.manager.AudioPlayerController
import com.component.audioplayer.manager.PlayCallBackManager
import com.component.audioplayer.manager.PlayListManager
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.webservice.hybrid.data.model.TTSResponse
import com.tellatec.webservice.hybrid.data.repo.WebRepo
import media.MediaItem
import common.AppHolder
import util.Logger
import utils.ToastUtils

class WebViewModel : BaseViewModel() {
    private val _ttsResult = MutableLiveData<TTSResponse?>()
    val ttsResult: LiveData<TTSResponse?> = _ttsResult

    private val _playComplete = MutableLiveData<Boolean>()
    val playComplete: LiveData<Boolean> = _playComplete

    var isTTSInit = false
    /**
     * Cache from requested text to its audio URL; entries are added only when a response carries a
     * non-empty voiceUrl, so failed lookups are retried next time.
     */
    private val textAudioMap = HashMap<String, String>()
    /**
     * Held so onCleared can remove exactly the callback registered here from the shared
     * PlayCallBackManager.
     */
    private var playCallback: PlayCallback? = null

    init {
        initPlayer()
    }

    private fun initPlayer() {
        AudioPlayerController.initPlayer(AppHolder.getInstance().app, "audioplayer")

        PlayCallBackManager.addCallback(object : PlayCallback {
            override fun onStartPlay(item: MediaItem) {
                Logger.log("----开始播放----" + System.currentTimeMillis())
            }

            override fun onPrepare(item: MediaItem) {
            }

            // The player reports a pause with no item when it is paused before its first item.
            override fun onPause(item: MediaItem?) {
            }

            override fun onResume(item: MediaItem) {
            }

            // Every completed item sets true, so observers see repeated true values, one per
            // finished playback.
            override fun onComplete(item: MediaItem) {
                    _playComplete.value = true
            }

            override fun onError(item: MediaItem, message: String) {
            }

            override fun onLoading(item: MediaItem) {
            }

            override fun onLoadingEnd(item: MediaItem) {
            }

            override fun onProgress(
                item: MediaItem,
                currentPosition: Long,
                duration: Long,
                percent: Long,
            ) {
            }
        }.also { playCallback = it })
    }

    fun getTTSData(content: String?) {
        if (TextUtils.isEmpty(content)) return
        // A cache miss or an empty cached URL triggers a request; a hit goes straight to playback.
        if (TextUtils.isEmpty(textAudioMap[content])) {
            val paramsMap = HashMap<String, String>().apply {
                put("text_type", "1")
                put("voice_text", content.toString())
                put("role_name", "BV700_V2_streaming")
            }
            launch({
                Logger.log("----请求之前----" + System.currentTimeMillis())
                val response = WebRepo.getTTSData(paramsMap)
                Logger.log("----请求之后----" + System.currentTimeMillis())
                // Published even when null, so observers also learn of an empty response.
                _ttsResult.value = response
                if (!TextUtils.isEmpty(response?.voiceUrl)) {
                    textAudioMap["$content"] = "${response?.voiceUrl}"
                }
                // Called even without a URL; playAudio then finds no cache entry and returns
                // without playing.
                playAudio(content)
            }, {
                // Failures from the request are reported as a toast of the exception message, and
                // nothing plays.
                ToastUtils.showToast(it.message)
            })
        } else {
            playAudio(content)
        }
    }

    fun playAudio(content: String?, isByApp: Boolean = false) {
        Logger.log("----开始准备----" + System.currentTimeMillis())
        if (TextUtils.isEmpty(content)) return
        // With isByApp the content itself is the URL; otherwise it is the text key into the cache,
        // for example "hello" plays only after getTTSData stored its URL.
        val url = if (isByApp) {
            content
        } else {
            textAudioMap[content]
        }
        if (null == url || TextUtils.isEmpty(url)) return
        val mediaList = arrayListOf<MediaItem>().apply {
            add(
                MediaItem().apply {
                    // Every playlist has this single item with a fixed id, so items cannot be told
                    // apart by id.
                    id = "111"
                    setUrl(url)
                }
            )
        }
        // Pausing before swapping the playlist stops the current audio before index 0 of the new
        // list is played.
        AudioPlayerController.pause()
        PlayListManager.setPlayList(mediaList)
        PlayListManager.setCurrentIndex(0)
        AudioPlayerController.playAt(0)
    }
    
    fun releaseAudio() {
        AudioPlayerController.stop()
        AudioPlayerController.release()
    }
    
    fun stopAudio() {
        AudioPlayerController.stop()
    }

    override fun onCleared() {
        super.onCleared()
        playCallback?.let { PlayCallBackManager.removeCallback(it) }
        playCallback = null
    }
}
