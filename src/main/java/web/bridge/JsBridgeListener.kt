package web.bridge

import com.alibaba.fastjson.JSONObject

/**
 * web交互接口
 */
interface JsBridgeListener {
    /**
     * 通道方法
     */
    fun exeAction(action: String?, json: JSONObject?)

    /**
     * JS请求交互
     */
    fun onExtraBridge(method: String?, action: String?, async: Boolean, resumeJson: String?, type: String?, json: JSONObject?): String?

    /**
     * 拦截跳转
     */
    fun exeRoute(type: String?, url: String?, data: String?)

    /**
     * JS请求回调方法返回
     */
    fun onJsCallback(method: String?, callbackId: String?, isCancel: String?)
}
