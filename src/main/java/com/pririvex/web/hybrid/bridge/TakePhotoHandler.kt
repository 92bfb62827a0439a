package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

/** 调起拍照 */
internal object TakePhotoHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: String?,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // Quality stays a string; here the default is "1.0", while the photo picker's default is
        // "0.2".
        val quality = p4?.getString("quality") ?: "1.0"
       (p5 as HybridWebFragment).clickTakePicture(
            p5, p2, p3, quality, MediaBridge.parseCameraBeanFrom(p4)
        )
        return ""
    }

}
