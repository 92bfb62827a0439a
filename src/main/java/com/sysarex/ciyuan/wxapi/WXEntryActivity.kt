/*
 * Receives WeChat SDK callbacks for this app. onStart builds an IWXAPI and hands it the launching
 * intent, and onNewIntent does the same for later intents, so the SDK calls onResp with this
 * activity as handler. For a mini-program launch result, onResp logs its extra message. For a
 * login authorization result, it posts an EventMessage through EventDispatcher: id -101 with the
 * auth code on success, or -102 with a user-facing message otherwise. The activity finishes after
 * one callback.
 */
package com.sysarex.ciyuan.wxapi

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import event.EventMessage

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import component.event.EventDispatcher

import util.Logger

class WXEntryActivity : AppCompatActivity(),
    IWXAPIEventHandler {

    /*
        IWXAPI 是第三方app和微信通信的openApi接口
     */
    private var api: IWXAPI? = null

    // 处理微信发出的向第三方应用请求app message
    override fun onReq(req: BaseReq?) {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is stored before handing it on, so later getIntent calls return the newest
        // intent rather than the launching one.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
            val extraData = launchMiniProResp.extMsg
            Logger.debug("微信-extraData-$extraData")
        } else if (resp != null && resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            //微信授权登录
            resp as SendAuth.Resp
            Logger.debug("微信-授权登录-" + resp.errCode)
            // Error codes other than these three post a generic failure message with id -102.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    EventDispatcher.getInstance().post(EventMessage(-101, resp.code))
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    // 表示用户拒绝授权
                    EventDispatcher.getInstance().post(EventMessage(-102, "您拒绝了授权"))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 表示用户放弃登录
                    EventDispatcher.getInstance().post(EventMessage(-102, "您取消了授权"))
                }
                else -> {
                    // 其他错误，授权失败
                    EventDispatcher.getInstance().post(EventMessage(-102, "授权失败"))
                }
            }
        }
        // Runs for every response, including null and unmatched types, so the activity closes
        // after one callback.
        finish()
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
