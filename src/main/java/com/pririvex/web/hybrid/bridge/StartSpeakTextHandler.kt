/*
 * Speaks the given text with TtsEngine. It initializes the engine, sets credentials from params,
 * where absent keys arrive as null, and passes content with callbackId, handlerName and callback
 * to speak. invoke returns an empty string at once.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback
import speech.TtsEngine

/**
 * description ： 播放文字语音
 */

object StartSpeakTextHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {

        val content = params?.getString("content")
        val secretID = params?.getString("secretID")
        val secretKey = params?.getString("secretKey")
        val token = params?.getString("token")
        println("~~~文字合成语音内容~~~${content}")
        TtsEngine.init()
        TtsEngine.setCredentials(secretID, secretKey, token)
        TtsEngine.speak(
            content,
            callbackId,
            handlerName,
            callback
        )
        return ""
    }

}
