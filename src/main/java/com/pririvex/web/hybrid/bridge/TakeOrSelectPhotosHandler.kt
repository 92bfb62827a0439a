package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/** 拍照或者从相册选择照片 */
internal object TakeOrSelectPhotosHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: String?,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val type = p4?.getString("type") ?: "1"
        // maxCount is read as a string and parsed below.
        val count = p4?.getString("maxCount") ?: "1"
        val quality = p4?.getString("quality") ?: "0.2"
        var maxCount = 1
        // A missing or unparsable count keeps 1, e.g. "abc" gives 1.
        try {
            maxCount = Integer.parseInt(count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No reply is sent here; p2, p3 and p5 are passed on.
        MediaBridge.requestCameraPermission(p2 ?: "", p3 ?: "", p5, type, maxCount, quality)
        return ""
    }

}
