/*
 * Routed settings page whose injected title picks what goes into a single fragment container.
 * Account management, complaints and feedback need a login; without one the user is sent to the
 * login flow and no fragment is added. The agreement and policy entries open a web fragment with
 * their URL. The page listens on three event types from initView until onDestroy, but only one of
 * them closes it.
 */
package com.tellatec.minebusiness.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.databinding.ActivityInnerSettingsBinding
import com.tellatec.minebusiness.vm.SettingsViewModel
import com.tellatec.webservice.fragment.MainWebFragment
import component.event.EventDispatcher
import router.Router

/**
 * Route path that callers navigate to, passing the "title" extra.
 */
@Route(path = "/mine/settings/inner")
class SettingInnerActivity : BaseVMActivity<SettingsViewModel>(), EventListener {

    private lateinit var binding: ActivityInnerSettingsBinding

    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    override fun initView() {
        //注入路由参数
        Router.getInstance().inject(this)
        // Each registration here has a matching unregister in onDestroy, so the dispatcher drops
        // this activity once it is destroyed.
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(-101, this)
        supportActionBar?.hide()
        binding.settingsHeader.backView.setOnClickListener {
            finish()
        }
        binding.settingsHeader.titleView.text = title

        initData()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(-101, this)
        super.onDestroy()
    }

    private fun initData() {
        // The branches match exact Chinese labels, so the caller's title text must be identical.
        when (title) {
            "账号管理" -> {
                if (AppServiceManager.getLoginService().isLogin()) {
                    // When not logged in, goToLogin is called and this activity stays open with
                    // nothing in its container.
                    startChildFragment(AccountManageFragment())
                } else {
                    AppServiceManager.getLoginService().goToLogin(this)
                }
            }
            "投诉举报" -> {
                if (AppServiceManager.getLoginService().isLogin()) {
                    val fragment = FeedbackFragment()
                    val bundle = Bundle()
                    // FeedbackFragment receives type 2 for complaints and type 1 for general
                    // feedback through its arguments.
                    bundle.putInt("type", 2)
                    fragment.arguments = bundle
                    startChildFragment(fragment)
                } else {
                    AppServiceManager.getLoginService().goToLogin(this)
                }
            }
            "意见反馈" -> {
                if (AppServiceManager.getLoginService().isLogin()) {
                    val fragment = FeedbackFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    fragment.arguments = bundle
                    startChildFragment(fragment)
                } else {
                    AppServiceManager.getLoginService().goToLogin(this)
                }
            }
            "关于我们" -> {
                //关于我们
                startChildFragment(AboutFragment())
            }

            "模型备案公示" -> {
                startChildFragment(BeiAnActivity())
            }
            "用户协议" -> {
                gotoWeb(
                    H5UrlConfig.userAgreementUrl(),
                    getString(R.string.protocol_user_text)
                )
            }
            "隐私政策" -> {
                gotoWeb(
                    H5UrlConfig.privacyPolicyUrl(),
                    getString(R.string.protocol_privacy_text)
                )
            }
            "儿童个人信息保护政策" -> {
                gotoWeb(
                    H5UrlConfig.childPrivacyUrl(),
                    getString(R.string.protocol_child_text)
                )
            }

        }
    }

    /**
     * 跳转到webview
     */
    private fun gotoWeb(url: String, titleText: String) {
        val fragment = MainWebFragment()
        val bundle = Bundle()
        // Only the URL goes into the fragment's arguments.
        bundle.putString("url", url)
        fragment.arguments = bundle
        startChildFragment(fragment)
    }

    private fun startChildFragment(fragment: Fragment) {
        // Clears the container's current views before the new fragment is added, tagged with its
        // hash code.
        binding.flFragment.removeAllViews()
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.fl_fragment, fragment, fragment.hashCode().toString())
        // Commits even after the activity's state has been saved; the transaction may then be lost
        // if the state is restored.
        beginTransaction.commitAllowingStateLoss()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.type) {
            // Of the three registered types, only this one is handled; it closes the page.
            5242881 -> {
                finish()
            }
        }
    }

    override fun getLayout(): View {
        // Assigns binding, which initView and the helper methods read, so this must run before
        // them.
        binding = ActivityInnerSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Tells the base class which ViewModel to create for this page.
     */
    override fun getVMClass()= SettingsViewModel::class.java
}
