/*
 * Runs the app's splash screen, which moves the user from launch through privacy consent and an
 * update check to a timed promo image or straight into login or the main screen. The view model's
 * showPrivacy value either opens the privacy dialog or sends a delayed handler message. That
 * message marks privacy as agreed and starts the update check. Only the update check's third
 * callback goes on to judgeGotoDirection, which either runs a countdown over an image described by
 * a cached config entry or calls gotoMainActivity. splashTimerBean, timer and beatTime hold the
 * countdown's shared state, and the event codes registered in initView are unregistered in
 * onDestroy.
 */
package com.sysarex.ciyuan.splash

import channel.ChannelUtils
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import event.EventListener
import event.EventMessage
import app.click.DebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.guidepagebusiness.ui.GuidePageDigitalCloneActivity
import com.app.helper.ViewUtils
import com.app.helper.loadImageWithOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.manager.CommonNetUtil
import com.tellatec.minebusiness.ui.CreateCloneActivity
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tellatec.UpdateService.UpdateManager
import com.tellatec.UpdateService.data.model.SplashTimerBean
import com.sysarex.ciyuan.AppInitializer
import com.sysarex.ciyuan.MainActivity
import com.sysarex.ciyuan.PrivacyProtocolDialog
import com.sysarex.ciyuan.databinding.ActivitySplashBinding
import component.event.EventDispatcher
import java.util.Timer
import java.util.TimerTask
import router.Router
import common.AppHolder
import util.Logger
import util.SpHelper
import utils.ToastUtils

@Route(path = "/root/splash")
class SplashActivity : BaseVMActivity<SplashViewModel>(),EventListener {
    private lateinit var binding: ActivitySplashBinding

    /**
     * Keeps a reference to the activity for the anonymous DebouncedClickListener, where `this`
     * would mean the listener object.
     */
    private val that = this

    /**
     * Kept as a field so onConfirm can dismiss the same dialog it was opened from.
     */
    private var ppDialog: PrivacyProtocolDialog? = null
    /**
     * Filled as a side effect of isSplashTimer, even when that returns false, and then read by
     * preLoadTimerImage and the countdown.
     */
    private var splashTimerBean = SplashTimerBean()
    /**
     * Starts at -1 because the first tick runs at once and raises it to 0. With seconds = 3, ticks
     * at 0, 1, 2 and 3 s give beatTime 0, 1, 2, 3. The label shows 3s, 2s, 1s, and the fourth tick
     * leaves the countdown.
     */
    var beatTime = -1
    /**
     * A java.util.Timer can't schedule again once cancelled. A later schedule throws
     * IllegalStateException, and judgeGotoDirection's outer catch handles that by going to
     * gotoMainActivity.
     */
    var timer = Timer()


    /**
     * Bound to the looper of the thread that builds the activity, so a looper must exist there. It
     * only receives message 1 from the showPrivacy observer. The slow-network tip is armed before
     * the update check, and every update callback cancels it.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            startTipsRunnable()
            BaseActivity.setPrivacyAgreed(true)
            UpdateManager.checkUpdate({cancelTipsRunnable()},{cancelTipsRunnable()},{
                judgeGotoDirection()
                cancelTipsRunnable()
            })
        }
    }

    /**
     * Posted 10 ms after consent is confirmed and removed in onDestroy if it hasn't run yet.
     */
    private val nextRunnable = Runnable {
        mViewModel?.agreePrivacy()
    }

