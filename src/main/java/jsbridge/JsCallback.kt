/*
 * Declares the calls bridge handlers make back toward the web page: answering a JS callback by id,
 * running actions and routes, and dispatching events.
 */
package jsbridge

import android.webkit.ValueCallback
import com.alibaba.fastjson.JSONObject

/** The web page side that bridge handlers answer to (HybridWebFragment). */
interface JsCallback {
    fun onJsCallback(callbackId: String?, msgType: String?, functionName: String?, params: String?)

    fun exeAction(event: String?, params: JSONObject?)

    fun exeRoute(data: String?, action: String?, entry: String?)

    fun eventDispatch(event: String, params: String, callback: ValueCallback<String?>?)

    /**
     * Unlike the other members, this one returns a String to its caller.
     */
    fun onExtraBridge(
        bridge: String?,
        method: String?,
        isCallJsCallback: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        jsonObject: JSONObject?
    ): String
}
