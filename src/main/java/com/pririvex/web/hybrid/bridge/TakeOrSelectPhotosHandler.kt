/*
 * Reads photo type, count and quality from params and passes them, with the reply details, to
 * MediaBridge.requestCameraPermission.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/** 拍照或者从相册选择照片 */
internal object TakeOrSelectPhotosHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // Defaults when params or a key is missing: type "1", maxCount "1", quality "0.2"; type
        // and quality stay strings.
        val type = params?.getString("type") ?: "1"
        val count = params?.getString("maxCount") ?: "1"
        val quality = params?.getString("quality") ?: "0.2"
        var maxCount = 1
        try {
            // A non-numeric count such as "two" throws, is logged, and leaves maxCount at 1.
            maxCount = Integer.parseInt(count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No reply is sent here; callbackId, callbackFunction and callback are passed on.
        MediaBridge.requestCameraPermission(callbackId ?: "", callbackFunction ?: "", callback, type, maxCount, quality)
        return ""
    }

}
