/*
 * Plays one video full screen, from either a plain URL or a signed file source, with a restartable
 * dynamic watermark over the player controls. Intent extras are injected into the public fields in
 * getLayout. initView then gives the shared PlayerController a video view and a lifecycle observer
 * before initData builds a one-item play list and starts it. Player callbacks update the video
 * UI's play state, post VideoEvent codes on the event bus and may close the screen, while the
 * observer pauses, resumes and finally releases the player.
 */
package com.pririvex.web.hybrid.video

import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.player.callbacks.PlaybackListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.PlayerController
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.utils.DynamicWaterConfig
import com.tellatec.uicomponent.view.DynamicWatermarkView
import com.pririvex.web.databinding.ActivityCprobeVideoPlayerBinding
import com.tencent.rtmp.ui.TXCloudVideoView
import common.AppHolder
import util.Logger
import app.player.data.PlayEntity
import bus.EventBus
import bus.VideoEvent
import operate.OperateCallback
import router.Router

@Route(path = "/probe/videoActivity")
class CprobeVideoPlayerActivity : BaseActivity() {

    private var binding: ActivityCprobeVideoPlayerBinding? = null
    var mDynamicWatermarkView: DynamicWatermarkView? = null

    /**
     * Records whether playback was running when the screen last paused; resume restarts the player
     * only when this is true.
     */
    private var isPlaying = false

    @Autowired(name = "id")
    @JvmField
    var id: String = ""

    @Autowired(name = "fileId")
    @JvmField
    var fileId: String = ""

    @Autowired(name = "appId")
    @JvmField
    var appId: String = ""

    @Autowired(name = "sign")
    @JvmField
    var sign: String = ""

    @Autowired(name = "playUrl")
    @JvmField
    var playUrl: String = ""

    @Autowired(name = "watermarkTip")
    @JvmField
    var watermarkTip: String = ""

    /**
     * Only the exact value "1" makes the screen close when onBufferEnough fires; any other value,
     * including the empty default, keeps it open.
     */
    @Autowired(name = "autoClose")
    @JvmField
    var autoClose: String = ""

    /**
     * The observer's create handler registers this listener with PlayCallBackManager and its
     * destroy handler removes it, so it only receives callbacks between those two events.
     */
    private val playCallBackListener = object : PlaybackListener {

        override fun onStart(entity: PlayEntity?) {
            // 播放开始
            EventBus.getInstance().post(VideoEvent(5))
        }

        override fun onStop(entity: PlayEntity?) {
        }

        override fun onPause(entity: PlayEntity?) {
            EventBus.getInstance().post(VideoEvent(5))
        }

        override fun onComplete(entity: PlayEntity?) {
            // 播放完成
            EventBus.getInstance().post(VideoEvent(6))
        }

        // The player's callback manager reports the end of playback as onBufferEnough.
        override fun onBufferEnough(entity: PlayEntity?) {
            binding?.videoUi?.setPlayState(false)
            if (autoClose == "1") {
                finish()
            }
        }

        override fun onError(entity: PlayEntity?, error: String?) {
            binding?.videoUi?.setPlayState(false)
            // 播放错误
            EventBus.getInstance().post(VideoEvent(10))
        }

        // ... and the start of playback (prepared) as onBuffering.
        override fun onBuffering(entity: PlayEntity?) {
            // 播放准备
            binding?.videoUi?.setPlayState(true)
            EventBus.getInstance().post(VideoEvent(6))
            // Runs on every onBuffering callback: the first call builds and attaches the watermark
            // view, and later calls restart it with a fresh config.
            initDynamicWatermarkView()
        }

        override fun onLoading(entity: PlayEntity?) {
            // 播放缓冲
            binding?.videoUi?.setPlayState(false)
        }

        override fun onProgress(entity: PlayEntity?, position: Long, duration: Long, bufferPercent: Long) {
            binding?.videoUi?.controlView?.operationStateView?.updateProgress(position, duration, bufferPercent)
        }

    }

