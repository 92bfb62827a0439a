/*
 * Puts itself in a content view's place and stacks four overlay views above it: loading, error,
 * login and empty. wrap moves the content inside at index 0, and the show methods make at most one
 * overlay visible. The retry and login callbacks are stored by config and read only when a notice
 * is tapped.
 */
package com.tellatec.uicomponent.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Takes the place of a content view in its parent and shows, over it, one of: loading, a network
 * error (tap to retry), a login prompt (tap to log in), an empty notice; or the content alone.
 */
class StateLayout(context: Context) : FrameLayout(context) {

    /**
     * Read at click time, so config can be called before or after the views are built.
     */
    private var retry: ((View) -> Unit)? = null
    private var loginGuide: ((View) -> Unit)? = null
    private var contentView: View? = null

    private val loadingView: View = FrameLayout(context).apply {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Clickable so touches on the spinner area do not reach the content below.
        isClickable = true
    }
    private val errorView: TextView = notice("网络异常，点击重试") { retry?.invoke(it) }
    private val loginView: TextView = notice("登录后查看，点击登录") { loginGuide?.invoke(it) }
    private val emptyView: TextView = notice("暂无数据", null)

    init {
        // Added in init before any content, which wrap then inserts at index 0 beneath them.
        for (view in listOf(loadingView, errorView, loginView, emptyView)) {
            view.visibility = View.GONE
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Every notice is clickable even without a listener, so it swallows taps meant for the content
     * it covers.
     */
    private fun notice(text: String, onClick: ((View) -> Unit)?): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 15f
        setTextColor(Color.parseColor("#666666"))
        setBackgroundColor(Color.WHITE)
        isClickable = true
        if (onClick != null) {
            setOnClickListener { onClick(it) }
        }
    }

    /**
     * Replaces both callbacks; an argument left out clears that callback to null.
     */
    fun config(retry: ((View) -> Unit)? = null, loginGuide: ((View) -> Unit)? = null): StateLayout {
        this.retry = retry
        this.loginGuide = loginGuide
        return this
    }

    /** Puts this layout where the view was, with the view inside it. */
    fun wrap(view: View?): StateLayout {
        // A null view leaves the layout unchanged and unattached.
        view ?: return this
        val parent = view.parent as? ViewGroup
        val params = view.layoutParams
        if (parent != null) {
            val index = parent.indexOfChild(view)
            parent.removeView(view)
            // Takes the view's index and layout params so the parent lays this layout out exactly
            // where the view was.
            parent.addView(this, index, params)
        } else if (params != null) {
            layoutParams = params
        }
        contentView = view
        // Index 0 keeps the content below the overlays added in init.
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return this
    }

    private fun show(state: View?) {
        for (view in listOf(loadingView, errorView, loginView, emptyView)) {
            view.visibility = if (view === state) View.VISIBLE else View.GONE
        }
        // The content stays visible under the loading spinner and for showContent; behind error,
        // login and empty it is INVISIBLE, so it keeps its size.
        contentView?.visibility = if (state == null || state === loadingView) View.VISIBLE else View.INVISIBLE
    }

    fun showLoading() = show(loadingView)

    fun showError() = show(errorView)

    fun showLogin() = show(loginView)

    fun showEmpty() = show(emptyView)

    /**
     * Passing null matches no overlay, so all four are hidden and only the content shows.
     */
    fun showContent() = show(null)
}
