/*
 * Shows a floating input bar over a hybrid web page and returns what the user types to the page
 * through a JsCallback. show() stores the callback id, callback function, default text and
 * placeholder, fills the field and raises the keyboard. updateSuspensionHeight() is then fed
 * keyboard heights: it moves the bar's top margin to sit above the keyboard, and when the keyboard
 * closes it restores the field and hides the bar. commit() sends the trimmed text back as JSON and
 * also passes it to the fragment. isOnFocus is set on focus or first typing and is cleared by a
 * 500 ms timer, so isKeyboardShown() reports true only briefly.
 */
package com.pririvex.web.hybrid.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.pririvex.web.R
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.bridge.PageBridge
import utils.DeviceUtils
import utils.KeyboardUtils
import util.Logger
import utils.ToastUtils
import jsbridge.JsCallback
import java.util.Timer
import java.util.TimerTask

class InputSuspensionView : FrameLayout {
    lateinit var etInput: EditText
    private lateinit var commitTv: ImageView
    private lateinit var wordNumberTv: TextView
    private lateinit var topView: View

    @Volatile
    var isOnFocus: Boolean = false
    /**
     * Only ever set to true in this class, by the first non-empty text change, so that change
     * re-arms the focus flag just once.
     */
    var isRectifyEd: Boolean = false
    /**
     * Id and function name handed back to the page in onJsCallback when the text is committed.
     */
    var keyboardCallbackId: String? = ""
    var keyboardCallbackFunction: String? = ""
    var aiReplyMsg: Boolean = false

    var defaultText: String? = ""
    var placeHolder: String? = ""

    /**
     * Set by show(); every use other than onJsCallback casts it to HybridWebFragment to reach
     * keyboard and scroll state.
     */
    private var comFlow: JsCallback? = null
    /**
     * Replaced on each scheduleFocusReset, because a cancelled java.util.Timer cannot accept new
     * tasks.
     */
    var timer: Timer = Timer()

    /**
     * Last keyboard height applied; the -1 start value makes the first non-zero height always
     * reposition the bar.
     */
    private var suspensionHeight = -1
    private var lastScrollDistance = 0


