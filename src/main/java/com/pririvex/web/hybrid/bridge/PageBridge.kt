/*
 * Registers named page-control actions that a web page can call through the JS bridge, each stored
 * as a handler in the inherited actions map during init. A handler gets a callback id, a callback
 * name, an optional JSON payload and the JsCallback; it reads its options from the payload with
 * defaults, then acts on the host: navigation, tab bar events, the keyboard, screenshots or WeChat
 * sharing. All handlers return an empty string, and most reply at once through onJsCallback with
 * status "0". Many handlers cast the JsCallback to HybridWebFragment to reach its activity or
 * context. Sharing is spread over several calls: the share handler fills the shared shareParams,
 * any image goes through Glide into BitmapTarget, is written to a cache file and compressed, and
 * ShareImageCallback then builds the WeChat request that matches shareParams.mediaType.
 */
package com.pririvex.web.hybrid.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import compress.CompressCallback
import compress.ImageCompressor
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.tellatec.router.RouteNavigator
import com.pririvex.web.R
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.HybridWebActivity
import com.pririvex.web.hybrid.util.ScreenshotUtil
import com.pririvex.web.ui.RankPageView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.AppHolder
import util.SpHelper
import utils.ToastUtils
import component.event.EventDispatcher
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import event.EventMessage
import jsbridge.JsCallback
import utils.NetworkUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 页面控制的事件通知
 */
object PageBridge : ActionBridge() {

    /**
     * Both thresholds are overwritten together on every scrollWebviewTo call. A missing "top" or
     * "bottom" puts back these same defaults, so a payload with only top "0.3" gives topThreshold
     * 0.3 and bottomThreshold 0.5.
     */
    var topThreshold = 10000.0
    var bottomThreshold = 0.5
    /**
     * Within this object the flag is only ever set to true, by scrollWebviewTo.
     */
    var scrollEnabled = true

    /** True while an input in the page has focus (the host then treats the keyboard as open). */
    var inputFocused = false
    var scrollOffset = 0

