/*
 * Stops a live video player in the callback fragment using playerId from params, or -1 when
 * absent, then replies 0 with empty data. A null callback, or one that is not a HybridWebFragment,
 * throws on the cast before any reply.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

/**
 * description ： 停止播放直播
 */

object StopLiveVideoHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {


        val playerId = params?.getString("playerId") ?: "-1"
        val callback = callback as HybridWebFragment
        callback?.stopLiveVideo(playerId)

        callback?.onJsCallback(
            callbackId,
            "0",
            handlerName,
            ""
        )
        return ""
    }
}
