/*
 * Collects a six-digit verification code to continue a phone-number change, with a resend
 * countdown that carries over when the dialog is reopened. Both show and onResendCode go through
 * refreshCountdown. It checks the current epoch seconds against the start time saved under
 * "phone_replace", then either resumes the remaining seconds or starts a fresh 60-second run and
 * asks the listener, through onApiEven, to request a new code. The countdown is a main-thread
 * coroutine that pushes the remaining seconds into InputPwdView each tick, and dismiss cancels it.
 * A complete code goes to onConfirm, but the dialog does not close itself then.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.dialog.BaseDialog
import com.tellatec.commonservice.LogConfig
import com.app.helper.SpanHelper
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.ui.view.InputPwdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.DeviceRemoveListener
import util.Logger
import utils.NetworkUtils
import util.SpHelper
import utils.ToastUtils

/**
 * Implements DeviceRemoveListener so InputPwdView can restart the countdown logic through
 * onResendCode.
 */
class PhoneReplaceDialog(context: Context) : BaseDialog<PhoneReplaceDialog>(context, 0),
    View.OnClickListener, DeviceRemoveListener {

    /**
     * tickMillis is the wait per countdown step and deadline is the countdown length in seconds.
     */
    private var tickMillis: Long = 1000L
    private var deadline: Long = 60L
    /**
     * Kept so that dismiss can cancel the GlobalScope coroutine, which is not otherwise tied to
     * the dialog's lifecycle.
     */
    private var countdownJob: Job? = null
    var listener: PhoneReplaceListener? = null

    interface PhoneReplaceListener {
        fun onConfirm(pwd: String)

        fun onApiEven()
    }

    private var inputView: InputPwdView? = null
    private var cancelText: TextView? = null
    private var confirmText: TextView? = null

    private fun bindListeners() {
        cancelText?.setOnClickListener(this@PhoneReplaceDialog)
        confirmText?.setOnClickListener(this@PhoneReplaceDialog)
        inputView?.setServicePersonTxtOnClick { }
    }

    override fun onResendCode() {
        refreshCountdown()
    }

    /**
     * Epoch seconds of the last countdown start. The default 0 makes the elapsed time huge on
     * first use, so a fresh countdown starts.
     */
    private val savedTime: Long
        get() = SpHelper.getInstance("config").getLong("phone_replace", 0)

    override fun dismiss() {
        super.dismiss()
        Logger.e("runBlocking === dismissdismissdismiss ")
        countdownJob?.cancel()
    }

    private fun initViews() {
        cancelText = findViewById(R.id.cancel_text)
        confirmText = findViewById(R.id.confirm_text)
        inputView = findViewById(R.id.input_pwd_view)
        val logSource = LogConfig.logSource
        val s =
            if (!logSource.isNullOrEmpty()) LogConfig.logSource else AppServiceManager.userInfoService.getPhone()
        inputView?.setAuthCodeTipsText("已向" + s + "发送验证码，输入后方可继续更换手机号")
        inputView?.setConfirmText("下一步")
        val span = SpanHelper.colorSpan(
            "收不到验证码，请联系客服",
            "联系客服",
            context.resources.getColor(R.color.colorPrimary)
        )
        inputView?.setServicePersonText(true, span)
        inputView?.setDeviceRemoveListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancel_text -> dismiss()
            R.id.confirm_text -> {
                // Confirm does nothing until exactly six characters are entered.
                if (inputView?.getPwdStr()?.length == 6) {
                    listener?.onConfirm(inputView?.getPwdStr() ?: "")
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_code_inner_layout)
        initViews()
        bindListeners()
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.CENTER)
    }

    override fun onStop() {
        super.onStop()
        inputView?.setBlinkLine(false)
    }

    // Resumes the running countdown, or starts a new one and requests a code once the last one has expired.
    private fun refreshCountdown() {
        // Example: a run started 20 s ago gives 60 - 20 = 40, so 40 seconds resume; one started
        // 100 s ago gives -40, so a new run begins. A value of 1 or less counts as expired.
        val last = deadline - (System.currentTimeMillis() / 1000L - savedTime)
        Logger.e("runBlocking === $last ")
        if (last <= 1L) {
            // When offline, nothing is saved and no countdown starts, so the next call still sees
            // an expired run.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show("当前网络不可用！")
                return
            }
            saveTime(System.currentTimeMillis() / 1000L)
            startCountdown(deadline)
            listener?.onApiEven()
        } else {
            startCountdown(last)
        }
    }

    private fun startCountdown(time: Long) {
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            // Each step waits first and then shows time - i - 1, so time = 3 shows 2, 1, 0 and
            // ends on 0.
            for (i in 0 until time.toInt()) {
                delay(tickMillis)
                val displayTime = time - i - 1
                if (displayTime > 0) {
                    displayTime(displayTime.toInt())
                } else {
                    displayTime(0)
                }
            }
        }
    }

    private fun saveTime(time: Long) {
        SpHelper.getInstance("config").put("phone_replace", time)
    }

    private fun displayTime(time: Int) {
        inputView?.setTime(time)
    }

    override fun show() {
        // On the first show the views are still null, because onCreate runs inside super.show, so
        // these safe calls do nothing. The first countdown update comes one tick later, once the
        // views exist.
        inputView?.clearPwdTexts()
        refreshCountdown()
        super.show()
    }
}
