package pay

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The screen waiting for a WeChat pay answer; WXPayEntryActivity hands the answer to it.
 */
object PayHandlerHolder {
    var handler: IWXAPIEventHandler? = null
}
