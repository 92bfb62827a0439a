/*
 * Drives a phone-number login screen: the user enters an 11-digit number, requests an SMS or voice
 * code, types a 6-digit code and submits, or starts Wx authorization instead. Click handlers
 * validate input, then gate each request behind the agreement checkbox; if it is unchecked, a
 * privacy dialog opens and its confirm callback reruns the same action. Requests go to
 * LoginViewModel, and watchResult observes its LiveData results to toggle loading, start the
 * resend countdown, pass responses to LoginManager and close the screen. EventDispatcher codes
 * registered here bring back the Wx authorization code and a close signal, and all are
 * unregistered in onDestroy.
 */
package com.tellatec.passservice.login.ui

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import app.click.DebouncedClickListener
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.EnvConfig
import com.tellatec.passservice.R
import com.tellatec.passservice.bindWx.BindWxManager
import com.tellatec.passservice.databinding.ActivityLoginBinding
import com.tellatec.passservice.login.LoginManager
import utils.KeyboardUtils
import com.tellatec.passservice.login.vm.LoginViewModel
import com.tellatec.router.RouteNavigator
import com.tellatec.uicomponent.view.LoadingDialog
import component.event.EventDispatcher
import util.SpHelper
import utils.ToastUtils
import privacy.PrivacyDialogHelper
import java.util.Timer
import java.util.TimerTask

@Route(path = "/pass/login")
class LoginActivity : BaseVMActivity<LoginViewModel>(), EventListener {
    private val TAG = "LoginActivity"
    // 验证码倒计时
    private val timer: Timer by lazy { Timer() }
    /**
     * Seconds left on the resend countdown; reset to 60 whenever a code is sent and only changed
     * on the main thread inside the posted timer callback.
     */
    private var second = 60
    /**
     * Assigned in getLayout, which must run before initView reads any view through it.
     */
    private lateinit var binding: ActivityLoginBinding

    override fun getLayout(): View {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    /**
     * registerEvent, watchResult and initListener run here, so events, observers and click
     * handlers are all in place before the user can interact.
     */
    override fun initView() {
        // 隐藏ActionBar
        supportActionBar?.hide()
        // 全屏沉浸式：内容延伸到刘海区域并铺满状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // SHORT_EDGES lets the window draw into the cutout area; it is applied by reassigning
            // window.attributes, because editing the copy alone has no effect.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 注册事件
        registerEvent()
        // 监听结果事件
        watchResult()
        // 监听
        initListener()

        // 环境切换按钮
        if (!EnvConfig.isEnvEnabled() && TextUtils.isEmpty(SpHelper.getSp("sp_main").getString(
                "KEY_EXPLORING_RADIO_BUTTON_SELECT",""))) {
            // Hidden only when env switching is off and nothing is stored under that key in
            // sp_main; either condition alone makes the button visible.
            binding.envBtn.visibility = View.GONE
        } else {
            binding.envBtn.visibility = View.VISIBLE
            binding.envBtn.setOnClickListener {
                RouteNavigator.navigate(this@LoginActivity, "zmex://com.cyaxz.app/view/in/env/activity")
            }
        }

    }

    private fun initListener() {
        // 关闭
        binding.ivClose.setOnClickListener {
            finish()
        }

        // 输入手机号
        binding.etNumInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The delete icon is INVISIBLE rather than GONE, so it keeps its space and the input
            // does not shift when it appears.
            override fun afterTextChanged(editable: Editable?) {
                val content = editable.toString()
                binding.ivDeleteNum.visibility = if (content.isEmpty()) View.INVISIBLE else View.VISIBLE
                setLoginButtonStatus()
            }
        })

        // 清空输入手机号
        binding.ivDeleteNum.setOnClickListener {
            binding.etNumInput.setText("")
        }

