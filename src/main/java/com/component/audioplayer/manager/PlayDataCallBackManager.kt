/*
 * Holds data listeners and fans out playlist, current-item and play-mode changes to them on the
 * main thread. Each notify call launches one coroutine per listener in a shared MainScope, so
 * callbacks run after the notify call has returned rather than inside it.
 */
package com.component.audioplayer.manager

import callback.PlayDataCallback
import com.component.videoplayer.videoData.PlayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaItem

/**
 * 数据回调管理器
 */
internal object PlayDataCallBackManager {
    //回调监听器列表
    var listeners: MutableList<PlayDataCallback?> = mutableListOf()

    //通知播放实体变化的函数
    fun notifyPlayEntityChange(index: Int, playEntity: MediaItem?) {
        // The list is iterated at call time, so only listeners present then are notified. Null
        // entries are skipped by the safe call.
        listeners.forEach {
            getScope().launch {
                withContext(Dispatchers.Main) { it?.onPlayEntityChange(index, playEntity) }
            }
        }
    }

    //通知播放列表变化的函数
    fun notifyPlayListChange(playList: List<MediaItem>) {
        listeners.forEach {
            getScope().launch {
                withContext(Dispatchers.Main) { it?.onPlayListChange(playList) }
            }
        }
    }

    //通知播放模式变化的函数
    fun notifyPlayModeChange(playMode: PlayMode) {
        listeners.forEach {
            getScope().launch {
                withContext(Dispatchers.Main) { it?.onPlayModeChange(playMode) }
            }
        }
    }

    private val scope: CoroutineScope = MainScope()
    fun getScope(): CoroutineScope {
        return scope
    }
}
