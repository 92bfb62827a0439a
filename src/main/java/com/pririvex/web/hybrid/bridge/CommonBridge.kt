/*
 * Exposes native app features to a hybrid web page as named actions. The init block stores one
 * handler per action name in the inherited actions map. Every handler has the same signature: a
 * callback id and function name, optional JSON params, and the JsCallback that answers the page.
 * Handlers reply through onJsCallback, using code "0" for success and "1" for failure. The two
 * network actions run on GlobalScope, so their results arrive later through callbacks.
 * Server-sent-event streams are tracked in a shared, synchronized map keyed by a page-supplied id,
 * so a later closeSSERequest can find and cancel them.
 */
package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import android.view.WindowManager
import event.EventMessage
import statusbar.StatusBarUtils
import channel.ChannelUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellatec.commonservice.AppOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.bindWx.BindWxManager
import com.pririvex.web.fragment.HybridWebFragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import component.event.EventDispatcher
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import state.DownloadState
import common.AppHolder
import utils.DensityUtils
import util.Logger
import util.SpHelper
import utils.ToastUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import jsbridge.JsCallback
import com.google.gson.reflect.TypeToken
import u2.LoadingManager

/**
 * A single shared bridge instance, so the handlers and the SSE registry exist once per process and
 * are shared by every page that uses it.
 */
object CommonBridge : ActionBridge() {

    /**
     * Maps the page-supplied SSE id to its live event source. Entries are added by sseRequest and
     * removed on server close, on failure or by closeSSERequest, and every access locks on the map
     * itself. Callbacks run on OkHttp threads while closeSSERequest runs in a coroutine, so the
     * lock is needed. A second request with the same id replaces the stored entry.
     */
    private val eventSources = HashMap<String, RealEventSource>()

    /**
     * Turns a JSON object body into a URL-encoded query string and appends it to url. For example,
     * "api/list" with body {"a":"1","b":"x y"} becomes "api/list?a=1&b=x+y". A null or empty body
     * returns url unchanged.
     */
    private fun appendBodyToUrl(url: String, body: String?): String {
        var parsedUrl = url
        if (!TextUtils.isEmpty(body)) {
            //拼接后并返回
            val gson = Gson()
            val mapType = object : TypeToken<Map<String, String>>() {}.type
            // The body must be a flat JSON object. Any other JSON makes fromJson throw, and the
            // caller in netRequestByNative reports that as failure code "1".
            val map: LinkedTreeMap<String, String> = gson.fromJson(body, mapType)

            // Encodes both keys and values as UTF-8 form encoding, so a space becomes "+" and "&"
            // becomes "%26", then joins the pairs with "&".
            val parms = map.toMap().map {
                "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value.toString(), "UTF-8")}"
            }.joinToString("&")

            // With an existing query, a trailing "?" or "&" is reused, so "api/list?" gives
            // "api/list?a=1" and "api/list?k=v" gives "api/list?k=v&a=1".
            if (parsedUrl.contains("?")) {
                // 已有查询参数时用&连接
                parsedUrl += if (parsedUrl.endsWith("?") || parsedUrl.endsWith("&")) parms else "&${parms}"
            } else {
                parsedUrl += "?${parms}"
            }

            Logger.log("-------网络请求结果拼接后的地址---${parsedUrl}")
        }
        return parsedUrl
    }

