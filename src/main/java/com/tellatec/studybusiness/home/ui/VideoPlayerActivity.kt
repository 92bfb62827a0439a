/*
 * Plays one video in a fullscreen activity opened through the /study/commonPlayer route, with its
 * source and start position taken from route arguments. initView injects the arguments first,
 * because initData reads them to build the one-item play list handed to the shared PlayListManager
 * and PlayerController. A lifecycle observer attaches the playback callback on create, pauses on
 * pause, and stops and releases the player on destroy. The callback updates the player UI and
 * posts VideoEvent codes on the EventBus. When isReportProgress is set, it also reports progress
 * in seconds for course_id.
 */
package com.tellatec.studybusiness.home.ui

import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.player.callbacks.PlaybackListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.PlayerController
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.manager.CommonNetUtil
import com.tellatec.studybusiness.databinding.ActivityVideoPlayerBinding
import com.tencent.rtmp.ui.TXCloudVideoView
import common.AppHolder
import util.Logger
import app.player.data.PlayEntity
import operate.OperateCallback
import bus.EventBus
import bus.VideoEvent

@Route(path = "/study/commonPlayer")
class VideoPlayerActivity : BaseActivity() {
    /**
     * These initial values stay in place when the intent lacks the matching extra, because the
     * injector passes each field's current value as the fallback.
     */
    @kotlin.jvm.JvmField @Autowired(name = "url")
    var play_url = ""
    @kotlin.jvm.JvmField @Autowired(name = "fileId")
    var play_file_id = ""
    @kotlin.jvm.JvmField @Autowired(name = "sign")
    var play_sign = ""
    /**
     * Must parse as an Int whenever the signed source is chosen, because initData calls toInt on
     * it, which throws NumberFormatException otherwise.
     */
    @kotlin.jvm.JvmField @Autowired(name = "appId")
    var play_app_id = "0000000000"
    @kotlin.jvm.JvmField @Autowired(name = "progressReport")
    var isReportProgress = false
    /**
     * Start position in seconds; initData turns it into milliseconds.
     */
    @kotlin.jvm.JvmField @Autowired(name = "progress")
    var progress = 0
    @kotlin.jvm.JvmField @Autowired(name = "courseId")
    var course_id = 0

    /**
     * Null until getLayout inflates it.
     */
    private var binding: ActivityVideoPlayerBinding? = null

    /**
     * Set in pause from the controller's state at that moment.
     */
    private var isPlaying: Boolean = false

    override fun getLayout(): Any {
        // getLayout also sets fullscreen on the window as a side effect.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    override fun initView() {
        // Must come first: until inject runs, play_url, play_file_id, play_sign, play_app_id,
        // progress and course_id hold only their defaults.
        ARouter.getInstance().inject(this)

        initPlayer()
        initData()
    }

    private fun initData() {
        val playList = arrayListOf<PlayEntity>()
        val videoEntity = PlayEntity().apply {
            this.title = "VideoPlayerActivity"
            this.subtitle = ""
            // resume two seconds before the saved position
            progress -= 2
            // Clamps at zero. A saved progress of 1 becomes -1 and then 0, while 90 becomes 88,
            // giving a position of 88000 ms.
            if (progress < 0) {
                progress = 0
            }
            this.position = progress * 1000L
            // The signed source needs fileId, appId and sign all non-empty. If any is empty, the
            // plain url is used. If there is no url either, the activity finishes.
            if (play_file_id.isNotEmpty() && play_app_id.isNotEmpty() && play_sign.isNotEmpty()) {
                val source = PlayEntity.VideoSourceSign().apply {
                    this.appId = play_app_id.toInt()
                    this.fileId = play_file_id
                    this.sign = play_sign
                }
                this.signSource = source
            } else if (play_url.isNotEmpty()) {
                this.url = play_url
            } else {
                finish()
                // apply is inline, so this return leaves initData itself, and the play list is
                // never set.
                return
            }
        }
        playList.add(videoEntity)
        val playListManager = PlayListManager
        playListManager.setPlayList(playList)
        playListManager.currentIndex = 0
        PlayerController.playAt(index = playListManager.currentIndex)
    }

