/*
 * Receives WeChat SDK payment callbacks. onStart creates an IWXAPI and passes it the launching
 * intent, onNewIntent passes later intents, and the SDK then calls onResp. Only pay-command
 * responses are forwarded, to whatever handler PayHandlerHolder holds at that moment; nothing is
 * forwarded while it is empty.
 */
package com.sysarex.ciyuan.wxapi

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import pay.PayHandlerHolder

class WXPayEntryActivity : AppCompatActivity(),
    IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onReq(req: BaseReq?) {
    }

    //支付之后回调
    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayHandlerHolder.handler?.onResp(baseResp)
        }
        // Finishes after every response, whether it was forwarded or not.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so getIntent returns the newest intent.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onStart() {
        super.onStart()
        /*
        IWXAPI 是第三方app和微信通信的openApi接口
         */
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
