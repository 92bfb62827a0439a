/*
 * Routes JavaScript prompt messages from the app's own pages to named bridge objects, shows
 * fullscreen custom views in place of the page, and answers file-chooser requests through a
 * permission request followed by an image picker. attachActivity supplies the activity, the view
 * container and the orientation listener. onProgressChanged supplies the WebView. Show and hide of
 * custom views need both. The pending file-chooser callback is stored by onShowFileChooser. It
 * stays pending until cancelFileChooser hands it null or the picker flow takes over.
 */
package web

import android.Manifest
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellatec.WebService.R
import com.tellatec.commonservice.UrlConfig
import com.tellatec.webservice.hybrid.HybridWebActivity
import com.tellatec.webservice.hybrid.bridge.CommonBridge
import com.tellatec.webservice.hybrid.bridge.HybridBridgeBase
import com.tellatec.webservice.hybrid.bridge.MediaBridge
import config.HostConfig
import picker.ImagePicker
import java.io.File
import app.permission.PermissionRequest
import permission.ui.PermissionRationaleDialog
import common.AppHolder
import web.bridge.JsBridgeListener
import web.bridge.PageOrientationListener
import web.bridge.WebLoadListener

open class HybridChromeClient : WebChromeClient() {

    /**
     * 混合协议
     */
    companion object {
        /**
         * Shared by every instance through the companion; keys are the "handler" names pages send,
         * and it is searched before customBridges.
         */
        private val bridges: HashMap<String, HybridBridgeBase>
        /**
         * Starts empty and is consulted only when a handler name is absent from bridges.
         */
        private val customBridges: HashMap<String, HybridBridgeBase>

        init {
            bridges = HashMap()
            bridges["Common"] = CommonBridge
            bridges["MediaBridge"] = MediaBridge
            customBridges = HashMap()
        }
    }

    /**
     * Set by onShowFileChooser; cancelFileChooser answers it with null and clears it so it is not
     * answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Null until attachActivity runs; without it the file chooser is cancelled at once and custom
     * views cannot rotate the screen.
     */
    private var activity: FragmentActivity? = null

    /**
     * 图片路径
     */
    private val photoPath = Environment.getExternalStorageDirectory().toString() + File.separator + System.currentTimeMillis() + ".jpg"

    /**
     * 拍照权限
     */
    private var permissionAllowed = true

    private var extraBridge: JsBridgeListener? = null

    private var webListener: WebLoadListener? = null

    /**
     * Captured in onProgressChanged, so before the first progress callback the page cannot be
     * hidden or restored around a custom view.
     */
    private var webView: WebView? = null

    /**
     * Non-null exactly while a fullscreen view is shown; it is the guard that rejects a second
     * onShowCustomView.
     */
    private var customView: View? = null

    /**
     * Looked up by R.id.container in the attached activity; if absent it stays null and
     * addView/removeView are silently skipped.
     */
    private var customViewContainer: RelativeLayout? = null

    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * 业务上页面屏幕方向变化
     */
    private var pageOrientationListener: PageOrientationListener? = null

    /**
     * False after a permanent denial shows the rationale dialog; set back to true on the settings
     * path or a full grant.
     */
    fun getPermissionAllowed(): Boolean {
        return permissionAllowed
    }

    fun attachActivity(activity: FragmentActivity, listener: PageOrientationListener) {
        this.activity = activity
        pageOrientationListener = listener
        customViewContainer = activity.findViewById(R.id.container)
    }

    fun setExtraBridge(listener: JsBridgeListener?) {
        extraBridge = listener
    }

    fun setWebListener(listener: WebLoadListener?) {
        webListener = listener
    }

