package utils

import android.app.Application
import android.content.Context
import common.AppHolder
import kotlin.math.min

object DensityUtils {
    private fun scale(): Float = AppHolder.getInstance().app.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * scale() + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2pxInt(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun px2dp(px: Number): Int = (px.toFloat() / scale() + 0.5f).toInt()

    @JvmStatic
    fun px2dpInt(px: Float): Int = px2dp(px)

    /** The screen width in px, the base that 360-wide design sizes are scaled from. */
    @JvmStatic
    fun density(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    @JvmStatic
    fun getScaleRatio(context: Context): Float = density(context)

    /** Lays [context] out on a 360dp short side (used in landscape), keeping the user's font scale. */
    @JvmStatic
    fun setDensity(context: Context, app: Application) {
        val appMetrics = app.resources.displayMetrics
        val targetDensity = min(appMetrics.widthPixels, appMetrics.heightPixels) / 360f
        val metrics = context.resources.displayMetrics
        metrics.scaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density)
        metrics.density = targetDensity
        metrics.densityDpi = (160 * targetDensity).toInt()
    }
}
