/*
 * Inflates view_ai_bottom_layout, keeps its three text views, and rescales the bar, the divider
 * line and the text sizes with scaleDpFloat and scalePxFloat before adding the inflated tree as a
 * child. Every constructor calls initView, so setTexts works right after construction.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.helper.scaleDpFloat
import com.app.helper.scalePxFloat
import com.tellatec.homebusiness.R

class AiBottomView: FrameLayout {
    /**
     * A null context throws NullPointerException at the !! before initView runs.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {
        initView()
    }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttrs: Int) : super(context!!, attributeSet, defStyleAttrs) {
        initView()
    }
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var infoView: TextView? = null

    /**
     * bottom_lay and line must sit in a RelativeLayout in the layout file, or these casts throw
     * ClassCastException.
     */
    private fun setPadSize(view: View) {
        val lay = view.findViewById<View>(R.id.bottom_lay)
        val layoutParams: RelativeLayout.LayoutParams = lay.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = scaleDpFloat(292f).toInt()
        layoutParams.height = scaleDpFloat(58f).toInt()
        lay.layoutParams = layoutParams
        lay.setPadding(
            scaleDpFloat(13f).toInt(),
            scaleDpFloat(6f).toInt(),
            scaleDpFloat(13f).toInt(),
            scaleDpFloat(2f).toInt())

        val lineView = view.findViewById<View>(R.id.line)
        val lineLayoutParams: RelativeLayout.LayoutParams = lineView.layoutParams as RelativeLayout.LayoutParams
        lineLayoutParams.width = scaleDpFloat(113f).toInt()
        lineLayoutParams.height = scaleDpFloat(3f).toInt()
        lineLayoutParams.setMargins(0,
            scaleDpFloat(3f).toInt(), 0, 0)
        lineView.layoutParams = lineLayoutParams
        // TextView.setTextSize(float) reads the value as sp, so the title gets scalePxFloat(11f)
        // sp. A field is null only when its id is missing from the layout.
        if(titleView !=null){
            titleView?.setTextSize(scalePxFloat(11f))
        }
        if(subtitleView !=null){
            subtitleView?.setTextSize(scalePxFloat(5f))
        }
        if(infoView !=null){
            infoView?.setTextSize(scalePxFloat(7f))
        }
    }
    fun initView(){
        // With attachToRoot false, the tree is sized while it is detached and then attached once
        // by addView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_ai_bottom_layout, this, false)
        this.titleView = view.findViewById<TextView>(R.id.bottom_title)
        this.subtitleView = view.findViewById<TextView>(R.id.bottom_title2)
        this.infoView = view.findViewById<TextView>(R.id.bottom_info)
        setPadSize(view);
        addView(view)
    }
    fun setTexts(title:String,title2: String,info: String){
        // The null-safe calls skip any text view whose id was not found.
        titleView?.setText(title)
        subtitleView?.setText(title2)
        infoView?.setText(info)
    }
}
