package channel

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import common.AppHolder
import kotlin.math.max
import kotlin.math.min

/** The build channel and the device class (phone or pad) the layouts adapt to. */
object ChannelUtils {
    private const val CHANNEL_ZHAOCHAO = "zhaochao"

    /** The channel written in the manifest's CHANNEL meta-data, "" when there is none. */
    @JvmStatic
    fun getChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun isZhaoChao(context: Context): Boolean = getChannel(context) == CHANNEL_ZHAOCHAO

    /** The maker's own devices ship under their own channel. */
    @JvmStatic
    fun isCustomDevice(context: Context): Boolean = isZhaoChao(context)

    @JvmStatic
    fun isPad(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600 ||
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isTablet(context: Context): Boolean = isPad(context)

    @JvmStatic
    fun isLargeScreen(context: Context): Boolean = isPad(context)

    /** A screen whose long side is at least 1.7 times its short side. */
    @JvmStatic
    fun isWideScreen(context: Context): Boolean {
        val metrics = context.resources.displayMetrics
        val longSide = max(metrics.widthPixels, metrics.heightPixels).toFloat()
        val shortSide = min(metrics.widthPixels, metrics.heightPixels).toFloat()
        return shortSide > 0 && longSide / shortSide >= 1.7f
    }

    @JvmStatic
    /** Holds a screen in its device class's orientation: landscape on a pad, portrait on a phone. */
    fun attach(activity: android.app.Activity) {
        activity.requestedOrientation = if (isPad(activity)) {
            android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context): Int = getScreenHeight(context)

    @JvmStatic
    fun getWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenDensity(context: Context): Float = getDensity(context)

    @JvmStatic
    fun getDensityDpi(): Int = AppHolder.getInstance().app.resources.displayMetrics.densityDpi

    /** The status bar height of the xhdpi design (24dp at density 2), in px. */
    @JvmStatic
    fun getStandardStatusBarHeight(context: Context): Float = 24f * 2

    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id != 0 && context.resources.getBoolean(id)
    }
}
