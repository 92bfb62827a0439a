/*
 * Logs whether an RTM channel unsubscribe request succeeded or failed, and takes no other action.
 */
package com.pririvex.web.hybrid.bridge

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmUnsubscribeCallback : ResultCallback<Void?> {
    override fun onSuccess(responseInfo: Void?) {
        println("~~~RTM~~~取消订阅频道成功~~")
    }

    override fun onFailure(errorInfo: ErrorInfo) {
        println("~~~RTM~~~取消订阅频道失败~~$errorInfo")
    }
}
