/*
 * IM send-message callback that ignores both success and error.
 */
package com.pririvex.web.hybrid.bridge

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

internal class SendMessageCallback : V2TIMValueCallback<V2TIMMessage> {
    override fun onSuccess(message: V2TIMMessage?) {}
    override fun onError(code: Int, desc: String?) {}
}
