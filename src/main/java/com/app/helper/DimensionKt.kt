package com.app.helper

import common.DensityUtils

fun Float.dp2px() : Int = DensityUtils.dp2pxInt(this)

/**
 * Converts dp to px, then scales by 1.5 on large screens.
 */
fun Float.scaleDp() : Float = ScaleHelper.scaleDp(this)

fun Float.scalePx() : Float = ScaleHelper.scaleFloat(this)

fun Float.px2dp() : Int = DensityUtils.px2dpInt(this)