        // 手机号验证码
        binding.etIdentify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                setLoginButtonStatus()
            }
        })

        //登录按钮
        binding.tvLoginCommon.setOnClickListener(object : DebouncedClickListener() {
            // If the checkbox is already ticked, checkInfo returns true and loginCommit runs here.
            // Otherwise it returns false, and loginCommit runs later from the dialog callback, so
            // one tap submits only once.
            override fun onSafeClick(v: View) {
                KeyboardUtils.hideKeyboard(this@LoginActivity)
                if (checkInfo {
                        loginCommit()
                    }) {
                    loginCommit()
                }
            }
        })

        //发送验证码
        binding.tvIdentifyGet.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                KeyboardUtils.hideKeyboard(this@LoginActivity)
                // Same pattern as login: send directly when allowed, or defer obtainCode to the
                // dialog callback.
                if (checkPhoneNum { obtainCode() }) {
                    obtainCode()
                }
            }
        })

        mViewModel?.apply {
            setSecretPolicyInfo(binding.tvAgreement)
        }

        //微信登录
        binding.ivWxLogin.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // When Wx is not installed, the tap does nothing.
                if(BindWxManager.isWxInstalled()){
                    if (isProtocolTrue {
                            wxLoginCommit()
                        }) {
                        wxLoginCommit()
                    }
                }
            }
        })

        // Unlike the SMS button, there is no phone-length check here; only the agreement gate
        // applies.
        binding.tvVoiceCode.setOnClickListener {
            if (isProtocolTrue {
                    obtainVoiceCode()
                }) {
                obtainVoiceCode()
            }
        }
    }


    /**
     * 登录检查
     */
    private fun checkInfo(click: () -> Unit): Boolean {
        // Example: a 10-digit number or a 5-digit code fails, shows the number tip and never
        // reaches the agreement check.
        return if (!phoneNumCodeLength()) {
            ToastUtils.showToast(R.string.check_number_tips)
            false
        } else {
            isProtocolTrue(click)
        }
    }

    /**
     * 获取验证码检查
     */
    private fun checkPhoneNum(click: () -> Unit): Boolean {
        val phone = binding.etNumInput.text?.trim().toString()
        // Only a minimum length is required, so a 12-character entry passes here but would fail
        // the exact-11 check in phoneNumCodeLength.
        return if (TextUtils.isEmpty(phone) || phone.length < 11) {
            ToastUtils.showToast(R.string.check_phone_number_tips)
            false
        } else {
            isProtocolTrue(click)
        }
    }

    /**
     * Returns true only if the box is already checked. Otherwise it shows a non-closable privacy
     * dialog whose confirm ticks the box and then invokes click, if one is given.
     */
    private fun isProtocolTrue(click: (() -> Unit)? = null): Boolean {
        if ( !binding.passCheckBox.isChecked ) {
            PrivacyDialogHelper.show(
                isClose = false,
                context = this
            ) {
                binding.passCheckBox.isChecked = true
                click?.invoke()
            }

            return false
        }
        return true
    }

    private fun setLoginButtonStatus() {
        val phone = binding.etNumInput.text?.trim()
        val identify = binding.etIdentify.text?.trim()
    }

    /**
     * Lengths are measured after trimming, so " 13800000000 " counts as 11 characters.
     */
    private fun phoneNumCodeLength(): Boolean {
        val phone = binding.etNumInput.text?.trim() ?: ""
        val identify = binding.etIdentify.text?.trim() ?: ""
        return phone.length == 11 && identify.length == 6
    }


    /**
     * TimerTask.run executes on the timer thread, so every view update is posted to the UI thread.
     * The first tick comes after 1000 ms and then repeats every 1000 ms. Starting from 60, sixty
     * ticks count down to 0, and the 61st re-enables the button and cancels only this task,
     * leaving the shared timer able to schedule again.
     */
    private fun startingCountdown() {
        second = 60
        binding.tvIdentifyGet.isEnabled = false
        val cut_down_tips = getString(R.string.cut_down_tips)
        binding.tvIdentifyGet.text = "重新发送" + String.format(cut_down_tips, second)
        timer.schedule(object : TimerTask() {
            override fun run() {
                binding.tvIdentifyGet.post {
                    if (second > 0) {
                        second--
                        binding.tvIdentifyGet.text = "重新发送" + String.format(cut_down_tips,second)
                    } else {
                        binding.tvIdentifyGet.isEnabled = true
                        binding.tvIdentifyGet.text = "重新获取"
                        cancel()
                    }
                }
            }
        }, 1000, 1000)

    }

    /**
     * The SMS request sends the number under "phone", while the voice request uses "mobile".
     */
    private fun obtainCode() {
        val params: MutableMap<String, String> = LinkedHashMap()
        val phone = binding.etNumInput.text?.trim().toString()
        params["phone"] = phone
        mViewModel?.getIdentifyCode(params)
    }

    private fun obtainVoiceCode() {
        val params: MutableMap<String, String> = LinkedHashMap()
        val phone = binding.etNumInput.text?.trim().toString()
        params["mobile"] = phone
        mViewModel?.getVoiceCode(params)
    }

    private fun loginCommit() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["identifier"] = binding.etNumInput.text?.trim().toString()
        params["code"] = binding.etIdentify.text?.trim().toString()
        mViewModel?.loginCommit(params)
    }

    private fun watchResult() {
        // show is force-unwrapped, so a null emitted by showDialog would throw.
        mViewModel?.showDialog?.observe(this) { show ->
            val loadingProgress: LoadingDialog = loadingDialog
            if (show!!) {
                loadingProgress.show()
            } else {
                loadingProgress.dismiss()
            }
        }

        // Any login result is handed to LoginManager and the screen closes, with no check of its
        // contents here.
        mViewModel?.resultLogin?.observe(this) { data ->
            LoginManager.handleLoginResponse(data)
            finish()
        }

        // The toast includes the number currently in the field, and the countdown starts only
        // after the ViewModel reports success.
        mViewModel?.resultCode?.observe(this) {
            ToastUtils.showToast(
                String.format(
                    getString(R.string.identify_code_send_tips), binding.etNumInput.text?.trim().toString()
                )
            )
            startingCountdown()
        }

        mViewModel?.voiceResultCode?.observe(this) {
            ToastUtils.showToast(
                getString(R.string.voice_identify_code_send_tips)
            )
        }

        mViewModel?.resultLoginWx?.observe(this) {
            // A non-empty maskId routes to the bind-phone screen with it as weiXinOpenid.
            // Otherwise, a non-empty token completes login, and with neither, the response message
            // is shown.
            if (!TextUtils.isEmpty(it.maskId)) {
                //【绑定手机号界面】
                ARouter.getInstance().build("/pass/bind_phone_number")
                    .withString("weiXinOpenid", it.maskId)
                    .navigation()
                finish()
            } else {
                val token: String? = it.tokenInfo?.token
                if (!TextUtils.isEmpty(token)) {
                    LoginManager.handleLoginResponse(it)
                    finish()
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    /**
     * -101 is registered only just before authorization starts, so the authorization code reaches
     * onEvent. It is removed with the others in unregisterEvent.
     */
    private fun wxLoginCommit() {
        // 接收微信授权码
        EventDispatcher.getInstance().register(-101, this)
        // 微信授权登录
        BindWxManager.startWxAuth()
    }

    override fun onDestroy() {
        // Cancelling the timer stops pending ticks from posting to views after destruction; it
        // must happen before the activity is torn down.
        timer.cancel()
        // 释放事件
        unregisterEvent()
        super.onDestroy()
    }


    private fun registerEvent() {
        EventDispatcher.getInstance()
            .register(5242884, this)
        EventDispatcher.getInstance()
            .register(-102, this)
        EventDispatcher.getInstance()
            .register(1048629, this)
    }

    override fun onEvent(event: EventMessage?) {
        // For -101, event.data is cast to String, so a non-String payload would throw. The
        // resulting code is sent to loginWeiXin, whose result arrives through resultLoginWx.
        if (null != event && event.code == -101) {
            // 微信授权码，用于微信登录
            val code = event.data as String
            val params: MutableMap<String, String> = LinkedHashMap()
            params["code"] = code
            mViewModel?.loginWeiXin(params)
        } else if (null != event && event.code == -102) {
            val code = event.data as String
        } else if (null != event && event.code == 1048629) {
            // Another component can close this screen by dispatching 1048629.
            finish()
        }
    }

    /**
     * 释放事件
     */
    private fun unregisterEvent() {
        // -101 is unregistered even if Wx login was never started, so teardown covers both paths.
        EventDispatcher.getInstance()
            .unregister(5242884, this)
        EventDispatcher.getInstance()
            .unregister(-101, this)
        EventDispatcher.getInstance()
            .unregister(-102, this)
        EventDispatcher.getInstance()
            .unregister(1048629, this)
    }
}
