/*
 * Sends an order to one of two payment SDKs, and each SDK reports back through its own channel. A
 * type other than 1 or 2 does nothing, so no callback fires.
 */
package payment

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.PayTask
import com.tellatec.pay.ui.PayResultListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayHandlerHolder

/**
 * Starts a payment of a created order: type 1 WeChat (content is the prepay JSON), type 2 Alipay
 * (content is the signed order string). WeChat answers through WXPayEntryActivity to handler;
 * Alipay answers to listener on the main thread.
 */
object PayLauncher {

    fun launch(
        activity: Activity,
        type: Int,
        content: String,
        listener: PayResultListener,
        handler: IWXAPIEventHandler
    ) {
        when (type) {
            1 -> payByWeiXin(activity, content, listener, handler)
            2 -> payByAli(activity, content, listener)
        }
    }

    private fun payByWeiXin(
        activity: Activity,
        content: String,
        listener: PayResultListener,
        handler: IWXAPIEventHandler
    ) {
        // A key missing from the prepay JSON leaves the matching PayReq field null.
        val json = JSON.parseObject(content)
        val req = PayReq()
        req.appId = json.getString("appid")
        req.partnerId = json.getString("partnerid")
        req.prepayId = json.getString("prepayid")
        req.packageValue = json.getString("package")
        req.nonceStr = json.getString("noncestr")
        req.timeStamp = json.getString("timestamp")
        req.sign = json.getString("sign")
        val api = WXAPIFactory.createWXAPI(activity, req.appId, false)
        api.registerApp(req.appId)
        // The handler is stored before sendReq so the WeChat answer can reach it. It is cleared
        // again when WeChat is not installed or the request is not sent, and failure then goes to
        // the listener.
        PayHandlerHolder.handler = handler
        if (!api.isWXAppInstalled || !api.sendReq(req)) {
            PayHandlerHolder.handler = null
            listener.onPayFail("WeChat not available")
        }
    }

    private fun payByAli(activity: Activity, content: String, listener: PayResultListener) {
        // payV2 blocks until Alipay finishes, so it runs on a new thread and its result is handed
        // back through runOnUiThread.
        Thread {
            val result = PayTask(activity).payV2(content, true)
            activity.runOnUiThread {
                // Status 9000 is success and 6001 is cancel. Any other status, including a missing
                // one, is a failure that carries memo, or an empty string when memo is absent.
                when (result["resultStatus"]) {
                    "9000" -> listener.onPaySuccess()
                    "6001" -> listener.onPayCancel()
                    else -> listener.onPayFail(result["memo"] ?: "")
                }
            }
        }.start()
    }
}
