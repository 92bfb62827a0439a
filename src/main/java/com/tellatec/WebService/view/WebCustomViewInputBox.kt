/*
 * A bottom input bar for a web page that switches between two layouts, softKeyboardLayout and
 * microphoneLayout. It passes typed text and the talk button's press and release on to callbacks
 * set by the host. initView inflates the layout, wires the clicks and relays CancelableView
 * touches through this view's own callbacks, while swapping the microphone icon, the animation and
 * the background. It starts with softKeyboardLayout shown. Dispatcher event 1048693 shows or hides
 * the whole view, and event 1048694 shows or hides the bottom area. Registration happens in
 * initView and on attach, and unregistration on detach.
 */
package com.tellatec.webservice.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellatec.WebService.R
import com.app.helper.hide
import com.app.helper.loadGif
import com.app.helper.show
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import strings.StringUtils
import utils.KeyboardUtils
import util.SpHelper

/**
 * 底部输入框
 */
class WebCustomViewInputBox : FrameLayout, EventListener {
    /**
     * Every constructor calls initView, so the layout is inflated whichever constructor the
     * inflater uses.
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

    //外层布局是否允许显示
    var parentLayoutAllowsDisplay = false

    //根布局
    private var backgroundRoot: View? = null

    //底部
    private var bottomView: View? = null
    private var softKeyboardLayout: View? = null

    //键盘icon
    private var softKeyboardIcon: View? = null
    private var softKeyboardEditText: EditText? = null

    //发送消息 icon
    private var sendIcon: View? = null
    private var microphoneLayout: View? = null
    private var microphoneIcon: View? = null
    private var longPressSpeakView: CancelableView? = null
    private var dongtuLayout:View? = null


    /**
     * The host's callbacks. touchDownAction gets CancelableView's permission result, and
     * touchUpAction gets whether to send.
     */
    private var touchUpAction: ((Boolean) -> Unit)? = null
    private var touchDownAction: ((Boolean) -> Unit)? = null

    @SuppressLint("MissingInflatedId")
    fun initView() {
        // attachToRoot is true, so the views are added to this FrameLayout and rootView is this
        // view.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_web_custom_view_input, this, true)

        backgroundRoot = rootView.findViewById(R.id.ll_bg_root)
        bottomView = rootView.findViewById(R.id.view_bottom)
        val aiNameTv = rootView.findViewById<TextView>(R.id.ai_name_tv)
        setAIName(aiNameTv)
        // The bottom area starts hidden until event 1048694 arrives with true.
        bottomView?.let {
            hide(it)
        }
        bottomView?.setOnClickListener { onBottomViewClick(it) }


        softKeyboardLayout = rootView.findViewById<View>(R.id.ll_soft_keyboard_input)
        softKeyboardIcon = rootView.findViewById<View>(R.id.iv_soft_keyboard_input)
        softKeyboardEditText = rootView.findViewById<EditText>(R.id.et_soft_keyboard_input)
        sendIcon = rootView.findViewById<View>(R.id.iv_soft_keyboard_input_send)
        softKeyboardIcon?.setOnClickListener {
            onKeyboardIconClick(it)
        }
        sendIcon?.setOnClickListener {
            onSendClick(it)
        }

        dongtuLayout = rootView.findViewById(R.id.ll_dongtu)
        //动图
        val dongtuIcon = rootView.findViewById<ImageView>(R.id.iv_dongtu)
        dongtuIcon.loadGif(R.drawable.web_icon_speak_input_dongtu)


        microphoneLayout = rootView.findViewById<View>(R.id.fl_microphone)
        microphoneIcon = rootView.findViewById<View>(R.id.iv_microphone)
        longPressSpeakView = rootView.findViewById<CancelableView>(R.id.tv_long_press_to_speak)
        microphoneIcon?.setOnClickListener {
            onMicrophoneClick(it)
        }
        // On release this restores the microphone icon, hides the animation and resets the
        // background, then passes on the send flag.
        longPressSpeakView?.setTouchUpAction { isSend ->
            microphoneIcon?.let {
                show(it)
            }

            dongtuLayout?.let {
                hide(it)
            }
            backgroundRoot?.let {
                it.setBackgroundColor(Color.parseColor("#FFE6CD"))
            }

            touchUpAction?.let {
                it.invoke(isSend)
            }
        }

        // isDown is false when record permission is missing. Then only the background is reset,
        // and the icon and animation stay as they are.
        longPressSpeakView?.setTouchDownAction { isDown ->
            if (isDown) {
                microphoneIcon?.let {
                    hide(it)
                }
                dongtuLayout?.let {
                    show(it)
                }

                backgroundRoot?.let {
                    it.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_bottom_input_box_bg))
                }

            }else{
                backgroundRoot?.let {
                    it.setBackgroundColor(Color.parseColor("#FFE6CD"))
                }
            }

