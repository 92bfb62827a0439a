/*
 * Provides a chat input bar that switches between a hold-to-talk button and a tap-to-type
 * placeholder, and reports voice-recording gestures through a RecordTouchListener. Every
 * constructor inflates the layout and runs initViews, which caches the child views, binds the
 * listeners and scales the sizes. setRecordLayout() flips the look according to micButtonMode and
 * swaps the touch and click listeners on infoTextLayout to match. While hold-to-talk is shown,
 * onRecordTouch drives the gesture: pressing sends START and shows the recording overlay, dragging
 * upward arms a cancel, and releasing sends END or CANCEL. micEnabled decides the mic icon and
 * whether pressing starts a recording.
 */
package com.pririvex.web.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.helper.ScaleHelper
import com.app.helper.loadGif
import com.pririvex.web.R
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.listener.RecordMode
import listener.RecordTouchListener
import utils.DensityUtils

class AiKeyboardAndRecordView : RelativeLayout {

    var frontLayout: LinearLayout? = null
    var leftImage: ImageView? = null
    var infoTextLayout: LinearLayout? = null
    var infoText: TextView? = null
    var recordLayout: RelativeLayout? = null
    var recordLoadImage: ImageView? = null
    var aiRecordVIewListener: RecordTouchListener? = null
    var bgView: TextView? = null
    var topLay: View? = null
    var closeImage: ImageView? = null
    var soundImage: ImageView? = null
    var text: TextView? = null
    var touchText: TextView? = null
    var mContext: Context? = null

    /**
     * Cached from infoTextLayout at init so setRecordLayout can change marginEnd and reassign the
     * same params object in either mode.
     */
    var infoTextLayoutParams: LinearLayout.LayoutParams? = null

    var regionalView: View? = null

    /**
     * True while the hold-to-talk look is shown and false while the text placeholder is shown;
     * each setRecordLayout() call flips it.
     */
    private var micButtonMode: Boolean? = true

    /**
     * Read on ACTION_UP to choose END or CANCEL; onRecordTouch sets it only on ACTION_MOVE, so a
     * release without any move uses the value left from before.
     */
    private var recorded: Boolean? = false
    private var micEnabled: Boolean? = true

    constructor(context: Context?) : super(context!!) {
        mContext = context
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mContext = context
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initViews()
    }


    /**
     * Only "1" hides the regional view; any other string, including an empty one, shows it.
     */
    fun updateRegionalView(isEnable: String) {
        regionalView?.visibility = if (isEnable == "1") View.GONE else View.VISIBLE
    }

    @SuppressLint("MissingInflatedId")
    fun initViews() {
        // Attaching to this view (third argument true) makes the layout's children direct
        // descendants, so the findViewById calls below search this view's own subtree.
        val root = LayoutInflater.from(context).inflate(R.layout.ai_keyboard_and_record_layout, this, true)
        frontLayout = root.findViewById(R.id.front_layout)
        leftImage = root.findViewById(R.id.left_image)
        infoTextLayout = root.findViewById(R.id.info_text_layout)
        infoText = root.findViewById(R.id.info_text)
        recordLayout = root.findViewById(R.id.record_layout)
        recordLoadImage = root.findViewById(R.id.record_load_image)

        recordLoadImage?.let { it.loadGif(R.drawable.record_loading) }

        topLay = root.findViewById(R.id.top_lay)
        closeImage = root.findViewById(R.id.close_image)
        soundImage = root.findViewById(R.id.sound_image)
        text = root.findViewById(R.id.text)
        touchText = root.findViewById(R.id.touch_text)
        regionalView = root.findViewById(R.id.regional_view)

        // Cast to LinearLayout.LayoutParams because setRecordLayout edits marginEnd on this
        // object.
        infoTextLayoutParams = infoTextLayout?.layoutParams as LinearLayout.LayoutParams

        initListeners()
        scaleLayout()
    }

    fun initListeners() {
        bindInfoTouch()
        leftImage?.setOnClickListener { onLeftImageClick(it) }
    }

