/*
 * Implements a press-and-hold voice recording panel that records a clip, plays it back and passes
 * its file path to a commit listener. Touches on the record button drive a three-state machine
 * (idle, recording, recorded) held in status. setStatus swaps the visible layouts and button image
 * for each state. Holding the button for minRecordDuration posts a permission request, and a grant
 * then starts the AudioRecorder, which also stops itself after 30 seconds. Finishing a recording
 * simulates a tap on the play icon, which lazily initialises the shared AudioPlayerController and
 * registers a PlayCallback that is removed again on detach.
 */
package com.tellatec.minebusiness.ui.view

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.recorder.AudioRecorder
import callback.PermissionCallback
import app.click.DebouncedClickListener
import com.component.audioplayer.manager.AudioPlayerController
import com.component.audioplayer.manager.PlayCallBackManager
import com.component.audioplayer.manager.PlayListManager
import com.app.helper.dp2pxInt
import com.app.helper.loadGif
import com.tellatec.minebusiness.R
import channel.ChannelUtils
import media.MediaItem
import app.permission.PermissionRequest
import callback.PlayCallback
import permission.PermissionDialogScope as DeniedScope
import permission.PermissionDialog as RationaleScope
import common.AppHolder
import utils.ToastUtils

class CreateCloneRecordView : FrameLayout {

    /**
     * Used twice: as the hold time before recording starts, and as the threshold below which a
     * release in idle state counts as too short.
     */
    private val minRecordDuration = 500L
    private var recorder: AudioRecorder? = null
    private var commitListener: AccountSelectListener? = null
    /**
     * Holds one of idleState, recordingState or recordedState (0, 1, 2). onRecordTouch branches on
     * it, so it should change only through setStatus to keep the layouts in step.
     */
    private var status = 0

    private var recordButton: ImageView? = null
    private var followText: TextView? = null

    private var recordingLayout: View? = null
    private var recordingImage: ImageView? = null

    private var endLayout: View? = null
    private var playImage: ImageView? = null
    private var soundImage: ImageView? = null
    private var commitButton: TextView? = null

    /**
     * Set on every ACTION_DOWN; ACTION_UP subtracts it to measure how long the button was held.
     */
    private var pressStartTime: Long = 0
    private var idleState = 0
    private val recordingState = 1
    private val recordedState = 2

    /**
     * Posted on ACTION_DOWN in idle state and removed if the finger lifts sooner, so only a hold
     * of at least 500 ms reaches the permission request.
     */
    private val longPressRunnable: Runnable = Runnable { startPermissionRequest() }
    /**
     * Posted for 30000 ms when recording starts; the stop paths remove it first so the timer does
     * not run finishRecording a second time.
     */
    private val autoStopRunnable = Runnable { finishRecording(true) }
    /**
     * Makes play taps register the PlayCallback only once per attachment; reset on detach after
     * the callback is removed.
     */
    private var callbackRegistered = false
    private var playCallback: PlayCallback? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Every branch sets both layouts, so the recording and finished views are never shown
     * together; recordedState switches the button to its re-record image.
     */
    private fun setStatus(newStatus: Int) {
        this.status = newStatus
        when (newStatus) {
            idleState -> {
                recordingLayout?.visibility = GONE
                endLayout?.visibility = GONE
                recordButton?.setImageResource(R.drawable.icon_create_clone_record_btn)
            }

            recordingState -> {
                recordingLayout?.visibility = VISIBLE
                endLayout?.visibility = GONE
                recordButton?.setImageResource(R.drawable.icon_create_clone_record_btn)

                recordingImage?.loadGif(R.drawable.icon_sound_play)
            }

            recordedState -> {
                recordingLayout?.visibility = GONE
                endLayout?.visibility = VISIBLE
                recordButton?.setImageResource(R.drawable.icon_create_clone_record_btn_re)
            }
        }
    }

