package com.tellatec.uicomponent.widget.swiperefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import d4.WebPageListener

/**
 * Holds one content view (the page). The pages that use it switch pull refresh and load more off,
 * so it keeps the switches and the refresh listener and lays the content out full size.
 */
class SwipeRefreshContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var refreshEnabled = false
    private var loadMoreEnabled = false
    private var refreshListener: WebPageListener? = null

    /** Makes the view the content, moving it here from any other parent. */
    fun setTargetView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addContentView(view: View) = setTargetView(view)

    fun setPullRefreshEnable(enabled: Boolean) {
        refreshEnabled = enabled
    }

    fun setRefreshEnabled(enabled: Boolean) = setPullRefreshEnable(enabled)

    fun setEnableRefresh(enabled: Boolean) = setPullRefreshEnable(enabled)

    fun setLoadMoreEnable(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setLoadMoreEnabled(enabled: Boolean) = setLoadMoreEnable(enabled)

    fun setEnableLoadMore(enabled: Boolean) = setLoadMoreEnable(enabled)

    fun setOnRefreshListener(listener: WebPageListener?) {
        refreshListener = listener
    }
}
