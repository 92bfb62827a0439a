/*
 * Receives JavaScript prompt() calls as JSON messages, routes each one to a named bridge, and
 * handles fullscreen video by swapping the WebView for a custom view. onJsPrompt reads handler,
 * action, params, callbackId, callbackFunction and msgType from the message. It looks the handler
 * up in bridges first, then in extraBridges, and passes anything unmatched to extraBridgeListener;
 * whatever comes back becomes the prompt's return value. onShowCustomView and onHideCustomView
 * share customView, customViewCallback, videoContainer, activity and webView, and they must
 * alternate. Within this class webView is assigned only in onProgressChanged, so the fullscreen
 * methods leave visibility alone until a progress event has arrived.
 */
package web.hybrid

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.hybrid.bridge.ActionBridge
import com.pririvex.web.hybrid.bridge.CommonBridge
import com.pririvex.web.hybrid.bridge.FileBridge
import com.pririvex.web.hybrid.bridge.MediaBridge
import com.pririvex.web.hybrid.bridge.PageBridge
import config.HostConfig
import java.io.File
import jsbridge.JsCallback
import web.bridge.PageOrientationListener
import web.bridge.WebLoadListener

open class HybridChromeClient : WebChromeClient() {
    /**
     * Built-in handler table keyed by the handler name the page sends; init fills it with four
     * entries, and it is checked before extraBridges.
     */
    var bridges: HashMap<String, ActionBridge> = HashMap()
    /**
     * Consulted only when bridges has no entry for the handler; this class never adds to it.
     */
    var extraBridges: HashMap<String, ActionBridge> = HashMap()
    var enabled: Boolean = true

    /**
     * Set once at construction to a .jpg path in external storage, named after the construction
     * time in milliseconds.
     */
    var photoPath: String
    @JvmField
    var extraBridgeListener: JsCallback? = null
    /**
     * Used only to switch screen orientation when fullscreen video starts and ends; when it is
     * null, orientation is left as it is.
     */
    var activity: FragmentActivity? = null
    var listener: WebLoadListener? = null
    /**
     * Filled by onShowFileChooser and never invoked in this class.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var webView: WebView? = null

    var customView: View? = null//全屏时视频加载view
    var videoContainer: RelativeLayout? = null//全屏时加载视频的容器view
    var customViewCallback: CustomViewCallback? = null //全屏时的自定义回调接口
    var orientationListener: PageOrientationListener? = null

    init {
        bridges["Common_Turbo"] = CommonBridge
        bridges["FileHandler_Turbo"] = FileBridge
        bridges["MediaHandler_Turbo"] = MediaBridge
        bridges["PageHandler_Turbo"] = PageBridge

        photoPath = Environment.getExternalStorageDirectory().toString() + File.separator + System.currentTimeMillis() + ".jpg"
    }

    fun setExtraBridgeListener(listener: JsCallback?) {
        extraBridgeListener = listener
    }

    fun setPageListener(listener: WebLoadListener?) {
        this.listener = listener
    }

    override fun onHideCustomView() {//退出全屏
        try {
            // The WebView is restored before the null check, so the page reappears even when no
            // custom view is active; the rest of the teardown runs only if one exists.
            webView?.visibility = View.VISIBLE
            if (customView == null) {
                return
            }
            customView?.visibility = View.GONE
            videoContainer?.removeView(customView)
            customViewCallback?.onCustomViewHidden()
            // Clearing customView after notifying WebView lets the next onShowCustomView proceed
            // instead of being refused.
            customView = null
            // Portrait plus true to orientationListener undoes the landscape plus false pair set
            // in onShowCustomView.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            orientationListener?.onPageOrientationChange(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onHideCustomView()
    }

    override fun onJsPrompt(view: WebView?,
                            url: String,
                            message: String,
                            defaultValue: String?,
                            result: JsPromptResult): Boolean {
        // Only the app's own pages reach the bridges; any other page's call is refused.
        if (!HostConfig.isAppPage(url)) {
            result.cancel()
            return true
        }
        try {
            // Expected shape, e.g.
            // {"handler":"PageHandler_Turbo","action":"a","params":{},"callbackId":"1","callbackFunction":"cb","msgType":"sync"};
            // a malformed or null message throws and is answered with confirm(null) below.
            val jo = JSON.parseObject(message)
            val handler = jo.getString("handler")
            val action = jo.getString("action")
            println("$handler~~~~接收~~~$action~~~$message")
            var params: JSONObject? = null
            // params is optional, and a failure reading it is caught here so the call still goes
            // ahead with params left null.
            try {
                params = jo.getJSONObject("params")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val callbackId = jo.getString("callbackId")
            val callbackFunction = jo.getString("callbackFunction")
            // Any msgType other than exactly "sync", including a missing one, makes the call
            // asynchronous.
            val sync = "sync" == jo.getString("msgType")

            // Routing order: a handler in bridges wins over one in extraBridges; an unknown action
            // in the chosen table, or an unknown handler, goes to extraBridgeListener, and if that
            // listener is null the response is null.
            val response = if (bridges[handler] != null) {
                if (bridges[handler]!!.containsAction(action)) {
                    bridges[handler]!!.invokeAction(action, sync, callbackId, callbackFunction, params, extraBridgeListener)
                } else {
                    extraBridgeListener?.onExtraBridge(handler, action, sync, callbackId, callbackFunction, params)
                }
            } else if (extraBridges[handler] != null) {
                if (extraBridges[handler]!!.containsAction(action)) {
                    extraBridges[handler]!!.invokeAction(action, sync, callbackId, callbackFunction, params, extraBridgeListener)
                } else {
                    extraBridgeListener?.onExtraBridge(handler, action, sync, callbackId, callbackFunction, params)
                }
            } else {
                extraBridgeListener?.onExtraBridge(handler, action, sync, callbackId, callbackFunction, params)
            }
            // The bridge's result becomes prompt()'s return value in the page; returning true
            // tells WebView not to show a dialog.
            result.confirm(response)
        } catch (e: Exception) {
            e.printStackTrace()
            result.confirm(null)
        }
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // view.url is read on each step, so the listener gets the URL current at that moment.
        listener?.onProgressChanged(newProgress,view.url)
        webView = view
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // Either of these two titles is reported through onLoadFinish(true, "") instead of as a
        // title; a null title is replaced by a fixed default name.
        if ("网页无法打开" == title || "404" == title) {
            listener?.onLoadFinish(true, "")
        } else {
            listener?.onReceiveTitle(title ?: "示例应用")
        }
    }

    /**
     * 全屏时加载视频的View
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {//显示全屏
        try {
            // Only one fullscreen view at a time: a second request is dismissed at once through
            // its own callback, and the current view stays.
            if (customView != null) {
                callback?.onCustomViewHidden()
                return
            }
            customView = view
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoContainer?.addView(customView)
            customViewCallback = callback
            // The WebView is hidden and the activity turned to landscape with false sent to
            // orientationListener; onHideCustomView reverses all three.
            webView?.visibility = View.GONE
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            orientationListener?.onPageOrientationChange(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShowFileChooser(view: WebView?,
                                   callback: ValueCallback<Array<Uri>>?,
                                   fileChooserParams: FileChooserParams?): Boolean {
        // Returning true tells WebView the app handles the chooser, which makes the app
        // responsible for calling the stored callback.
        filePathCallback = callback
        return true
    }
}
