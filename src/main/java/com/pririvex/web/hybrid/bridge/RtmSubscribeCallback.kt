/*
 * Logs whether an RTM channel subscribe request succeeded or failed, and takes no other action.
 */
package com.pririvex.web.hybrid.bridge

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmSubscribeCallback : ResultCallback<Void?> {
    override fun onSuccess(responseInfo: Void?) {
        println("~~~RTM~~~订阅消息成功~~")
    }

    override fun onFailure(errorInfo: ErrorInfo) {
        println("~~~RTM~~~订阅消息失败~~$errorInfo")
    }
}
