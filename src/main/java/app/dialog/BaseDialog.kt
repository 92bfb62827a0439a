/*
 * Base dialog that applies its stored placement, animation and full-screen window settings once,
 * in onCreate. The builder methods only fill fields and return this, so they must be called before
 * the first show. In landscape, DensityUtils.setDensity runs before creation and again before
 * every start. show and dismiss skip calls that would hit a finishing or destroyed activity,
 * repeat a show, or dismiss a dialog that is not showing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.StyleRes
import common.AppHolder
import com.tellatec.uicomponent.R
import utils.DensityUtils

/**
 * 支持横屏处理的 Dialog 基类
 *
 * - 横屏时在创建与显示前交给 DensityUtils.setDensity 处理
 * - 支持简单的位置设定与动画设定
 * - 提供流式链式调用（返回 T 类型实现）
 */
open class BaseDialog<T>(
    context: Context,
    @StyleRes themeResId: Int = R.style.d_dialog
) : Dialog(
    context, themeResId
) {
    /**
     * When non-null, elements 0 and 1 become the window x and y offsets, so the array needs at
     * least two entries.
     */
    @JvmField
    var location: IntArray? = null

    @JvmField
    var dismissOnOutside: Boolean = false

    /**
     * -1 means no window animation; any other value is passed to setWindowAnimations in onCreate.
     */
    @JvmField
    var animationRes: Int = -1

    /** 窗口对齐方式，-1 表示未设置。 */
    private var gravity: Int = -1

    fun getGravity(): Int = gravity

    fun isDismissOnOutside(): Boolean = dismissOnOutside

    /**
     * 仅横屏时生效，竖屏不做处理
     */
    fun applyFullscreenForLandscape() {
        // Orientation is read again on every call, so a rotation between onCreate and onStart is
        // picked up.
        val orientation: Int = getContext().getResources().getConfiguration().orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DensityUtils.setDensity(getContext(), AppHolder.getInstance().app)
        }
    }

    override fun dismiss() {
        // Exceptions from isShowing or super.dismiss are printed and swallowed, so callers of
        // dismiss never see them.
        try {
            if (!isShowing()) return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 记录点击外部是否关闭，返回当前对象便于链式调用。 */
    open fun withDismissOnOutside(value: Boolean): T {
        this.dismissOnOutside = value

        // The cast is unchecked, so T must be the subclass itself or the caller's use of the
        // result throws ClassCastException.
        return this as T
    }

    /** 统一设置弹窗居中/底部等对齐方式。 */
    fun withGravity(gravity: Int): T {
        this.gravity = gravity

        return this as T
    }

    /** 设置弹窗位置（左/顶），返回自身用于链式调用。 */
    fun withLocation(location: IntArray): T {
        this.location = location

        return this as T
    }

    /** 直接设置对齐方式。 */
    fun setGravity(gravity: Int) {
        // Writes the same field as withGravity but does not return this for chaining.
        this.gravity = gravity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 先做横屏处理，再绘制内容
        applyFullscreenForLandscape()
        super.onCreate(savedInstanceState)
        // 若未指定坐标，则优先使用设定 gravity，再次默认居中
        if (location == null) {
            // Example: location null and gravity Gravity.BOTTOM places the window at the bottom;
            // with gravity left at -1 it is centred.
            if (gravity != -1) {
                if (getWindow() != null) {
                    getWindow()!!.setGravity(gravity)
                }
            } else {
                if (getWindow() != null) {
                    getWindow()!!.setGravity(Gravity.CENTER)
                }
            }
        } else {
            // 设置窗口位置（以左上为起点）
            if (getWindow() != null) {
                getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
                val attrs: WindowManager.LayoutParams = getWindow()!!.getAttributes()
                attrs.x = location!![0]
                attrs.y = location!![1]
                // With TOP or LEFT gravity, x and y count from the top-left corner, so location
                // [100, 200] puts the window 100 px right and 200 px down.
                attrs.gravity = Gravity.TOP or Gravity.LEFT
                getWindow()!!.setAttributes(attrs)
            }
        }

        // 动画
        if (animationRes != -1) {
            if (getWindow() != null) {
                getWindow()!!.setWindowAnimations(animationRes)
            }
        }
        // 刘海屏使用短边模式，内容布局延伸到状态栏区域
        if (getWindow() != null) {
            val attrs: android.view.WindowManager.LayoutParams = getWindow()!!.getAttributes()
            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it but
            // still get the attributes and flags below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attrs.layoutInDisplayCutoutMode =
                    android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            getWindow()!!.setAttributes(attrs)
            // These flags let content lay out behind the status bar without shifting when system
            // bars change.
            getWindow()!!.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    override fun onStart() {
        // 显示前再做一次横屏处理
        applyFullscreenForLandscape()
        super.onStart()
    }

    override fun show() {
        if (getContext() == null) return
        // A finishing or destroyed activity cannot host a new window, so show returns quietly.
        if (getContext() is Activity) {
            if ((getContext() as Activity).isFinishing()) return
            if ((getContext() as Activity).isDestroyed()) return
        }
        // Prevents a second super.show on a dialog that is already visible.
        if (isShowing()) {
            return
        }
        super.show()
    }
}
