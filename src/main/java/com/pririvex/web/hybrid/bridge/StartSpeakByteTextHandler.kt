/*
 * Plays text through the bdSpeechEngine held by the callback fragment. The engine is reinitialized
 * when its token is empty or differs from the token in params. If the engine is already started,
 * the handler waits 60 ms. It then passes id, content, voice and SSML wrapper to
 * startEngineBtnClicked and calls synthesisBtnClicked. Any exception, including a failed cast, is
 * printed, and this handler then sends no reply itself.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback
import util.Logger

/**
 * description ： 字节语音播放
 */

object StartSpeakByteTextHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {

        try {
            val token = params?.getString("token") ?: ""
            val callback = callback as HybridWebFragment
            val bdSpeechEngine = callback?.bdSpeechEngine
            // With a null engine, token is null; null.equals("") is false and null.equals(token)
            // is false for the default "", so the negated check starts initialization.
            if (bdSpeechEngine?.token.equals("") || !callback?.bdSpeechEngine?.token.equals(token)) {
                //未初始化或token变更
                println("~~~火山引擎首次初始化~~")
                callback?.initSpeechEngine(token)
            }

            if (callback?.bdSpeechEngine?.ismEngineStarted() == true) {
                Thread.sleep(60)
            }

            val id = params?.getString("id")
            val content = params?.getString("content")
            val voiceName = params?.getString("voiceName") ?: "BV001_streaming"
            val ssmlShell = params?.getString("ssmlShell") ?: ""
            Logger.info("~~~火山引擎开启~~${content}~~~${voiceName}~~~${ssmlShell}")
            callback?.bdSpeechEngine?.apply {
                startEngineBtnClicked(
                    callback,
                    callbackId,
                    handlerName,
                    id,
                    content,
                    voiceName,
                    ssmlShell
                )
            }

            callback?.bdSpeechEngine?.synthesisBtnClicked()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

}
