/*
 * Fans playback events out to every registered PlayCallback listener. Listeners sit in one shared
 * list, and each notify method starts a coroutine in a MainScope, so the call returns before any
 * listener runs. Most notify methods read the list inside that coroutine. The pause and prepare
 * methods read it at call time and start one coroutine per listener.
 */
package com.component.audioplayer.manager

import callback.PlayCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaItem

/**
 * 功能：播放状态回调管理类
 */
object PlayCallBackManager {
    /**
     * MainScope is bound to Dispatchers.Main, so every coroutine launched here delivers on the
     * main thread even without the inner withContext.
     */
    val scope: CoroutineScope = MainScope()
    /**
     * Entries are nullable by type, and each notify method skips nulls through the safe call. The
     * private setter stops the list from being replaced, but its contents can still be changed
     * from outside.
     */
    var callbacks: MutableList<PlayCallback?> = ArrayList()
        private set

    /**
     * There is no duplicate check, so a listener added twice is notified twice for each event.
     */
    fun addCallback(callback: PlayCallback) {
        callbacks.add(callback)
    }

    /**
     * Only the first matching entry is removed, so a listener added twice needs two calls.
     */
    fun removeCallback(callback: PlayCallback) {
        callbacks.remove(callback)
    }

    fun notifyLoading(playEntity: MediaItem?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                callbacks.forEach {
                    it?.onLoading(playEntity)
                }
            }
        }
    }

    fun notifyLoadingEnd(playEntity: MediaItem?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                callbacks.forEach {
                    it?.onLoadingEnd(playEntity)
                }
            }
        }
    }

    fun notifyOnComplete(playEntity: MediaItem?) {
        scope.launch {
            // Switches to the main dispatcher and back before the callbacks run
            withContext(Dispatchers.Main) {
            }
            callbacks.forEach {
                it?.onComplete(playEntity)
            }
        }
    }

    fun notifyOnError(playEntity: MediaItem?, errorMsg: String?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                callbacks.forEach {
                    it?.onError(playEntity, errorMsg)
                }
            }
        }
    }

    fun notifyOnPause(playEntity: MediaItem?) {
        // The list is walked on the caller's thread, so only listeners present at call time are
        // notified.
        callbacks.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPause(playEntity)
                }
            }
        }
    }

    fun notifyOnPrepare(playEntity: MediaItem?) {
        callbacks.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPrepare(playEntity)
                }
            }
        }
    }

    /**
     * The position, total and buffer values are passed to each listener unchanged.
     */
    fun notifyOnProgress(playEntity: MediaItem?, currentPosition: Long, wholeTime: Long, bufferTime: Long) {
        scope.launch {
            withContext(Dispatchers.Main) {
                callbacks.forEach {
                    it?.onProgress(playEntity, currentPosition, wholeTime, bufferTime)
                }
            }
        }
    }

    fun notifyOnStop(playEntity: MediaItem?) {
        scope.launch {
            // Switches to the main dispatcher and back before the callbacks run
            withContext(Dispatchers.Main) {
            }
            callbacks.forEach {
                it?.onStop(playEntity)
            }
        }
    }

    fun notifyStartPlay(playEntity: MediaItem?) {
        scope.launch {
            // Switches to the main dispatcher and back before the callbacks run
            withContext(Dispatchers.Main) {
            }
            callbacks.forEach {
                it?.onStartPlay(playEntity)
            }
        }
    }
}
