package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object ShowCameraView : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        MediaBridge.showCameraViewWithPermission(p2, p3,p5 ,MediaBridge.parseCameraBeanFrom(p4))
        return ""
    }

}
