/*
 * Exposes native app functions to web pages under JS method names through a singleton bridge. Each
 * handler is a lambda that receives isNewJsKey, callbackId, callbackFunction, the page's JSON
 * arguments and a listener, and none of them reads isNewJsKey. A handler answers by passing a
 * string to listener.onJsCallback with the caller's ids, by returning it, or both. Requests that
 * need other parts of the app are forwarded as EventMessage objects through EventDispatcher, or
 * handed to the listener. The init block registers every handler in the inherited handlers map.
 */
package com.tellatec.webservice.hybrid.bridge

import util.BuryingPointTracker
import channel.ChannelUtils
import android.text.TextUtils
import statusbar.StatusBarUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.helper.FileNameUtils
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.LogConfig
import com.tellatec.commonservice.ServerConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.RouteNavigator
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import event.EventMessage
import component.event.EventDispatcher
import common.AppHolder
import utils.DensityUtils
import util.Logger
import utils.ToastUtils
import web.bridge.JsBridgeListener
import java.util.HashMap
import java.util.LinkedHashMap

object CommonBridge : HybridBridgeBase() {

    /**
     * This handler dispatches an event with no payload, sends no callback and returns null.
     */
    @JvmField
    val closePageHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            EventDispatcher.getInstance().dispatch(
                EventMessage(
                    1048675,
                    null
                )
            )
            null
        }
    @JvmField
    val exeRouteHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val url = data?.getString("url")
            if (!TextUtils.isEmpty(url)) {
                // The callback ids are handed on so that the listener, not this handler, replies
                // to the page. An empty or missing "url" does nothing.
                listener?.exeRoute(url!!, callbackId, callbackFunction)
            }
            null
        }
    /**
     * Gives "1" only when a login service exists and isLogin() is true. A missing service gives
     * "0". The answer goes only through the callback, and the handler returns "".
     */
    @JvmField
    val loginStatusHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val loginService = AppServiceManager.loginService
            var result =
                loginService?.isLogin()?.let { if (it) "1" else "0" } ?: "0"
            listener?.onJsCallback(callbackId, callbackFunction, result)
            ""
        }
    /**
     * Unlike loginStatus, this handler both sends and returns the token. The token is null when
     * the login service is absent.
     */
    @JvmField
    val getTokenHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val result = AppServiceManager.loginService?.getToken()?.let { it }
            listener?.onJsCallback(callbackId, callbackFunction, result)
            result
        }
    /**
     * Keys set after putAll replace any common params with the same name. nav_height is the status
     * bar plus a 44 dp bar, divided by the screen density and given four decimals. For example,
     * with a 72 px status bar, dp2px(44f) returning 132 and a density of 3.0, it is (72 + 132) / 3
     * = "68.0000", and statusBar_height is "24.0000".
     */
    @JvmField
    val getDeviceInfoHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params.putAll(AppOptions.CommonConfig.getCommonParams())
            params["nav_height"] = String.format(
                "%.4f",
                ((StatusBarUtils.getStatusBarHeight(AppHolder.getInstance().app) + DensityUtils.dp2px(
                    44f
                )) / ChannelUtils.getScreenDensity(
                    AppHolder.getInstance().app
                ))
                    .toDouble()
            )
            params["statusBar_height"] = String.format(
                "%.4f",
                ((StatusBarUtils.getStatusBarHeight(AppHolder.getInstance().app)) / ChannelUtils.getScreenDensity(
                    AppHolder.getInstance().app
                )).toDouble()
            )
            val density =
                AppHolder.getInstance().app.resources.displayMetrics.density
            params["screen_scale"] = density.toString()
            val result = JSON.toJSONString(params)
            listener?.onJsCallback(callbackId, callbackFunction, result)
            result
        }
    @JvmField
    val exeActionHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val methodName = data?.getString("methodName")
            if (!TextUtils.isEmpty(methodName)) {
                // Only the method name is forwarded. The second argument is null and no callback
                // ids are passed, so the page gets no reply.
                listener?.exeAction(methodName!!, null)
            }
            null
        }
    /**
     * Builds a new IWXAPI on each call and reports "1" if WeChat is installed, else "0". The
     * answer goes through the callback only.
     */
    @JvmField
    val wxHasInstalledHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val api: IWXAPI = WXAPIFactory.createWXAPI(
                AppHolder.getInstance().app,
                "appId"
            )
            val result = if (api.isWXAppInstalled) "1" else "0"
            listener?.onJsCallback(callbackId, callbackFunction, result)
            ""
        }
    /**
     * In the page's arguments, "id" names the analytics event and every other key becomes an
     * attribute.
     */
    @JvmField
    val buryingPointHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val id = data?.getString("id")
            val params: MutableMap<String, Any> = HashMap()
            if (data?.size == 1) {
                // With exactly one key, only a non-empty "id" is tracked. For example,
                // {"page":"home"} tracks nothing.
                if (!TextUtils.isEmpty(id)) {
                    BuryingPointTracker.trackEvent(id!!)
                }
            } else if (data != null) {
                // With any other size, {"id":"e1","page":"home"} leads to trackEvent("e1",
                // {page=home}), and keys with null values are skipped. An empty object also
                // reaches this branch, with a null id and no params.
                for (key in data.keys) {
                    if ("id" == key) {
                        continue
                    }
                    val `object` = data[key] ?: continue
                    params[key] = `object`
                }
                BuryingPointTracker.trackEvent(id, params)
            }
            ""
        }
    /**
     * Dispatches an event with 0 as its payload and sends no callback.
     */
    @JvmField
    val loginHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            EventDispatcher.getInstance().dispatch(EventMessage(1048611, 0))
            ""
        }

    /**
     * Ignores all arguments. It clears the login flag, navigates to the home route built from the
     * server host and app path, dispatches an event, then calls login(null) and shows a toast. A
     * null login service throws at the !! dereference.
     */
    @JvmField
    val tickOutHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String =
        { _, _, _, _, _ ->
            AppServiceManager.loginService!!.setLoggedIn(false)
            val homeUrl =
                ServerConfig.getHost() + ServerConfig.getAppPath() + "/in/root/main?index=0"
            RouteNavigator.navigate(AppHolder.getInstance().app, homeUrl)

            EventDispatcher.getInstance().dispatch(EventMessage(5242881, ""))
            AppServiceManager.loginService!!.login(null)
            ToastUtils.show("登录已失效")
            ""
        }

    /**
     * Puts the listener under "comFlow", together with the callback ids, into one event payload so
     * that the receiver can reply to the page later. A missing value becomes the string "null"
     * through toString().
     */
    @JvmField
    val setNavRightBtnHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val title = data?.getString("title")
            val titleColor = data?.getString("titleColor")
            val btnColor = data?.getString("btnColor")
            Logger.e("setNavRightBtn设置右上角title:${title}--titleColor:${titleColor}--btnColor：${btnColor}")
            val map = mutableMapOf<String, Any>()
            map["title"] = title.toString()
            map["titleColor"] = titleColor.toString()
            map["btnColor"] = btnColor.toString()
            map["comFlow"] = listener ?: ""
            map["callbackId"] = callbackId.toString()
            map["callbackFunction"] = callbackFunction.toString()
            EventDispatcher.getInstance().dispatch(EventMessage(1048661, map))
            ""
        }

    /**
     * Sends and returns a JSON object with usertoken, archiveid and a nested userinfo map filled
     * from the userInfoService getters as written. A missing service or value becomes "" in
     * userinfo, except gradeId, which defaults to "0".
     */
    @JvmField
    val getUserInfoHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val token = AppServiceManager.loginService?.getToken() ?: ""
            val map = hashMapOf<String, Any>()
            val map2 = hashMapOf<String, Any?>()
            map2["userid"] = AppServiceManager.userInfoService?.getUid() ?: ""
            map2["userName"] = AppServiceManager.userInfoService?.getPhone() ?: ""
            map2["userPic"] = AppServiceManager.userInfoService?.getGender() ?: ""
            map2["gradeId"] = AppServiceManager.userInfoService?.getAddress() ?: "0"

            map["usertoken"] = token
            map["userinfo"] = map2
            map["archiveid"] = LogConfig.getLogDeviceId()

            val result = JSON.toJSONString(map)

            listener?.onJsCallback(callbackId, callbackFunction, result)
            result
        }

    @JvmField
    val copyToClipboardHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val text = data?.getString("text")
            if (!TextUtils.isEmpty(text)) {
                // An empty or missing "text" skips the copy, but the page still gets an empty
                // callback.
                text?.let { FileNameUtils.copyToClipboard(it) }
            }
            listener?.onJsCallback(callbackId, callbackFunction, "")
            ""
        }

    /**
     * favorite and unfavorite differ only in their event code. Each sends "wordId" as the payload
     * only when it is non-empty, and always answers the page with an empty callback.
     */
    @JvmField
    val favoriteHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val text = data?.getString("wordId")
            if (!TextUtils.isEmpty(text)) {
                EventDispatcher.getInstance().dispatch(EventMessage(1048696, text))
            }
            listener?.onJsCallback(callbackId, callbackFunction, "")
            ""
        }

    @JvmField
    val unfavoriteHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String? =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            val text = data?.getString("wordId")
            if (!TextUtils.isEmpty(text)) {
                EventDispatcher.getInstance().dispatch(EventMessage(1048697, text))
            }
            listener?.onJsCallback(callbackId, callbackFunction, "")
            ""
        }

    /**
     * Acknowledges with an empty callback right after dispatching the event.
     */
    @JvmField
    val againLoginDialogHandler: (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String =
        { isNewJsKey, callbackId, callbackFunction, data, listener ->
            EventDispatcher.getInstance().dispatch(EventMessage(1048706, null))
            listener?.onJsCallback(callbackId, callbackFunction, "")
            ""
        }

    // Maps the JS method names to their handlers; runs after the handlers above are set.
    init {
        handlers["closePage"] = closePageHandler
        // The JS names "exeRouter" here and "getUserInformation" below differ from the property
        // names, and pages must call these keys.
        handlers["exeRouter"] = exeRouteHandler
        handlers["getToken"] = getTokenHandler
        handlers["getDeviceInfo"] = getDeviceInfoHandler
        handlers["loginStatus"] = loginStatusHandler
        handlers["exeAction"] = exeActionHandler
        handlers["wxHasInstalled"] = wxHasInstalledHandler
        handlers["buryingPoint"] = buryingPointHandler
        handlers["login"] = loginHandler

        handlers["tickOut"] = tickOutHandler
        handlers["setNavRightBtn"] = setNavRightBtnHandler
        handlers["getUserInformation"] = getUserInfoHandler
        handlers["copyToClipboard"] = copyToClipboardHandler
        handlers["favorite"] = favoriteHandler
        handlers["unfavorite"] = unfavoriteHandler
        handlers["againLoginDialog"] = againLoginDialogHandler
    }
}
