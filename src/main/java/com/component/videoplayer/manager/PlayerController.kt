/*
 * Routes playback commands to the one active Player, which setupPlayer creates as a TxVodPlayer,
 * and keeps PlayListManager's playlist and index in step with it. Commands that start sound first
 * ask AudioFocusManager for focus and return early if it is refused. Selecting an item goes
 * through playAt, which updates the index, loads the entity into the player and notifies
 * PlayDataCallBackManager listeners. setupPlayer must run before any focus request, because it
 * initializes the lateinit audio manager that those requests use.
 */
package com.component.videoplayer.manager

import android.app.Application
import com.tencent.rtmp.ui.TXCloudVideoView
import app.player.callbacks.PlaybackListener
import app.player.impl.Player
import app.player.impl.TxVodPlayer
import app.player.data.PlayEntity

object PlayerController : Player {

    private val players: MutableList<TxVodPlayer> = mutableListOf()

    init {
        registerPlayListener()
    }

    private var player: Player? = null

    private var playerIndex = 0

    override fun setAutoPlay(autoPlay: Boolean) {
        player?.setAutoPlay(autoPlay)
    }

    override fun seekTo(position: Long?) {
        player?.seekTo(position)
    }

    override fun togglePlayPause() {
        // isPlaying is null when no player exists, so focus is requested only when an existing
        // player reports that it is not playing.
        if (isPlaying == false) {
            val res = AudioFocusManager.requestAudioFocus()
            if (!res) {
                return
            }
        }
        player?.togglePlayPause()
    }

    /**
     * setPlayList resets the index to -1 and announces the one-item list before playAt(0) selects
     * that item.
     */
    override fun setDataSource(entity: PlayEntity?) {
        if (entity == null) {
            return
        }
        val res = AudioFocusManager.requestAudioFocus()
        if (!res) {
            return
        }
        player?.setAutoPlay(true)
        PlayListManager.setPlayList(mutableListOf(entity))
        playAt(0)
    }


    fun registerPlayListener() {
        PlayCallBackManager.addCallBack(PlayEventAdapter())
    }

    fun playAt(index: Int) {
        // With a one-item list, index 1 or -1 returns here and leaves the current index unchanged.
        if (index >= PlayListManager.playListSize || index < 0) {
            return
        }
        PlayListManager.currentIndex = index
        val playEntity = PlayListManager.currentEntity
        player?.setDataSource(playEntity)
        PlayDataCallBackManager.notifyPlayEntityChange(index, playEntity)
    }

    fun setupPlayer(context: Application, view: TXCloudVideoView?) {
        // A repeated call while a TxVodPlayer exists keeps that player and its view, and only the
        // audio focus setup runs again.
        if(player !is TxVodPlayer ) {
            player?.stop()
            player?.release()
            player = TxVodPlayer(context, view)
            players.add(player as TxVodPlayer)
            playerIndex = 0
        }
        //初始化音频管理
        AudioFocusManager.init(context)
    }




    override val duration: Long?
        get() = player?.duration
    override val progress: Long?
        get() = player?.progress
    override val isPlaying: Boolean?
        get() = player?.isPlaying


    override fun pause() {
        player?.pause()
    }

    override fun play() {
        val res = AudioFocusManager.requestAudioFocus()
        if (!res) {
            return
        }
        player?.play()
    }

    /**
     * Only the selection is cleared here, and the playlist itself is kept.
     */
    override fun release() {
        player?.release()
        (player as? TxVodPlayer)?.let { players.remove(it) }
        player = null
        PlayListManager.currentIndex = -1
    }

    override fun setRate(rate: Float) {
        player?.setRate(rate)
    }


    override fun stop() {
        player?.stop()
        PlayCallBackManager.notifyOnStop(PlayListManager.currentEntity)
    }

    class PlayEventAdapter : PlaybackListener{
        override fun onLoading(entity: PlayEntity?) {

        }

        override fun onProgress(entity: PlayEntity?, progress: Long, duration: Long, buffer: Long) {

        }

        override fun onBuffering(entity: PlayEntity?) {
            // A saved start position, say 30000, is applied through PlayerController.seekTo on the
            // first buffering callback. It is then zeroed so that later buffering callbacks do not
            // seek back to it.
            val position = entity?.position
            if(position != null && position >0) {
                seekTo(position)
                entity?.position = 0L
            }
        }

        override fun onBufferEnough(entity: PlayEntity?) {

        }

        override fun onStart(entity: PlayEntity?) {

        }

        override fun onPause(entity: PlayEntity?) {

        }

        override fun onStop(entity: PlayEntity?) {

        }

        override fun onComplete(entity: PlayEntity?) {
        }

        override fun onError(entity: PlayEntity?, message: String?) {
        }


    }

}
