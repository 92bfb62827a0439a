/*
 * Shows an uploaded image inside a square frame with two buttons: one continues with the image's
 * key, the other asks the host to start over. Each constructor runs initView, which inflates
 * R.layout.view_commit_iv, binds both buttons through DebouncedClickListener to the nextClick and
 * resetClick callbacks, then sizes the children. The host sets the callbacks and calls setImage;
 * until setImage runs, the continue button passes an empty key.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.click.DebouncedClickListener
import com.app.helper.dp2pxInt
import com.app.helper.initImageView
import com.app.helper.loadImageWithOptions
import com.tellatec.minebusiness.R
import channel.ChannelUtils
import utils.DensityUtils

/**
 * 提交截图
 */
class CommitImgView : FrameLayout {
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context!!,
        attributeSet
    ) {
        initView()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(
        context!!,
        attributeSet,
        i
    ) {
        initView()
    }

    private var startView: View? = null
    private var resetView: View? = null
    private var headView: ImageView? = null
    /**
     * Receives the key last given to setImage; while null, taps on the continue button do nothing.
     */
    var nextClick: ((imgKey: String) -> Unit)? = null
    var resetClick: (() -> Unit)? = null
    private var imgKey = ""

    /**
     * Square sides come from DensityUtils.getScaleRatio times 330/360 and 260/360; for a ratio of
     * 720 the background becomes 660 px and the head 520 px, truncated toward zero.
     */
    private fun setWidthHeight(view: View) {
        //背景 330，330
        val layoutParams = view.findViewById<View>(R.id.iv_bg).layoutParams
        val scaleRatio =DensityUtils.getScaleRatio(context)*330f/360F
        layoutParams.height = scaleRatio.toInt()
        layoutParams.width =scaleRatio.toInt()
        //头像 260，260
        val headLayoutParams = view.findViewById<View>(R.id.iv_head).layoutParams
        val headScaleRatio =DensityUtils.getScaleRatio(context)*260f/360F
        headLayoutParams.height = headScaleRatio.toInt()
        headLayoutParams.width =headScaleRatio.toInt()

        // Tablets scale buttons, margins and text by 1.5. Dp values are rounded to pixels before
        // multiplying, so at density 2 the continue button is 286 px wide on a phone and 429 px on
        // a tablet.
        val p = (if(ChannelUtils.isTablet(context)) 1.5f else 1f)
        //继续 143，39*p
        val startLayoutParams = view.findViewById<View>(R.id.iv_start).layoutParams
        startLayoutParams.width = (143f.dp2pxInt() * p).toInt()
        startLayoutParams.height = (39f.dp2pxInt() * p).toInt()
        //重新上传 143，39*p 文字14sp*p
        val resetLayoutParams = view.findViewById<TextView>(R.id.iv_reset).layoutParams
        resetLayoutParams.width = (143f.dp2pxInt() * p).toInt()
        resetLayoutParams.height = (39f.dp2pxInt() * p).toInt()
       (resetLayoutParams as LinearLayout.LayoutParams).setMargins(0, (10f.dp2pxInt() * p).toInt(),0, (55f.dp2pxInt() * p).toInt());
        view.findViewById<TextView>(R.id.iv_reset).setTextSize(
            TypedValue.COMPLEX_UNIT_SP, 14f * p)

        //主标题14sp*p
        view.findViewById<TextView>(R.id.tv_title).setTextSize(
            TypedValue.COMPLEX_UNIT_SP, 14f * p)

    }

    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_commit_iv, this, true)
        headView = view.findViewById(R.id.iv_head)
        headView?.initImageView()
        startView = view.findViewById(R.id.iv_start)
        startView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                nextClick?.invoke(imgKey)
            }
        })
        resetView = view.findViewById(R.id.iv_reset)
        resetView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                resetClick?.invoke()
            }
        })
        // Consume clicks so they do not reach the views underneath
        setOnClickListener{
        }
        setWidthHeight(view)
    }

    fun setImage(imgUrl: String, imgKey: String) {
        // The key is stored apart from the image; the continue button sends this key, not the URL.
        this.imgKey = imgKey
        headView?.loadImageWithOptions(imgUrl)
    }
}
