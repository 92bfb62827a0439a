/*
 * Tracks every activity as a lifecycle callback and reacts to app-wide events. onActivityCreated
 * registers this object with EventDispatcher for several event codes and pushes a weak reference
 * onto activityStack, which onActivityDestroyed prunes. onActivityResumed updates currentActivity,
 * and the started/stopped pair counts visible non-splash activities to post foreground and
 * background events and to check for a newer hot-update bundle. onEvent uses this shared state in
 * three ways: it relaunches SplashActivity and finishes the rest of the stack while showing a
 * conflict or login dialog, it closes the top web page, or it opens the add-child screen.
 */
package com.sysarex.ciyuan

import support.LoginAuthHelper
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import event.EventListener
import event.EventMessage
import com.alibaba.fastjson.JSON
import com.app.helper.FileNameUtils
import com.app.helper.setClickableSpan
import com.app.helper.SpanHelper
import com.app.helper.ViewUtils
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.commonservice.UrlConfig
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.RouteNavigator
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tellatec.webservice.hybrid.HybridWebActivity
import com.pririvex.web.hybrid.bridge.FileBridge
import com.sysarex.ciyuan.splash.SplashActivity
import component.event.EventDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import update.DownloadState
import router.Router
import util.Logger
import util.SpHelper
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.lang.ref.WeakReference

object ActivityLifeCycle : Application.ActivityLifecycleCallbacks, EventListener {
    /**
     * Weak so the singleton never keeps a finished activity alive; it is set on every resume and
     * read by onEvent to start SplashActivity.
     */
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Counts started, not yet stopped activities, excluding SplashActivity; going from 0 to 1
     * means foreground and from 1 to 0 means background.
     */
    private var activityStartCount = 0
    /**
     * Holds activities in creation order, oldest first; closeTopWebActivity treats the last entry
     * as the top activity.
     */
    private val activityStack = mutableListOf<WeakReference<Activity>>()
    fun getCurrentActivity(): WeakReference<Activity>? {
        return currentActivity
    }

