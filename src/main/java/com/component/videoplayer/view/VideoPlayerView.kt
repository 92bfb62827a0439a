/*
 * Builds its whole layout in code: a black frame holds the video container, the control layer is
 * stacked over it, and the top and left bars sit inside that layer. Clicks become OperateCallback
 * calls, gated by two flags: controlEnabled, set through setControlEnabled, and locked, toggled by
 * the left button. Play and seek are ignored while either flag blocks them, but back, lock and
 * show/hide still work. The owner puts the player's view in through setupPlayerView and pushes
 * state back with setPlayState and OperationStateView.updateProgress.
 */
package com.component.videoplayer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import operate.OperateCallback

/**
 * A full-screen video with its controls: the top bar (back), the left bar (lock) and the bottom bar (play or
 * pause, seek bar, time). A tap on the picture shows or hides the controls; the actions go to the
 * OperateCallback.
 */
class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val videoContainer = FrameLayout(context)
    val controlView = ControlView(context)
    val baseTopView = BarView(context, Gravity.TOP, "返回")
    val baseLeftView = BarView(context, Gravity.START or Gravity.CENTER_VERTICAL, "锁定")
    private var listener: OperateCallback? = null
    /**
     * Both flags must allow it before a play tap or a seek reaches the listener.
     */
    private var controlEnabled = true
    private var locked = false

    init {
        setBackgroundColor(Color.BLACK)
        // Added first so that the control layer, added next, draws over the picture.
        addView(videoContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(controlView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        controlView.addView(baseTopView)
        controlView.addView(baseLeftView)
        baseTopView.button.setOnClickListener { listener?.onBack() }
        baseLeftView.button.setOnClickListener {
            // Each tap flips the lock and its label (锁定 lock, 解锁 unlock), and the listener gets
            // the new state.
            locked = !locked
            baseLeftView.button.text = if (locked) "解锁" else "锁定"
            listener?.onLock(locked)
        }
        controlView.operationStateView.playButton.setOnClickListener {
            if (controlEnabled && !locked) listener?.onPlayPause()
        }
        controlView.operationStateView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeks only once the finger lifts; progress is in the units updateProgress set as
            // max, which is the position in ms.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (controlEnabled && !locked) listener?.onSeek(seekBar.progress.toLong())
            }
        })
        videoContainer.setOnClickListener {
            // The bottom bar's visibility decides which way the toggle goes; the top and left bars
            // follow it.
            if (controlView.operationStateView.visibility == View.VISIBLE) {
                controlView.operationStateView.visibility = View.GONE
                baseTopView.hide()
                baseLeftView.hide()
                listener?.onHideControls()
            } else {
                controlView.operationStateView.visibility = View.VISIBLE
                baseTopView.reset()
                baseLeftView.reset()
                listener?.onShowControls()
            }
        }
    }

    /** Puts the player's view in; the start button and the seek bar show when asked for. */
    fun setupPlayerView(
        isLive: Boolean,
        videoView: View,
        showStartButton: Boolean,
        showSeekBar: Boolean,
        fastWaterMark: Boolean,
        slowWaterMark: Boolean,
        needScroll: Boolean
    ) {
        // Clears the previous player view, so a second setup replaces it instead of stacking on
        // it.
        videoContainer.removeAllViews()
        videoContainer.addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        controlView.operationStateView.playButton.visibility = if (showStartButton) View.VISIBLE else View.GONE
        // A live stream hides the seek bar even when showSeekBar is true.
        controlView.operationStateView.seekBar.visibility = if (showSeekBar && !isLive) View.VISIBLE else View.GONE
    }

    /** The picture's size in px (-1 fills the width, as MATCH_PARENT). */
    fun setVideoSize(width: Int, height: Int) {
        videoContainer.layoutParams = LayoutParams(width, height, Gravity.CENTER)
    }

    fun setOperateListener(listener: OperateCallback) {
        this.listener = listener
    }

    /**
     * Disabling also disables the seek bar so it takes no drags, while the flag alone blocks play
     * taps.
     */
    fun setControlEnabled(enabled: Boolean) {
        controlEnabled = enabled
        controlView.operationStateView.seekBar.isEnabled = enabled
    }

    fun setPlayState(isPlaying: Boolean) {
        // The label shows the action a tap would take: 暂停 (pause) while playing, 播放 (play)
        // otherwise.
        controlView.operationStateView.playButton.text = if (isPlaying) "暂停" else "播放"
    }

    class ControlView(context: Context) : FrameLayout(context) {
        val operationStateView = OperationStateView(context)

        init {
            // The bottom bar spans the width and sits at the bottom of the control layer.
            addView(operationStateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    /** The bottom bar: play or pause, the seek bar and "position/duration". */
    class OperationStateView(context: Context) : LinearLayout(context) {
        val playButton = TextView(context)
        val seekBar = SeekBar(context)
        val timeText = TextView(context)

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#80000000"))
            setPadding(24, 12, 24, 12)
            playButton.setTextColor(Color.WHITE)
            playButton.text = "播放"
            timeText.setTextColor(Color.WHITE)
            timeText.text = "00:00/00:00"
            addView(playButton)
            addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(timeText)
        }

        fun updateProgress(position: Long, duration: Long, buffer: Long) {
            // Position, duration and buffer share one unit, the same one the seek bar later hands
            // to onSeek.
            seekBar.max = duration.toInt()
            seekBar.progress = position.toInt()
            seekBar.secondaryProgress = buffer.toInt()
            timeText.text = "${time(position)}/${time(duration)}"
        }

        /**
         * Minutes do not wrap into hours: 125000 ms gives 02:05, and 3725000 ms gives 62:05.
         */
        private fun time(ms: Long): String = String.format("%02d:%02d", ms / 60000, ms / 1000 % 60)
    }

    /** A bar with one button at its edge; hide() and reset() hide and show it again. */
    class BarView(context: Context, gravity: Int, label: String) : FrameLayout(context) {
        val button = TextView(context)

        init {
            button.text = label
            button.setTextColor(Color.WHITE)
            button.setPadding(24, 24, 24, 24)
            addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
            // The bar fills its parent and places its button by the gravity passed in.
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        fun hide() {
            visibility = View.GONE
        }

        fun reset() {
            visibility = View.VISIBLE
        }
    }
}
