/*
 * Runs the first step of replacing the account phone number. The user types a new number, submit
 * is enabled only at exactly 11 characters, and the view model verifies the number. Each verified
 * result opens PhoneReplaceSubmitActivity with the number and the key taken from the launching
 * intent. The screen also listens on EventDispatcher for one event id and closes itself when that
 * event arrives.
 */
package com.tellatec.minebusiness.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.click.DebouncedClickListener
import event.EventListener
import event.EventMessage
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.minebusiness.databinding.ActivityPhoneReplaceBinding
import com.tellatec.minebusiness.vm.PhoneReplaceViewModel
import com.tellatec.passservice.R
import component.event.EventDispatcher
import util.SpHelper
import utils.ToastUtils

class PhoneReplaceActivity : BaseVMActivity<PhoneReplaceViewModel>(), EventListener {
    private lateinit var binding: ActivityPhoneReplaceBinding
    /**
     * The last verified number, kept so a change of number can be detected in the result observer.
     */
    private var phone: String? = null
    /**
     * Read once from the launching intent and passed unchanged to the next screen.
     */
    private var key: String? = null

    override fun getLayout(): Any {
        binding = ActivityPhoneReplaceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Paired with the unregister in onDestroy, so the listener is removed when the screen goes
        // away.
        EventDispatcher.getInstance().register(1048674, this)
        key = intent.getStringExtra("key")
        binding.viewHeader.titleView.text = "更换手机号"
        initClickListener()
        observe()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048674, this)
        super.onDestroy()
    }

    private fun initClickListener() {
        binding.viewHeader.backView.setOnClickListener {
            finish()
        }
        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val edit = s.toString()
                val length = s.toString().length
                // Lengths of 10 or 12 both disable the button, and only exactly 11 enables it.
                binding.viewSubmit.isEnabled = length == 11
            }
        })
        binding.viewSubmit.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val mobile = binding.viewInput.text
                // Empty or shorter input gets the phone-number toast instead of a request.
                if (TextUtils.isEmpty(mobile).not() && mobile.toString().length >= 11) {
                    mViewModel?.newMobileVerify(mobile.toString())
                } else {
                    ToastUtils.show(R.string.check_phone_number_tips)
                }
            }
        })
    }

    private fun observe() {
        // The view model drives the base class loading dialog, true showing it and false
        // dismissing it.
        mViewModel?.showDialog?.observe(this,
            androidx.lifecycle.Observer {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        )
        mViewModel?.result?.observe(this,
            androidx.lifecycle.Observer {
                // Since phone starts null, the first result also resets the stored
                // "phone_replace_verify" value in "config" to 0. Repeating the same number keeps
                // the stored value.
                if (phone != it) {
                    SpHelper.get("config").putLong("phone_replace_verify", 0)
                }
                phone = it
                // Every emitted result starts a new submit screen, even for a number already
                // verified.
                val intent = Intent(this, PhoneReplaceSubmitActivity::class.java)
                intent.putExtra("phone", phone)
                intent.putExtra("key", key)
                startActivity(intent)
            }
        )
    }

    override fun getVMClass(): Class<PhoneReplaceViewModel> {
        return PhoneReplaceViewModel::class.java
    }

    override fun onEvent(event: EventMessage?) {
        // Only the registered id closes the screen, and a null or other event is ignored.
        when (event?.id) {
            1048674 -> {
                finish()
            }
        }
    }
}