    /**
     * Removes the given activity and any cleared reference in one pass, so the list does not fill
     * up with dead entries.
     */
    fun removeFromStack(activity: Activity) {
        try {
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                val ref = iterator.next()
                if (ref.get() == null || ref.get() === activity) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the locally stored manifest version for the current H5 environment with the newest
     * one from HomeRepo and sets the new-version flag in DownloadState. A missing or malformed
     * file, a mismatch or an exception each post event 1048724 with false and report a new
     * version. The whole check is skipped when the user is not logged in.
     */
    fun requestNewestHotUpdateVersion() {
        if (!AppServiceManager.loginService.isLogin()) return
        val h5Env = UrlConfig.h5Env
        // The coroutine runs in MainScope, so the file read below also happens on the main thread.
        MainScope().launch {
            try {
                val map = LinkedHashMap<String, String>()
                map["key"] = h5Env
                // The request is signed over the environment key plus a fixed suffix;
                // LinkedHashMap keeps the parameters in insertion order.
                val sign = FileNameUtils.sign("$h5Env.YOUR_SIGN_SALT")
                map["sign"] = sign
                val versionInfo = HomeRepo.getNewestHotUpdateVersion(map)

                val path = "${FileBridge.getFilesDirPath()}/manifest-$h5Env.json"
                val file = File(path)
                if (!file.exists() || !file.isFile) {
                    EventDispatcher.getInstance().post(
                        EventMessage(
                            1048724,
                            false
                        )
                    )
                    DownloadState.setHasNewVersion(true)
                    return@launch
                }
                val bufferedReader = BufferedReader(InputStreamReader(file.inputStream(), "UTF-8"))
                val text = bufferedReader.readText()
                bufferedReader.close()
                // Both characters are needed by the split below; without a colon, indexing [1]
                // would throw.
                if (!text.contains(":") || !text.contains("}")) {
                    EventDispatcher.getInstance().post(
                        EventMessage(
                            1048724,
                            false
                        )
                    )
                    DownloadState.setHasNewVersion(true)
                    return@launch
                }
                // 本地清单中的版本号
                val localVersion = text.split(":")[1].split("}")[0]
                // A null versionInfo never matches, so this case falls through to reporting a new
                // version.
                if (localVersion == versionInfo?.value) {
                    DownloadState.setHasNewVersion(false)
                    return@launch
                }
                EventDispatcher.getInstance().post(
                    EventMessage(
                        1048724,
                        false
                    )
                )
                DownloadState.setHasNewVersion(true)

            } catch (e: Exception) {
                EventDispatcher.getInstance().post(
                    EventMessage(
                        1048724,
                        false
                    )
                )
                DownloadState.setHasNewVersion(true)
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles the conflict dialog's left button: it starts SplashActivity, then after 200 ms
     * dismisses the dialog and finishes this activity, so the splash is already launched before
     * the old screen goes away.
     */
    private fun relaunchSplash(activity: Activity, dialog: NormalDialogExt, view: View) {
        try {
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            activity.window.decorView.postDelayed({
                dismissAndFinish(dialog, activity)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissAndFinish(dialog: NormalDialogExt, activity: Activity) {
        dialog.dismiss()
        activity.finish()
    }

    /**
     * Handles the right button: it logs out through the login service and does not dismiss the
     * dialog itself.
     */
    private fun exitAccount(activity: Activity, view: View) {
        AppServiceManager.loginService.logout(activity)
    }

    /**
     * Fills in the conflict layout once it is shown: the child account name is highlighted inside
     * the message, the title view is hidden and the customer service line gets a clickable span.
     */
    private fun showConflictMessage(
        dialog: NormalDialogExt,
        childAccount: String,
        activity: Activity,
        di: DialogInterface
    ) {
        val tvMessage = dialog.findCachedView<TextView>(R.id.tv_tip)
        tvMessage?.let {
            it.text = SpanHelper.colorSpan(
                "当前孩子账号“${childAccount}”已在其他设备登录，此设备账号已自动下线。如需在此设备继续使用，请重新登录。",
                childAccount,
                Color.parseColor("#FC9466")
            )
        }

        val single = dialog.findCachedView<View>(R.id.tv_title)
        if (single != null) {
            ViewUtils.hide(single)
        }

        val tvServe = dialog.findCachedView<TextView>(R.id.tv_serve)
        if (tvServe != null) {
            tvServe.visibility = View.VISIBLE
        }

        if (tvServe != null) {
            tvServe.setClickableSpan(
                "如遇问题，请联系客服",
                "联系客服",
                Color.parseColor("#61FBFF")
            ) {
                openCustomerService(activity, it)
            }
        }
    }

    /**
     * Reads customer_service_router from the cached config JSON and returns silently when the JSON
     * is empty, parses to null or has no URL.
     */
    private fun openCustomerService(activity: Activity, view: View) {
        try {
            val json = SpHelper.getSp("config")
                .getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(json)) return
            Logger.printJson("json-data", json)
            val jsonObject = JSON.parseObject(json) ?: return
            val url = jsonObject.getString("customer_service_router")
            if (!TextUtils.isEmpty(url)) {
                RouteNavigator.navigate(activity, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects eventMessage.data to be a String of params; any other type throws
     * ClassCastException, which is caught and logged.
     */
    fun navigateAddChildList(eventMessage: EventMessage) {
        try {
            val params = eventMessage.data as String
            Router.getInstance().build("/mine/addchildlist")
                .withString("type", "0")
                .withString("/addchildlist/params", params)
                .navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assumes the newest stack entry is a HybridWebActivity. An empty stack, a cleared reference
     * or another type throws before removeAt, leaving the stack unchanged.
     */
    fun closeTopWebActivity() {
        try {
            val activity = activityStack[activityStack.size - 1].get() as HybridWebActivity
            activityStack.removeAt(activityStack.size - 1)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a non-cancelable dialog saying that the child account is logged in on another device.
     * Clicks do not dismiss it, so only the delayed dismiss after relaunching the splash closes
     * it.
     */
    fun showConflictDialog(activity: Activity?) {
        activity ?: return

        val name = AppServiceManager.userInfoService.getChildAccount()
        val tip = "提示：同一个孩子账号不能同时登录不同设备"

        val mUploadDialog = NormalDialogExt(activity)
            .withGravity(Gravity.CENTER)
            .withText(com.sysarex.ciyuan.R.id.tv_title, tip)
            .withLayoutRes(R.layout.dailog_conflict_normal)


        mUploadDialog.withClickListener(R.id.tv_left) {
            relaunchSplash(activity, mUploadDialog, it)
        }.withClickListener(R.id.tv_right) {
            exitAccount(activity, it)
        }.withCancelable(false)
            .withCanceledOnTouchOutside(false)
            .withDismissOnClick(false)

        mUploadDialog.withOnShowListener(object : NormalDialogExt.OnShowListener {
            override fun onShow() {
                // Registers the dialog as a listener for code 5242880 each time it is shown.
                EventDispatcher.getInstance().register(5242880, mUploadDialog)
            }
        })

        mUploadDialog.setOnShowListener { di ->
            showConflictMessage(mUploadDialog, name, activity, di)
        }

        // Dialog生命周期安全处理
        if (activity.isFinishing) return
        // Checked after the dialog is built but before show, since showing a dialog on a finishing
        // or destroyed activity fails.
        if (activity.isDestroyed) return

        mUploadDialog.show()
    }


    /**
     * Follows the same flow as showConflictDialog, using the single-message layout and setting no
     * extra text on show.
     */
    fun showLoginRequiredDialog(activity: Activity?) {
        activity ?: return
        val tip = "请先登录再继续操作"

        val mUploadDialog =
            NormalDialogExt(activity).withGravity(Gravity.CENTER)
                .withText(com.sysarex.ciyuan.R.id.tv_tip, tip)
                .withLayoutRes(R.layout.layout_normal_one)
        mUploadDialog.withClickListener(R.id.tv_left) {
            restartSplash(activity, mUploadDialog, it)
        }.withClickListener(R.id.tv_right) {
            exitAccountAction(activity, it)
        }.withCancelable(false)
            .withCanceledOnTouchOutside(false)
            .withDismissOnClick(false)

        mUploadDialog.withOnShowListener(object : NormalDialogExt.OnShowListener {
            override fun onShow() {
                EventDispatcher.getInstance().register(5242880, mUploadDialog)
            }
        })

        // Dialog生命周期安全处理
        if (activity.isFinishing) return
        if (activity.isDestroyed) return

        mUploadDialog.show()
    }

    private fun restartSplash(activity: Activity, dialog: NormalDialogExt, view: View) {
        try {
            val splash = Intent(activity, SplashActivity::class.java)
            activity.startActivity(splash)
            activity.window.decorView.postDelayed({
                dismissAndFinishDialog(dialog, activity)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun dismissAndFinishDialog(dialog: NormalDialogExt, activity: Activity) {
        dialog.dismiss()
        activity.finish()
    }

    private fun exitAccountAction(activity: Activity, view: View) {
        val loginService = AppServiceManager.loginService
        loginService.logout(activity)
    }

    /**
     * Time of the last handled relaunch event, used to ignore repeats that arrive within 3
     * seconds.
     */
    private var lastEventTime: Long = 0

    /**
     * Posts to the UI thread so the dialog is shown there, whatever thread delivered the event.
     */
    private fun showConflictDialogOnUi(activity: Activity) {
        activity.runOnUiThread { showConflictDialog(activity) }
    }

    private fun showLoginDialogOnUi(activity: Activity) {
        activity.runOnUiThread { showLoginRequiredDialog(activity) }
    }

    /**
     * Code 1048579 is registered for each HybridWebActivity and unregistered when it is destroyed;
     * the other codes are registered on every activity creation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HybridWebActivity) {
            // 注册activity监听
            EventDispatcher.getInstance().register(1048579, this)
        }
        // 注册事件
        EventDispatcher.getInstance().register(1048593, this)
        EventDispatcher.getInstance().register(1048661, this)
        EventDispatcher.getInstance().register(5242886, this)
        EventDispatcher.getInstance().register(1048664, this)
        EventDispatcher.getInstance().register(1048675, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(1048704, this)
        EventDispatcher.getInstance().register(1048706, this)
        // 保存activity引用
        activityStack.add(WeakReference(activity))
        // 横屏时修正登录授权界面
        if (activity is GenLoginAuthActivity) {
            fixLoginAuthOrientation(activity)
        }
    }

    /**
     * LoginAuthHelper adjusts the auth screen only in landscape; portrait is left alone.
     */
    fun fixLoginAuthOrientation(activity: Activity) {
        val orientation = activity.resources.configuration.orientation
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            LoginAuthHelper.fixOrientation(activity, activity.application)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is HybridWebActivity) {
            // 注销activity监听
            EventDispatcher.getInstance().unregister(1048579, this)
        }
        removeFromStack(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * Publishes the start count and the top activity's string form into BaseActivity's shared map
     * as strings.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        Logger.debug("activity活体个数onActivityResumed===$activityStartCount~~~$activity")
        BaseActivity.getTopActivityMap()["activityStartCount"] = activityStartCount.toString()
        BaseActivity.getTopActivityMap()["topActivity"] = activity.toString()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * SplashActivity is excluded from the count, so the first other activity to start marks entry
     * to the foreground. On that transition a pending hot-update flag is consumed instead of
     * querying the server: for example, going from 0 to 1 with the flag set clears it and skips
     * the request.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity !is SplashActivity) {
            ++activityStartCount
            Logger.debug("activity活体个数===$activityStartCount")
            if (activityStartCount == 1) {
                EventDispatcher.getInstance()
                    .post(EventMessage(1048688, true))
                System.out.println("~~~~到前台了~~")
                val downloadState = DownloadState
                if (downloadState.isHotUpdatePending()) {
                    downloadState.setHotUpdatePending(false)
                } else {
                    requestNewestHotUpdateVersion()
                }
            }
            if (activity is GenLoginAuthActivity) {
                fixLoginAuthOrientation(activity)
            }
        }
    }

    /**
     * Mirrors onActivityStarted; reaching 0 posts the background event.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity !is SplashActivity) {
            activityStartCount--
            Logger.debug("activity活体个数===$activityStartCount")
            if (activityStartCount == 0) {
                EventDispatcher.getInstance()
                    .post(EventMessage(1048688, false))
                System.out.println("~~~~到后台了")
            }
        }
    }

    /**
     * Codes 1048706, 5242881 and 5242886 restart the app at the splash screen. Relaunches are
     * throttled to one per 3 seconds, SplashActivity is started from currentActivity, and the
     * stack is then walked newest first. Every non-splash activity is finished, and each
     * SplashActivity found gets the conflict dialog for 1048706 or the login dialog otherwise.
     */
    override fun onEvent(eventMessage: EventMessage?) {
        when (eventMessage?.code) {
            1048706,
            5242881,
            5242886 -> {
                try {
                    if (System.currentTimeMillis() - lastEventTime < 3000) return
                    currentActivity?.get()?.let {
                        val splash = Intent(
                            currentActivity?.get(),
                            SplashActivity::class.java
                        )
                        it.startActivity(splash)
                    }

                    // Set even when no activity was current, so the 3 second window starts from
                    // this attempt.
                    lastEventTime = System.currentTimeMillis()
                    // 倒序创建快照
                    val snapshot = activityStack.asReversed().toMutableList()
                    val iterator = snapshot.iterator()
                    while (iterator.hasNext()) {
                        val activityRef = iterator.next()
                        val activity = activityRef.get() ?: continue
                        if (activity is SplashActivity) {
                            if (1048706 == eventMessage?.code) {
                                showConflictDialogOnUi(activity)
                            } else {
                                showLoginDialogOnUi(activity)
                            }
                        } else {
                            // 仅处理非目标Activity的清理
                            iterator.remove()
                            activity.finish()
                        }
                    }
                    snapshot.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1048675 -> closeTopWebActivity()
            1048704 -> {
                // Handed on only when the message is non-null; navigateAddChildList reads its data
                // as the params string.
                eventMessage?.let { navigateAddChildList(it)
                }
            }
        }
    }
}
