/*
 * Broadcasts playback events to a process-wide list of PlaybackListener objects, with each notify
 * method turning one event into calls on the registered listeners. Delivery is asynchronous: the
 * notify methods launch coroutines in a MainScope, so they return before any listener runs, and
 * the listeners then run on the main thread in list order. The listener list is the only shared
 * state, and addCallBack and removeCallBack change it in place.
 */
package com.component.videoplayer.manager

import app.player.callbacks.PlaybackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.data.PlayEntity

object PlayCallBackManager {

    val scope = MainScope()

    /**
     * Entries are nullable and the safe calls below skip null ones; addCallBack does not check for
     * duplicates, so a listener added twice receives each event twice.
     */
    var callbacks: MutableList<PlaybackListener?> = mutableListOf()

    fun addCallBack(listener: PlaybackListener){
        callbacks.add(listener)
    }

    fun removeCallBack(listener: PlaybackListener){
        // Removes only the first entry equal to the listener, so a listener added twice still
        // receives events after one removal.
        callbacks.remove(listener)
    }

    fun notifyOnComplete(playEntity: PlayEntity?) {
        // A single coroutine walks the list when it runs, so listeners added or removed on the
        // main thread before then decide who receives the event.
        scope.launch {
            withContext(Dispatchers.Main){

            }
            for (callback in callbacks) {
                callback?.onBufferEnough(playEntity)
            }
        }
    }

    fun notifyOnError(playEntity: PlayEntity?, code: Int, msg : String) {
        scope.launch {
            withContext(Dispatchers.Main){
                for (callback in callbacks) {
                    callback?.onError(playEntity, msg,)
                }
            }
        }
    }



    fun notifyOnPause(playEntity: PlayEntity?){
        // The list is walked at call time and one coroutine is launched per listener, so the
        // recipients are fixed when the method is called, not when the coroutines run.
        for (callback in callbacks) {
            scope.launch {
                withContext(Dispatchers.Main){
                    callback?.onLoading(playEntity)
                }
            }
        }
    }

    private fun notifyOnPrepare(playEntity: PlayEntity?) {
        for (callback in callbacks) {
            scope.launch {
                withContext(Dispatchers.Main){
                    callback?.onPause(playEntity)
                }
            }
        }
    }

    /**
     * The three positions are passed on unchanged, and each call launches its own coroutine, so
     * frequent progress updates queue one main-thread task each.
     */
    fun notifyOnProgress(playEntity: PlayEntity?, currentPosition: Long, wholeTime: Long, bufferTime: Long) {
        scope.launch {
            withContext(Dispatchers.Main){
                for (callback in callbacks) {
                    callback?.onProgress(playEntity,currentPosition,wholeTime,bufferTime)
                }
            }

        }
    }

    fun notifyOnStop(playEntity: PlayEntity?) {
        scope.launch {
            withContext(Dispatchers.Main){

            }
            for (callback in callbacks) {
                callback?.onStop(playEntity)
            }

        }
    }

    fun notifyStartPlay(playEntity: PlayEntity?) {
        scope.launch {
            withContext(Dispatchers.Main){

            }
            for (callback in callbacks) {

                callback?.onBuffering(playEntity)
            }

        }
    }

    fun notifyLoading(playEntity: PlayEntity?){
        scope.launch {
            withContext(Dispatchers.Main){
                for (callback in callbacks) {

                    callback?.onStart(playEntity)
                }
            }

        }

    }

    fun notifyLoadingEnd(playEntity: PlayEntity?){
        scope.launch {
            withContext(Dispatchers.Main){
                for (callback in callbacks) {

                    callback?.onComplete(playEntity)
                }
            }

        }

    }
}
