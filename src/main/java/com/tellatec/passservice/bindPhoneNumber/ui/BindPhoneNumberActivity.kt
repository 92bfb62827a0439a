/*
 * Binds a phone number to a WeChat-linked login: the user enters an 11-character number, requests
 * a verification code, types the 6-character code, and submits it together with wxOpenId as
 * maskId. initView first fills fields from the routing extras, switches to a fullscreen layout,
 * registers for dispatcher events, attaches the LiveData observers and then the click and text
 * listeners. A code result from the view model starts a 60-second countdown that keeps the request
 * button disabled. A bind result is passed to LoginManager and the screen closes. onDestroy
 * cancels the shared timer and unregisters the event listener.
 */
package com.tellatec.passservice.bindPhoneNumber.ui

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import app.click.DebouncedClickListener
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityBindPhoneNumberBinding
import com.tellatec.passservice.login.LoginManager
import utils.KeyboardUtils
import com.tellatec.passservice.login.vm.LoginViewModel
import component.event.EventDispatcher
import router.Router
import utils.ToastUtils
import java.util.Timer
import java.util.TimerTask

@Route(path = "/pass/bind_phone_number")
class BindPhoneNumberActivity : BaseVMActivity<LoginViewModel>(), EventListener {
    private val TAG = "BindPhoneNumberActivity"

    private lateinit var binding: ActivityBindPhoneNumberBinding

    /**
     * One Timer serves every countdown. Cancelling it in onDestroy stops any scheduled task, and a
     * cancelled Timer cannot schedule again.
     */
    private val timer: Timer by lazy { Timer() }

    /**
     * Set by Router.inject in initView and sent as maskId when logging in; stays empty if the
     * extra is missing.
     */
    @Autowired(name = "weiXinOpenid")
    @JvmField
    var wxOpenId: String = ""

    /**
     * Reset to 60 on each start and only changed inside tasks posted to the UI thread, so reads
     * and writes never race.
     */
    private var second = 60

    /**
     * Stops typing in the number field from re-enabling the code button while a countdown is
     * running.
     */
    private var isCountingDown = false

    /**
     * 检查信息
     */
    private fun checkInfo(): Boolean {
        // Only lengths are checked, not whether the characters are digits.
        if (!phoneNumCodeLength()) {
            ToastUtils.showRes(R.string.check_number_tips)
            return false
        }
        return true
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.etNumInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val seq = s.toString()
                // 设置显示
                binding.ivDeleteNum.visibility = if (seq.isEmpty()) View.INVISIBLE else View.VISIBLE
                // 设置控制提示可点击性
                binding.tvIdentifyGet.isEnabled = seq.trim().length == 11 && !isCountingDown
                setLoginButtonStatus()
            }

        })

        // iv_delete事件
        binding.ivDeleteNum.setOnClickListener {
            binding.etNumInput.setText("")
        }

        // 设置验证码监听事件
        binding.etIdentify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setLoginButtonStatus()
            }
        })

        // 设置点击获取验证码事件
        binding.tvIdentifyGet.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                KeyboardUtils.hideKeyboard(this@BindPhoneNumberActivity)
                val paramsIdentifyCode = mutableMapOf<String, String>()
                // The number is not length-checked here; the button is only enabled at 11 trimmed
                // characters.
                paramsIdentifyCode["phone"] = binding.etNumInput.text?.trim().toString()
                mViewModel?.getIdentifyCode(paramsIdentifyCode)
            }
        })

        // 设置点击登录事件
        binding.tvLoginCommon.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                KeyboardUtils.hideKeyboard(this@BindPhoneNumberActivity)
                if (checkInfo()) {
                    // 请求后台,登录
                    val paramsLogin = mutableMapOf<String, String>()
                    // maskId carries the WeChat id injected at startup, paired with the typed
                    // number and code.
                    paramsLogin["maskId"] = wxOpenId
                    paramsLogin["identifier"] = binding.etNumInput.text?.trim().toString()
                    paramsLogin["code"] = binding.etIdentify.text?.trim().toString()
                    mViewModel?.wxBindMobile(paramsLogin)
                }

            }
        })
    }


    private fun phoneNumCodeLength(): Boolean {
        val number = binding.etNumInput.text?.trim() ?: ""
        val code = binding.etIdentify.text?.trim() ?: ""

        // Both conditions must hold: an 11-character number with a 5-character code returns false.
        return number.length == 11 && code.length == 6
    }

    private fun setLoginButtonStatus() {
        val str1 = binding.etNumInput.text?.trim() //11位手机号
        val str2 = binding.etIdentify.text?.trim()
    }
    /**
     * 开始点击倒计时 60s
     */
    private fun startingCountdown() {
        second = 60
        // 设置是否可点击
        isCountingDown = true
        binding.tvIdentifyGet.isEnabled = false

        val tips = getString(R.string.cut_down_tips)
        binding.tvIdentifyGet.text = String.format(tips, second)

        // The first tick fires after 1000 ms and then every 1000 ms. run executes on the Timer
        // thread, so all view work is posted to the button's UI thread.
        timer.schedule(object : TimerTask() {
            override fun run() {

                binding.tvIdentifyGet.post {
                    // Trace: second starts at 60. The first tick shows 59, and the voice-code view
                    // appears on the sixth tick when second reaches 54. The sixtieth tick shows 0,
                    // and the sixty-first tick takes the else branch.
                    if (second > 0) {
                        second--
                        binding.tvIdentifyGet.text = String.format(tips, second)
                        // 显示语音验证码
                        if (second < 55)
                            binding.tvVoiceCode.visibility = View.VISIBLE
                    } else {
                        // 设置可以点击
                        isCountingDown = false
                        binding.tvIdentifyGet.isEnabled = true
                        // Inside the posted lambda, this is the TimerTask, so only this task is
                        // cancelled and the shared Timer stays usable for the next countdown. The
                        // voice-code view stays visible.
                        binding.tvIdentifyGet.text = "重新获取"
                        // cancel timer task
                        this.cancel()
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * 获取网络数据,并更新UI
     */
    private fun watchResult() {

        // 加载状态
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        // 登陆成功
        mViewModel?.resultLoginWxBindMobile?.observe(this) {

            // Runs for every value emitted, then closes the screen.
            LoginManager.handleLoginResponse(it)
            finish()
        }
        // 获取验证码
        mViewModel?.resultCode?.observe(this) {
            // The countdown starts only when resultCode emits, not when the button is clicked.
            val tips = getString(R.string.identify_code_send_tips)
            val msg = String.format(tips, binding.etNumInput.text?.trim().toString())
            ToastUtils.showText(msg)

            // 开始计时(1分钟)
            startingCountdown()
        }
    }

    override fun onEvent(event: EventMessage?) {
        event?.getCode()
    }

    override fun initView() {
        // Must come first so wxOpenId is filled before any listener can read it.
        Router.getInstance().inject(this)

        // 隐藏 actionBar
        supportActionBar?.hide()
        // 设置沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // Lets content draw behind the status bar while keeping insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE


        // The same event code is used to unregister in onDestroy; both must match for the listener
        // to be removed.
        EventDispatcher.getInstance().register(1048629, this)

        watchResult()

        initListener()
    }

    override fun getLayout(): View =
        ActivityBindPhoneNumberBinding.inflate(layoutInflater).also { binding = it }.root
    override fun getVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun onDestroy() {
        // 停止计时任务
        timer.cancel()
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventDispatcher.getInstance().unregister(1048629, this)
        super.onDestroy()
    }
}