    /**
     * The url and replace values are read only for the log line. The whole payload goes unchanged
     * to the JsCallback action "0x800037", and the reply is sent after that action.
     */
    private val loadUrlHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            val url = data?.getString("url") ?: ""
            val replace = data?.getString("replace") ?: "1"
            println("~~~重新加载地址~~$url~~${replace}")
            jsCallback?.exeAction("0x800037", data)
            jsCallback?.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * Replies before it runs the closePage action. quitHandler keeps the same order for
     * quitModule.
     */
    private val closePageHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            jsCallback?.onJsCallback(callbackId, "0", callbackName,"")
            jsCallback?.exeAction("closePage", null)
            ""
        }

    private val quitHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            jsCallback?.onJsCallback(callbackId, "0", callbackName,"")
            jsCallback?.exeAction("quitModule", null)
            ""
        }

    private val scrollWebviewToHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            scrollEnabled = true
            val top = data?.getString("top") ?: "10000.0"
            val bottom = data?.getString("bottom") ?: "0.5"
            topThreshold = top.toDouble()
            bottomThreshold = bottom.toDouble()
            println("~~~输入框焦点比例~~$topThreshold~~~$bottomThreshold")
            (jsCallback as HybridWebFragment).run {
                setNotSwitchKeyboardScrollViewScrollTo()
            }
            jsCallback.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * Builds a fresh RankPageView for each call and renders it off screen from jsonStr. Each scale
     * defaults to 1F and scrollIndex defaults to 0. The string returned by saveViewAsImage2 goes
     * back to the page as the reply data.
     */
    private val createLadderImageHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            val webViewFragment = jsCallback as HybridWebFragment
            val context = webViewFragment.requireContext()
            val view = RankPageView(context)
            val jsonStr = data?.getString("jsonStr") ?: ""
            val widthScale = data?.getFloat("widthScale") ?: 1F
            val heightScale = data?.getFloat("heightScale") ?: 1F
            val scrollIndex = data?.getInteger("scrollIndex") ?:0
            val imgBase64 = view.saveViewAsImage2(
                context,
                scrollIndex,
                widthScale,
                heightScale,
                jsonStr
            )
            webViewFragment.onJsCallback(callbackId, "0", callbackName, imgBase64)
            ""
        }

    /**
     * Sends no reply of its own. It passes callbackId and callbackName to the fragment's
     * showKeyboard together with the default text and the placeholder.
     */
    private val showKeyboardHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            val defaultText = data?.getString("defaultText") ?: ""
            val placeHolder = data?.getString("placeHolder") ?: ""
            (jsCallback as HybridWebFragment).showKeyboard(
                callbackId,
                callbackName,
                defaultText,
                placeHolder
            )
            ""
        }

    /**
     * Makes a new ScreenshotUtil on each call and captures the fragment's host activity. The
     * captured value is returned to the page as the reply data.
     */
    private val captureScreenHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            val screenshotUtil = ScreenshotUtil()
            val captureActivity =
                screenshotUtil.captureActivity((jsCallback as HybridWebFragment).requireActivity())
            jsCallback.onJsCallback(
                callbackId,
                "0",
                callbackName,
                captureActivity
            )
            ""
        }

    /**
     * Saves entry (default -2) and autoClosePage (default 1) in the "ROUTER_HYBRID_CONST"
     * preferences. If reading either value throws, both defaults are stored instead. It then
     * routes to /root/main and posts the balance-page navigation on the decor view 100 ms later.
     * That navigation therefore runs after the main-route call has already been made, and the page
     * gets its reply before the delayed step runs.
     */
    private val openRechargeHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            try {
                val entry = data?.getInteger("entry") ?: -2
                val autoClose = data?.getInteger("autoClosePage") ?: 1
                SpHelper.getInstance("ROUTER_HYBRID_CONST").putInt("entry", entry)
                SpHelper.getInstance("ROUTER_HYBRID_CONST").putInt("autoClosePage", autoClose)
            } catch (e: Exception) {
                SpHelper.getInstance("ROUTER_HYBRID_CONST").putInt("entry", -2)
                SpHelper.getInstance("ROUTER_HYBRID_CONST").putInt("autoClosePage", 1)
            }
            println(
                "~~~~支付参数~~~~" +
                        SpHelper.getInstance("ROUTER_HYBRID_CONST")
                            .getInt("direction", 0) + "~~~" +
                                SpHelper.getInstance("ROUTER_HYBRID_CONST")
                                    .getInt("autoClosePage", 1) + "~~~${
                            SpHelper.getInstance(
                                "ROUTER_HYBRID_CONST"
                            )
                                .getInt("entry", 1)
                        }"
            )
            router.Router.getInstance().build("/root/main").navigation(
                (jsCallback as HybridWebFragment).requireActivity()
            )
            jsCallback.requireActivity().window.decorView.postDelayed(
                {
                    RouteNavigator.navigate(
                        (jsCallback as HybridWebFragment).requireContext(),
                        "appscheme://app.example/view/in/mine/mybalance?requireLogin=1"
                    )
                },
                100
            )
            jsCallback.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * Two fallbacks apply here. A missing key gives 1. If getInteger throws on a value it cannot
     * read as an integer, errorEditionEntry becomes 4 and nextEntry becomes 1. For example,
     * {"errorEditionEntry":2,"nextEntry":3} yields
     * "...probe/home?entry=2&requireLogin=1&direction=1&nextEntry=3".
     */
    private val openErrorEditionHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            var errorEditionEntry = 1
            var nextEntry = 1
            try {
                errorEditionEntry =
                    data?.getInteger("errorEditionEntry") ?: 1
                nextEntry = data?.getInteger("nextEntry") ?: 1
            } catch (e: Exception) {
                e.printStackTrace()
                errorEditionEntry = 4
                nextEntry = 1
            }
            router.Router.getInstance().build("/root/main").navigation(
                (jsCallback as HybridWebFragment).requireContext()
            )
            jsCallback.requireActivity().window.decorView.postDelayed(
                {
                    // The delayed navigation has its own try, because the outer code has already
                    // returned by the time the runnable runs.
                    try {
                        RouteNavigator.navigate(
                            (jsCallback as HybridWebFragment).requireContext(),
                            "appscheme://app.example/view/in/probe/home?entry=" + errorEditionEntry + "&requireLogin=1&direction=1&nextEntry=$nextEntry"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                100
            )
            jsCallback.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * skuId is put into the query as given, without encoding. A missing skuId gives "sku_id=" with
     * an empty value, and "A1" gives "...cashierdesk?sku_id=A1". The navigation follows the same
     * /root/main-then-100 ms pattern as openRecharge.
     */
    private val openCashierdeskHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            val skuId = data?.getString("skuId") ?: ""
            router.Router.getInstance().build("/root/main").navigation(
                (jsCallback as HybridWebFragment).requireContext()
            )
            jsCallback.requireActivity().window.decorView.postDelayed(
                {
                    RouteNavigator.navigate(
                        (jsCallback as HybridWebFragment).requireContext(),
                        "appscheme://app.example/view/in/pay/cashierdesk?sku_id=$skuId"
                    )
                },
                100
            )
            jsCallback.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * hideTabbar and showTabbar send the same event id, 1048720, and differ only in the false or
     * true value. The payload is ignored.
     */
    private val hideTabbarHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            EventDispatcher.getInstance().sendEvent(
                EventMessage(
                    1048720,
                    false
                )
            )
            jsCallback?.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    private val showTabbarHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            EventDispatcher.getInstance().sendEvent(
                EventMessage(
                    1048720,
                    true
                )
            )
            jsCallback?.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    private val openRelativePathHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            data?.getString("relativePath")
            jsCallback?.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * Finishes the host only when it is a HybridWebActivity, so a fragment hosted in another
     * activity leaves that activity running. Event 1048721 is sent in both cases, and the reply
     * follows it.
     */
    private val quitAndSwitchStudyHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            if ((jsCallback as HybridWebFragment).requireActivity() is HybridWebActivity) {
                jsCallback.requireActivity().finish()
            }
            EventDispatcher.getInstance().sendEvent(
                EventMessage(
                    1048721,
                    true
                )
            )
            jsCallback.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * Sends event 1048722 with true and replies. The payload is ignored.
     */
    private val needRefreshStudyTabHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            EventDispatcher.getInstance().sendEvent(
                EventMessage(
                    1048722,
                    true
                )
            )
            jsCallback?.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * Finishes the host activity whatever its type. finish() does not destroy the activity at
     * once, so the reply on the next line is still issued.
     */
    private val removeFromStackHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            (jsCallback as HybridWebFragment).requireActivity().finish()
            jsCallback.onJsCallback(callbackId, "0", callbackName, "")
            ""
        }

    /**
     * One shared instance for every share. Each shareToWechat call overwrites all of its fields,
     * and ShareImageCallback reads it later, after the image has loaded and been compressed. The
     * asynchronous path therefore uses whatever values are current at that moment.
     */
    var shareParams = ShareParams()
    private val shareToWechatHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        share@{ _, callbackId, callbackName, data, jsCallback ->
            try {
                // 会话"0",朋友"1",收藏"2"
                shareParams.scene = data?.getString("scene") ?: "1"
                // image,text
                shareParams.mediaType = data?.getString("mediaType") ?: "webpag"
                shareParams.textContent =
                    data?.getString("textContent") ?: "textContent"
                shareParams.imageURL = data?.getString("imageURL") ?:
                        "http://h.hiphotos.baidu.com/baike/c0%3Dbaike80%2C5%2C5%2C80%2C26/sign=b437001f885494ee932f074b4c9c8b9b/eac4b74543a982268815aa878e82b9014b90ebbe.jpg"
                shareParams.miniProgramType = data?.getString("miniProgramType") ?: "0"
                shareParams.userName = data?.getString("userName") ?: "userName"
                shareParams.path = data?.getString("path") ?: "/pages/media"
                shareParams.title = data?.getString("title") ?: ""
                shareParams.description =
                    data?.getString("description") ?: ""
                shareParams.thumbImageURL =
                    data?.getString("thumbImageURL") ?: ""
                shareParams.webpageURL =
                    data?.getString("webpageURL") ?: "https://www.baidu.com"
                // The API object is created on every call with the registration check flag set to
                // false.
                val activity = (jsCallback as HybridWebFragment).requireActivity()
                val iwxapi = WXAPIFactory.createWXAPI(
                    activity,
                    "YOUR_WECHAT_APP_ID",
                    false
                )
                // When WeChat is not installed, the handler shows a toast, replies "0" and stops
                // before any request is built.
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.show("尚未安装微信!")
                    jsCallback.onJsCallback(callbackId, "0", callbackName, "")
                    return@share ""
                } else {
                    // A mediaType that matches no branch sends nothing, but the handler still
                    // replies "0" further down.
                    when (shareParams.mediaType) {
                        "image" -> {
                            // Only starts an asynchronous load. The image is sent later by
                            // ShareImageCallback, once Glide has delivered the bitmap and
                            // compression has finished.
                            loadImage(shareParams.imageURL, (jsCallback as HybridWebFragment).requireContext())
                        }

                        "text" -> {
                            val textObject = WXTextObject()
                            textObject.text = shareParams.textContent
                            val msg = WXMediaMessage()
                            msg.mediaObject = textObject
                            // The description is the text with "~" appended, so "hello" becomes
                            // "hello~".
                            msg.description = shareParams.textContent + "~"
                            val req = SendMessageToWX.Req()
                            req.transaction = buildTransactionId("text")
                            req.message = msg
                            // A scene that is not numeric makes toInt throw. The catch below then
                            // replies "1".
                            req.scene = shareParams.scene.toInt()
                            iwxapi.sendReq(req)
                        }

                        "webpag" -> {
                            // With no thumbnail the webpage card is sent at once without
                            // thumbData. Otherwise the thumbnail is loaded first, and the card is
                            // sent from ShareImageCallback.
                            if (shareParams.thumbImageURL == "") {
                                sendWebpageToWeChat(
                                    null,
                                    iwxapi
                                )
                            } else {
                                loadImage(shareParams.thumbImageURL, (jsCallback as HybridWebFragment).requireContext())
                            }
                        }

                        "miniProgram" -> {
                            // A full mini program card is sent only when title, description and
                            // thumbnail are all set and scene is "0". Otherwise the mini program
                            // is launched directly, with miniProgramType used as the launch type.
                            if (shareParams.title != ""
                                && shareParams.description != ""
                                && shareParams.thumbImageURL != ""
                                && shareParams.scene == "0"
                            ) {
                                loadImage(shareParams.thumbImageURL, (jsCallback as HybridWebFragment).requireContext())
                            } else {
                                val req =
                                    WXLaunchMiniProgram.Req()
                                req.userName = shareParams.userName
                                if (!TextUtils.isEmpty(shareParams.path)) {
                                    req.path = shareParams.path
                                }
                                // When the key is absent the handler sets miniProgramType to "0",
                                // so the ShareParams default of "" does not reach toInt here.
                                req.miniprogramType = shareParams.miniProgramType.toInt()
                                iwxapi.sendReq(req)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading the parameters or building a request gives status
                // "1", and the handler returns before the network check.
                e.printStackTrace()
                jsCallback?.onJsCallback(callbackId, "1", callbackName, "")
                return@share ""
            }
            // Status "0" means only that a request was sent or an image load was started. Failures
            // later in the Glide or compression path never reach the page.
            jsCallback?.onJsCallback(callbackId, "0", callbackName, "")
            // The network check runs after the reply. It can only show a toast and does not change
            // the status already sent.
            if (!NetworkUtils.isNetworkAvailable(
                (jsCallback as HybridWebFragment).requireContext())
            ) {
                ToastUtils.show(jsCallback.requireContext().getString(R.string.toast_checkout_net_error))
            }
            println("~~~分享结束2??~~~")
            ""
        }

    /**
     * The url is read but not used here. The whole payload is passed to the set_web_bg action
     * after the reply.
     */
    private val setWebBackgroundHandler: Function5<Boolean, String, String, JSONObject?, JsCallback?, String> =
        { _, callbackId, callbackName, data, jsCallback ->
            data?.getString("url")
            jsCallback?.onJsCallback(callbackId, "0", callbackName, "")
            jsCallback?.exeAction("set_web_bg", data)
            ""
        }

    /**
     * The keys are the action names the page uses, and several differ from the handler names, such
     * as "setBackground" for setWebBackgroundHandler. Putting a second handler under the same key
     * would replace the first.
     */
    init {
        actions.apply {
            put("loadURL", loadUrlHandler)
            put("closePage", closePageHandler)
            put("scrollWebviewTo", scrollWebviewToHandler)
            put("createLadderImage", createLadderImageHandler)
            put("showKeyboard", showKeyboardHandler)
            put("captureScreen", captureScreenHandler)

            put("quit", quitHandler)
            put("openRecharge", openRechargeHandler)
            put("openErrorEdition", openErrorEditionHandler)
            put("openCashierdesk", openCashierdeskHandler)
            put("hideTabbar", hideTabbarHandler)
            put("showTabbar", showTabbarHandler)
            put("openRelativePath", openRelativePathHandler)
            put("quitAndSwitchStudy", quitAndSwitchStudyHandler)
            put("needRefreshStudyTab", needRefreshStudyTabHandler)
            put("removeFromStack", removeFromStackHandler)
            put("shareToWechat", shareToWechatHandler)
            put("setBackground", setWebBackgroundHandler)
        }
    }

    /**
     * onResourceReady passes the loaded bitmap to compressAndShareBitmap; onLoadCleared does nothing.
     */
    class BitmapTarget(private val context: Context) : CustomTarget<Bitmap>() {
        /**
         * Glide calls this with the loaded bitmap, and the context captured when loadImage created
         * the target is passed on into the compress-and-share chain.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onResourceReady(
            bitmap: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            compressAndShareBitmap(bitmap, context)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * shareToWechatHandler assigns every field on each call with its own defaults. Those differ
     * from the ones here for scene, miniProgramType, title, description and thumbImageURL, so
     * these initial values apply only until the first share.
     */
    class ShareParams {
        // 会话"0",朋友"1",收藏"2"
        var scene: String = "0"
        // image,text,webpag,miniProgram
        var mediaType: String = "webpag"
        var textContent: String = "textContent"
        var imageURL: String =
            "http://h.hiphotos.baidu.com/baike/c0%3Dbaike80%2C5%2C5%2C80%2C26/sign=b437001f885494ee932f074b4c9c8b9b/eac4b74543a982268815aa878e82b9014b90ebbe.jpg"
        // 正式版:0，开发版:1，体验版:2
        var miniProgramType: String = ""
        var userName: String = "userName"
        var path: String = "/pages/media"
        var title: String = "标题title"
        var description: String = "描述"
        var thumbImageURL: String =
            "https://img0.baidu.com/it/u=4144329656,1838729203&fm=253&fmt=auto&app=120&f=JPEG?w=750&h=500.jpg"
        var webpageURL: String = "https://www.baidu.com"
    }

    /**
     * Appends the current time in milliseconds to the type tag, so "img" yields "img" followed by
     * the millisecond digits. Every caller in this object passes a non-null tag, so the null
     * branch, which returns only the digits, is not reached from here.
     */
    private fun buildTransactionId(type: String?): String {
        return if (type == null) {
            System.currentTimeMillis().toString()
        } else {
            type + System.currentTimeMillis()
        }
    }

    /**
     * Asynchronous; the bitmap arrives in BitmapTarget.onResourceReady. BitmapTarget does not
     * override onLoadFailed, so a failed load ends the chain with no request sent.
     */
    private fun loadImage(url: String, context: Context) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(BitmapTarget(context))
    }

    /**
     * Uses one fixed file in the cache dir, so each share overwrites the previous image. The
     * bitmap belongs to Glide and is not recycled here.
     */
    private fun compressAndShareBitmap(bitmap: Bitmap, context: Context) {
        try {
            val path = AppHolder.getInstance().app.cacheDir.path + "/app_view_share_img.png"
            // The bitmap is written as WEBP at quality 70. The stream is closed before the file is
            // handed to the compressor, so all written bytes are in the file when it is read.
            val fos = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.WEBP, 70, fos)
            fos.close()
            compressImageForShare(File(path), context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun compressImageForShare(path: File?, context: Context) {
        // The size cap depends on mediaType at call time: 400 KB for "image", where the file is
        // the shared picture itself, and 64 KB for every other type, where it serves as thumbData.
        // For example, "webpag" gives 64.
        val maxSize = if (shareParams.mediaType == "image") 400 else 64
        // The only caller passes a newly built File, so the non-null assertion holds on that path.
        ImageCompressor.with(context, path!!)
            .maxSizeKb(maxSize) // 限制 kb
            .quality(4) // 限制压缩倍数
            .compress(ShareImageCallback(context))
    }

    /**
     * Reads the whole compressed file into memory as the image payload and sends it to the scene
     * from shareParams. Errors are only printed.
     */
    private fun sendImageToWeChat(file: File, iwxapi: IWXAPI) {
        try {
            val `object` = WXImageObject(file.readBytes())
            val msg = WXMediaMessage()
            msg.mediaObject = `object`
            val req = SendMessageToWX.Req()
            req.transaction = buildTransactionId("img")
            req.message = msg
            req.scene = shareParams.scene.toInt()
            iwxapi.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The scene is always WXSceneSession here, whatever shareParams.scene holds. The handler only
     * takes this route when scene is "0".
     */
    private fun sendMiniProgramToWeChat(file: File, iwxapi: IWXAPI) {
        try {
            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.webpageUrl = shareParams.webpageURL

            miniProgramObj.miniprogramType = shareParams.miniProgramType.toInt()
            // 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = shareParams.userName
            miniProgramObj.path = shareParams.path

            val msg = WXMediaMessage(miniProgramObj)
            msg.title = shareParams.title
            msg.description = shareParams.description
            // use closes the file stream after it has been read, even if reading throws.
            msg.thumbData = FileInputStream(file).use { readStreamToBytes(it) }
            val req = SendMessageToWX.Req()
            req.transaction = buildTransactionId("miniProgram")
            req.message = msg
            //SendMessageToWX.Req.WXSceneSession  聊天界面
            req.scene = SendMessageToWX.Req.WXSceneSession
            iwxapi.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null or missing file sends the webpage card without a thumbnail. The share handler calls
     * it with null when thumbImageURL is empty.
     */
    fun sendWebpageToWeChat(file: File?, api: IWXAPI) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareParams.webpageURL
        val msg = WXMediaMessage(webpage)
        msg.title = shareParams.title
        msg.description = shareParams.description
        if (file != null && file.exists() && file.isFile) {
            msg.thumbData = FileInputStream(file).use { readStreamToBytes(it) }
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransactionId("webpage")
        req.message = msg
        req.scene = shareParams.scene.toInt()
        api.sendReq(req)
    }

    /**
     * Runs after compression. It creates its own API object and picks the request type from
     * shareParams.mediaType as it stands at that moment. The "text" type has no branch because
     * text shares never load an image.
     */
    private class ShareImageCallback (private val context: Context): CompressCallback {
        override fun onStart() {}

        override fun onSuccess(file: File) {
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)

            if (shareParams.mediaType == "image") {
                sendImageToWeChat(file, wxapi)
            } else if (shareParams.mediaType == "miniProgram") {
                sendMiniProgramToWeChat(file, wxapi)
            } else if (shareParams.mediaType == "webpag") {
                sendWebpageToWeChat(file, wxapi)
            }
        }

        /**
         * Every compression failure shows the same size toast, whatever its cause, and nothing is
         * sent.
         */
        override fun onError(e: Throwable) {
            ToastUtils.show("图片过大")
        }
    }

    /**
     * Copies the stream in 4 KB chunks into memory. After an IOException it returns the bytes read
     * up to that point. It does not close the input stream, so callers wrap it in use.
     */
    fun readStreamToBytes(input: InputStream): ByteArray {
        val buffer = ByteArray(1024 * 4)
        val outStream = ByteArrayOutputStream()
        var len = 0
        try {
            while (-1 != input.read(buffer).also { len = it }) {
                outStream.write(buffer, 0, len)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return outStream.toByteArray()
    }
}
