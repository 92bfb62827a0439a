/*
 * Builds a configurable dialog on BaseDialog. Builder methods record layout and cancel options
 * before show. onCreate then applies them: it sets the content view, sizes the container for
 * narrow, large and wide screens, binds stored texts and click listeners, and finally calls the
 * ContentReadyListener. Views are looked up through one SparseArray cache, shared by the binding
 * steps and by callers such as UpdateActivity and ChangelogBinder. Bound click listeners pass
 * through dispatchClick, which can dismiss the dialog before the listener runs.
 */
package com.tellatec.UpdateService.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import channel.ChannelUtils
import app.dialog.BaseDialog
import com.tellatec.UpdateService.R
import utils.DensityUtils
import utils.DeviceUtils

class UpdateDialog(context: Context) : BaseDialog<UpdateDialog>(context) {

    private val options = DialogOptions()

    /**
     * Maps view id to view. dismiss empties it, so the next lookups go back to findViewById.
     */
    private val viewCache = SparseArray<View>()

    /**
     * Insertion-ordered, so texts are bound in the order they were stored.
     */
    private val textValues = LinkedHashMap<Int, String>()

    private val sequenceValues = LinkedHashMap<Int, CharSequence>()

    private val clickListeners = LinkedHashMap<Int, View.OnClickListener>()

    private var contentReadyListener: ContentReadyListener? = null

    /**
     * Clears the view cache, string texts and click listeners after the window is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        viewCache.clear()
        textValues.clear()
        clickListeners.clear()
    }

    private fun bindStringText(id: Int, text: String?) {
        val view = findCachedView<View>(id)
        when (view) {
            is TextView -> view.text = text
        }
        view?.visibility = View.VISIBLE
        // The view is made visible first and then hidden on null or empty text. A view hidden by
        // an earlier bind therefore shows again when given text.
        if (TextUtils.isEmpty(text)) {
            view?.visibility = View.GONE
        }
    }

    /**
     * Unlike bindStringText, an empty sequence still leaves the view visible.
     */
    private fun bindCharSequence(id: Int, text: CharSequence) {
        val view = findCachedView<View>(id)
        when (view) {
            is TextView -> view.text = text
        }
        view?.visibility = View.VISIBLE
    }

    private fun bindClickListener(id: Int, listener: View.OnClickListener) {
        val view = findCachedView<View>(id)
        // The click goes through dispatchClick, which dismisses the dialog before the listener
        // runs when dismissOnClick is set, as it is by default.
        view?.setOnClickListener {
            dispatchClick(this, listener, it)
        }
        view?.visibility = View.VISIBLE
    }

    private fun applyTexts() {
        for ((id, value) in textValues) {
            bindStringText(id, value)
        }
        for ((id, value) in sequenceValues) {
            bindCharSequence(id, value)
        }
    }

    private fun applyBindings() {
        for ((id, value) in clickListeners) {
            bindClickListener(id, value)
        }
        setCancelable(options.cancelable)
        setCanceledOnTouchOutside(options.canceledOnTouchOutside)
    }

    /**
     * A cache hit is returned directly. On a miss, the findViewById result is stored. The as? cast
     * turns a view of another type into null instead of throwing.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        return viewCache?.get(id) as? T ?: findViewById<View>(id).also { viewCache.put(id, it) } as? T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the shared dialog_normal layout when withLayout was never called.
        if (options.layout != View.NO_ID) {
            setContentView(options.layout)
        } else {
            setContentView(com.tellatec.uicomponent.R.layout.dialog_normal)
        }
        // narrow screens: shrink the dialog to the available width
        val availableWidth = DensityUtils.px2dp(DeviceUtils.getScreenWidth()) - 88
        // With a 360 dp screen, 360 - 88 = 272 dp is below 326, so the container is set to 272 dp
        // in pixels. With a 414 dp screen, 326 is not below 326, so the layout width stays.
        if (availableWidth < 326) {
            val dip2px = DensityUtils.dp2px(availableWidth.toFloat())
            findViewById<LinearLayout>(R.id.update_bg_ll)?.apply {
                val params = this.layoutParams
                params?.width = dip2px
                this.layoutParams = params
            }
        }
        // Large screens get a fixed 450 dp container. Because this runs after the narrow-screen
        // rule, it overrides it. Unless the screen is also wide, the window spans one pixel less
        // than the screen width and the full height.
        if (ChannelUtils.isLargeScreen(context)) {
            findViewById<LinearLayout>(R.id.update_bg_ll)?.apply {
                val params = this.layoutParams
                params?.width = DensityUtils.dp2px(450f)
                this.layoutParams = params
            }
            if (!ChannelUtils.isWideScreen(context)) {
                window!!.setLayout(DeviceUtils.getScreenWidth() - 1, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        window?.apply {
            if (getGravity() == Gravity.BOTTOM) {
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Dialogs dismissed by an outside touch get a transparent background and a window that
            // is as wide as its content and as tall as the screen.
            if (isDismissOnOutside()) {
                setBackgroundDrawable(ColorDrawable(0))
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        applyTexts()
        applyBindings()
        // Called last so the listener finds the content view, bound texts and click listeners
        // already in place.
        contentReadyListener?.onContentReady()
    }

    fun withLayout(@LayoutRes layout: Int): UpdateDialog {
        options.layout = layout
        return this
    }

    fun withCancelable(cancelable: Boolean): UpdateDialog {
        options.cancelable = cancelable
        return this
    }

    fun withCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): UpdateDialog {
        options.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun withContentReadyListener(listener: ContentReadyListener): UpdateDialog {
        this.contentReadyListener = listener
        return this
    }

    /**
     * By default the dialog can be cancelled by back and by an outside touch, and it is dismissed
     * on bound clicks. Of these options, only dismissOnClick has no builder method in this class.
     */
    private class DialogOptions {
        var layout = View.NO_ID

        var cancelable = true

        var dismissOnClick = true

        var canceledOnTouchOutside = true
    }

    fun interface ContentReadyListener {
        fun onContentReady()
    }

    companion object {
        /**
         * Dismisses first when dismissOnClick is set, then runs the listener, so the listener sees
         * a dialog that is already closed and a cleared view cache.
         */
        private fun dispatchClick(dialog: UpdateDialog, listener: View.OnClickListener, view: View) {
            if (dialog.options.dismissOnClick) {
                dialog.dismiss()
            }
            listener.onClick(view)
        }
    }
}
