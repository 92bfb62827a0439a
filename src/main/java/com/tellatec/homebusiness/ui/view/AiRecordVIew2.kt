/*
 * Builds a press-and-hold recording overlay: it inflates a layout with a background label, a close
 * image, a sound animation, a hint text, a press button and a touch hint. Each constructor stores
 * the context and calls initViews, which inflates the layout, hides the overlay, attaches the
 * button's touch handler and scales the sizes, in that order. While the button is held, the
 * handler reports recording on or off to the shared listener and shows or hides the overlay.
 * Dragging above the button's top edge toggles the red close image and the recorded flag.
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
import com.app.helper.ScaleHelper
import com.app.helper.loadGif
import com.tellatec.homebusiness.R
import listener.RecordListener

class AiRecordVIew2 : RelativeLayout {

    var bgView: TextView? = null
    var closeImage: ImageView? = null
    var soundImage: ImageView? = null
    var text: TextView? = null
    var btnImage: ImageView? = null
    var touchText: TextView? = null
    private var listener: RecordListener? = null
    /**
     * Only a MOVE event writes this flag: true below the button's top edge, false above it. DOWN
     * and UP never reset it, so a press without any move keeps the value from the previous
     * gesture.
     */
    var recorded : Boolean? = false

    /**
     * This property and setListener both write the same private listener field.
     */
    var aiRecordVIewListener: RecordListener?
        get() = listener
        set(listener) {
            this.listener = listener
        }
    var mContext: Context? = null

    /**
     * A null context throws a NullPointerException here, before any view is built.
     */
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

    fun setListener(listener: RecordListener?) {
        this.listener = listener
    }

    fun setupTouchListener() {
        val recordView = this
        // Every touch case except MOVE swaps the close image back to normal. UP and CANCEL also
        // hide the overlay and report recording as false.
        btnImage?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    listener?.onRecordingChanged(true)
                    soundImage?.loadGif( R.drawable.ai_sound_gif)
                    closeImage?.setImageResource( R.drawable.ai_close)
                    recordView.setVisible(View.VISIBLE)
                }
                MotionEvent.ACTION_UP -> {
                    listener?.onRecordingChanged(false)
                    closeImage?.setImageResource( R.drawable.ai_close)
                    soundImage?.setImageResource( R.drawable.ai_sound_gif)
                    recordView.setVisible(View.INVISIBLE)
                    if (recorded == true){
                        //录音完成

                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    listener?.onRecordingChanged(true)
                    recordView.setVisible(View.VISIBLE)
                    // The y coordinate is relative to btnImage, so a value such as -5 means the
                    // finger has moved above the button's top edge.
                    if (event.y < 0) {
                        //露出  上划取消图片
                        recorded = false
                        closeImage?.setImageResource( R.drawable.ai_close_red)
                        soundImage?.setImageResource( R.drawable.ai_sound_gif)
                    } else {
                        //远离  上划取消图片
                        recorded = true
                        closeImage?.setImageResource( R.drawable.ai_close)
                        soundImage?.loadGif( R.drawable.ai_sound_gif)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    listener?.onRecordingChanged(false)
                    soundImage?.setImageResource( R.drawable.ai_sound_gif)
                    closeImage?.setImageResource( R.drawable.ai_close)
                    recordView.setVisible(View.INVISIBLE)
                }
                else -> return@setOnTouchListener false
            }
            // Returning true consumes the DOWN event, so the following MOVE, UP and CANCEL events
            // reach this handler. Other actions return false.
            true
        }
    }

    @SuppressLint("MissingInflatedId")
    fun initViews() {
        // The root is this layout and attachToRoot is true, so the returned view is this layout
        // and the lookups search its inflated children.
        LayoutInflater.from(context).inflate(R.layout.ai_record_layout2, this, true).also { view ->
            bgView = view.findViewById<TextView>(R.id.bg_text)
            closeImage = view.findViewById<ImageView>(R.id.close_image)
            soundImage = view.findViewById<ImageView>(R.id.sound_image)
            text = view.findViewById<TextView>(R.id.text)
            btnImage = view.findViewById<ImageView>(R.id.btn_image)
            touchText = view.findViewById<TextView>(R.id.touch_text)
        }
        setVisible(View.INVISIBLE)
        setupTouchListener()
        adjustSizes()
    }
    fun adjustSizes() {
        // 调整各个控件的大小
        closeImage?.layoutParams?.width = ScaleHelper.scaleInt(closeImage?.layoutParams?.width!!)
        closeImage?.layoutParams?.height = ScaleHelper.scaleInt(closeImage?.layoutParams?.height!!)

        soundImage?.layoutParams?.width = ScaleHelper.scaleInt(soundImage?.layoutParams?.width!!)
        soundImage?.layoutParams?.height = ScaleHelper.scaleInt(soundImage?.layoutParams?.height!!)

        btnImage?.layoutParams?.width = ScaleHelper.scaleInt(btnImage?.layoutParams?.width!!)
        btnImage?.layoutParams?.height = ScaleHelper.scaleInt(btnImage?.layoutParams?.height!!)

        // 调整文本大小
        text?.setTextSize(ScaleHelper.scaleFloat(8f))
        touchText?.setTextSize(ScaleHelper.scaleFloat(6f))

    }
    /**
     * btnImage and touchText are left alone, so the button stays visible and can be pressed while
     * the overlay is hidden.
     */
    fun setVisible(status: Int) {
        bgView?.setVisibility(status)
        closeImage?.setVisibility(status)
        soundImage?.setVisibility(status)
        text?.setVisibility(status)
    }
}
