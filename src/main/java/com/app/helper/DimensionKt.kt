/*
 * Float and top-level wrappers that convert between dp and px and apply large-screen scaling by
 * delegating to DensityUtils and ScaleHelper; only dp2pxF computes directly from the app's display
 * density and returns an unrounded Float.
 */
package com.app.helper

import common.AppHolder
import utils.DensityUtils

fun Float.dp2px() : Int = DensityUtils.dp2pxInt(this)

fun Float.scaleDp() : Float = ScaleHelper.scaleDp(this)

fun Float.scalePx() : Float = ScaleHelper.scaleFloat(this)

fun Float.px2dp() : Int = DensityUtils.px2dpInt(this)

fun dp2pxInt(dp: Float): Int = DensityUtils.dp2px(dp)

/**
 * Without JvmName this extension would compile to the same static dp2pxInt(float) signature as the
 * top-level function above and clash.
 */
@JvmName("dp2pxIntExt")
fun Float.dp2pxInt(): Int = DensityUtils.dp2px(this)

fun dp2pxF(dp: Float): Float = dp * AppHolder.getInstance().app.resources.displayMetrics.density

fun px2dpInt(px: Float): Int = DensityUtils.px2dp(px)

fun scaleDpFloat(dp: Float): Float = ScaleHelper.scaleDp(dp)

fun scalePxFloat(value: Float): Float = ScaleHelper.scaleFloat(value)

@JvmName("scalePxFloatExt")
fun Float.scalePxFloat(): Float = ScaleHelper.scaleFloat(this)