    private fun initPlayer() {
        // The same view is given to the UI and to PlayerController, so both work on one surface.
        val videoView = TXCloudVideoView(this)

        binding?.videoUi?.apply {
            // post runs the resize on a later main-thread message rather than at once.
            post {
                setVideoSize(-1, RelativeLayout.LayoutParams.MATCH_PARENT)
            }
        }

        binding?.videoUi?.setupPlayerView(
            isLive = false,
            videoView = videoView,
            showStartButton = true,
            showSeekBar = false,
            fastWaterMark = false,
            slowWaterMark = false,
            needScroll = false
        )
        PlayerController.setupPlayer(AppHolder.getInstance().app, videoView)

        // addObserver replays lifecycle events up to the current state, so create still runs and
        // adds playCallBackListener even if ON_CREATE has already passed.
        lifecycle.addObserver(videoPlayerLifecycle)

        binding?.videoUi?.setOperateListener(operateListener)
        binding?.videoUi?.setControlEnabled(true)

        EventBus.getInstance().post(VideoEvent(4, null))
        EventBus.getInstance().post(VideoEvent(5))

    }


    /**
     * Added to PlayCallBackManager in create and removed in destroy.
     */
    private val playCallBackListener: PlaybackListener = object : PlaybackListener {
        override fun onStart(src: PlayEntity?) {
            EventBus.getInstance().post(VideoEvent(5))
        }

        override fun onStop(src: PlayEntity?) {}
        override fun onLoading(entity: PlayEntity?) {
            binding?.videoUi?.setPlayState(isPlaying = false)
            // Divided by 1000 before reporting; for example, 65400 reports 65.
            val progress = PlayerController.progress ?: 0L
            reportProgress(progress = progress / 1000)
        }

        override fun onError(
            src: PlayEntity?,
            error: String?
        ) {
            binding?.videoUi?.setPlayState(isPlaying = false)
            EventBus.getInstance().post(VideoEvent(10))
        }

        override fun onPause(src: PlayEntity?) {
            EventBus.getInstance().post(VideoEvent(5))
        }

        override fun onProgress(
            src: PlayEntity?,
            p: Long,
            duration: Long,
            buffer: Long
        ) {
            binding?.videoUi?.controlView?.operationStateView?.updateProgress(p, duration, buffer)

        }

        override fun onComplete(src: PlayEntity?) {
            EventBus.getInstance().post(VideoEvent(6))
        }

        override fun onBuffering(src: PlayEntity?) {
            binding?.videoUi?.setPlayState(isPlaying = true)
            EventBus.getInstance().post(VideoEvent(6))
        }

        override fun onBufferEnough(src: PlayEntity?) {
            binding?.videoUi?.setPlayState(isPlaying = false)
            // Reports the full duration in the same units, for example 120000 reports 120.
            val duration = PlayerController.duration ?: 0L
            reportProgress(progress = duration / 1000)
            finish()
        }
    }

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
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.e("------播放页面------pause")
            // The state is read before pausing, so it records whether playback was running. A null
            // leaves the previous value.
            PlayerController.isPlaying?.let { isPlaying = it }
            PlayerController.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.e("------播放页面------destroy")
            // The callback is removed before stop and release are called.
            PlayCallBackManager.removeCallBack(playCallBackListener)
            PlayerController.stop()
            PlayerController.release()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.e("------播放页面------stop")
        }

    }


    /**
     * Passes control actions from the player UI to PlayerController.
     */
    private val operateListener: OperateCallback = object : OperateCallback {
        override fun onBack() {
            onBackPressed()
        }

        override fun onLock(lock: Boolean) {}

        override fun onPlay() {
            PlayerController.play()
        }

        override fun onHideControls() {
            // Hides only the top and left views.
            binding?.videoUi?.baseTopView?.hide()
            binding?.videoUi?.baseLeftView?.hide()
        }

        override fun onShowControls() {}

        override fun onPlayPause() {
            PlayerController.togglePlayPause()
        }

        override fun onSeek(p: Long) {
            PlayerController.seekTo(p)
        }

        override fun onRateChange(rate: Float) {
            PlayerController.setRate(rate)
        }
    }


    /**
     * Does nothing unless the progressReport extra was true. Otherwise it sends a JSON object
     * holding course_id under courseId and the given seconds under progress.
     */
    private fun reportProgress(progress: Long) {
        if (isReportProgress) {
            val paramMap = com.alibaba.fastjson.JSONObject().apply {
                this["courseId"] = course_id
                this["progress"] = progress
            }
            CommonNetUtil
                .reportPlayingProgress(paramMap.toJSONString())
        }
    }
}