    fun setMicEnable(isEnable: String) {
        micEnabled = (isEnable == "1")
        // The listener changes below run only while the hold-to-talk label is showing; in text
        // mode the touch and click handlers are left as they are.
        if (infoText?.text?.equals("按住发言")!!) {
            if (!micEnabled!!) {
                // Replacing onRecordTouch stops new recordings, and the CANCEL sent just below
                // ends any recording already in progress.
                infoTextLayout?.setOnTouchListener { v, ev -> disabledMicTouch(v, ev) }
                infoTextLayout?.setOnClickListener {}
                setVisible(View.INVISIBLE)
                aiRecordVIewListener?.touch(RecordMode.CANCEL)
            } else {
                bindInfoTouch()
                infoTextLayout?.setOnClickListener {}
            }
        }
        // Forcing micButtonMode to true makes the next setRecordLayout() take its first branch, so
        // a disabled mic always lands on the text-input look with the crossed-out mic icon.
        if (!micEnabled!!) {
            // 如果禁用了按住发言按钮表样则改变模式为选文字按钮样式
            micButtonMode = true
            setRecordLayout()
        } else {
            // 如果禁用按住发言按钮后又启用了，那么要改变模式回来
            if (!micButtonMode!!) {
                // Back in text mode the left icon only needs to go from the cancel icon to the
                // normal mic icon, because the listeners do not depend on micEnabled there.
                leftImage?.setImageResource(R.drawable.ai_icon_mic)
            }
        }
    }

