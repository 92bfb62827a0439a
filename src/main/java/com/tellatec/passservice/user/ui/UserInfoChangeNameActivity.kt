/*
 * Lets the user edit one name field, either the nickname (changeType "0") or the real name (any
 * other value), and submit it through UserInfoViewModel. initView injects the routed extras first,
 * since the title, hint, prefilled text and the key sent on save all depend on modifyType and
 * currentName. A text watcher keeps the clear icon shown only while the field has text. The
 * header's right text trims the input and calls updateUserInfo, and watchResult closes the screen
 * once saveInfoResult emits and shows or hides the loading dialog from showDialog.
 */
package com.tellatec.passservice.user.ui

import channel.ChannelUtils
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.helper.FileNameUtils
import com.app.helper.ViewUtils
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityUserInfoChangeNameBinding
import com.tellatec.passservice.user.vm.UserInfoViewModel
import router.Router
import utils.DeviceUtils
import utils.ToastUtils
import java.util.LinkedHashMap

@Route(path = "/pass/change_name")
class UserInfoChangeNameActivity : BaseVMActivity<UserInfoViewModel>() {

    /**
     * These defaults stand when an extra is absent; "0" selects nickname mode.
     */
    @Autowired(name = "changeType")
    @JvmField
    var modifyType = "0"
    @Autowired(name = "roleId")
    @JvmField
    var roleId = ""
    @Autowired(name = "currentName")
    @JvmField
    var currentName = ""


    private lateinit var binding: ActivityUserInfoChangeNameBinding

    override fun initView() {
        // Must run before anything reads modifyType, roleId or currentName.
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        binding.userHeader.backButton.setOnClickListener { finish() }
        binding.userHeader.rightText.text = "完成"

        binding.userHeader.rightText.setTextColor(Color.parseColor("#00F5FF"))


        if ("0" == modifyType) {
            binding.userHeader.titleText.text = getString(R.string.login_change_name_title)
        } else {
            binding.userHeader.titleText.text = "修改姓名"
        }

        // initData sets the clear icon itself because the text watcher is only added afterwards,
        // in initListener.
        watchResult()
        initData()
        initListener()
        adjustView()
    }

    /**
     * 适配 Android平板
     */
    private fun adjustView() {
        if (ChannelUtils.isPad(this)) {
            val layoutParams = binding.llNumInput.layoutParams
            // The width becomes 348/640 of the screen width, e.g. 696 px on a 1280 px wide screen.
            layoutParams.width = (DeviceUtils.getScreenWidth() * 348f / 640).toInt()
            binding.llNumInput.layoutParams = layoutParams
        }
    }

    private fun initData() {
        var name = ""
        // A passed currentName wins. Otherwise the stored nickname or email is used, but only when
        // no roleId was passed, so with a roleId and no currentName the field starts empty.
        if (currentName.isEmpty()) {
            if (roleId.isEmpty()) {
                name = if ("0" == modifyType) {
                    AppServiceManager.getUserInfoService().getNickname()
                } else {
                    AppServiceManager.getUserInfoService().getEmail()
                }
            }
        } else {
            name = currentName
        }
        if (modifyType == "0") {
            binding.etNumInput.hint = "请输入你的昵称"
        } else {
            binding.etNumInput.hint = "请输入你的姓名"
        }

        if (!TextUtils.isEmpty(name)) {
            binding.etNumInput.setText(name)
            setRightBtnColor(true)
            ViewUtils.show(binding.ivDeleteNum)
        } else {
            setRightBtnColor(false)
            ViewUtils.hide(binding.ivDeleteNum)
        }
    }

    private fun initListener() {
        binding.ivDeleteNum.setOnClickListener { binding.etNumInput.setText("") }
        binding.etNumInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    ViewUtils.hide(binding.ivDeleteNum)
                    setRightBtnColor(false)
                } else {
                    ViewUtils.show(binding.ivDeleteNum)
                    setRightBtnColor(true)
                }
            }
        })

        binding.userHeader.rightText.setOnClickListener {
            val realName = binding.etNumInput.text.toString().trim()
            if (!TextUtils.isEmpty(realName)) {
                val maps: MutableMap<String, String> = LinkedHashMap()

                if ("0" == modifyType) {
                    // Only the one key for the current mode is sent, with the trimmed text passed
                    // through FileNameUtils.encode.
                    maps["nickname"] = FileNameUtils.encode(realName)
                } else {
                    maps["realname"] = FileNameUtils.encode(realName)
                }

                // If mViewModel is null, nothing is sent and no message appears.
                mViewModel?.updateUserInfo(maps, "", roleId)
            } else {
                ToastUtils.show("请输入内容")
            }
        }
    }

    private fun watchResult() {
        mViewModel?.saveInfoResult?.observe(this) {
            // Any emission counts as success: the screen finishes and the toast is shown
            // afterwards.
            finish()
            ToastUtils.show(getString(R.string.toast_userinfo_save_succeed))
        }
        mViewModel?.showDialog?.observe(this) { show ->
            if (show) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    override fun getVMClass() = UserInfoViewModel::class.java

    /**
     * binding is assigned only here, so this must run before initView or any other method that
     * touches binding.
     */
    override fun getLayout(): View {
        binding = ActivityUserInfoChangeNameBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun setRightBtnColor(isEnable: Boolean) {
    }
}
