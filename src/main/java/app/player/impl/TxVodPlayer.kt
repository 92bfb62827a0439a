/*
 * Drives the SDK's VOD player behind the Player interface and turns its event codes into
 * PlayCallBackManager notifications for the current PlayEntity. setDataSource picks between a
 * plain URL and a signed source, which playWithPlayInfo resolves. play(), stop() and the event
 * listener share two flags: needsReload, set by stop(), and interrupted, set by network-loss
 * events and cleared when playback starts. play() uses these flags to reload the source or restart
 * from the saved position instead of resuming. Positions given to callers are in milliseconds,
 * while the SDK reports and seeks in seconds.
 */
package app.player.impl

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import app.player.data.PlayEntity
import app.player.report.ErrorType
import app.player.report.Logger
import utils.NetworkUtils
import com.component.videoplayer.manager.PlayCallBackManager
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The SDK player is created from the view's context, not from the Application passed in; context
 * is used only for the network check in play().
 */
class TxVodPlayer(
    val context: Application,
    val playerView: TXCloudVideoView?) :
    app.player.impl.Player {

    /**
     * Every event callback and play() read this. It stays null until setDataSource is called, and
     * play() does nothing while it is null.
     */
    private var currentSource: PlayEntity? = null

    private lateinit var vodPlayer: TXVodPlayer

    // 网络断连后为 true，play() 时从当前进度重新加载
    private var interrupted = false
    /**
     * Set by stop() and cleared when a source starts. While true, play() sets the current source
     * again before resuming.
     */
    private var needsReload = false

    /**
     * Configures the player once, binds it to the optional view and installs the event listener,
     * then resets the Logger state.
     */
    init {
      vodPlayer =  TXVodPlayer(playerView?.context)
        vodPlayer.setPlayerView(playerView)
        vodPlayer?.setRenderMode(1)
        vodPlayer?.enableHardwareDecode(true)
        vodPlayer.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                when (event) {
                    // Reads the progress values from the event bundle and passes them on as Longs
                    // without any unit conversion.
                    2005 -> {
                        if (param != null) {
                            val progress = param.getInt("EVT_PLAY_PROGRESS_MS")
                            val duration = param.getInt("EVT_PLAY_DURATION_MS")
                            val playable =
                                param.getInt("EVT_PLAYABLE_DURATION_MS")

                            PlayCallBackManager.notifyOnProgress(currentSource,
                                progress.toLong(), duration.toLong(), playable.toLong())
                            vodPlayer.isPlaying()
                        }
                    }

                   2006 -> {
                       PlayCallBackManager.notifyOnComplete(currentSource)
                    }
                    -2301, 2101 -> {
                        // These events, and 2103 below, mark the stream as interrupted, so the
                        // next play() restarts from the current position instead of simply
                        // resuming.
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, Logger.getInstance().buildErrorMessage(ErrorType.PLAYER,
                            "SDK回调报错", "code = -2301 网络断连，且经多次重连亦不能恢复，更多重试请自行重启播放。"))

                        interrupted = true
                    }

                    2103 -> {
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, Logger.getInstance().buildErrorMessage(ErrorType.PLAYER,
                            "SDK回调报错", "code = 2103 网络断连, 已启动自动重连 (重连超过三次就直接抛送)"))

                        interrupted = true
                    }

                    // The error codes from here on only notify listeners; unlike the disconnect
                    // cases they leave interrupted untouched, so play() still resumes normally.
                    2102 -> {
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, Logger.getInstance().buildErrorMessage(ErrorType.PLAYER,
                            "SDK回调报错", "code = 2102 当前音频帧解码失败。"))
                    }

                    -2305 -> {
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, Logger.getInstance().buildErrorMessage(ErrorType.PLAYER,
                            "SDK回调报错", "code = -2305 HLS 解密 key 获取失败。"))
                    }

                    -2304 -> {
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, Logger.getInstance().buildErrorMessage(ErrorType.PLAYER,
                            "SDK回调报错", "code = -2304 H265 解码失败。"))
                    }

                    // Start events record the code on the entity, tell listeners that playback
                    // started and clear interrupted, which cancels any pending restart from the
                    // saved position.
                    2004, 2013 -> {
                        currentSource?.recordEvent(event)
                        PlayCallBackManager.notifyStartPlay(currentSource)
                        interrupted = false
                    }

                    2014 -> {
                        // Loading end is reported only when the buffered duration exceeds the
                        // current playback time; otherwise this event is ignored.
                        if (vodPlayer.getBufferDuration() > vodPlayer.getCurrentPlaybackTime()) {
                            PlayCallBackManager.notifyLoadingEnd(currentSource)
                        }
                    }

                    2007 -> {
                        // 播放loading, 缓冲
                        PlayCallBackManager.notifyLoading(currentSource)
                    }

                    2106
                    -> {
                        // 硬解启动失败，采用软解
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, Logger.getInstance().buildErrorMessage(ErrorType.PLAYER,
                            "SDK回调报错", "code = 2106 硬解启动失败，采用软解。"))
                    }

                    -2303 -> {
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, Logger.getInstance().buildErrorMessage(ErrorType.PLAYER, "SDK回调报错", "code = -2303 播放的文件不存在。"))
                    }

                    -2306 -> {
                        val logger = Logger.getInstance().buildErrorMessage(ErrorType.PLAYER, "转链失败", "code = -2306 腾讯云转链失败")
                        PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, logger)
                    }
                }
            }

            // Network status updates are received but ignored.
            override fun onNetStatus(p0: TXVodPlayer?, p1: Bundle?) {

            }

        })

        Logger.getInstance().reset()
    }

     override fun setAutoPlay(autoPlay: Boolean) {
         vodPlayer.setAutoPlay(autoPlay)
    }

    override fun seekTo(position: Long?) {
         // The target is in milliseconds but seek takes seconds. Float division keeps the
         // fraction: 5500 gives a target of 6500 and then seek(6.5).
         computeSeekTarget(position)?.let { (vodPlayer.seek(it / 1000f)) }
    }

     /**
      * Branches on the SDK's own playing state and routes through pause() or play(), so the pause
      * notification and the reload and restart logic still apply.
      */
     override fun togglePlayPause() {
        if (vodPlayer.isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    /**
     * The source is stored even when no branch starts playback. An entity without a URL but with a
     * signature goes through playWithPlayInfo. A non-null URL is played directly after any token
     * is cleared. A null URL with no signature starts nothing and leaves needsReload unchanged.
     */
    override fun setDataSource(source: PlayEntity?) {
        currentSource = source
        if (TextUtils.isEmpty(source?.videoUrl()) && currentSource?.sourceSign() != null) {
            Logger.getInstance().log("play()开始-加密视频", "")
            playWithPlayInfo(source!!.sourceSign()!!)
        } else if (source?.videoUrl() != null) {
            Logger.getInstance().setUrl(currentSource?.videoUrl())
            Logger.getInstance().log("play()开始-未加密视频", source!!.videoUrl())
            vodPlayer.setToken(null)
            vodPlayer.startVodPlay(currentSource?.videoUrl())
            needsReload = false
        }
    }

    /**
     * Converts the SDK's seconds to milliseconds and truncates the fraction: 12.3456 s becomes
     * 12345. The value is never null despite the nullable type.
     */
    override val duration: Long?
        get() = (vodPlayer.getDuration() * 1000).toLong()

    override val progress: Long?
        get() = (vodPlayer.getCurrentPlaybackTime() * 1000).toLong()

    /**
     * 计算目标seek的时间：传入位置加1000，且不超过 duration - 20
     */
    fun computeSeekTarget(seekToPosition: Long?): Long? {
        // Example with a duration of 60000: 5500 gives 6500, which is below the cap of 59980;
        // 59500 gives 60500, which is capped to 59980; null stays null. The cap reads the current
        // duration on every call.
        var seekToTime: Long? = if (seekToPosition == null) null else seekToPosition + 1000
        seekToTime = if (seekToTime == null) null else (duration!! - 20).coerceAtMost(seekToTime)
        return seekToTime
    }

    /**
     * 设置含有签名的播放内容
     */
     fun playWithPlayInfo(videoSourceSign: PlayEntity.VideoSourceSign?) {
        // Pauses first, which also sends onPause, even when the signature is null and nothing new
        // starts.
        pause()
        if (videoSourceSign == null) {
            return
        }
        // Listeners get a loading notice before the signed source is resolved. A failure below is
        // reported as an error and leaves needsReload as it was.
        PlayCallBackManager.notifyLoading(currentSource)

        try {
            Logger.getInstance().log("开始转链", "" + videoSourceSign)
            val params: TXPlayInfoParams =
                TXPlayInfoParams(videoSourceSign.appId(), videoSourceSign.fileId(), videoSourceSign.pSign())
            Logger.getInstance().log("转链结束", "" + params)

            vodPlayer.startVodPlay(params)
            needsReload = false

        } catch (e: Exception) {
            e.printStackTrace()
            Logger.getInstance().log("转链异常", videoSourceSign.toString() + "\n" + e.message)
            PlayCallBackManager.notifyOnError(currentSource, ErrorType.PLAYER, "转链异常：" + e.message)
        }
    }

    override val isPlaying: Boolean
        get() = vodPlayer.isPlaying()

    override fun pause() {
        vodPlayer.pause()
        PlayCallBackManager.notifyOnPause(currentSource)
    }

    /**
     * The order matters. A stopped source is reloaded first. Then, if a disconnect was seen and
     * the position is non-zero, playback restarts from that position, but only when the network is
     * connected; otherwise play() returns silently. In every other case the SDK simply resumes.
     */
    override fun play() {
        if (currentSource == null) return
        if (needsReload) {
            setDataSource(currentSource)
        }
        if (interrupted && vodPlayer.getCurrentPlaybackTime() != 0f) {
            if (!NetworkUtils.isConnected(context)) {
                return
            }
            // The start time must be set before the reload, so that the new stream begins at the
            // saved position rather than from zero.
            vodPlayer.setStartTime(vodPlayer.getCurrentPlaybackTime())
            setDataSource(currentSource)
        } else {
            vodPlayer.resume()
        }
    }

    /**
     * Unlike stop(), this does not set needsReload, so a later play() only resumes; it also
     * destroys the bound view.
     */
    override fun release() {
        vodPlayer.stopPlay(true)
        playerView?.onDestroy()
    }

    override fun setRate(rate: Float) {
        vodPlayer.setRate(rate)
    }

    /**
     * Because the SDK playback is stopped here, the next play() calls setDataSource again before
     * resuming.
     */
    override fun stop() {
        vodPlayer.stopPlay(true)
        needsReload = true
    }


}
