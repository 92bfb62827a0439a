/*
 * Builds a configurable dialog on BaseDialog: the builder calls store a layout, texts and cancel
 * flags before the dialog is created. onCreate sets the content view (the chosen layout or
 * dialog_normal) and sizes the window from the inherited gravity and outside-dismiss settings. It
 * then applies the queued texts and click listeners and the cancel flags, and finally calls the
 * ReadyListener. View lookups go through an id-keyed cache, which dismiss clears together with the
 * text and listener maps.
 */
package com.pririvex.web.hybrid.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.pririvex.web.R
import app.dialog.BaseDialog

/**
 * 通用的Dialog
 */
class NormalDialogExt(context: Context) : BaseDialog<NormalDialogExt>(context) {

    /**
     * Holds options until onCreate reads them, so builder calls must come before creation to take
     * effect.
     */
    private var config: DialogConfig = DialogConfig()
    /**
     * SparseArray.get returns null both for a missing id and a stored null, so an id that was not
     * found is looked up again next time.
     */
    private val viewCache = SparseArray<View>()
    /**
     * Linked maps keep insertion order, which is the order views are updated in.
     */
    private val textMap = linkedMapOf<Int, String>()
    private val charSequenceMap = linkedMapOf<Int, CharSequence>()
    private val clickListenerMap = linkedMapOf<Int, View.OnClickListener>()

    private var readyListener: ReadyListener? = null

    override fun dismiss() {
        super.dismiss()
        this.viewCache.clear()
        this.textMap.clear()
        this.clickListenerMap.clear()
    }

    /**
     * When isFullScreen (true by default) is set, the dialog dismisses before the caller's
     * listener runs; the target view is also made visible.
     */
    private fun setClickListener(id: Int, listener: View.OnClickListener) {
        val view = this.findViewCached<View>(id)
        view?.setOnClickListener { v ->
            if (this.config.isFullScreen) {
                this@NormalDialogExt.dismiss()
            }
            listener.onClick(v)
        }
        view?.visibility = View.VISIBLE
    }

    private fun setCharSequence(id: Int, s: CharSequence) {
        val view = findViewCached<View>(id)
        if (view is TextView) {
            view.text = s
        }
        view?.visibility = View.VISIBLE
    }

    /**
     * Null or empty text hides the view with GONE: putText(id, "") removes that view from the
     * layout.
     */
    fun setText2(id: Int, s: String?) {
        val view = findViewCached<View>(id)
        if (view is TextView) {
            view.text = s
        }
        view?.visibility = View.VISIBLE

        //为空直接隐藏
        if (TextUtils.isEmpty(s) && view!=null) {
            view.visibility = View.GONE
        }
    }

    /**
     * Strings are applied first, so a CharSequence queued for the same id overrides them.
     */
    internal fun applyTexts() {
        for ((key, value) in this.textMap) {
            this.setText2(key, value)
        }

        for ((key, value) in this.charSequenceMap) {
            this.setCharSequence(key, value)
        }
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails only where the result is
     * used.
     */
    fun <T : View> findViewCached(id: Int): T? {
        var view: View? = this.viewCache.get(id)
        if (view == null) {
            view = this.findViewById<View>(id)
            this.viewCache.put(id, view)
        }
        return view as T?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.config.layoutRes != -1) {
            this.setContentView(this.config.layoutRes)
        } else {
            this.setContentView(R.layout.dialog_normal)
        }

        this.window?.let {
            // Bottom gravity gives full width and wrapped height (-1, -2); outside dismissal then
            // overrides this with a transparent full-screen window (-1, -1).
            if(this.gravity == Gravity.BOTTOM){
                it.setLayout(-1, -2)
            }

            if (isDismissOnOutside) {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setLayout(-1, -1)
            }
        }
        this.applyTexts()
        this.applyClickListeners()
        this.readyListener?.onReady()
    }

    private fun applyClickListeners() {
        for ((key, value) in this.clickListenerMap) {
            this.setClickListener(key, value)
        }

        this.setCancelable(this.config.isCancelable)
        this.setCanceledOnTouchOutside(this.config.isCanceledOnTouchOutside)
    }

    fun layoutRes(@LayoutRes layoutRes: Int): NormalDialogExt {
        this.config.layoutRes = layoutRes
        return this
    }

    fun putText(viewId: Int, msg: String): NormalDialogExt {
        this.textMap[viewId] = msg
        return this
    }

    fun cancelable(flag: Boolean): NormalDialogExt {
        this.config.setCancelable4(flag)
        return this
    }

    fun canceledOnTouchOutside(flag: Boolean): NormalDialogExt {
        this.config.setCanceledOnTouchOutside4(flag)
        return this
    }

    private class DialogConfig {
        var isFullScreen = true
        var isCancelable = true
        var isCanceledOnTouchOutside = true

        var layoutRes = -1

        fun setCancelable4(flag: Boolean) {
            this.isCancelable = flag
        }

        fun setCanceledOnTouchOutside4(flag: Boolean) {
            this.isCanceledOnTouchOutside = flag
        }
    }

    /**
     * Called at the end of onCreate, after texts, listeners and cancel flags are applied.
     */
    interface ReadyListener {
        fun onReady()
    }

}
