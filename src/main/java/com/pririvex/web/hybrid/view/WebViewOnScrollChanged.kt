/*
 * Extends WebView to pass every scroll position change to one ScrollListener, after WebView's own
 * handling. setScrollChanged replaces any earlier listener. With no listener set, scrolls go only
 * to WebView.
 */
package com.pririvex.web.hybrid.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.tellatec.webservice.view.ScrollListener

class WebViewOnScrollChanged : WebView {
    private var scrollListener: ScrollListener? = null

    fun setScrollChanged(sc:ScrollListener) {
        this.scrollListener = sc
    }

    constructor(context: Context)  : super(context)

    constructor(context: Context, attrs: AttributeSet)  : super (context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)  :  super(context, attrs, defStyle)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l,t,oldl, oldt)
    }
}
