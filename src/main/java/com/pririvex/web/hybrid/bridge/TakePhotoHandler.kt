/*
 * Has the HybridWebFragment passed as the callback take a picture, with quality and camera
 * settings from params.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

/** 调起拍照 */
internal object TakePhotoHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // Quality defaults to "1.0"; the cast below is uncaught, so any other callback throws out
        // of invoke.
        val quality = params?.getString("quality") ?: "1.0"
       (callback as HybridWebFragment).clickTakePicture(
            callback, callbackId, callbackFunction, quality, MediaBridge.parseCameraBeanFrom(params)
        )
        return ""
    }

}
