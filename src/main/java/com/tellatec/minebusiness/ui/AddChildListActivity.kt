/*
 * Lists the children of an account, lets the user check one and logs in as that child. getData
 * asks MineViewModel for the list with tempToken, or with the login service token when tempToken
 * is empty. The addChildList observer refills dataList and checks the first entry. The save button
 * asks whether the chosen child is online: if so, a confirmation dialog comes first; otherwise
 * getRoleLogin runs at once. The roleLoginResult observer stores the token, refreshes user info
 * and opens the main route, and event 1048705 reloads the list while the screen lives.
 */
package com.tellatec.minebusiness.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.app.helper.ViewUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListBean
import com.tellatec.minebusiness.databinding.ActivityAddChildListBinding
import com.tellatec.minebusiness.ui.adapter.AddChildListAdapter
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import router.Router
import util.SpHelper
import utils.ToastUtils

@Route(path = "/mine/addchildlist")
class AddChildListActivity : BaseVMActivity<MineViewModel>(), EventListener {

    private lateinit var binding: ActivityAddChildListBinding

    @Autowired(name = "type")
    @JvmField
    var type = "0"

    @Autowired(name = "/addchildlist/params")
    @JvmField
    var tempToken = ""


    /**
     * Lazy, so the adapter is built on first use in initView, after dataList and both listeners
     * declared below it are initialized. Built eagerly at this point, it would receive nulls.
     */
    private val adapter: AddChildListAdapter by lazy {
        AddChildListAdapter(dataList, changeListener, addListener)
    }
    /**
     * Index of the checked row in dataList, or -1 when no row is checked.
     */
    private var prePosition: Int = -1
    private val dataList = mutableListOf<AddChildListBean>()

    /**
     * Keeps a single checked row. With prePosition 0 and a tap on row 2, row 0 is unchecked, row 2
     * is checked and prePosition becomes 2. A tap on the already checked row changes nothing.
     */
    private val changeListener = { item: AddChildListBean, position: Int ->
        if (position != prePosition) {
            if (prePosition != -1) {
                dataList[prePosition].isChecked = false
                adapter.notifyItemChanged(prePosition, item)
            }
            dataList[position].isChecked = true
            adapter.notifyItemChanged(position, item)
            prePosition = position
        }
        Unit
    }

    /**
     * Opens the add-child page and passes tempToken on unchanged, whether it is empty or not.
     */
    private val addListener = {
        Router.getInstance().build("/pass/edit_add_child")
            .withString("isFirstGuide", "3")
            .withString("tempToken", tempToken)
            .navigation(this)
        Unit
    }

    override fun getLayout(): View {
        binding = ActivityAddChildListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun initView() {
        supportActionBar?.hide()
        Router.getInstance().inject(this)
        // Event 1048705 reloads the child list, see onEvent
        EventDispatcher.getInstance().addListener(1048705, this)
        binding.commonHeader.tvTitle.text = "支持添加多个孩子，各学各的不打架"
        ViewUtils.hide(binding.commonHeader.ivTitleBg)
        binding.includeBtnSave.text = "进入练习"
        binding.myChildList.adapter = adapter
        initListener()
        // 获取列表
        getData()
    }


    private fun getData() {
        if (TextUtils.isEmpty(tempToken)) {
            mViewModel?.getAddChildList(AppServiceManager.loginService.getToken())
        } else {
            tempToken?.run {
                mViewModel?.getAddChildList(tempToken)
            }
        }
    }

    private fun initListener() {
        binding.commonHeader.ivBack.setOnClickListener {
            finish()
        }

        binding.includeBtnSave.setOnClickListener {
            // Without a checked row there is no uid to send, so a toast asks the user to choose.
            if (prePosition == -1) {
                ToastUtils.show("请选择孩子")
                return@setOnClickListener
            }
            mViewModel?.getRoleOnline(dataList[prePosition].uid, "$tempToken")
        }

        mViewModel?.addChildList?.observe(this) {
            // prePosition is reset before the refill. When the new list is empty, get(0) throws,
            // the exception is caught and prePosition stays -1, so saving shows the choose-a-child
            // toast.
            prePosition = -1
            dataList.run {
                clear()
                addAll(it.data)
                try {
                    get(0).isChecked = true
                    prePosition = 0
                } catch (e: Exception) {
                }
            }
            adapter.notifyDataSetChanged()
        }

        mViewModel?.roleOnlineResult?.observe(this) {
            // A true result routes through the confirmation dialog. A false result logs in
            // straight away without the third argument.
            if (it.result) {
                //展示提示框
                dialogLoginTips(dataList[prePosition])
            } else {
                mViewModel?.getRoleLogin(dataList[prePosition].uid, tempToken)
            }
        }


        mViewModel?.roleLoginResult?.observe(this) {
            SpHelper.getSp("dybx_sp_common_config").put("token", it.token ?: "")
            // Only the default type "0" sends message 3 to UserInfoManager; other types skip it.
            if ("0" == type) {
                UserInfoManager.handler.sendEmptyMessage(3)
            }
            AppServiceManager.userInfoService.refreshUserInfo()
            Router.getInstance().build("/root/main").navigation()
            finish()
        }
    }

    private fun dialogLoginTips(bean: AddChildListBean) {
        NormalDialogExt(this)
            .withGravity(Gravity.CENTER)
            .withText(
                R.id.privacy_tv_tips,
                "系统检测到“${bean.text}”账号已在其他设备登录，继续登录操作，之前登录设备的账号将会自动下线"
            )
            .withLayoutRes(R.layout.dialog_resume_login_tips_view)
            .withClickListener(R.id.privacy_tv_close) { }
            .withClickListener(R.id.privacy_tv_confirm) {
                // Only this confirmed path passes "1" as the third argument to getRoleLogin.
                mViewModel?.getRoleLogin(bean.uid, "$tempToken", "1")
            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
            .apply {
                setOnShowListener {  }
            }
            .show();
    }


    /**
     * The listener is removed before the base teardown, so the dispatcher no longer delivers
     * reloads to this finished screen.
     */
    override fun onDestroy() {
        EventDispatcher.getInstance().removeListener(1048705, this)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        // Other event ids are ignored.
        if (event?.getEventId() == 1048705) {
            getData()
        }
    }

}
