/*
 * Logs the outcome of an RTM logout request, for success or failure, without changing any state.
 */
package com.pririvex.web.hybrid.bridge

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmLogoutCallback : ResultCallback<Void?> {
    override fun onSuccess(responseInfo: Void?) {
        println("~~~RTM~~~登出成功~~")
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        println("~~~RTM~~~登出失败~~$errorInfo")
    }
}