            touchDownAction?.let {
                it.invoke(isDown)
            }

        }

        // 监听输入框显隐和底部区域显隐事件
        EventDispatcher.getInstance().register(1048693, this)
        // Both ids are registered again in onAttachedToWindow, and onDetachedFromWindow
        // unregisters them.
        EventDispatcher.getInstance().register(1048694, this)

        // Starting state: softKeyboardLayout shown, microphoneLayout hidden.
        setmInputType(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventDispatcher.getInstance().register(1048693, this)
        EventDispatcher.getInstance().register(1048694, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.getInstance().unregister(1048693, this)
        EventDispatcher.getInstance().unregister(1048694, this)
    }

    override fun onEvent(event: EventMessage?) {
        if (event?.getId() == 1048693) {
            // The data is cast to Boolean. The whole view shows only when
            // parentLayoutAllowsDisplay and the event value are both true; otherwise it is hidden.
            val value = event?.getData() as Boolean
            if (parentLayoutAllowsDisplay && value) {
                show(this)
            } else {
                hide(this)
            }
        } else if (event?.getId() == 1048694) {
            // The bottom area follows the event value directly.
            val value = event.getData() as Boolean
            if (value) {
                bottomView?.let {
                    show(it)
                }
            } else {
                bottomView?.let {
                    hide(it)
                }
            }
        }
    }

    /**
     * This empty handler makes the bottom area clickable, so it takes taps that would otherwise
     * reach views behind it.
     */
    companion object {
        // 拦截点击，不做处理
        fun onBottomViewClick(v: View?) {
        }
    }

    /**
     * Hides softKeyboardLayout and shows microphoneLayout.
     */
    private fun onKeyboardIconClick(v: View?) {
        setmInputType(false)
    }

    private fun onSendClick(v: View?) {
        // Empty text sends nothing, but the field is cleared either way. The soft keyboard is
        // hidden only after a send.
        val content = softKeyboardEditText?.text?.toString() ?: ""
        if (!TextUtils.isEmpty(content)) {
            inputContentCallback?.let {
                inputContentCallback!!.invoke(content)
            }
            KeyboardUtils.hideSoftInput(context, softKeyboardEditText)

        }
        softKeyboardEditText?.setText("")
    }

    private fun onMicrophoneClick(v: View?) {
        setmInputType(true)
    }

    // 点击发送数据
    private var inputContentCallback: ((String) -> Unit)? = null

    fun setCallBackInputContent(action: (String) -> Unit) {
        inputContentCallback = action
    }

    fun setTouchDownAction(action: (Boolean) -> Unit) {
        touchDownAction = action
    }

    fun setTouchUpAction(action: (Boolean) -> Unit) {
        touchUpAction = action
    }

    /**
     * 修改ai名称
     */
    private fun setAIName(textView: TextView) {
        // Reads a JSON string from the "config" store. If it holds a non-empty "ai_name", that
        // name replaces the label. A blank string, a parse failure or a missing name leaves the
        // layout's text.
        val str =
            SpHelper.getInstance("config").getString("cyaxz_android_all_single_details_config")
        if (StringUtils.isEmpty(str)) return
        val json: JSONObject = try {
            JSON.parseObject(str)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        val name: String? = json.getString("ai_name")
        if (!TextUtils.isEmpty(name)) {
            textView.text = name
        }
    }

    // 默认是否是语音
    private fun setmInputType(mInputType: Boolean) {
        // True shows softKeyboardLayout and hides microphoneLayout. False does the reverse, hides
        // the soft keyboard and resets the talk button to its idle hint.
        if (mInputType) {//语音
            softKeyboardLayout?.let {
                show(it)
            }
            microphoneLayout?.let {
                hide(it)
            }
            backgroundRoot?.let {
                it.setBackgroundColor(Color.parseColor("#FFE6CD"))
            }
        } else {//键盘
            softKeyboardLayout?.let {
                hide(it)
            }
            microphoneLayout?.let {
                show(it)
            }

            KeyboardUtils.hideSoftInput(context, softKeyboardEditText)

            longPressSpeakView?.showPressToTalkHint()

        }
    }
}
