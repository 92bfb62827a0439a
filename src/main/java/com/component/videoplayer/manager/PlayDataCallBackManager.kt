/*
 * Fans playlist, current-item and play-mode changes out to the registered PlaylistController
 * listeners. Each notify method launches one coroutine per listener on the shared main-thread
 * scope and makes the listener call on the main dispatcher, so the change can be announced from
 * any thread. Null entries in the listener list are skipped by the safe call.
 */
package com.component.videoplayer.manager

import com.component.videoplayer.videoData.PlayMode
import app.player.callbacks.PlaylistController
import app.player.data.PlayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PlayDataCallBackManager {

    val scope = MainScope()

    private var listeners = mutableListOf<PlaylistController?>()

    fun notifyPlayEntityChange(index: Int, playEntity: PlayEntity?) {
        listeners.forEach { listener ->
            scope.launch {
                withContext(Dispatchers.Main) {
                    listener?.selectItem(index,playEntity)
                }
            }
        }
    }

    fun notifyPlayListChange(playList: List<PlayEntity>) {
        listeners.forEach { listener ->
            scope.launch {
                withContext(Dispatchers.Main) {
                    listener?.setPlaylist(playList)
                }
            }
        }
    }

    fun notifyPlayModeChange(playMode: PlayMode) {
        listeners.forEach { listener ->
            scope.launch {
                withContext(Dispatchers.Main) {
                    listener?.setPlayMode(playMode)
                }
            }
        }
    }



}
