/*
 * Singleton that forwards playback commands to one AudioPlayer delegate and keeps
 * PlayListManager's index and the data callbacks in step with it. initPlayer creates the delegate;
 * before that, and after release, commands do nothing and getters return null. Every track change
 * goes through playAt, which selects the index, hands the item to the delegate and notifies data
 * listeners.
 */
package com.component.audioplayer.manager

import android.app.Application
import app.audio.player.AndroidAudioPlayer
import app.audio.player.AudioPlayer
import callback.PlayCallback
import media.MediaItem

/**
 * 音频播放控制器的单例
 */
internal object AudioPlayerController : AudioPlayer {
    //播放器实例
    private var delegate: AudioPlayer? = null

    //播放回调监听器
    class PlaybackListener : PlayCallback {
        override fun onStartPlay(item: MediaItem?) {
        }

        override fun onPrepare(item: MediaItem?) {
        }

        override fun onLoading(item: MediaItem?) {
        }

        override fun onPause(item: MediaItem?) {
        }

        override fun onStop(item: MediaItem?) {
        }

        override fun onProgress(
            item: MediaItem?,
            position: Long,
            duration: Long,
            bufferedPosition: Long
        ) {
        }

        override fun onError(item: MediaItem?, message: String?) {
        }

        override fun onComplete(item: MediaItem?) {
        }

        /**
         * An item with a positive duration is sought to that duration and its stored progress is
         * reset to 0. A null item, or a duration of 0 or less, leaves everything unchanged.
         */
        override fun onTrackCompleted(item: MediaItem?) {
            // duration大于0时跳转到该位置，并将progress清零
            val duration = item?.duration
            if (duration != null && duration > 0L) {
                AudioPlayerController.seekTo(duration)
                item?.progress = 0L
            }
        }
    }

    //初始化器
    init {
        // 注册播放回调监听器
        registerListener()
    }

    // 注册播放回调监听器
    fun registerListener() {
        PlayCallBackManager.addCallback(PlaybackListener())
    }

    /**
     * 设置媒体项
     * @param item 媒体项
     */
    override fun setMediaItem(item: MediaItem?) {
        item ?: return
        // A null item or an invalid AudioConfig returns before anything changes, so the playlist
        // stays as it was.
        if (!AudioConfig.isValid()) return
        // 设置循环播放
        this.delegate?.setLooping(true)
        // 设置并播放新媒体项
        PlayListManager.setPlayList(mutableListOf(item))
        // This must follow setPlayList, which resets the current index to -1. playAt(0) then
        // selects the single item, passes it to the delegate and notifies listeners.
        playAt(0)
    }

    /**
     * 播放下一个媒体项
     */
    fun playNext() {
        // Indices wrap around the list: with 3 items and current index 2, the next index is
        // (2+1)%3 = 0. With no valid current index the result is -1, which playAt ignores.
        playAt(PlayListManager.getNextIndex())
    }

    /**
     * 播放上一个媒体项
     */
    fun playPrevious() {
        playAt(PlayListManager.getPreviousIndex())
    }

    /**
     * 播放指定索引的媒体项
     * @param index 媒体项索引
     */
    fun playAt(index: Int) {
        // Out-of-range indices, including -1 and any index into an empty list, are dropped without
        // changing state or notifying anyone.
        if (index < PlayListManager.getPlayListSize() && index >= 0) {
            PlayListManager.setCurrentIndex(index)
            val currentEntity = PlayListManager.getCurrentEntity()
            this.delegate?.setMediaItem(currentEntity)
            PlayDataCallBackManager.notifyPlayEntityChange(index, currentEntity)
        }
    }

    /**
     * 初始化播放器
     * @param context 上下文
     * @param userAgent 用户代理
     */
    fun initPlayer(context: Application, userAgent: String) {
        // The old delegate is stopped and released before it is replaced, so its resources are
        // freed rather than left with an unreferenced player.
        this.delegate?.stop()
        this.delegate?.release()
        this.delegate = AndroidAudioPlayer(context, userAgent)
        // 初始化配置
        AudioConfig.initialize(context)
    }

    /**
     * 播放音频或视频
     */
    override fun play() {
        if (!AudioConfig.isValid()) return
        this.delegate?.play()
    }

    /**
     * 暂停音频或视频
     */
    override fun pause() {
        this.delegate?.pause()
    }

    /**
     * 停止音频或视频
     */
    override fun stop() {
        this.delegate?.stop()
        PlayCallBackManager.notifyOnStop(PlayListManager.getCurrentEntity())
    }

    /**
     * 释放播放器资源
     */
    override fun release() {
        this.delegate?.release()
        this.delegate = null
        // Only the index is cleared; the playlist is kept. playNext and playPrevious then return
        // -1 and do nothing until playAt or setMediaItem selects an item.
        PlayListManager.setCurrentIndex(-1)
    }

    /**
     * 是否正在播放
     */
    override fun isPlaying(): Boolean? {
        return this.delegate?.isPlaying()
    }

    /**
     * 获取音频或视频总时长
     */
    override fun getDuration(): Long? {
        return this.delegate?.getDuration()
    }

    /**
     * 设置单曲循环
     */
    override fun setLooping(looping: Boolean) {
        this.delegate?.setLooping(looping)
    }

    /**
     * 跳转到指定时间
     */
    override fun seekTo(position: Long?) {
        this.delegate?.seekTo(position)
    }

    /**
     * 获取音频或视频播放时间
     */
    override fun getProgress(): Long? {
        return this.delegate?.getProgress()
    }
}
