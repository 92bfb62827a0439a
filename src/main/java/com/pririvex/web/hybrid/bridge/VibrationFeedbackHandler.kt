/*
 * Vibrates the device through MediaBridge.VibratorHelper at one of three levels chosen by params,
 * then replies "0".
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import common.AppHolder
import jsbridge.JsCallback

/** 振动反馈 */
internal object VibrationFeedbackHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        try {
            // Level "0" maps to 1, "1" to 127, and anything else, including a missing level or
            // null params, to 255.
            val level = params?.getString("level")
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
        // The reply is "0" even when vibrate threw and the catch logged it.
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }

}
