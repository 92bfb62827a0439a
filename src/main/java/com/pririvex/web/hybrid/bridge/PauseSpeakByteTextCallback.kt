package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object PauseSpeakByteTextCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        println("~~~火山引擎暂停")
        // A failed cast or engine error is only printed; the success reply below is still sent
        // either way.
        try {
            (p5 as HybridWebFragment).bdSpeechEngine?.pauseEngine()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }
}
