/*
 * Multiplies sizes by 1.5 when ChannelUtils.isLargeScreen reports true for the app and leaves them
 * unchanged otherwise; the check runs on every call.
 */
package com.app.helper

import channel.ChannelUtils
import common.AppHolder

object ScaleHelper {
    private const val scaleFactor = 1.5f

    fun scaleDp(dp: Float): Float {
        // Rounds to whole pixels before scaling, so if dp2px returns 30 the result is 45f on a
        // large screen.
        val px = dp.dp2px()
        return if (ChannelUtils.isLargeScreen(AppHolder.getInstance().app)) {
            px * scaleFactor
        } else {
            px.toFloat()
        }
    }

    /**
     * The product is truncated, so 7 becomes 10 rather than 11.
     */
    fun scaleInt(value: Int): Int {
        return if (ChannelUtils.isLargeScreen(AppHolder.getInstance().app)) {
            (value * scaleFactor).toInt()
        } else {
            value
        }
    }

    fun scaleFloat(value: Float): Float {
        return if (ChannelUtils.isLargeScreen(AppHolder.getInstance().app)) {
            value * scaleFactor
        } else {
            value.toFloat()
        }
    }
}
