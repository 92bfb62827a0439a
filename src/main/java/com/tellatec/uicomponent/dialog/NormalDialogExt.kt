/*
 * Builds a dialog from a layout the caller chooses. Chained with* calls record a layout or view,
 * texts per view id and click handlers per view id, and onCreate applies them once the content is
 * set. Found views are cached by id in a SparseArray, and binding a text or a handler also makes
 * that view visible. The window width follows the screen class from ChannelUtils, and bottom
 * gravity or dismiss-on-outside overrides it. The dialog also listens for one event type, on which
 * it unregisters and closes.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StyleRes
import app.click.DebouncedClickListener
import com.tellatec.uicomponent.R
import component.event.EventDispatcher
import channel.ChannelUtils
import app.dialog.BaseDialog
import event.EventListener
import event.EventMessage
import utils.DensityUtils

class NormalDialogExt : BaseDialog<NormalDialogExt>, EventListener {
    interface OnShowListener {
        fun onShow()
    }

    private var params = NormalDialogExtParams()
    /**
     * Id-to-view cache, filled lazily by findCachedView and emptied on dismiss.
     */
    private var viewCache: SparseArray<View>? = SparseArray<View>()

    /**
     * LinkedHashMap keeps insertion order, so texts and listeners are applied in the order the
     * with* calls were made; a repeated id keeps its first position but takes the latest value.
     */
    private var textMap: HashMap<Int, String> = LinkedHashMap()
    private var charSequenceMap: HashMap<Int, CharSequence> = LinkedHashMap()
    private var clickListenerMap: HashMap<Int, View.OnClickListener> = LinkedHashMap()
    private var onShowListener: OnShowListener? = null

    class NormalDialogExtParams {
        fun isCancelable(): Boolean = cancelable

        fun isCanceledOnTouchOutside(): Boolean = canceledOnTouchOutside

        fun isDismissOnClick(): Boolean = dismissOnClick

        fun getLayoutRes(): Int = layoutRes

        fun getContentView(): View? = contentView

        fun setCancelable2(x: Boolean) {
            cancelable = x
        }

        fun setCanceledOnTouchOutside2(x: Boolean) {
            canceledOnTouchOutside = x
        }

        fun setDismissOnClick(x: Boolean) {
            dismissOnClick = x
        }

        fun setLayoutRes(x: Int) {
            layoutRes = x
        }

        fun setContentView2(x: View?) {
            contentView = x
        }

        private var contentView: View? = null

        /**
         * -1 means no layout resource; onCreate then falls back to the content view or the default
         * layout.
         */
        private var layoutRes = -1

        // 是否可取消
        private var cancelable = true

        // 是否可在Dialog外点击取消
        private var canceledOnTouchOutside = true

        // 是否功能按钮点击后关闭Dialog
        private var dismissOnClick = true
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    /**
     * Clears the cached views, texts and click listeners after the base dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        viewCache?.clear()
        textMap.clear()
        clickListenerMap.clear()
    }

    private fun bindClickListener(id: Int, listener: View.OnClickListener) {
        val view = findCachedView<View>(id)
        // When dismissOnClick is true, dismissal happens before the caller's listener runs; the
        // listener captured here is still called even though dismiss() empties clickListenerMap.
        view?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (params.isDismissOnClick()) {
                    dismiss()
                }
                listener.onClick(v)
            }
        })
        if (view != null) {
            view.visibility = View.VISIBLE
        }
    }

    private fun bindCharSequence(id: Int, msg: CharSequence) {
        val view = findCachedView<View>(id)
        if (view is TextView) {
            view.text = msg
        }
        if (view != null) {
            view.visibility = View.VISIBLE
        }
    }

    private fun bindText(id: Int, msg: String) {
        val view = findCachedView<View>(id)
        if (view is TextView) {
            view.text = msg
        }
        if (view != null) {
            view.visibility = View.VISIBLE
        }

        // An empty text hides the view right after it was made visible, e.g. withText(id, "")
        // removes that view from the layout.
        if (TextUtils.isEmpty(msg))
            view?.visibility = View.GONE
    }

    private fun applyTexts() {
        for (map in textMap) {
            bindText(map.key, map.value)
        }
        for (map in charSequenceMap) {
            bindCharSequence(map.key, map.value)
        }
    }

    /**
     * Returns the cached view for id, or looks it up and stores the result. A null lookup is
     * stored too but reads back as a miss, so it is tried again next time.
     */
    fun <T : View?> findCachedView(id: Int): T? {
        viewCache?.let {
            var view = it[id, null]
            if (view == null) {
                view = findViewById(id)
                it.put(id, view)
            }
            return view as? T
        }
        return null

    }

    private fun applyDialogConfig() {
        for (map in clickListenerMap) {
            bindClickListener(map.key, map.value)
        }
        setCancelable(params.isCancelable())
        setCanceledOnTouchOutside(params.isCanceledOnTouchOutside())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params.let {
            // A layout resource takes precedence over the content view, which takes precedence
            // over the default dialog_normal layout.
            if (it.getLayoutRes() != -1) {
                setContentView(it.getLayoutRes())
            } else if (it.getContentView() != null) {
                setContentView(it.getContentView()!!)
            } else {
                setContentView(R.layout.dialog_normal)
            }
            // Example: a large screen gets a window 529dp wide, a screen that is wide but not
            // large gets 400dp, and any other screen gets the full width; the height wraps the
            // content here.
            if (ChannelUtils.isLargeScreen(context)) {
                window?.setLayout(DensityUtils.dp2px(529f), WindowManager.LayoutParams.WRAP_CONTENT)
            } else if (ChannelUtils.isWideScreen(context) && !ChannelUtils.isLargeScreen(context)) {
                window?.setLayout(DensityUtils.dp2px(400f), WindowManager.LayoutParams.WRAP_CONTENT)
            } else {
                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            // These run after the screen-class sizing and replace it. Bottom gravity forces full
            // width, and dismiss-on-outside makes a full-screen window with a transparent
            // background, which wins when both hold.
            window?.apply {
                if (getGravity() == Gravity.BOTTOM) {
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
                if (isDismissOnOutside()) {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                }
            }

            // Texts are applied before click listeners, and both make their views visible; onShow
            // is called here, at the end of onCreate, once the views are bound.
            applyTexts()
            applyDialogConfig()
            onShowListener?.onShow()
        }
    }

    override fun onEvent(eventMessage: EventMessage?) {
        if (eventMessage == null){
            return
        }
        // On this event type the dialog first unregisters itself for that type, then dismisses
        // only if it is still showing.
        if (5242880 == eventMessage.type) {
            EventDispatcher.getInstance().unregister(5242880, this)
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun withOnShowListener(even: OnShowListener): NormalDialogExt {
        this.onShowListener = even
        return this
    }

    /**
     * The with* methods only record settings that onCreate reads, so they take effect only when
     * called before the dialog is created.
     */
    fun withLayoutRes(layoutRes: Int): NormalDialogExt {
        params.setLayoutRes(layoutRes)
        return this
    }

    fun withContentView(mainView: View): NormalDialogExt {
        params.setContentView2(mainView)
        return this
    }

    fun withClickListener(id: Int, listener: View.OnClickListener): NormalDialogExt {
        clickListenerMap[id] = listener
        return this
    }

    fun withText(id: Int, msg: String): NormalDialogExt {
        textMap[id] = msg
        return this
    }

    fun withCancelable(cancelable: Boolean): NormalDialogExt {
        params.setCancelable2(cancelable)
        return this
    }

    fun withCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): NormalDialogExt {
        params.setCanceledOnTouchOutside2(canceledOnTouchOutside)
        return this
    }

    fun withDismissOnClick(dismissOnClick: Boolean): NormalDialogExt {
        params.setDismissOnClick(dismissOnClick)
        return this
    }
}
