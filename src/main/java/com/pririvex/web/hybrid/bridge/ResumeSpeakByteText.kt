/*
 * Resumes the hosting fragment's speech engine and replies "0", or replies "1" when an exception
 * occurs. A null engine is skipped by the safe call and still yields "0".
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ResumeSpeakByteText : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        println("~~~火山引擎继续播放")
        // Because the cast is inside the try, a callback that is not a HybridWebFragment is caught
        // and reported as "1" instead of propagating.
        try {
            (callback as HybridWebFragment).bdSpeechEngine?.resumeEngine()
        } catch (e : Exception){
            e.printStackTrace()
            callback?.onJsCallback(callbackId, "1", callbackFunction, "")
            return ""
        }
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }

}
