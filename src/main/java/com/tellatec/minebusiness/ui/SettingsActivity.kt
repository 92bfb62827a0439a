/*
 * Shows a settings screen made of a header, a list of entries and a content container whose first
 * fragment depends on login state. initView registers for three event codes and wires the header
 * and logout button. It then builds the entry list through initData and either adds the account
 * management fragment or loads the user agreement URL in a web fragment. Each entry opens one
 * inner settings route through ARouter with its own title, and the adapter callback keeps exactly
 * one entry selected. onEvent reacts to the registered codes, and onDestroy unregisters the same
 * codes.
 */
package com.tellatec.minebusiness.ui

import channel.ChannelUtils
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineItemModel
import com.tellatec.minebusiness.databinding.ActivitySettingsBinding
import com.tellatec.minebusiness.ui.adapter.SettingsAdapter
import com.tellatec.minebusiness.vm.SettingsViewModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tellatec.webservice.fragment.MainWebFragment
import component.event.EventDispatcher

/**
 * 设置
 */
@Route(path = "/mine/settings")
class SettingsActivity : BaseVMActivity<SettingsViewModel>(), EventListener {
    /**
     * Assigned in getLayout; initView and every handler read it, so they rely on getLayout having
     * run first.
     */
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Entries in display order; initData relies on account management being at index 0 and the
     * user agreement at index 1 for the default selection.
     */
    private val list = mutableListOf<MineItemModel>()

    override fun initView() {
        // Each of these three registrations is matched by an unregister in onDestroy, and all
        // three codes are handled in onEvent.
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(-101, this)
        supportActionBar?.hide()
        binding.settingsHeader.ivBack.setOnClickListener { finish() }
        ViewUtils.setRoundCorner(binding.llBg, 15f.dp2pxInt())
        binding.settingsHeader.tvTitle.text = "设置"

        ViewUtils.styleButton(binding.accountExit)
        binding.accountExit.setOnClickListener {
            dialogLogout(this)
        }
        // The logout button reflects login state only at creation time; afterwards only onEvent
        // changes it, and only to visible.
        val mAMS = AppServiceManager
        if (mAMS.loginService.isLogin()){
            binding.accountExit.visibility = View.VISIBLE
        }else{
            binding.accountExit.visibility = View.GONE
        }

        binding.settingsRecyclerView.layoutManager = LinearLayoutManager(this)
        initData()

        // The first content matches the default highlight set in initData: when logged in, the
        // account fragment goes with entry 0; otherwise the user agreement page goes with entry 1.
        if (mAMS.loginService.isLogin()) {
            supportFragmentManager.beginTransaction().apply {
                val fragment= AccountManageFragment()
                add(R.id.fl_fragment, fragment, "accountManageFragment")
                commitAllowingStateLoss()
            }
        } else {
            gotoWeb(H5UrlConfig.userUrl, getString(R.string.protocol_user_text))
        }
    }

