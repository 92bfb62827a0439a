/*
 * Shows the About screen with its title, the user's uid (only when logged in), the app version
 * name, links to the filing site and the user, privacy and child protocol pages, and a manual
 * update check. getLayout inflates the binding that initViews and initListener then read, so
 * getLayout must run before initViews. initViews fills the text views and then calls initListener
 * to attach the click handlers. The fragment registers for one event code in initViews and removes
 * it in onDestroy, although onEvent handles no codes.
 */
package com.tellatec.minebusiness.ui

import android.view.View
import channel.ChannelUtils
import event.EventListener
import event.EventMessage
import com.app.helper.ViewUtils
import router.Router
import utils.DensityUtils
import utils.ToastUtils
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.databinding.ActivityAboutBinding
import com.tellatec.minebusiness.vm.AboutViewModel
import com.tellatec.UpdateService.UpdateManager
import component.event.EventDispatcher

class AboutFragment : BaseVMFragment<AboutViewModel>(), EventListener {

    private lateinit var binding: ActivityAboutBinding


    override fun initViews(view: View) {
        // This registration is paired with the unregister in onDestroy. Without that, the
        // dispatcher would keep a reference to this fragment after it is destroyed.
        EventDispatcher.getInstance().register(1048594, this)
        binding.aboutHeader.tvTitle.text = "关于我们"
        // When the user is logged out, the uid row is set to GONE rather than INVISIBLE, so it
        // takes up no space in the layout.
        if (AppServiceManager.getLoginService().isLogin()) {
            binding.aboutUid.text = String.format(
                getString(R.string.about_uid), AppServiceManager.getUserInfoService().getUid()
            )
        } else {
            binding.aboutUid.visibility = View.GONE
        }
        binding.aboutVersion.text = String.format(
            getString(R.string.about_version), ChannelUtils.getVersionName(
                requireContext()
            )
        )
        ViewUtils.setRoundCorner(binding.aboutIcon, DensityUtils.dp2px(16f))
        initListener()
    }


    private fun initListener() {
        binding.icpFilingNumber.setOnClickListener {
            val navigation = Router.getInstance().build("/web/norm")
                .withString("url", "https://beian.miit.gov.cn/#/home")
            navigation.navigation()
        }
        // Each protocol label is built by inserting the protocol's name into its own bracketed
        // format string.
        binding.aboutProtocolUser.text = String.format(
            getString(R.string.protocol_user_text_kuohao), getString(R.string.protocol_user_text)
        )
        binding.aboutProtocolPrivacy.text = String.format(
            getString(R.string.protocol_privacy_text_kuohao),
            getString(R.string.protocol_privacy_text)
        )
        binding.aboutProtocolChild.text = String.format(
            getString(R.string.protocol_child_text_kuohao), getString(R.string.protocol_child_text)
        )
        binding.aboutProtocolUser.setOnClickListener {
            // The suffix starts with "&", so the configured URL is expected to already contain a
            // query part.
            mViewModel?.gotoWeb(H5UrlConfig.getUserProtocolUrl() + "&show=false")
        }
        binding.aboutProtocolPrivacy.setOnClickListener {
            mViewModel?.gotoWeb(H5UrlConfig.getPrivacyUrl() + "&show=false")
        }
        binding.aboutProtocolChild.setOnClickListener {
            mViewModel?.gotoWeb(H5UrlConfig.getChildProtocolUrl() + "&show=false")
        }
        binding.aboutVersion.setOnClickListener {
            mViewModel?.dealPreView(requireContext())

        }
        binding.aboutUpdate.setOnClickListener {
            // Clears the splash update-check flag before the user starts a check by hand. Only the
            // third callback does anything: it shows the "already the latest version" toast. The
            // first two callbacks are empty.
            BaseActivity.setSplashCheckUpdate(false)
            UpdateManager.checkUpdate({}, {}, {
                ToastUtils.show("已是最新版本！")
            })
        }

        // The developer entry stays hidden
        ViewUtils.gone(binding.btnTest)

    }

    override fun onEvent(event: EventMessage?) {
        // No event needs handling here
        when (event?.getCode()) {
        }
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048594, this)
        super.onDestroy()
    }

    override fun getLayout(): View {
        // This is the only place the lateinit binding is assigned. Reading it in initViews before
        // this runs would throw.
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun reloading() {

    }

    override fun getVMClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun getTargetView(): View? {
        return null
    }
}
