/*
 * Shows an account count and turns an oval-clipped top-up area into a button that forwards taps to
 * a host-supplied callback. Layout inflation and wiring happen once in initView from every
 * constructor. setItemClick may be called later, because the click handler reads the listener only
 * when tapped.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.app.helper.clipToOval
import com.tellatec.minebusiness.R

//我 - 我的账号控件 优化样式
class TopViewMineAccountNew : FrameLayout {

    var accountCountView: TextView? = null
    private var itemClickListener: (() -> Unit)? = null

    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_mine_top_account_new, this, true)
        accountCountView = view.findViewById(R.id.view_tv_wuxingshi)
        // Clipped to an oval; its tap does nothing until setItemClick has been called.
        val chongzhiView = view.findViewById<View>(R.id.ll_chongzhi)
        chongzhiView.clipToOval()
        chongzhiView.setOnClickListener {
            itemClickListener?.invoke()
        }
    }

    fun setAccountCount(wuxingshi: String) {
        accountCountView?.text = wuxingshi
    }

    /**
     * Replaces any earlier callback; only the latest one runs.
     */
    fun setItemClick(click: () -> Unit) {
        itemClickListener = click
    }

}