    /**
     * Scales the title image, text sizes and tip margin by 1.5 on large screens. For example, if
     * dp2pxInt(197f) returns 591 px, the title becomes 886 px wide, because 591 * 1.5 = 886.5 is
     * truncated by toInt.
     */
    private fun setWidthHeight(view: View) {
        // 检查是否为大屏设备
        val isLargeScreen = ChannelUtils.isLargeScreen(context)
        val scale = if (isLargeScreen) 1.5f else 1.0f

        val ivTitle = view.findViewById<View>(R.id.iv_title)
        val iconWidth = dp2pxInt(197f) * scale
        val iconHeight = dp2pxInt(45f) * scale

        ivTitle.layoutParams.width = iconWidth.toInt()
        ivTitle.layoutParams.height = iconHeight.toInt()

        followText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * scale)
        val tipView = view.findViewById<TextView>(R.id.tv_tips)
        tipView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f * scale)
        (tipView.layoutParams as RelativeLayout.LayoutParams).setMargins(0, (dp2pxInt(17f) * scale).toInt(), 0, 0)
    }

    private fun initView() {
        // Inflates with attachToRoot false and then adds the root by hand, so view is the inflated
        // layout root that the lookups below search.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.activity_create_clone_record, this, false)
        addView(view)
        // 绑定布局元素
        recordButton = view.findViewById(R.id.create_clone_record_btn)
        followText = view.findViewById(R.id.create_clone_follow_tv)

        recordingLayout = view.findViewById(R.id.create_clone_record_ing_ll)
        recordingImage = view.findViewById(R.id.create_clone_record_ing_image)

        endLayout = view.findViewById(R.id.create_clone_record_end_ll)
        playImage = view.findViewById(R.id.create_clone_record_end_play_image)
        soundImage = view.findViewById(R.id.create_clone_record_end_sound_image)
        commitButton = view.findViewById(R.id.create_clone_record_end_commit_btn)

        setupListeners()
        // An empty click listener makes this view clickable, so taps on transparent areas are
        // consumed here and do not reach views behind it.
        setOnClickListener { view: View? -> // 点击透明处
        }

        // Must run after the fields are bound, because it resizes followText.
        setWidthHeight(view)

    }

    private fun setupListeners() {
        // A touch listener is needed because the state machine reacts separately to press, release
        // and cancel.
        recordButton?.setOnTouchListener { v: View, event: MotionEvent ->
            onRecordTouch(v, event)
        }

        commitButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // TextUtils.isEmpty treats null as empty. A missing recorder or path therefore
                // stops here with a "please record again" toast, and the !! below never sees null.
                val filePath = recorder?.getFilePath()
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.show("请重新录音")
                    return
                }
                // Clears the timer and stops playback before the listener runs, so the clip is not
                // auto-stopped or still playing after hand-off.
                removeCallbacks(autoStopRunnable)
                stopPlayback()
                commitListener?.onAccountSelected(filePath!!)
            }
        })

        playImage?.setOnClickListener(object: DebouncedClickListener() {

            override fun onSafeClick(v: View) {
                // The player and callback are set up on the first play tap, including the
                // simulated tap from finishRecording.
                if (!callbackRegistered) {
                    initAudioPlayer()
                }
                // A true result stops playback and any other result starts it, so the icon toggles
                // between play and stop.
                if (AudioPlayerController.isPlaying() == true) {
                    stopPlayback()
                } else {
                    playRecording()
                }
            }
        })
    }

    private fun onRecordTouch(v: View, event: MotionEvent): Boolean {
        // Only DOWN, UP and CANCEL are consumed; other actions return false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressStartTime = System.currentTimeMillis()
                // Only idle state arms the hold timer; a press in recorded state just records the
                // time, and the release then resets to idle.
                if (status == idleState) {
                    removeCallbacks(longPressRunnable)
                    postDelayed(longPressRunnable, minRecordDuration)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                val pressEndTime = System.currentTimeMillis()
                // Release while recording stops at once and auto-plays. Release in recorded state
                // returns to idle for a new take. Release in idle after, for example, 300 ms
                // cancels the pending request and shows a "too short" toast; a hold of 500 ms or
                // more has already fired the runnable.
                if (status == recordingState) {
                    removeCallbacks(autoStopRunnable)
                    finishRecording(true)
                } else if (status == recordedState) {
                    setStatus(idleState)
                    stopPlayback()
                } else if (status == idleState && (pressEndTime - pressStartTime < minRecordDuration)) {
                    removeCallbacks(longPressRunnable)
                    ToastUtils.show("录音时间太短啦")
                }
                // Keeps click handling, including accessibility clicks, firing even though this
                // listener consumes the release.
                v.performClick()
                return true // 消费事件
            }

            // A cancelled gesture is handled like a release while recording, so the take is still
            // saved and played; in any state the pending hold request is dropped.
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(longPressRunnable)
                if (status == recordingState) {
                    removeCallbacks(autoStopRunnable)
                    finishRecording(true)
                }
                return true
            }

            else -> return false
        }
    }

    private fun startPermissionRequest() {
        // Precondition: the view's context must be a FragmentActivity, or this cast throws.
        requestRecordPermission(context as FragmentActivity)
    }

    fun playRecording() {
        if (TextUtils.isEmpty(recorder?.getFilePath())) {
            return
        }
        // Builds a one-item playlist holding only the recorded file; it replaces the shared
        // player's current list before index 0 is played.
        val testMusicList: MutableList<MediaItem> = ArrayList()
        testMusicList.add(MediaItem().also {
            it.setId("111")
            it.setPath(recorder?.getFilePath())
        })

        val controller = AudioPlayerController
        // Pausing first halts whatever the shared controller was playing before the list is
        // swapped.
        controller.pause() // 暂停任何可能的播放

        val playListManager = PlayListManager
        playListManager.setPlayList(testMusicList)
        playListManager.setCurrentIndex(0)
        controller.playAt(0)

        playImage?.setImageResource(R.drawable.icon_create_clone_record_pause)
        soundImage?.loadGif(R.drawable.icon_sound_play)
        // Warns on each playback start when media volume is under 30 percent of maximum.
        checkVolume()
    }

    fun initAudioPlayer() {
        AudioPlayerController
            .initPlayer(AppHolder.getInstance().app, "audioplayer")
        // Only onStartPlay and onComplete update the UI. The callback is kept in playCallback so
        // onDetachedFromWindow can remove it.
        PlayCallBackManager.addCallback(object : PlayCallback {
            override fun onStartPlay(mediaItem: MediaItem?) {
                playImage?.setImageResource(R.drawable.icon_create_clone_record_pause)
                soundImage?.loadGif(R.drawable.icon_sound_play)
            }

            override fun onLoading(playItem: MediaItem?) {
            }

            override fun onError(item: MediaItem?, errorCode: String?) {
            }

            override fun onLoadingEnd(playItem: MediaItem?) {
            }

            override fun onProgress(
                item: MediaItem?, progress: Long,
                totalDuration: Long, bufferPoint: Long
            ) {
            }

            override fun onComplete(playItem: MediaItem?) {
                showPlaybackIcons()
            }

            override fun onStop(playItem: MediaItem?) {
            }

            override fun onPause(playItem: MediaItem?) {
            }

            override fun onPrepare(playItem: MediaItem?) {
            }
        }.also { playCallback = it })

        callbackRegistered = true
    }

    /**
     * Restores the idle playback icons; used when a clip completes and whenever playback is
     * stopped.
     */
    fun showPlaybackIcons() {
        playImage?.setImageResource(R.drawable.icon_create_clone_record_play)
        soundImage?.setImageResource(R.drawable.icon_sound_pause)
    }

    /**
     * Reuses one AudioRecorder across takes, creating it on first use. Any earlier auto-stop timer
     * is cleared before a new 30 second one is posted.
     */
    fun startRecording() {
        if (recorder == null) {
            recorder = AudioRecorder()
        }
        recorder?.startRecord()
        setStatus(recordingState)
        recordButton?.removeCallbacks(autoStopRunnable)
        recordButton?.postDelayed(autoStopRunnable, 30000)
    }

    fun stopPlayback() {
        AudioPlayerController.stop()
        showPlaybackIcons()
    }

    /**
     * If stopping leaves no file path, the state is left unchanged. With autoPlay true, the
     * simulated play tap goes through the same listener as a user tap.
     */
    fun finishRecording(autoPlay: Boolean) {
        recorder?.stopRecord2()
        if (TextUtils.isEmpty(recorder?.getFilePath())) {
            return
        }
        setStatus(recordedState)
        if (autoPlay) {
            playImage?.performClick()
        }
    }

    fun getRecordTxt(): String {
        return followText?.text?.toString() ?: ""
    }

    /**
     * Swallows any exception so that callback removal and the super call always run.
     * finishRecording(false) stops the recorder without starting playback.
     */
    override fun onDetachedFromWindow() {
        try {
            recordButton?.removeCallbacks(autoStopRunnable)
            finishRecording(false)
            stopPlayback()
        } catch (ex: Exception) {
        }
        playCallback?.let { PlayCallBackManager.removeCallback(it) }
        callbackRegistered = false
        super.onDetachedFromWindow()
    }

    private fun checkVolume() {
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        val thresholdPercent = 0.3
        // Float division: 4 of 15 gives about 0.27, which is below 0.3 and triggers the low-volume
        // toast, while 5 of 15 (about 0.33) does not.
        val currentPercent = mediaVolume.toFloat() / maxVolume

        if (currentPercent < thresholdPercent) {
            println("当前媒体音量：" + mediaVolume + " / 最大音量：" + maxVolume)
            ToastUtils.show("检测到你的音量太小了，请开大一些声音")
        }
    }

    fun requestRecordPermission(activity: FragmentActivity) {
        val msg = ("是否允许" + context.getString(com.tellatec.WebService.R.string.app_name)
                + "\n申请录音权限用于语音输入")
        // Set false whenever a rationale dialog is shown or a denial is reported, so recording
        // starts only when this request is granted without either step.
        var isStartRecord = true
        PermissionRequest
            .with(activity)
            .permission(Manifest.permission.RECORD_AUDIO)
            .build()
            .onRationale { scope: RationaleScope, permissions: List<String>, shouldShow: Boolean ->
                if (shouldShow) {
                    isStartRecord = false
                    scope.showRationale(permissions, msg, "确定")
                }
            }
            .onDenied { scope: DeniedScope, permissions: List<String> ->
                isStartRecord = false
                ToastUtils.show("录音权限未开启")
            }
            .callback(object : PermissionCallback {
                override fun onResult(
                    allGranted: Boolean,
                    granted: List<String>,
                    denied: List<String>
                ) {
                    if (allGranted) {
                        if (isStartRecord) {
                            startRecording()
                        }
                    } else {
                        ToastUtils.show("录音权限未开启")
                    }
                }
            })
    }

    /**
     * The listener receives the recorded file path when commit is tapped.
     */
    fun setOnCommitClickListener(listener: AccountSelectListener) {
        this.commitListener = listener
    }

    fun setRecordTxt(copytext: String?) {
        // Null or empty text is ignored, so the text already shown is kept.
        if (!TextUtils.isEmpty(copytext)) {
            followText?.setText(copytext)
        }
    }
}