    //退出登录弹窗
    private fun dialogLogout(activity: Activity){
        // The close button shows the log-out text and calls logout(true), while the confirm button
        // only closes the dialog through withDismissOnClick.
        NormalDialogExt(activity).withGravity(Gravity.CENTER)
            .withText(R.id.tv_title, "提醒")
            .withText(R.id.privacy_tv_tips, "确定要退出登录吗？")
            .withText(R.id.privacy_tv_confirm, "再想一下")
            .withText(R.id.privacy_tv_close, "退出登录")
            .withLayoutRes(R.layout.dialog_base_view)
            .withClickListener(R.id.privacy_tv_close) {
                //退出登录
                AppServiceManager.loginService.logout(true)

            }
            .withClickListener(R.id.privacy_tv_confirm) {
                //不退出登录
            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
            .show();
    }

    private fun accountExitShow(show: Boolean){
        if (show){
            binding.accountExit.visibility = View.VISIBLE
        }else{
            binding.accountExit.visibility = View.GONE
        }
    }

    /**
     * Puts url into the fragment's arguments under the key "url" and shows it through
     * startChildFragment.
     */
    private fun gotoWeb(url: String, title: String) {
        val fragment: Fragment = MainWebFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        fragment.arguments = bundle
        startChildFragment(fragment)
    }

    private fun initData() {
        val mAMS = AppServiceManager
        var str = ""
        if (mAMS.loginService.isLogin()) {
            str = "用户ID：${mAMS.userInfoService.getUid()}"
        }
        list.add(MineItemModel(true,-1, "账号管理", "", MineItemModel.TYPE_NORMAL_NEW){
            //账号管理
            ARouter.getInstance().build("/mine/settings/inner").withString("title", "账号管理").navigation()
        })
        list.add(MineItemModel(false,-1, getString(R.string.protocol_user_text), "", MineItemModel.TYPE_NORMAL_NEW){
            //用户协议
            ARouter.getInstance().build("/mine/settings/inner").withString("title", "用户协议").navigation()
        })
        list.add(MineItemModel(false,-1, getString(R.string.protocol_privacy_text), "", MineItemModel.TYPE_NORMAL_NEW){
            //隐私政策
            ARouter.getInstance().build("/mine/settings/inner").withString("title", "隐私政策").navigation()
        })
        list.add(MineItemModel(false,-1, getString(R.string.protocol_child_text), "", MineItemModel.TYPE_NORMAL_NEW){
            //儿童个人信息保护政策
            ARouter.getInstance().build("/mine/settings/inner").withString("title", "儿童个人信息保护政策").navigation()
        })
        list.add(MineItemModel(false,-1, "意见反馈", "", MineItemModel.TYPE_NORMAL_NEW){
            //意见反馈
            ARouter.getInstance().build("/mine/settings/inner").withString("title", "意见反馈").navigation()
        })
        list.add(MineItemModel(false,-1, "投诉举报", "", MineItemModel.TYPE_NORMAL_NEW){
            //投诉举报
            ARouter.getInstance().build("/mine/settings/inner").withString("title", "投诉举报").navigation()
        })
        // This entry is added only for one channel and sits before the about entry, so later
        // positions shift with the channel while indices 0 and 1 stay fixed.
        if (AppOptions.CommonConfig.isChannel("oppo")){
            list.add(MineItemModel(false,-1, "模型备案公示", "", MineItemModel.TYPE_NORMAL_NEW){
                //模型备案公示
                ARouter.getInstance().build("/mine/settings/inner").withString("title", "模型备案公示").navigation()
            })
        }
        list.add(MineItemModel(false,-1, "关于我们", "", MineItemModel.TYPE_NORMAL_NEW){
            //关于我们
            ARouter.getInstance().build("/mine/settings/inner").withString("title", "关于我们").navigation()
        })
        // Sets the default highlight so it matches the fragment that initView adds after this call
        // returns.
        if (mAMS.loginService.isLogin()) {
            //选中：账号管理
            list[0].isSelected=true
        } else {
            //选中：用户协议
            list[1].isSelected=true
        }

        // Single selection: tapping position 3 sets item 3 to selected and every other item to
        // unselected, then the whole list is redrawn.
        binding.settingsRecyclerView.adapter = SettingsAdapter(list) { position ->
            for ((index, item) in list.withIndex()) {
                item.isSelected = index == position
            }
            binding.settingsRecyclerView.adapter?.notifyDataSetChanged()
        }

        val channelUtils = ChannelUtils
        channelUtils.attach(this)
    }

    private fun startChildFragment(fragment: Fragment) {
        // Clears the container's views before adding; the tag is built from the fragment's
        // hashCode, so each instance gets its own tag.
        binding.flFragment.removeAllViews()
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(
            R.id.fl_fragment,
            fragment,
            fragment.hashCode().toString()
        )
        // Allows the commit even after the activity state has been saved, at the cost of the
        // change possibly not being restored.
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Unregisters the same three codes before the base teardown so the dispatcher no longer calls
     * back into this destroyed activity.
     */
    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(-101, this)
        super.onDestroy()
    }

    override fun getLayout(): View {
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass() = SettingsViewModel::class.java
    /**
     * A null event matches no branch and is ignored; code 5242881 closes the screen, and the other
     * two codes both show the logout button.
     */
    override fun onEvent(event: EventMessage?) {
        if (event?.code == 5242881) {
            finish()
        }else if (event?.code == 5242880){
            //显示退出登录按钮
            accountExitShow(true)
        }else if (event?.code == -101){
            //显示退出登录按钮
            accountExitShow(true)
        }
    }
}
