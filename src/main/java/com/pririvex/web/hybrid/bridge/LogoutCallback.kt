/*
 * IM logout callback that takes no action on success and does not report errors.
 */
package com.pririvex.web.hybrid.bridge

import com.tencent.imsdk.v2.V2TIMCallback

internal class LogoutCallback : V2TIMCallback {
    override fun onSuccess() { /* 登出成功，不做额外处理 */ }
    override fun onError(code: Int, desc: String) {
        // 仅拼接失败信息，未输出
        "logoutIM~~failure, code:$code, desc:$desc"
    }
}