    //调用app路由
    private val exeRouterHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb: Boolean, callbackId: String, callbackFunction: String, params: JSONObject?, comFlow: JsCallback? ->
            val url = params?.getString("url")
            println("~~~执行路由地址~~${url}")
            if (!TextUtils.isEmpty(url)) {
                // Success is reported before the route runs, so the page gets code "0" as soon as
                // a non-empty url is present, whatever exeRoute then does.
                comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")
                comFlow?.exeRoute(url, callbackId, callbackFunction)
            } else {
                // A missing or empty url is answered with failure code "1" and no routing.
                comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
            }
            null
        }


    //获取设备信息
    private val getDeviceInfoHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb: Boolean, callbackId: String, callbackFunction: String, params: JSONObject?, comFlow: JsCallback? ->

            val deviceInfo = mutableMapOf<String, Any?>()
            deviceInfo += AppOptions.CommonConfig.getConfigMap()

            val statusHeight = StatusBarUtils.getStatusBarHeight(AppHolder.getInstance().app)
            val navHeight = statusHeight + DensityUtils.dp2px(44f)

            val navHeightStr = "%.4f".format(navHeight / ChannelUtils.getDensity(AppHolder.getInstance().app))
            deviceInfo["nav_height"] = navHeightStr

            val json = JSON.toJSONString(deviceInfo)

            comFlow?.onJsCallback(callbackId, "0", callbackFunction, json)
            json
        }


    ///////////////设置导航//////////////////

    private val setNavRightBtnHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb: Boolean, callbackId: String, callbackFunction: String, params: JSONObject?, comFlow: JsCallback? ->
            val buttonText = params?.getString("title")
            val textColor = params?.getString("titleColor")
            val buttonColor = params?.getString("btnColor")


            Logger.log("setNavRightBtn设置右上角title:${buttonText}--titleColor:${textColor}--btnColor：${buttonColor}")
            val map = mutableMapOf<String, Any>(
                "title" to "${buttonText}",
                "titleColor" to "${textColor}",
                "btnColor" to "${buttonColor}",
                "comFlow" to (comFlow ?: ""),
                "callbackId" to callbackId,
                "callbackFunction" to callbackFunction
            )
            EventDispatcher.getInstance().post(
                EventMessage(
                    8388673, map
                )
            )
            ""
        }

    /**
     * Shows the params' "content" as a native toast, then replies success.
     */
    private val showToastHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            val content = params?.getString("content")
            ToastUtils.show(content)
            comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")
            ""
        }

    private val toggleOneKeyLoginHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            val status = params?.getString("status") == "1"
            ""
        }

    private val wechatLoginHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->
            ""
        }

    /**
     * The code and the data both carry the result. When the app is installed the reply has code
     * "0" and data "1"; otherwise code "1" and data "0".
     */
    private val isWechatInstalledHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            //是否安装微信
            val isInstalled = BindWxManager.isWxInstalled()
            comFlow?.onJsCallback(
                callbackId,
                if (isInstalled) "0" else "1",
                callbackFunction,
                if (isInstalled) "1" else "0"
            )
            ""
        }

    private val showClauseDialogHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->
            ""
        }

    /**
     * Stores the page's token under key "token" in the "dybx_sp_common_config" store. A missing
     * token is written as an empty string, not skipped.
     */
    private val setTokenHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            val token = params?.getString("token")

            SpHelper.getSp("dybx_sp_common_config").putString("token",token ?: "")

            comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")

            ""
        }

    /**
     * Replies success first, then forwards the unchanged params to the host through exeAction
     * under "0x800045", so the page is not kept waiting on host handling.
     */
    private val updateAliveStatusHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            //计时存活情况
            val status = params?.getString("status")
            println("~~~~~计时存活情况发送~~~${status}")

            //回调统一格式
            comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")
            comFlow?.exeAction("0x800045", params)

            ""
        }

    /**
     * A "disabled" value of "1" keeps the screen on; any other value, including a missing one,
     * clears the flag and lets the device lock. The cast needs comFlow to be a HybridWebFragment
     * that is attached to an activity.
     */
    private val idleTimerDisabledHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            //锁屏情况
            val disabled = params?.getString("disabled") == "1"

            if (disabled) {
                //保持屏幕常亮
                (comFlow as HybridWebFragment).requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }else{
                //允许锁屏
                (comFlow as HybridWebFragment).requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            //回调统一格式
            comFlow.onJsCallback(callbackId, "0", callbackFunction, "")

            ""
        }



    /**
     * Builds an object with the token, a needLoading flag and a userInfo object of profile fields,
     * and returns it as a JSON string. The loading flag is read and then reset to "0", so later
     * calls see the reset value rather than the original one.
     */
    private val getUserInformationHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            val userObj = JSONObject()
            userObj.put("token", AppServiceManager.loginService.getToken())

            val loadingManager = LoadingManager
            userObj.put("needLoading",loadingManager.needLoading())
            loadingManager.setNeedLoading("0")

            val userInfoObj = JSONObject()
            userObj["userInfo"] = userInfoObj

            userInfoObj["userId"] = AppServiceManager.userInfoService.getUid()
            userInfoObj["userNo"] = AppServiceManager.userInfoService.getUserNo()
            userInfoObj["phone"] = AppServiceManager.userInfoService.getPhone()
            userInfoObj["nickname"] = AppServiceManager.userInfoService.getNickname()
            userInfoObj["realname"] = AppServiceManager.userInfoService.getRealname()
            userInfoObj["avatar"] = AppServiceManager.userInfoService.getAvatar()
            userInfoObj["grade"] = AppServiceManager.userInfoService.getGrade()
            userInfoObj["gender"] = AppServiceManager.userInfoService.getGender()

            comFlow?.onJsCallback(
                callbackId, "0", callbackFunction, userObj.toJSONString()
            )

            ""
        }

    /**
     * Acknowledges the page first, then hands the params to the host's "loginExpired" action.
     */
    private val loginExpiredHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            //回调统一格式
            comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")

            comFlow?.exeAction("loginExpired", params)

            ""
        }


    /**
     * The request runs in a coroutine, so the handler returns "" at once and the result reaches
     * the page only through onJsCallback.
     */
    private val netRequestByNativeHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            //发起okhttp异步请求
            GlobalScope.launch {
                try {
                    val url = params?.getString("url") ?: ""
                    // Any method other than "post", compared without regard to case, is sent as
                    // GET, and its JSON body is moved into the query string by appendBodyToUrl.
                    val method = params?.getString("method") ?: "post"
                    val body = params?.getString("body") ?: ""
                    // A new client is created for each request, with OkHttp's default timeouts.
                    val okHttpClient = OkHttpClient()
                    val methodType = method.lowercase(Locale.getDefault()) == "post"
                    // Every request carries the login token as Authorization and the common config
                    // map, serialized as JSON, in the CommonInfo header.
                    val requestBuilder = Request.Builder().url(if (methodType) url else appendBodyToUrl(url,body))
                        .addHeader(
                            "Authorization", AppServiceManager.loginService.getToken()
                        )
                        .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getConfigMap()))
                        .let {
                            if (methodType) {
                                // A POST with an empty body does not call post(), so the builder
                                // keeps OkHttp's default GET method.
                                if (!TextUtils.isEmpty(body)) {
                                    // A non-empty body is sent as-is with an application/json
                                    // content type; it is not checked to be valid JSON.
                                    val requestBody = RequestBody.create(
                                        MediaType.parse("application/json"), body
                                    )
                                    it.post(requestBody)
                                } else {
                                    it
                                }
                            } else {
                                it.get()
                            }
                        }
                    val request = requestBuilder.build()
                    // The call is enqueued, so completion is reported on an OkHttp worker thread,
                    // not on the coroutine or the main thread.
                    okHttpClient.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            e.printStackTrace()
                            Logger.log("------网络请求结果失败-----${e.message}")
                            // Transport errors such as DNS failure, refused connection or timeout
                            // end here and reach the page as code "1" with the exception message.
                            comFlow?.onJsCallback(callbackId, "1", callbackFunction, e.message)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Every HTTP status reaches onResponse, so a 404 or 500 is still
                            // reported with code "0" and its body text. A missing body becomes "".
                            val resultData = response.body()?.string() ?: ""
                            Logger.log("------网络请求结果成功-----${resultData}")
                            comFlow?.onJsCallback(callbackId, "0", callbackFunction, resultData)
                        }
                    })
                } catch (e: Exception) {
                    // Catches errors raised while building the request, for example an unparsable
                    // url or a body appendBodyToUrl cannot read, and reports them as code "1".
                    comFlow?.onJsCallback(callbackId, "1", callbackFunction, e.message)
                }
            }
            ""
        }

    /**
     * sse请求
     */
    private val sseRequestHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->

            //发起SSE请求
            GlobalScope.launch {
                try {
                    val url = params?.getString("url") ?: ""
                    // The id names this stream in eventSources and in the event names sent to the
                    // page. A missing id becomes "", which still works as a key.
                    val sseId = params?.getString("id") ?: ""
                    val request = Request.Builder().url(url)
                        .addHeader(
                            "Authorization", AppServiceManager.loginService.getToken()
                        )
                        .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getConfigMap()))
                        .build()
                    // One-hour connect and read timeouts let a quiet, long-lived stream stay open
                    // instead of being dropped by the shorter default read timeout.
                    val okHttpClient = OkHttpClient.Builder().connectTimeout(1, TimeUnit.HOURS).readTimeout(1, TimeUnit.HOURS).build()

                    // Each stream event is sent to the page as "<kind>_<id>", for example
                    // "onEvent_chat1" with the event data. This lets the page tell several open
                    // streams apart.
                    val realEventSource = RealEventSource(request, object : EventSourceListener() {
                        override fun onClosed(eventSource: EventSource) {
                            //由服务器端进行关闭
                            Logger.log("====================== onClosed")
                            comFlow?.eventDispatch(
                                "onClosed_${sseId}",
                                "",
                                null
                            )

                            //移除走了
                            synchronized(eventSources) { eventSources.remove(sseId) }
                        }

                        // Only the data is forwarded; the event id and type from the server are
                        // dropped.
                        override fun onEvent(
                            eventSource: EventSource,
                            id: String?,
                            type: String?,
                            data: String
                        ) {
                            comFlow?.eventDispatch(
                                "onEvent_${sseId}",
                                data,
                                null
                            )
                        }

                        override fun onFailure(
                            eventSource: EventSource,
                            t: Throwable?,
                            response: Response?
                        ) {
                            Logger.log("====================== onFailure")
                            // Sends the HTTP reason phrase, or "" when there is no response such
                            // as on a network error, then removes the stream so its id can be
                            // reused.
                            comFlow?.eventDispatch(
                                "onFailure_${sseId}",
                                response?.message() ?: "",
                                null
                            )
                            synchronized(eventSources) { eventSources.remove(sseId) }
                        }

                        override fun onOpen(eventSource: EventSource, response: Response) {
                            Logger.log("====================== onOpen")
                            comFlow?.eventDispatch(
                                "onOpen_${sseId}",
                                "",
                                null
                            )
                        }
                    })
                    //调用者id，用于主动关闭
                    synchronized(eventSources) { eventSources[sseId] = realEventSource }
                    // The source is registered before connect, so the close and failure callbacks,
                    // and closeSSERequest, can find and remove it. connect starts the call without
                    // waiting for the stream.
                    realEventSource.connect(okHttpClient)


                    // Code "0" means only that the connection was started. The outcome of opening
                    // it arrives later as an onOpen or onFailure event.
                    comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")
                } catch (e: Exception) {
                    comFlow?.onJsCallback(callbackId, "1", callbackFunction, e.message)
                }
            }
            ""
        }

    /**
     * The lookup and cancel run in a coroutine, while success is replied at once. So the page gets
     * code "0" even when no stream with that id exists; that case is only logged.
     */
    private val closeSSERequestHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->
            //关闭SSE请求
            try {
                GlobalScope.launch {
                    val sseId = params?.getString("id") ?: ""
                    // Removing the entry under the lock before cancelling means that only one of
                    // closeSSERequest, onClosed or onFailure takes a given entry.
                    val source = synchronized(eventSources) { eventSources.remove(sseId) }
                    if (source != null) {
                        source.cancel()
                        Logger.log("====================== closeSSERequest_${sseId}")
                    } else {
                        Logger.log("====================== closeSSERequest_错误_${sseId}_不存在！")
                    }
                }

                comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")
            } catch (e: Exception) {
                comFlow?.onJsCallback(callbackId, "1", callbackFunction, e.message)
            }
            ""
        }

    //添加h5页面同步标识(跟app同步完毕，不再同步)
    private val markSyncedHandler: (Boolean, String, String, JSONObject?, JsCallback?) -> String? =
        { isWeb, callbackId, callbackFunction, params, comFlow ->
            DownloadState.setSynced(false)

            comFlow?.onJsCallback(callbackId, "0", callbackFunction, "")
            ""
        }

    /**
     * 注册类
     */
    init {
        // Registers each handler under the action name the web page sends; a handler registered
        // later under the same key would replace the earlier one.
        actions["exeRouter"] = exeRouterHandler

        actions["getDeviceInfo"] = getDeviceInfoHandler

        actions["setNavRightBtn"] = setNavRightBtnHandler

        actions["showToast"] = showToastHandler

        actions["toggleOneKeyLogin"] = toggleOneKeyLoginHandler

        actions["wechatLogin"] = wechatLoginHandler

        actions["isWechatInstalled"] = isWechatInstalledHandler

        actions["showClauseDialog"] = showClauseDialogHandler

        actions["setToken"] = setTokenHandler
        actions["updateAliveStatus"] = updateAliveStatusHandler
        actions["idleTimerDisabled"] = idleTimerDisabledHandler
        actions["getUserInformation"] = getUserInformationHandler
        actions["loginExpired"] = loginExpiredHandler

        actions["netRequestByNative"] = netRequestByNativeHandler

        // sseRequest and closeSSERequest share the eventSources map, matched by the params' "id"
        // value.
        actions["sseRequest"] = sseRequestHandler
        actions["closeSSERequest"] = closeSSERequestHandler

        actions["markSynced"] = markSyncedHandler
    }
}
