package com.tellatec.passservice.bindWx

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.AppHolder
import utils.ToastUtils

/**
 * WeChat sign-in over the WeChat open SDK. WeChat answers through WXEntryActivity, which posts the
 * auth code as event -101.
 */
object BindWxManager {
    private const val APP_ID = "YOUR_WECHAT_APP_ID"
    private var listening = false

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppHolder.getInstance().app, APP_ID, true).apply { registerApp(APP_ID) }
    }

    /** Whether WeChat is installed; says so to the user when it isn't. */
    fun isWxInstalled(): Boolean {
        if (!api.isWXAppInstalled) {
            ToastUtils.show("您还没有安装微信")
            return false
        }
        return true
    }

    fun isWxLoginEnabled(): Boolean = api.isWXAppInstalled

    /** True from startWxAuth until stopListening. */
    fun isWxListening(): Boolean = listening

    fun startWxAuth() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login_" + System.currentTimeMillis()
        listening = api.sendReq(req)
    }

    fun stopListening() {
        listening = false
    }
}
