package com.pririvex.web.hybrid.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.max
import kotlin.math.min

/** Screen sizes for the hybrid containers: real (with system bars) and usable sizes, in pixels. */
object ScreenUtil {

    private fun realMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }

    fun getRealWidth(context: Context): Int = realMetrics(context).widthPixels

    fun getRealHeight(context: Context): Int = realMetrics(context).heightPixels

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getNavBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** A navigation bar takes part of the real screen when the usable size is smaller. */
    fun hasNavigationBar(context: Context): Boolean {
        val real = realMetrics(context)
        val usable = context.resources.displayMetrics
        return real.widthPixels > usable.widthPixels || real.heightPixels > usable.heightPixels
    }

    /** Long side at least twice the short side (18:9 and taller). */
    fun isTallScreen(context: Context): Boolean {
        val real = realMetrics(context)
        val longSide = max(real.widthPixels, real.heightPixels)
        val shortSide = min(real.widthPixels, real.heightPixels)
        return shortSide > 0 && longSide >= 2 * shortSide
    }

    /** The long side now is the one saved at start and the navigation bar is inside it. */
    fun fitsScreen(context: Context, longSide: Int, savedLongSide: Int): Boolean {
        return longSide == savedLongSide && hasNavigationBar(context)
    }
}