    /**
     * The page is made visible before the null check, so it is restored even when no custom view
     * exists; in that case the early return also skips super.onHideCustomView.
     */
    override fun onHideCustomView() {
        try {
            webView?.visibility = View.VISIBLE
            if (customView == null) {
                return
            }
            customView?.visibility = View.GONE
            customViewContainer?.removeView(customView)
            customViewCallback?.onCustomViewHidden()
            customView = null
            // Forces portrait on exit and reports true to the listener, mirroring the landscape
            // and false sent in onShowCustomView.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            pageOrientationListener?.onPageOrientationChange(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onHideCustomView()
    }

    /**
     * Always returns true so the WebView never shows its own prompt dialog; the page receives the
     * bridge's string result through confirm, or null when nothing handles it.
     */
    override fun onJsPrompt(view: WebView?, url: String, message: String, defaultValue: String?, result: JsPromptResult): Boolean {
        // Only the app's own pages reach the bridges; any other page's call is refused.
        if (!HostConfig.isAppPage(url)) {
            result.cancel()
            return true
        }
        try {
            // A message that is not JSON throws here and ends in the outer catch, which confirms
            // null.
            val msg = JSON.parseObject(message)
            val handler = msg.getString("handler")
            val action = msg.getString("action")
            // Parsed on its own so a malformed "params" value only yields null params instead of
            // failing the whole call.
            val params: JSONObject? = try {
                msg.getJSONObject("params")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val callbackId = msg.getString("callbackId")
            val callbackFunction = msg.getString("callbackFunction")
            // True only for the exact text "sync"; a missing or different msgType means
            // asynchronous.
            val isSync = "sync" == msg.getString("msgType")
            var bridge = bridges[handler]
            if (null == bridge) {
                bridge = customBridges[handler]
            }
            var res: String? = null
            // Fallback to the extra bridge for unknown handlers; if no extra bridge is set, res
            // stays null.
            if (bridge == null) {
                res = extraBridge?.onExtraBridge(
                        handler,
                        action,
                        isSync,
                        callbackId,
                        callbackFunction,
                        params
                )
            } else {
                // A known handler without the requested action also falls through to the extra
                // bridge; e.g. handler "Common" with an action CommonBridge lacks goes to
                // onExtraBridge.
                if (bridge.hasAction(action)) {
                    res = bridge.invokeAction(action, isSync, callbackId, callbackFunction, params, extraBridge)
                } else {
                    res = extraBridge?.onExtraBridge(
                            handler,
                            action,
                            isSync,
                            callbackId,
                            callbackFunction,
                            params
                    )
                }
            }
            result.confirm(res)
        } catch (e: Exception) {
            e.printStackTrace()
            result.confirm(null)
        }
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webListener?.onProgressChanged(newProgress, view.url)
        webView = view
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if ("网页无法打开" == title || "404" == title) {
            // 错误页标题按加载失败处理
            webListener?.onLoadFinish(true, "")
        } else {
            // A null title is replaced with the default app title before reaching the listener.
            webListener?.onReceiveTitle(title ?: "示例应用")
        }
    }

    /**
     * While one custom view is shown, a new one is refused by telling its own callback it is
     * already hidden.
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        try {
            if (customView != null) {
                callback?.onCustomViewHidden()
                return
            }
            customView = view
            val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            customViewContainer?.addView(customView, params)
            customViewCallback = callback
            // The page is hidden and the screen forced to landscape while the custom view,
            // centered and wrap-sized, fills the container.
            webView?.visibility = View.GONE
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            pageOrientationListener?.onPageOrientationChange(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning true takes ownership of the callback, so it must later receive a result or null.
     */
    override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        this.filePathCallback = filePathCallback
        requestStoragePermissions()
        return true
    }

    /**
     * 发起文件存储读写、摄像头权限请求
     */
    fun requestStoragePermissions() {
        // Without an activity the chooser is answered with null at once so the page's file input
        // is released.
        if (activity == null) {
            cancelFileChooser()
            return
        }
        try {
            val msg = "是否允许" + AppHolder.getInstance().app.baseContext.getString(
                    R.string.app_name
            ) + "APP\n\"拍摄笔记\"和\"存储笔记\""
            // Storage read/write and camera are requested together; the picker opens only when all
            // three are granted.
            val permissionList: MutableList<String> = ArrayList()
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.CAMERA)
            PermissionRequest.with(activity!!)
                    .permissions(permissionList)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { dialog, deniedList, isNever ->
                        if (isNever) {
                            // Only when the user chose "never ask again" is the rationale dialog
                            // shown, with the message built above.
                            permissionAllowed = false
                            dialog.showRequestReasonDialog(deniedList, msg, "确定")
                        }
                    }
                    .onForwardToSettings { dialogScope, deniedList ->
                        permissionAllowed = true
                        // Denied permissions lead to a settings dialog showing the same message
                        // and the denied list.
                        dialogScope.showForwardToSettingsDialog(
                                PermissionRationaleDialog(
                                        activity!!,
                                        msg,
                                        deniedList
                                )
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // Full grant opens the picker; any denial cancels the chooser.
                            permissionAllowed = true
                            openImagePicker(activity!!)
                        } else {
                            cancelFileChooser()
                        }
                    }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building or starting the request also releases the page's file
            // input.
            cancelFileChooser()
        }
    }

    /**
     * 取消图片选择
     */
    fun cancelFileChooser() {
        // Delivering null tells the WebView that no file was chosen.
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
        }
        filePathCallback = null
    }

    /**
     * 打开图片选择器
     *
     * @param activity activity
     */
    fun openImagePicker(activity: FragmentActivity?) {
        try {
            // Single-selection picker limited to one image, uploading to UrlConfig.sVipUrl plus
            // "base/uploadPic". A null activity, or one that is not a HybridWebActivity, throws on
            // the cast and lands in the catch, which cancels the chooser.
            ImagePicker.with(activity!!)
                    .authority(AppHolder.getInstance().app.baseContext.packageName + ".fileprovider")
                    .selectMode(1)
                    .maxCount(1)
                    .uploadUrl(UrlConfig.sVipUrl + "base/uploadPic")
                    .themeColor(
                            ContextCompat.getColor(
                                    AppHolder.getInstance().app.baseContext,
                                    R.color.colorPrimary
                            )
                    )
                    .callback(activity as HybridWebActivity?)
                    .start(null)
        } catch (e: Exception) {
            e.printStackTrace()
            cancelFileChooser()
        }
    }
}