    /** Only "1" lets the user type or talk; otherwise the whole bar ignores touches and is dimmed. */
    fun setInputEnable(isEnable: String) {
        val enabled = isEnable == "1"
        frontLayout?.isEnabled = enabled
        leftImage?.isEnabled = enabled
        infoTextLayout?.isEnabled = enabled
        frontLayout?.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Sets the flag only and rebinds no listener; the change shows up the next time
     * setRecordLayout runs.
     */
    fun setEnableMic(enable: Boolean?) {
        micEnabled = enable
    }

    fun setRecorded(recorded: Boolean?) {
        this.recorded = recorded
    }

    fun setRecordTouchListener(listener: RecordTouchListener?) {
        aiRecordVIewListener = listener
    }

    /**
     * The loading animation and the top row take turns: exactly one of them is visible in the
     * overlay.
     */
    fun setRecordLoading(isLoading: Boolean) {
        if (isLoading) {
            recordLoadImage?.visibility = View.VISIBLE
            topLay?.visibility = View.INVISIBLE
        } else {
            recordLoadImage?.visibility = View.INVISIBLE
            topLay?.visibility = View.VISIBLE
        }
    }

    fun setVisible(visible: Int) {
        recordLayout?.visibility = visible
    }

    /**
     * With the mic disabled in hold-to-talk mode, a tap only changes the icon and keeps the mode;
     * in every other case it toggles the mode.
     */
    private fun onLeftImageClick(view: View) {
        if (!micButtonMode!! && micEnabled == false) {
            // 如果是禁用状态就设置为语音取消图标
            leftImage?.setImageResource(R.drawable.ai_icon_mic_cancel)
        } else {
            setRecordLayout()
        }
    }

    /**
     * Widths and heights taken from the inflated XML are passed through ScaleHelper once at init;
     * calling this again would scale them a second time.
     */
    fun scaleLayout() {
        leftImage?.layoutParams?.width = ScaleHelper.scaleInt(leftImage?.layoutParams?.width!!)
        leftImage?.layoutParams?.height = ScaleHelper.scaleInt(leftImage?.layoutParams?.height!!)
        closeImage?.layoutParams?.width = ScaleHelper.scaleInt(closeImage?.layoutParams?.width!!)
        closeImage?.layoutParams?.height = ScaleHelper.scaleInt(closeImage?.layoutParams?.height!!)
        soundImage?.layoutParams?.width = ScaleHelper.scaleInt(soundImage?.layoutParams?.width!!)
        soundImage?.layoutParams?.height = ScaleHelper.scaleInt(soundImage?.layoutParams?.height!!)
        // TextView.textSize is in sp, so the label gets ScaleHelper's value for 10 sp and the hint
        // text gets its value for 8 sp.
        infoText?.textSize = ScaleHelper.scaleFloat(10f)
        text?.textSize = ScaleHelper.scaleFloat(8f)
    }

    fun bindInfoTouch() {
        infoTextLayout?.setOnTouchListener { v, event -> onRecordTouch(v, event) }
    }

    // mode true 按住说话    mode false 输入框
    fun setRecordLayout(mode: Boolean?) {
        micButtonMode = mode
    }

    /**
     * The placeHolder argument goes to the keyboard opened by onPlaceholderClick, while the label
     * shown in the bar is always the fixed placeholder text.
     */
    fun setRecordLayout(placeHolder: String = "输入文字...") {
        if (micButtonMode!!) {
            leftImage?.setImageResource(if (micEnabled == true) R.drawable.ai_icon_mic else R.drawable.ai_icon_mic_cancel)
            infoText?.text = "输入文字..."
            frontLayout?.setBackgroundResource(R.drawable.ai_mic_shape)
            micButtonMode = false
            // micModeTouch returns false, so touches reach the view's normal handling and a tap
            // runs the click listener set on the next line.
            infoTextLayout?.setOnTouchListener { v, ev -> micModeTouch(v, ev) }
            infoTextLayout?.setOnClickListener { v -> onPlaceholderClick(placeHolder, v) }
            infoTextLayout?.gravity = Gravity.CENTER_VERTICAL
            // Text mode drops the end margin to 0 dp, while hold-to-talk mode uses 6 dp;
            // reassigning layoutParams requests a new layout.
            infoTextLayoutParams?.apply { marginEnd = DensityUtils.dpToPx(0f) }
            infoTextLayout?.layoutParams = infoTextLayoutParams
        } else {
            leftImage?.setImageResource(R.drawable.ai_icon_keyboard)
            infoText?.text = "按住发言"
            frontLayout?.setBackgroundResource(R.drawable.ai_keyboard_shape)
            micButtonMode = true
            // With the mic enabled, pressing records; otherwise keyboardModeTouch returns false
            // and the empty click listener ignores taps.
            if (micEnabled!!) {
                bindInfoTouch()
                infoTextLayout?.setOnClickListener {}
            } else {
                infoTextLayout?.setOnTouchListener { v, ev -> keyboardModeTouch(v, ev) }
                infoTextLayout?.setOnClickListener {}
            }
            infoTextLayout?.gravity = Gravity.CENTER
            infoTextLayoutParams?.apply { marginEnd = DensityUtils.dpToPx(6f) }
            infoTextLayout?.layoutParams = infoTextLayoutParams
        }
    }

    /**
     * Requires the registered RecordTouchListener to be a HybridWebFragment, because the cast here
     * throws otherwise.
     */
    private fun onPlaceholderClick(placeHolder: String, view: View) {
        (aiRecordVIewListener as HybridWebFragment).showKeyboard("", "", "", placeHolder)
    }

    /**
     * Returning true from ACTION_DOWN consumes the gesture, so this view keeps receiving the later
     * MOVE, UP and CANCEL events.
     */
    private fun onRecordTouch(mView: View, mEv: MotionEvent): Boolean {
        when (mEv.action) {
            MotionEvent.ACTION_DOWN -> {
                aiRecordVIewListener?.touch(RecordMode.START)
                soundImage?.let { it.loadGif(R.drawable.ai_sound_gif) }
                closeImage?.setImageResource(R.drawable.ai_close)
                setRecordLoading(true)
                setVisible(View.VISIBLE)
            }
            MotionEvent.ACTION_MOVE -> {
                setVisible(View.VISIBLE)
                // The y coordinate is relative to infoTextLayout's top, so y = -150 (finger 150 px
                // above the bar) arms a cancel, while y = -50 still counts as recording.
                if (mEv.y < -100f) {
                    recorded = false
                    closeImage?.setImageResource(R.drawable.ai_close_red)
                    soundImage?.setImageResource(R.drawable.ai_sound_gif)
                } else {
                    recorded = true
                    closeImage?.setImageResource(R.drawable.ai_close)
                    soundImage?.let { it.loadGif(R.drawable.ai_sound_gif) }
                }
            }
            MotionEvent.ACTION_UP -> {
                closeImage?.setImageResource(R.drawable.ai_close)
                soundImage?.setImageResource(R.drawable.ai_sound_gif)
                setVisible(View.INVISIBLE)
                // Releasing after the last move ended at y = -50 sends END, while releasing after
                // a last move at y = -150 sends CANCEL.
                if (recorded == true) {
                    aiRecordVIewListener?.touch(RecordMode.END)
                } else {
                    aiRecordVIewListener?.touch(RecordMode.CANCEL)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                aiRecordVIewListener?.touch(RecordMode.CANCEL)
                setVisible(View.INVISIBLE)
                closeImage?.setImageResource(R.drawable.ai_close)
                soundImage?.setImageResource(R.drawable.ai_sound_gif)
            }
            else -> return false
        }
        return true
    }

    private fun keyboardModeTouch(view: View, event: MotionEvent): Boolean {
        return false
    }

    private fun micModeTouch(view: View, event: MotionEvent): Boolean {
        return false
    }


    private fun disabledMicTouch(view: View, event: MotionEvent): Boolean {
        return false
    }
}
