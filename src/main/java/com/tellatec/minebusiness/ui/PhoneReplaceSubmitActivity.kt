/*
 * Changes the phone number in two steps: it sends an SMS verification code to the number passed in
 * the intent, then submits the entered code together with the intent's key. isTime decides whether
 * to send a code right away or to resume a countdown. It does this from a send time kept in shared
 * preferences, so the 60-second cooldown also holds after the page is closed and reopened. The
 * ViewModel's LiveData drive the rest: resultCode records the send time and starts the timer, and
 * resultTime ticks update the resend button and unlock it at zero. A successful mobileSave stores
 * the new number, dispatches an event and closes the page.
 */
package com.tellatec.minebusiness.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.click.DebouncedClickListener
import event.EventMessage
import com.app.helper.SpanHelper
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.databinding.ActivityPhoneReplaceSubmitBinding
import com.tellatec.minebusiness.vm.PhoneReplaceSubmitViewModel
import component.event.EventDispatcher
import utils.NetworkUtils
import util.SpHelper
import utils.ToastUtils

/**
 * 更换手机号验证页
 */
class PhoneReplaceSubmitActivity : BaseVMActivity<PhoneReplaceSubmitViewModel>() {
    //手机号
    private var phone: String? = null
    /**
     * Taken from the intent and sent back unchanged with the mobile and code in the save request.
     */
    private var key: String? = null
    /**
     * Gates the resend button: it is set true only when the countdown reaches 0 or the network is
     * down, and cleared on each tap so taps during a countdown do nothing.
     */
    private var isEnabled: Boolean = false
    /**
     * Cooldown length in seconds, which isTime compares with the time since the last send.
     */
    private val countDown = 60L
    private lateinit var binding: ActivityPhoneReplaceSubmitBinding

    override fun getLayout(): Any {
        binding = ActivityPhoneReplaceSubmitBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 获取上次发送验证码的时间（秒）
     */
    private fun getTime(): Long {
        // Epoch seconds written by saveTime, or 0 if no code was ever sent, so on a first visit
        // the elapsed time is huge and a code is sent at once.
        return SpHelper.getSp("config").getLong("phone_replace_verify", 0)
    }

    override fun initView() {
        phone = intent.getStringExtra("phone")
        key = intent.getStringExtra("key")
        binding.viewHeader.titleView.text = "更换手机号"
        // Falls back to 11 when phone is null; the text keeps the first three and the last four
        // characters and masks the rest with four asterisks.
        val length: Int = phone?.length ?: 11
        val str = "已向 +86 ${phone?.substring(0, 3)}****${phone?.substring(length - 4, length)}发送验证码"
        // The highlighted fragment is rebuilt the same way as the masked part of str, so both
        // strings must stay in step.
        val span = SpanHelper.colorSpan(
            str,
            "+86 ${(phone?.substring(0, 3))}****${(phone?.substring(length - 4, length))}",
            resources.getColor(R.color.colorPrimary)
        )
        binding.viewTip.text = span
        initClickListener()
        observe()
        // Runs on entry, so a code is sent as soon as the page opens unless the last send was less
        // than 60 seconds ago.
        isTime()
    }

    private fun initClickListener() {
        binding.viewHeader.backView.setOnClickListener {
            finish()
        }
        //发送验证码
        binding.viewCodeButton.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            isEnabled = false
            binding.viewCodeButton.setTextColor(resources.getColor(R.color.color_b0b0b0))
            isTime()
        }
        //验证码输入
        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                // The submit button stays disabled while the input is empty.
                binding.viewSubmit.isEnabled = !TextUtils.isEmpty(string)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        //提交验证码
        binding.viewSubmit.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                if (TextUtils.isEmpty(binding.viewInput.text)) {
                    ToastUtils.showToast("请输入验证码")
                    return
                }
                //提交校验
                val map = mapOf(
                    "mobile" to phone.toString(),
                    "code" to binding.viewInput.text.toString(),
                    "key" to key.toString()
                )
                mViewModel?.mobileSave(map)
            }
        })
    }

    /**
     * 读取倒计时
     */
    private fun isTime() {
        // Elapsed whole seconds since the last recorded send; both sides are in seconds.
        val time = System.currentTimeMillis() / 1000 - getTime()
        // Example: saved 1000 and now 1020 gives 20 elapsed and 40 remaining, so the timer resumes
        // at 40; at 59 or more elapsed, the remaining time is 1 or less and a new code is sent.
        val defaultVerifySecond = countDown - time
        //倒计时不大于1 可发送验证码
        if (defaultVerifySecond <= 1) {
            //网络不可用时不发送验证码
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast("当前网络不可用！")
                // With no network nothing is sent, and the button is unlocked so the user can
                // retry by hand.
                isEnabled = true
                binding.viewCodeButton.setTextColor(resources.getColor(R.color.colorPrimary))
                return
            }
            val map = mapOf(
                "mobile" to phone.toString(),
                "country_code" to "86",
                "send_from" to "4"
            )
            // No timestamp is saved here; the cooldown starts only when resultCode reports
            // success.
            mViewModel?.sendCode(map)
        } else {
            mViewModel?.resultTimer(defaultVerifySecond)
        }
    }

    private fun observe() {
        mViewModel?.showDialog?.observe(this, {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        })

        //验证码发送成功
        mViewModel?.resultCode?.observe(this, {
            //发送验证码成功时更新缓存
            saveTime(System.currentTimeMillis() / 1000)
            // A fresh send always restarts the countdown at the full 60 seconds.
            mViewModel?.resultTimer(60L)
        })
        //倒计时
        mViewModel?.resultTime?.observe(this, {
            // At 0 the countdown ends: the button is unlocked, its colour is restored and the
            // seconds are dropped from the label.
            if (it == 0) {
                isEnabled = true
                binding.viewCodeButton.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.viewCodeButton.text = "重新发送"
                return@observe
            }
            binding.viewCodeButton.text = "重新发送（${it}s)"
        })

        //验证码校验
        mViewModel?.resultMobileSava?.observe(this, {
            // Saves the new number in the common config before notifying listeners and closing.
            SpHelper.getSp("dybx_sp_common_config").putString("mobile", "${phone}")
            EventDispatcher.getInstance().dispatch(EventMessage(1048674, ""))
            finish()
        })
    }

    /**
     * 倒计时开始记录时间
     */
    private fun saveTime(times: Long) {
        // Stored in seconds, the unit getTime and isTime expect.
        SpHelper.getSp("config").putLong("phone_replace_verify", times)
    }

    override fun getVMClass(): Class<PhoneReplaceSubmitViewModel> {
        return PhoneReplaceSubmitViewModel::class.java
    }
}
