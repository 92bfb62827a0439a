package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import common.AppHolder
import jsbridge.JsCallback

/** 振动反馈 */
internal object VibrationFeedbackHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: String?,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        try {
            val level = p4?.getString("level")
            // Null-safe compare: "0" gives amplitude 1, "1" gives 127, anything else, including a
            // missing level, gives 255.
            if (level.equals("0")) {
                MediaBridge.VibratorHelper().vibrate(AppHolder.getInstance().app, 1)
            } else if (level.equals("1")) {
                MediaBridge.VibratorHelper().vibrate(AppHolder.getInstance().app, 127)
            } else {
                MediaBridge.VibratorHelper().vibrate(AppHolder.getInstance().app, 255)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Replies "0" even if vibrating threw.
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }

}
