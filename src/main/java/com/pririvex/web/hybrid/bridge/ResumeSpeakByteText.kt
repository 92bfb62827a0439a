package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ResumeSpeakByteText : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        println("~~~火山引擎继续播放")
        try {
            (p5 as HybridWebFragment).bdSpeechEngine?.resumeEngine()
        } catch (e : Exception){
            e.printStackTrace()
            p5?.onJsCallback(p2, "1", p3, "")
            return ""
        }
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }

}
