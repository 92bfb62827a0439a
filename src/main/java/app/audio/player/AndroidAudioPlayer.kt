/*
 * Wraps an Android MediaPlayer behind AudioPlayer and reports playback events to
 * PlayCallBackManager. setMediaItem resets the player, loads the item's URL, can start async
 * preparation, and starts a progress loop; onPrepared then starts playback. The progress loop is a
 * Handler message that re-posts itself every second on the constructing thread's Looper until
 * release clears progressReporting. stop only sets a flag, so the next play prepares the player
 * again instead of starting it.
 */
package app.audio.player

import android.app.Application
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.component.audioplayer.manager.AudioConfig
import com.component.audioplayer.manager.PlayCallBackManager
import media.MediaItem

class AndroidAudioPlayer(context: Application, userAgent: String): AudioPlayer {
    private var userAgent: String = userAgent
    private val appContext: Application = context
    private var mediaItem: MediaItem? = null
    /**
     * Set by stop and cleared by setMediaItem and play; while true, play must prepare again,
     * because a stopped MediaPlayer cannot be started without preparing.
     */
    private var stopped = false

    /**
     * Only setMediaItem turns this on and only release turns it off, so at most one self-reposting
     * loop is active.
     */
    private var progressReporting = false
    private val progressIntervalMs = 1000
    private val progressMessage = 1

    /**
     * The constructing thread must have a Looper, or the !! throws.
     */
    private val progressHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            // While paused, ticks still reschedule but report nothing, so reporting resumes on its
            // own after play.
            if (mediaPlayer != null && progressReporting) {
                if (isPlaying() == true) {
                    // a negative duration means it is not known yet
                    PlayCallBackManager.notifyOnProgress(mediaItem, getProgress()!!, if(getDuration()!! < 0) 0 else getDuration()!!, 0)
                }
                // For example, a duration of -1 is reported as 0, and the next tick comes 1000 ms
                // later.
                sendEmptyMessageDelayed(progressMessage, progressIntervalMs.toLong())
            }
        }
    }
    private var mediaPlayer: MediaPlayer? = null


    init {
        // A null or empty user agent is replaced by the default name.
        if (TextUtils.isEmpty(userAgent)) {
            this.userAgent = "android_media_player"
        }
        mediaPlayer = MediaPlayer()
        // Each MediaPlayer callback is routed to the matching private method below.
        mediaPlayer?.setOnPreparedListener { mp ->  onPrepared(mp)}
        mediaPlayer?.setOnCompletionListener { mp ->  onCompletion(mp)}
        mediaPlayer?.setOnErrorListener { mp, i, i2 ->  onError(mp, i, i2)}
    }

    private fun onPrepared(mp: MediaPlayer? ) {
        PlayCallBackManager.notifyLoadingEnd(mediaItem)
        mediaPlayer?.start()
        PlayCallBackManager.notifyStartPlay(mediaItem)
    }

    private fun onCompletion(mp: MediaPlayer?) {
        PlayCallBackManager.notifyOnComplete(mediaItem)
    }

    private fun onError(mp: MediaPlayer?, i: Int, i2: Int): Boolean {
        PlayCallBackManager.notifyOnError(mediaItem, "mediaPlayerError:" + i)
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true
    }

    override fun setMediaItem(mediaItem: MediaItem?) {
        this.mediaItem = mediaItem
        stopped = false
        // Stop then reset puts the player back to idle, the only state where setDataSource may be
        // called.
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        // With a null or empty URL, the player stays reset and no callbacks fire or progress loop
        // starts.
        if (TextUtils.isEmpty(mediaItem?.getUrl())) {
            return
        }
        mediaPlayer?.setDataSource(mediaItem?.getUrl() ?: null)
        // When preparation is disabled, no prepare is issued here, so onPrepared does not fire
        // from this call.
        if (AudioConfig.isPrepareEnabled()) {
            mediaPlayer?.prepareAsync()
        }

        PlayCallBackManager.notifyOnPrepare(mediaItem)
        PlayCallBackManager.notifyLoading(this.mediaItem)

        if (!progressReporting) {
            progressReporting = true
            progressHandler.sendEmptyMessage(progressMessage)
        }
    }

    override fun getDuration(): Long? {
        // Both getters return 0 when no player exists.
        return mediaPlayer?.duration?.toLong() ?: 0
    }

    override fun getProgress(): Long? {
        return mediaPlayer?.currentPosition?.toLong() ?: 0
    }

    override fun isPlaying(): Boolean? {
        return mediaPlayer?.isPlaying ?: false
    }

    override fun seekTo(position: Long?) {
        // Positions at or past the duration are ignored: with duration 5000, seekTo(4999) seeks
        // but seekTo(5000) does nothing. A null position throws.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            if (mediaPlayer?.duration!!.toLong() > position!!) {
                mediaPlayer?.seekTo(position.toInt())
            }
            mediaPlayer?.start()
        } else {
            if ((mediaPlayer?.duration!!.toLong() > position!!)) {
                mediaPlayer?.seekTo(position.toInt())
            }
        }
    }

    override fun pause() {
        mediaPlayer?.pause()
        PlayCallBackManager.notifyOnPause(mediaItem)
    }

    override fun play() {
        if (stopped) {
            stopped = false
            mediaPlayer?.prepareAsync()
            PlayCallBackManager.notifyLoading(mediaItem)
            return
        }
        // notifyStartPlay fires even if the player was already playing.
        if (!mediaPlayer?.isPlaying!!) {
            mediaPlayer?.start()
        }
        PlayCallBackManager.notifyStartPlay(mediaItem)
    }

    override fun stop() {
        mediaPlayer?.stop()
        stopped = true
    }

    override fun release() {
        progressReporting = false
        // Removing the queued tick keeps the loop from touching the player after release.
        progressHandler.removeMessages(progressMessage)
        mediaPlayer?.release()
    }

    override fun setLooping(looping: Boolean) {

    }
}
