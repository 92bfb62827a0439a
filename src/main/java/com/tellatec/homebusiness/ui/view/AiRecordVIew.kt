/*
 * Makes a person image into a press-and-hold control. Touching shows a microphone, close icon and
 * text overlay, and dragging above the image switches to a cancel look. Releasing after more than
 * 500 ms in the normal state passes the image to the host's skip callback. initView inflates
 * ai_record_layout, sizes the background and binds the touch handler. The overlay is hidden at
 * start and after each gesture.
 */
package com.tellatec.homebusiness.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.helper.loadGif
import com.tellatec.homebusiness.R
import utils.DensityUtils

class AiRecordVIew : RelativeLayout {
    /**
     * Time of the press in milliseconds, set on ACTION_DOWN and checked on ACTION_UP.
     */
    var time: Long? = 0L
    /**
     * Only ACTION_MOVE sets this and ACTION_DOWN does not reset it, so a release without a move
     * uses the value left from the previous gesture, or false at first.
     */
    var recorded: Boolean? = false

    //人物图
    var personImage: View? = null
    var bgView: View? = null

    //关闭图标
    var closeImage: ImageView? = null

    //话筒
    var soundImage: ImageView? = null

    //文本
    var text: TextView? = null

    //文本图标
    var tipsText: ImageView? = null

    //跳转方法
    private var skipPlanLis: ((view: View) -> Unit) = {  }

    var mContext: Context? = null

    //view状态
    fun setVisible(v: Int) {
        // Leaves personImage and tipsText untouched; INVISIBLE keeps the overlay's space in the
        // layout.
        bgView?.visibility = v
        closeImage?.visibility = v
        soundImage?.visibility = v
        text?.visibility = v
    }

    fun getPerson(): View? {
        return personImage
    }

    fun setSkipLis(lis: (View) -> Unit) {
        skipPlanLis = lis
    }

    constructor(context: Context?) : super(context!!) {
        mContext = context
        initView()
    }

    constructor(context: Context?, set: AttributeSet?) : super(context!!, set) {
        mContext = context
        initView()
    }

    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int) : super(
        context!!, set, defStyleAttr
    ) {
        mContext = context
        initView()
    }

    //触摸事件
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming here, and actions
        // not listed return false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                time = System.currentTimeMillis()
                soundImage?.loadGif(R.drawable.ai_sound_gif)
                closeImage?.setImageResource(R.drawable.ai_close)
                setVisible(View.VISIBLE)
            }
            MotionEvent.ACTION_CANCEL -> {
                setVisible(View.INVISIBLE)
            }
            MotionEvent.ACTION_UP -> {
                //判断是否取消录音
                if (recorded == true && System.currentTimeMillis() - time!! > 500) {
                    //跳转
                    skipPlanLis.invoke(personImage!!)
                }
                setVisible(View.INVISIBLE)
            }
            MotionEvent.ACTION_MOVE -> {
                // Touch coordinates are relative to personImage, so a negative y means the finger
                // is above its top edge, which marks the gesture as cancelled.
                if (event.y < 0) {
                    //改变状态
                    recorded = false
                    closeImage?.setImageResource(R.drawable.ai_close_red)
                    soundImage?.setImageResource(R.drawable.ai_sound_gif)
                } else {
                    recorded = true
                    closeImage?.setImageResource(R.drawable.ai_close)
                    soundImage?.loadGif(R.drawable.ai_sound_gif)
                }
                setVisible(View.VISIBLE)
            }
            else -> return false
        }
        return true
    }

    //绑定事件
    fun bindTouchListener() {
        personImage?.setOnTouchListener { view, event ->
            onTouch(view, event)
        }
    }

    @SuppressLint("MissingInflatedId")
    fun initView() {
        // Because attachToRoot is true, inflate returns this layout, so the findViewById calls
        // search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.ai_record_layout, this, true).run {
            //人物图像
            personImage = findViewById(R.id.person_image)
            //文本图标
            tipsText = findViewById(R.id.tips_text)
            bgView = findViewById(R.id.bg_view)
            closeImage = findViewById(R.id.close_image)
            soundImage = findViewById(R.id.sound_image)
            text = findViewById(R.id.text)
            bgView?.layoutParams?.apply {
                // Makes the background 26 dp, converted to pixels, wider than the image's layout
                // width; the !! throws if personImage or its layoutParams is missing.
                this.width = personImage?.layoutParams?.width!! + DensityUtils.dp2px(26F)
            }
        }
        setVisible(View.INVISIBLE)
        bindTouchListener()
    }

}