    /**
     * Added in initPlayer; its pause and resume handlers work together to carry the playing state
     * across the screen going to the background.
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.e("------播放页面------create")
            PlayCallBackManager.addCallBack(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.e("------播放页面------resume")
            if (isPlaying) {
                PlayerController.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.e("------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.e("------播放页面------pause")
            // A null reading keeps the previously saved value instead of clearing it.
            val playing = PlayerController.isPlaying
            if (playing != null) {
                isPlaying = playing
            }
            PlayerController.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.e("------播放页面------destroy")
            // The callback is removed first, so stopping and releasing the shared player no longer
            // reach playCallBackListener.
            PlayCallBackManager.removeCallBack(playCallBackListener)
            PlayerController.stop()
            PlayerController.release()
        }
    }

    /**
     * Maps the video UI's control actions onto the shared PlayerController, with back routed to
     * the activity's own back handling.
     */
    private val operateListener = object : OperateCallback {
        override fun onBack() {
            onBackPressed()
        }

        override fun onPlay() {
            PlayerController.play()
        }

        override fun onReset() {
            binding?.videoUi?.baseTopView?.reset()
            binding?.videoUi?.baseLeftView?.reset()
        }

        override fun onTogglePlay() {
            PlayerController.togglePlayPause()
        }

        override fun onClose() {
        }

        override fun onSeek(position: Long) {
            PlayerController.seekTo(position)
        }

        override fun onRateChange(rate: Float) {
            PlayerController.setRate(rate)
        }

        override fun onAutoPlayChanged(autoPlay: Boolean) {
        }

    }

    private fun initData() {
        val playList = mutableListOf<PlayEntity>()
        val playEntity = PlayEntity().apply {
            title = "VideoPlayerActivity"
            coverUrl = ""
        }
        // A URL source is used when any of fileId, appId or sign is empty, and a signed source
        // only when all three are non-empty; for example, fileId "f1", appId "" and sign "s" take
        // the URL branch with playUrl.
        if (fileId.equals("") || appId.equals("") || sign.equals("")) {
            playEntity.url = playUrl
        } else {
            playEntity.signSource = PlayEntity.VideoSourceSign().apply {
                // appId must parse as an Int here; a non-numeric value such as "12a" throws
                // NumberFormatException.
                appId = this@CprobeVideoPlayerActivity.appId.toInt()
                fileId = this@CprobeVideoPlayerActivity.fileId
                sign = this@CprobeVideoPlayerActivity.sign
            }
        }
        playList.add(playEntity)
        PlayListManager.setPlayList(playList)
        PlayListManager.currentIndex = 0
        PlayerController.playAt(PlayListManager.currentIndex)
    }

    /**
     * Builds a new config on every call, so a restart picks up the current watermarkTip.
     */
    private fun initDynamicWatermarkView() {
        val dynamicWaterConfig = DynamicWaterConfig().apply {
            videoWatermarkIntervalMax = 20
            videoWatermarkIntervalMin = 10
            videoWatermarkTextFontSize = 14
            videoWatermarkVerticalLimit = 20
            videoWatermarkHorizontaLimit = 30
            videoWatermarkAnimationShowTime = 1f
            videoWatermarkAnimationDismissTime = 0.65f
            dynamicWatermarkTip = watermarkTip
        }
        // 开始水印效果
        if (mDynamicWatermarkView == null) {
            // The view is created and added to controlView only once; after that
            // mDynamicWatermarkView stays non-null, so later calls take the restart branch.
            mDynamicWatermarkView = DynamicWatermarkView(this@CprobeVideoPlayerActivity)
            mDynamicWatermarkView!!.data = dynamicWaterConfig
            // 开始水印效果
            mDynamicWatermarkView?.start()
            binding?.videoUi?.controlView?.addView(mDynamicWatermarkView)
        } else {
            // 停止水印效果
            mDynamicWatermarkView?.stop()
            mDynamicWatermarkView?.data = dynamicWaterConfig
            // 开始水印效果
            mDynamicWatermarkView?.start()
        }
    }

    private fun initPlayer() {
        val videoView = TXCloudVideoView(this)
        // Posted to the view's message queue, so the size is applied after this setup pass returns
        // rather than immediately.
        binding?.videoUi?.post {
            binding?.videoUi?.setVideoSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding?.videoUi?.setupPlayerView(
            false,
            videoView, true, false,
            false, false, false
        )
        // initView calls this before initData, so the controller already holds this video view
        // when playAt is requested.
        PlayerController.setupPlayer(AppHolder.getInstance().app, videoView)
        // The observer's create handler has not run before this line, so player callbacks do not
        // reach playCallBackListener until after it.
        lifecycle.addObserver(videoPlayerLifecycle)
        binding?.videoUi?.setOperateListener(operateListener)
        binding?.videoUi?.setControlEnabled(true)
        EventBus.getInstance().post(
            VideoEvent(
                4,
                null
            )
        )
        EventBus.getInstance().post(VideoEvent(5))

    }


    override fun getLayout(): Any {
        // Injected here, so from this point on the fields hold the intent's values rather than
        // their empty defaults.
        Router.getInstance().inject(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityCprobeVideoPlayerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
        initPlayer()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watermark view exists only after a buffering callback has fired, so it can still be
        // null when the screen is destroyed.
        if (mDynamicWatermarkView != null) {
            mDynamicWatermarkView?.release()
        }
    }
}
