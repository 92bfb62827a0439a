/*
 * Base activity that applies screen adaptation, locks the font scale, sets up an immersive status
 * bar and fixes the order in which subclasses are created. onCreate adjusts density, runs the
 * before hook and sets the view returned by getLayout. When needImmerse is set, it then asks
 * NotchScreenManager to check the notch, and runs onCreateAfter, initViewModel and initView in
 * that order. The notch check calls back into onNotchPropertyCallback, which styles the status
 * bar. getResources pins the font scale to 1 on each call, and a companion object holds
 * process-wide flags and a map that all activities share.
 */
package com.tellatec.archservice.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.app.helper.ActivityHelper
import com.tellatec.uicomponent.view.LoadingDialog
import utils.DensityUtils
import notch.NotchCallback
import notch.NotchProperty
import notchscreen.NotchScreenManager
import statusbar.StatusBarUtils
import util.Logger

/**
 * 负责处理屏幕适配、其他特殊逻辑
 */
abstract class BaseActivity : AppCompatActivity(), NotchCallback {
    /**
     * 全局加载
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    open var needScreenAdaption: Boolean = true //是否需要屏幕适配
    open var needImmerse: Boolean = true  //沉浸式状态栏
    open var darkText: Boolean = false

    companion object {
        /**
         * Held in the companion, so it is one value for the whole process and every activity; it
         * starts as true until setSplashCheckUpdate changes it.
         */
        private var isSplashCheckUpdate = true

        fun getTopActivityMap(): HashMap<String, String> {
            return topActivityMap
        }

        /** True while an activity of the app is started (ActivityLifeCycle keeps the count). */
        fun isAppForeground(): Boolean {
            // A missing or non-numeric "activityStartCount" entry counts as 0, so the answer stays
            // false until some code stores a positive number there.
            return (topActivityMap["activityStartCount"]?.toIntOrNull() ?: 0) > 0
        }

        fun getSplashCheckUpdate(): Boolean {
            return isSplashCheckUpdate
        }

        fun setSplashCheckUpdate(splashCheckUpdate: Boolean) {
            isSplashCheckUpdate = splashCheckUpdate
        }

        /** Whether the user has agreed to the privacy policy (the splash sets it once agreed). */
        private var isPrivacyAgreed = false

        fun setPrivacyAgreed(privacyAgreed: Boolean) {
            isPrivacyAgreed = privacyAgreed
        }

        /**
         * Process-wide string map shared by all activities; getTopActivityMap hands out this map
         * itself, so callers can both read and write it.
         */
        private val topActivityMap = HashMap<String, String>()

