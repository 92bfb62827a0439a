package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmLoginCallback(private val channel: String) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        println("~~~RTM~~~登录成功~~")
        // The channel given at login is subscribed; nothing is subscribed when it is empty.
        if (!TextUtils.isEmpty(channel)) {
            MediaBridge.subscribeRtmChannel(channel)
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        println("~~~RTM~~~登录失败~~$errorInfo~~${errorInfo?.errorCode}")
    }
}