    /**
     * All constructors build the same child tree through initView; a null context throws from the
     * !! operator.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initView() {
        val view = inflate(context, R.layout.view_aiu_input_top_view, null)
        wordNumberTv = view.findViewById(R.id.top_view_word_number)
        etInput = view.findViewById(R.id.top_view_et)
        etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this.isOnFocus = true
                println("~~~~键盘情况~~~拿到焦点~~")

                // If asking the fragment to judge the keyboard type throws (for example when the
                // activity or window is gone and !! fails), it falls back to treating the keyboard
                // as normal.
                if (comFlow != null) {
                    try {
                        (comFlow as HybridWebFragment).judgeKeyboardType((comFlow as HybridWebFragment).activity?.window?.decorView?.rootView?.height!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ( comFlow as HybridWebFragment).isNormalKeyboard = true

                    }
                }

                scheduleFocusReset()
            } else {
                this.isOnFocus = false
                println("~~~~键盘情况~~~丢失焦点~~")
            }
        }
        topView = view.findViewById(R.id.top_ll)
        commitTv = view.findViewById(R.id.top_view_commit_iv)


        bindListeners()
        addView(view)
    }


    /**
     * Returns silently without comFlow; tempCallbackId is stored even when the text turns out
     * empty. Text such as "  hi " is sent as "hi", while all-blank text only shows a toast and
     * leaves the bar open.
     */
    private fun commit() {
        if (comFlow == null) {
            return
        }
        (comFlow as HybridWebFragment).tempCallbackId = keyboardCallbackId
        val text = etInput.text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入内容")
            return
        }
        // The keyboard and bar are hidden before the page is told, so the page sees the bar
        // already closed.
        KeyboardUtils.hideKeyboard(context, etInput)
        ViewUtils.hide(this)
        val jsonObject = JSONObject().apply {
            put("text", text)
            put("type", "1")
        }
        comFlow?.onJsCallback(keyboardCallbackId, "0", keyboardCallbackFunction, jsonObject.toJSONString())
        (comFlow as HybridWebFragment).sendKeyboardText(text)
    }

    private fun setTopOneData(view: View) {

    }

    private fun bindListeners() {
        // A click on this overlay view itself closes the keyboard and bar without committing.
        this.setOnClickListener { v ->
            KeyboardUtils.hideKeyboard(context, etInput)
            ViewUtils.hide(this)
        }
        commitTv.setOnClickListener { _ ->
            commit()

        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Counts untrimmed characters: 19 keeps the grey counter, 20 or more turns it red.
                val length = etInput.text.toString().length
                if (length >= 20) {
                    wordNumberTv.setTextColor(Color.RED)
                } else {
                    wordNumberTv.setTextColor(Color.parseColor("#D7D7D7"))
                }
                wordNumberTv.text = length.toString()
                // The first typed character re-marks the field as focused and restarts the 500 ms
                // reset.
                if (!isRectifyEd && length > 0) {
                    this@InputSuspensionView.isOnFocus = true
                    this@InputSuspensionView.isRectifyEd = true
                    scheduleFocusReset()
                }
            }
        })


        // 添加回车监听 回车发送
        etInput.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEND) {
                commit()
                return@setOnEditorActionListener true
            }

            false
        }


    }

    /**
     * comFlow is stored before requestFocus so that the focus listener can consult the fragment,
     * and the cursor is moved after setText so it lands at the end of the default text.
     */
    fun show(comFlow: JsCallback, keyboardCallbackId: String?, keyboardCallbackFunction: String?, defaultText: String, placeHolder: String) {
        PageBridge.scrollEnabled = false
        this.comFlow = comFlow
        this.keyboardCallbackId = keyboardCallbackId
        this.keyboardCallbackFunction = keyboardCallbackFunction
        this.defaultText = defaultText
        this.placeHolder = placeHolder
        etInput.hint = placeHolder
        etInput.setText(defaultText)
        moveCursorToEnd()
        Logger.log("~~~调起输入法")
        ViewUtils.show(this)
        etInput.requestFocus()
        KeyboardUtils.showKeyboard(context, etInput)
    }

    /**
     * Cancels a pending focus reset so no timer task outlives the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.cancel()
    }

    /** A floating keyboard barely shrinks the window; the input holding focus tells it is up. */
    fun isKeyboardShown(): Boolean {
        return isOnFocus
    }

    fun onKeyboardShow() {
        moveCursorToEnd()
    }

    fun moveCursorToEnd() {
        etInput.setSelection(etInput.text.toString().length)
    }


    /**
     * Returns early when the bar is gone and the keyboard is closing, or when show() has not set
     * comFlow. The bar moves only when the height or the page scroll changed, and not for a zero
     * height on a normal keyboard.
     */
    fun updateSuspensionHeight(high: Int, end: Boolean) {
        if (visibility == View.GONE && end) {
            return
        }

        var scrollDistance = 0
        if (comFlow != null) {
            scrollDistance = (comFlow as HybridWebFragment).scrollDistance
        } else {
            return
        }


        if ((suspensionHeight != high || lastScrollDistance != scrollDistance) && !(high <= 0 && ( comFlow as HybridWebFragment).isNormalKeyboard)) {
            //关键
            println("~~~~键盘setSuspensionHeight~~~2~~" + suspensionHeight + "~~~" + high + "~~~" + lastScrollDistance + "~~~" + scrollDistance)
            suspensionHeight = high
            lastScrollDistance = scrollDistance
            val param = topView.getLayoutParams() as RelativeLayout.LayoutParams
            // Example: a screen 2400 px tall, a 900 px keyboard, a bar whose params height is 0
            // (so 52 dp, e.g. 156 px) and a scroll of 0 give a top margin of 2400 - 900 - 156 =
            // 1344.
            val i = DeviceUtils.getScreenHeight() - high
            val topOneItemH = if (topView.getLayoutParams().height == 0) dp2pxInt(52f) else topView.getLayoutParams().height
            // 将输入栏定位到键盘上方
            param.setMargins(0, i - topOneItemH + scrollDistance, 0, 0)
            topView.setLayoutParams(param)
            etInput.requestFocus()
            println("~~~~键盘setSuspensionHeight~~~3~~" + suspensionHeight + "~~~" + high + "~~~~" + DeviceUtils.getScreenHeight() + "~~~" + high + "~~~" + (if (topView.getLayoutParams().height == 0) dp2pxInt(52f) else topView.getLayoutParams().height) + "~~~" + scrollDistance)
        }


        // While the bar is visible, later height changes only reposition it; showing and hiding
        // are decided below.
        if (this.visibility == View.VISIBLE && !end) {
            //如果 输入法弹窗是显示且不是收起的 不处理
            return
        }

        // Closing the keyboard restores the placeholder and default text, so the next opening
        // starts unchanged.
        if (end) { //收起键盘
            etInput.hint = placeHolder
            etInput.setText(defaultText)
            ViewUtils.hide(this)
        } else if (high > 0) {
            ViewUtils.show(this)
            etInput.requestFocus()
        }
    }


    /**
     * Any pending reset is cancelled first. The new task fires after 500 ms on the Timer's own
     * thread and then cancels its timer, so the 500 ms period never repeats.
     */
    fun scheduleFocusReset() {
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                println("~~~~计时到了~~~焦点置为false")
                this@InputSuspensionView.isOnFocus = false
                timer.cancel()
            }
        }, 500L, 500L)
    }
}
