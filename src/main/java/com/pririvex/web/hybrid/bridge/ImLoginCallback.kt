/*
 * Handles the IM login result; on success it registers the IM message listener through
 * MediaBridge.addIMMsgListener.
 */
package com.pririvex.web.hybrid.bridge

import com.tencent.imsdk.v2.V2TIMCallback

class ImLoginCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
        "loginIM~~failure, code:$code, desc:$desc"
    }

    override fun onSuccess() { // 登录成功之后的操作
        MediaBridge.addIMMsgListener()
    }
}
