package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmLoginCallback(private val channel: String) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        println("~~~RTM~~~登录成功~~")
        // channel only gates the subscription. The id actually subscribed is getRtmUserId(), and
        // nothing is subscribed when channel is empty.
        if (!TextUtils.isEmpty(channel)) {
            MediaBridge.instance.subscribeRtmChannel(MediaBridge.instance.getRtmUserId())
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        println("~~~RTM~~~登录失败~~$errorInfo~~${errorInfo?.errorCode}")
    }
}