        /**
         * Stays 0 until setDefaultDensityDpi is called; getResources only applies it when it is
         * above 0.
         */
        private var defaultDensityDpi: Int = 0
        fun setDefaultDensityDpi(defaultDensityDpi: Int) {
            this.defaultDensityDpi = defaultDensityDpi
        }
    }

    /**
     * Forces fontScale back to 1 on the given Resources. From API 23 it also sets densityDpi to
     * getDefaultDisplayDensity and always pushes the configuration, while older versions only
     * update when the scale was not 1. The Resources object is changed in place and returned.
     */
    private fun disabledDisplayDpiChange(resources: Resources): Resources {
        val configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (resources.configuration.fontScale != 1f) {
                configuration.fontScale = 1f
            }
            configuration.densityDpi = getDefaultDisplayDensity()
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            if (resources.configuration.fontScale != 1f) {
                configuration.fontScale = 1f
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    /**
     * Uses reflection on the hidden WindowManagerGlobal to fetch the window manager service and
     * ask it for the initial density of display 0; any exception along the way is printed and the
     * result is -1.
     */
    private fun getDefaultDisplayDensity(): Int {
        try {
            val clazz = Class.forName("android.view.WindowManagerGlobal")
            val method = clazz.getMethod("getWindowManagerService")
            method.isAccessible = true
            val windowManagerService = method.invoke(clazz)
            val mGetDefaultDisplayDensityMethod = windowManagerService.javaClass
                .getMethod("getInitialDisplayDensity", Int::class.javaPrimitiveType)
            mGetDefaultDisplayDensityMethod.isAccessible = true
            return mGetDefaultDisplayDensityMethod.invoke(windowManagerService, 0) as Int
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Runs in onCreate, onStart and onRestart. It only hands over to DensityUtils.setDensity when
     * needScreenAdaption is true and the orientation is landscape, so portrait screens keep the
     * system density.
     */
    private fun setCustomDensity() {
        val orientation: Int = resources.configuration.orientation

        if (needScreenAdaption) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DensityUtils.setDensity(this, application)
            }
        }

    }

    open fun agreeHandlerNext() {}

    open fun refuseHandlerNext() {}

    abstract fun getLayout(): Any?

    abstract fun initView()

    /**
     * 初始化当前类使用的viewModel，子类按需覆盖
     */
    open fun initViewModel(): Any {
        return {}
    }

    open fun onCreateBefore() {}

    open fun onCreateAfter() {}

    override fun onRestart() {
        setCustomDensity()
        super.onRestart()
    }

    override fun onStart() {
        setCustomDensity()
        super.onStart()
    }

    /**
     * Reached when the checkNotch call from onCreate reports back. On API 21+ content is laid out
     * under a transparent status bar, the icon colour follows darkText, and setStatusBarColor lets
     * subclasses tint it; on API 19–20 the status bar is hidden instead, and older versions see no
     * change.
     */
    override fun onNotchPropertyCallback(notchProperty: NotchProperty?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
            StatusBarUtils.setTextDark(this, darkText)
            setStatusBarColor()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    open fun setStatusBarColor() {}

    /**
     * Density is adjusted before super.onCreate and inflation, so views are measured with it.
     * getLayout may return a View or a layout id; null, 0 or any other type leaves no content view
     * set. The hooks then run as onCreateAfter, initViewModel, initView, so subclasses can build
     * view helpers before their view model starts publishing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setCustomDensity()
        ActivityHelper.onActivityCreate(this)
        onCreateBefore()
        super.onCreate(savedInstanceState)
        getLayout()?.let {
            if (it is View) {
                setContentView(it)
            } else if (it is Int && it != 0) {
                setContentView(it)
            }
        }
        if (needImmerse) {
            NotchScreenManager.getInstance().checkNotch(this, this)
        }
        onCreateAfter()
        initViewModel()
        initView()
    }
    /**
     * Every resource lookup through this activity passes here. When the font scale differs from 1
     * (e.g. 1.3), the shared Resources is reset to a default configuration with fontScale 1.0,
     * plus defaultDensityDpi if it is above 0. Because the update is made in place, later calls
     * see 1.0 and skip the reset.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            val configuration = Configuration()
            configuration.setToDefaults()
            if (defaultDensityDpi > 0) configuration.densityDpi = defaultDensityDpi
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }
    /**
     * Hides both system bars with sticky immersion while letting content extend under them.
     */
    fun mBaseFullscreen() {
        window.decorView.systemUiVisibility = (
                // 使内容延伸到状态栏和导航栏区域
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // 隐藏导航栏
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // 全屏显示
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        // 沉浸式，即上下滑动不会都出透明的全局手势遮罩（用户上下滑动出以后就不会消失了）
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )

        // From API 28, short-edges cutout mode lets the window draw into the notch area; the
        // attributes must be assigned back for the window to apply the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }
    fun getStatusBarHeight(): Int{
        // Returns -1 when the platform has no status_bar_height dimen, and 50 pixels when the
        // dimen exists but resolves to 0 or less.
        var statusBarHeight = -1
        val resourceId:Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0 ) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
            if (statusBarHeight <= 0) {//取不到有效值时使用默认值50
                statusBarHeight = 50
            }
        }
        Logger.log("状态栏高度 = $statusBarHeight")
        return statusBarHeight
    }
}
