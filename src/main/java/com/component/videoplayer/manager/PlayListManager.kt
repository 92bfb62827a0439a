/*
 * Holds the single shared playlist, the play mode and the selected index, where -1 means nothing
 * is selected.
 */
package com.component.videoplayer.manager

import com.component.videoplayer.videoData.PlayMode
import app.player.data.PlayEntity

object PlayListManager {


        private var playList: List<PlayEntity> = mutableListOf()

        var playMode = PlayMode.MODE_LIST_LOOP

        var currentIndex: Int = -1



        fun setPlayList(value: List<PlayEntity>) {
            currentIndex = -1
            this.playList = value
            PlayDataCallBackManager.notifyPlayListChange(playList)
        }

        /**
         * Any out-of-range index, including -1, gives null rather than throwing.
         */
        val currentEntity: PlayEntity? get() = if (currentIndex < playList.size && currentIndex >= 0) playList[currentIndex] else null

        val playListSize get(): Int {
            return playList.size
        }
}