    /**
     * Shows a slow-network toast if no update callback has cancelled it within the 5000 ms delay
     * set by startTipsRunnable.
     */
    private val tipsRunnable = Runnable {
        try {
            ToastUtils.show("当前网络不佳，请稍等~")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateBefore() {}

    override fun initView() {
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        // true means the update flow starts 500 ms later, and false means consent is still needed,
        // so the dialog opens.
        mViewModel?.showPrivacy?.observe(this, Observer {
            if (it) {
                handler.sendEmptyMessageDelayed(1, 500)
            } else {
                showPrivacyDialog()
            }
        })
        mViewModel?.isGuide?.observe(this, Observer {

            // When a clone exists, the main screen opens and the splash finishes. Otherwise
            // CreateCloneActivity opens and the splash stays in the back stack.
            if (it ) {
                ViewUtils.hide(binding.rlTempNologin)
                if (AppOptions.CommonConfig.hasClone()){

                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
                else{
                    startActivity(Intent(this, CreateCloneActivity::class.java))
                }
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        })
        // Makes skip work before any countdown; judgeGotoDirection sets this same listener again.
        binding.tvSkip.setOnClickListener {
            cancelTimer()
            binding.splashAdLayout.visibility = View.GONE
            gotoMainActivity()
        }
        // These five codes must match the unregister calls in onDestroy, or the dispatcher keeps a
        // reference to a destroyed activity.
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(1048726, this)
        EventDispatcher.getInstance().register(1048727, this)
        EventDispatcher.getInstance().register(1048711, this)
        EventDispatcher.getInstance().register(1048594, this)
        binding.tvGotoClone.setOnClickListener(object : DebouncedClickListener(){
            override fun onSafeClick(v: View) {
                // If the user isn't logged in, the login flow starts and the splash stays open.
                // Only the main-screen branch finishes it.
                if (!AppServiceManager.mLoginService.isLogin()) {
                    AppServiceManager.mLoginService.login(this@SplashActivity)
                }else if (AppOptions.CommonConfig.hasClone()){
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }else{
                    startActivity(Intent(this@SplashActivity, CreateCloneActivity::class.java))
                }
            }

        })
        binding.tvGotoMain.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                dialogOpen(that)
            }
        })
    }

    /**
     * Returns at once for null. The dialog can't be cancelled by back or an outside touch, so only
     * its two buttons close it. Confirm reports state, opens the main screen and finishes the
     * given activity.
     */
    private fun dialogOpen(activity: Activity?) {
        if (activity == null){
            return
        }
        val userInfoDialog = NormalDialogExt(
            activity
        )
            .withGravity(Gravity.CENTER)
            .withLayoutRes(com.tellatec.minebusiness.R.layout.dialog_cancel_account)
        userInfoDialog
            .withClickListener(com.tellatec.minebusiness.R.id.tvCancel, View.OnClickListener {
            userInfoDialog.dismiss()
        })
            .withClickListener(
                com.tellatec.minebusiness.R.id.tvConfirm,
                View.OnClickListener {
                    userInfoDialog.dismiss()
                    CommonNetUtil.reportState()
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    activity.finish()
                })
            .withCancelable(false)
            .withCanceledOnTouchOutside(false)
            .withDismissOnClick(false)
        userInfoDialog.show()
    }

    /**
     * Finishes the splash in both branches. For a logged-out user, login is started first, so the
     * splash isn't left behind that screen.
     */
    private fun gotoMainActivity() {
        if (AppServiceManager.mLoginService.isLogin()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }else{
            AppServiceManager.mLoginService.login(this)
            finish()
        }

    }

    private fun gotoMainActivity170() {
        // The flag is read with a default of true and then cleared at once, so the guide page
        // opens only on the first call.
        val showGuide = SpHelper.getSp("sp_guide").getBoolean("show_guide_app_start1", true)
        SpHelper.getSp("sp_guide").putBoolean("show_guide_app_start1", false)
        if (showGuide) {
            startActivity(Intent(this, GuidePageDigitalCloneActivity::class.java))
            finish()
        } else {
            if (AppServiceManager.mLoginService.isLogin()) {
                httpState()
            } else {
                ViewUtils.hide(binding.rlTempNologin)
                if (!AppServiceManager.mLoginService.isLogin()) {
                    AppServiceManager.mLoginService.login(this)
                }
            }
        }
    }

    /**
     * Asks the view model for clone state with an empty parameter map.
     */
    private fun httpState() {
        val map = HashMap<String, String>()
        mViewModel?.getCloneState(map)
    }

    /**
     * Finishes the activity, then kills the process on a side thread. The super result is still
     * returned, so default back handling runs as well.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()

                KillProcessThread().start()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    class KillProcessThread() : Thread() {
        override fun run() {
            super.run()
            // The 500 ms pause gives finish and its fade-out time to run before the process dies.
            sleep(500)
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * Reads the cached config string and checks only the first entry of its splashs array. It
     * needs isOpen true, a startTime or an endTime, a positive seconds value and an image for the
     * device type. A missing startTime becomes 0, and a missing endTime becomes now plus 5000
     * seconds. Times are in seconds with strict bounds: start 100, end 200 and now 150 give true,
     * while now 200 gives false. A missing isOpen or any parse error ends in the catch and returns
     * false.
     */
    private fun isSplashTimer(): Boolean {
        try {
            val string = SpHelper.getSp("config").getString("cyaxz_android_splashs")
            if (TextUtils.isEmpty(string)) {
                return false
            }
            var jsonObject: JSONObject? = null
            jsonObject = JSON.parseObject(string)
            if (jsonObject == null) {
                return false
            }
            val jsonArray: JSONArray? = jsonObject.getJSONArray("splashs")
            if (jsonArray == null) {
                return false
            }
            val isOpen = jsonObject.getBoolean("isOpen")

            if (!isOpen){
                return false
            }

            if (jsonArray.size == 0) {
                return false
            }
            val item = jsonArray[0] as JSONObject
            if (TextUtils.isEmpty(item.getString("startTime")) && TextUtils.isEmpty(item.getString("endTime"))) {
                return false
            }
            splashTimerBean.startTime = if (item.getLong("startTime") == null) {
                0
            } else item.getLong("startTime")
            splashTimerBean.endTime = if (item.getLong("endTime") == null) {
                System.currentTimeMillis() / 1000 + 5000
            } else item.getLong("endTime")
            splashTimerBean.image = item.getString("image")
            splashTimerBean.padImage = item.getString("padImage")
            splashTimerBean.seconds = item.getInteger("seconds")
            // Pads need padImage and other devices need image; ChannelUtils.isPad picks which
            // field must be non-empty.
            val boolean = (!ChannelUtils.isPad(this) && !splashTimerBean.image.equals("")) ||
                    (ChannelUtils.isPad(this) && !splashTimerBean.padImage.equals(""))
            return System.currentTimeMillis() / 1000 > splashTimerBean.startTime &&
                    System.currentTimeMillis() / 1000 < splashTimerBean.endTime &&
                    splashTimerBean.seconds > 0 && boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun preLoadTimerImage() {
        try {
            if (isSplashTimer()) {
                // Loads the image before splashAdLayout is shown, so the countdown doesn't start
                // on a blank view.
                binding.ivAd.loadImageWithOptions(
                    if(ChannelUtils.isPad(this)) splashTimerBean.padImage else splashTimerBean.image)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPrivacyDialog() {
        ppDialog = PrivacyProtocolDialog(this)
        ppDialog!!.setListener(object : PrivacyProtocolDialog.PrivacyListener {
            override fun onClose(closeApp: Boolean) {
                finish()
            }

            override fun onConfirm() {
                // Initialize only in the main process
                val isInit = "com.sysarex.ciyuan" == AppInitializer.getProcessName(applicationContext, Process.myPid())
                if (isInit) {
                    AppInitializer.init(AppHolder.getInstance().app)
                    ppDialog?.dismiss()
                    // A 10 ms delay lets the dialog dismissal take effect before agreePrivacy
                    // runs.
                    binding.root.postDelayed(nextRunnable, 10)
                }
            }
        })
        ppDialog?.show()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(1048726, this)
        EventDispatcher.getInstance().unregister(1048727, this)
        EventDispatcher.getInstance().unregister(1048711, this)
        EventDispatcher.getInstance().unregister(1048594, this)

        // Clears every pending callback: the consent runnable, message 1 and the tip. Otherwise
        // they could fire after the activity is destroyed.
        try {
            binding.root.removeCallbacks(nextRunnable)
            handler.removeMessages(1)
            cancelTipsRunnable()
        } catch (ignore: Exception) {
        }
        cancelTimer()
        super.onDestroy()
    }

    /**
     * Returns an empty string when no running process has this pid.
     */
    fun getCurProcessName(): String {
        val pid = Process.myPid()
        val manager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return ""
    }



    /**
     * Timer.cancel may be called more than once; later calls do nothing.
     */
    fun cancelTimer() {
        try {
            timer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startTipsRunnable() {
        try {
            binding.root.postDelayed(tipsRunnable, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelTipsRunnable() {
        try {
            binding.root.removeCallbacks(tipsRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The TimerTask runs on the Timer's own thread, so every view change inside it goes through
     * runOnUiThread. The period is 1000 ms with no initial delay.
     */
    fun judgeGotoDirection() {
        if (isSplashTimer()) {
            try {
                binding.splashAdLayout.visibility = View.VISIBLE
                binding.tvSkip.setOnClickListener {
                    cancelTimer()
                    binding.splashAdLayout.visibility = View.GONE
                    gotoMainActivity()
                }
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            beatTime++
                            if (beatTime >= splashTimerBean.seconds) {
                                cancelTimer()
                                runOnUiThread {
                                    binding.splashAdLayout.visibility = View.GONE
                                    gotoMainActivity()
                                }
                            } else {
                                runOnUiThread {
                                    // Shows the seconds left, computed as seconds minus beatTime;
                                    // with seconds = 5 and beatTime = 2 it shows 3s.
                                    binding.tvSkip.text = "${(splashTimerBean.seconds - beatTime)}s 跳过"
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            gotoMainActivity()
                            cancelTimer()
                        }
                    }
                }, 0, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                gotoMainActivity()
                cancelTimer()
            }
        } else {
            gotoMainActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher starts the app while the task already has activities, this extra
        // splash finishes, and the existing task comes forward instead.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == action
            ) {
                finish()
                return
            }
        }
        // Expects getLayout to have set binding already, because preLoadTimerImage writes to
        // binding.ivAd.
        preLoadTimerImage()
        Logger.info("-------启动时间------SplashActivity-------")

    }

    /**
     * Every finish path, including the ones in callbacks and events, gets the fade-out exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }
    /**
     * Only the first, second and third codes switch to the UI thread. Code 1048711 calls
     * judgeGotoDirection and 1048594 calls preLoadTimerImage on whatever thread delivers the
     * event.
     */
    override fun onEvent(eventMessage: EventMessage?) {
        if (eventMessage != null && eventMessage.getCode() == 5242880) {
            runOnUiThread { httpState() }
        } else if (eventMessage != null && eventMessage.getCode() == 1048726) {
            runOnUiThread {
                ViewUtils.hide(binding.tvGotoMain)
            }
        } else if (eventMessage != null && eventMessage.getCode() == 1048727) {
            runOnUiThread { finish() }
        } else if (eventMessage != null && eventMessage.getCode() == 1048711) {
            judgeGotoDirection()
        } else if (eventMessage != null && eventMessage.getCode() == 1048594) {
            preLoadTimerImage()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun getLayout(): View {
        // The binding is created here and reused by every other member, which needs this method to
        // have run first.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    companion object {
        private var lastTimeRequestTime: Long = 0
    }
}
