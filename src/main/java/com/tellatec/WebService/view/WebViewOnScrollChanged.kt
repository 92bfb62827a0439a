/*
 * A WebView that passes each scroll offset change to one ScrollListener after the normal handling.
 * setScrollChanged replaces any earlier listener. With no listener set, scrolling does only the
 * default work.
 */
package com.tellatec.webservice.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class WebViewOnScrollChanged : WebView {
    constructor(context: Context) : super(context)

    private var scrollListener: ScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The listener gets the new offsets first, then the previous ones.
        scrollListener?.onScrollChanged(l, t, oldl, oldt)
    }

    fun setScrollChanged(sc: ScrollListener) {
        scrollListener = sc
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
