/*
 * Shows a user's personal area: a left panel with profile, child switching, an equity entry and a
 * "chengguojin" value, a top view with the account balance, and a column of cards rebuilt from
 * config groups. getData, run on resume and whenever the fragment is shown again, asks
 * MineViewModel to load. The LiveData observers registered in initListener then push each result
 * into the views. Dispatcher events registered in initListener and released in onDestroy either
 * reset the views to the logged-out state or reload. The binding exists only between getLayout and
 * onDestroyView, so every view access goes through binding?.
 */
package com.tellatec.minebusiness.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMFragment
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListResponse1
import com.tellatec.minebusiness.data.model.ChengguojinResponse
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.databinding.FragmentMineLandLayoutBinding
import com.tellatec.minebusiness.ui.adapter.MineAdapter
import com.tellatec.minebusiness.ui.adapter.MineDomainAdapter
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.pay.data.model.PayBalanceResponse
import com.tellatec.router.RouteNavigator
import component.event.EventDispatcher
import dialog.EquityDialogListener
import event.EventListener
import event.EventMessage
import kotlin.random.Random
import router.Router
import utils.DensityUtils
import utils.DeviceUtils
import util.SpHelper
import utils.ToastUtils

/**
 * 个人中心Fragment
 */
class MineLandFragment : BaseVMFragment<MineViewModel>(), EventListener {

    /**
     * Set in getLayout and cleared in onDestroyView; the null-safe calls on it turn late callbacks
     * or events into no-ops once the view is gone.
     */
    private var binding: FragmentMineLandLayoutBinding? = null
    val TAG = "MineFragment"

    /**
     * Time of the last accepted change-child click, used to reject any click within 1000 ms of it.
     */
    private var roleLoginClickTime = 0L
    /**
     * These three fields are filled from stored config by getXpageEquity. equityRouter is the
     * target opened by the equity centre click.
     */
    var equityRouter: String? = ""
    var equityIconUrl: String? = ""
    var equityIsShowing: Boolean = false

    private var childFlag = false

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun reloading() {
    }

    override fun getLayout(): View {
        binding = FragmentMineLandLayoutBinding.inflate(layoutInflater)
        // Safe to assert here because the binding was assigned on the line above.
        return binding!!.root
    }

    private fun initAdapter() {
    }

    /**
     * A full-width spacer 15 dp tall, appended after the cards so the last card has space below
     * it. Each card's margins are set only on the left, top and right.
     */
    private fun getBottomV(): View {
        val tvNull = TextView(requireContext())
        val lpNull = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp2pxInt(15f))
        tvNull.layoutParams = lpNull
        return tvNull
    }

    private fun getRandomAvatar(): Int {
        val avatars = ArrayList<Int>()
        avatars.add(R.drawable.ic_avatar_1)
        avatars.add(R.drawable.ic_avatar_2)
        avatars.add(R.drawable.ic_avatar_3)
        avatars.add(R.drawable.ic_avatar_4)
        avatars.add(R.drawable.ic_avatar_5)
        avatars.add(R.drawable.ic_avatar_6)
        avatars.add(R.drawable.ic_avatar_7)
        avatars.add(R.drawable.ic_avatar_8)
        // nextInt(8) returns 0..7, so the index is always inside the eight-entry list.
        return avatars[Random.nextInt(avatars.size)]
    }

    /**
     * Builds a rounded white card holding a vertical list of items, with 14 dp margins on the
     * left, top and right so stacked cards are spaced from the top.
     */
    private fun getRv(models: Array<MineConfigModel>): RecyclerView {
        val list = ArrayList<MineConfigModel>()
        list.addAll(models)
        val rv = RecyclerView(requireContext())
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        rv.setBackgroundResource(R.drawable.shape_common_white_15)
        ViewUtils.setRoundCorner(rv, dp2pxInt(15f))
        val rvLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        rvLp.setMargins(dp2pxInt(14f), dp2pxInt(14f), dp2pxInt(14f), 0)
        rv.layoutParams = rvLp
        rv.layoutManager = LinearLayoutManager(requireContext())
        val rvAdapter = MineAdapter(
            list
        )
        rv.adapter = rvAdapter
        return rv
    }

    private fun getGv(models: Array<MineConfigModel>): RecyclerView {
        val list = ArrayList<MineConfigModel>()
        list.addAll(models)
        val rv = RecyclerView(requireContext())
        // Lets grid items draw outside the RecyclerView's bounds.
        rv.clipChildren = false
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        rv.setBackgroundResource(R.drawable.shape_common_white_15)
        ViewUtils.setRoundCorner(rv, dp2pxInt(15f))
        val rvLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        rvLp.setMargins(dp2pxInt(14f), dp2pxInt(14f), dp2pxInt(14f), 0)
        rv.layoutParams = rvLp
        // Uses at most 4 columns, so small groups fill the width. For example, 3 items give 3
        // columns, while 6 items give 4 columns across two rows. The only caller passes non-empty
        // groups, so the count is at least 1.
        val spanCount = if (list.size < 4) list.size else 4
        rv.layoutManager = GridLayoutManager(requireContext(), spanCount)
        val gvAdapter = MineDomainAdapter(
            list
        )
        rv.adapter = gvAdapter
        return rv
    }

    /**
     * Sets up the user panel and the equity icon, then observers and events. Calling setMyBalance
     * and setChengguojin with no arguments shows "0" until the observers deliver real values.
     */
    override fun initViews(view: View) {
        DeviceUtils.init()
        val dp15 = DensityUtils.dp2px(15f)
        binding?.apply {
            mineContentLayout.setPadding(DensityUtils.dp2px(50f),DensityUtils.dp2px(48f),
                DensityUtils.dp2px(50f),DensityUtils.dp2px(48f))
        }
        initAdapter()
        initUserData()
        initFitViewHeight()
        initListener()
        setMyBalance()
        setChengguojin()

        // Starts in the add-child state; setChildInfo switches it once the child list arrives.
        binding?.lvmanLeftView?.setAddOrChangeState(false)

    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // These codes must match the ones registered in initListener. They are released here, not
        // in onDestroyView, so an event can still arrive after the binding is cleared.
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(5242886, this)
        EventDispatcher.getInstance().unregister(1048706, this)
        super.onDestroy()
    }

    private fun initListener() {

        // The add-child page needs a session; without one, the user is sent to login instead.
        binding?.lvmanLeftView?.setAddClick {
            if (AppServiceManager.loginService.isLogin()) {
                Router.getInstance().build("/pass/edit_add_child_mine").navigation(requireActivity())
            } else {
                AppServiceManager.loginService.login(requireActivity())
            }
        }
        binding?.lvmanLeftView?.setEquityCenterClick {
            RouteNavigator.navigate(requireContext(), equityRouter)
        }
        binding?.tvmanTopView?.setItemClick {
            if (AppServiceManager.loginService.isLogin()) {
                Router.getInstance().build("/mine/mybalance")
                    .withString("requireLogin", "1").navigation(requireActivity())
            } else {
                AppServiceManager.loginService.login(requireActivity())
            }
        }
        binding?.lvmanLeftView?.setChangeClick {
            // Example: an accepted click at 1000 ms followed by one at 1500 ms gives a 500 ms gap,
            // so the second click only shows a toast. The stored time is updated only on accepted
            // clicks.
            if (System.currentTimeMillis() - roleLoginClickTime < 1000L) {
                ToastUtils.showToast("请勿频繁切换孩子")
                return@setChangeClick
            }
            roleLoginClickTime = System.currentTimeMillis()
            changeUserInfo()
        }
        binding?.lvmanLeftView?.setUserInfoClick {
            gotoLogin()
        }

        mViewModel?.mineResult?.observe(this, { list ->
            binding?.mineContentLl?.removeAllViews()
            list?.forEach {
                if (it.isNotEmpty()) binding?.mineContentLl?.addView(getGv(it))
            }
            binding?.mineContentLl?.addView(getBottomV())
        })

        mViewModel?.myBalance?.observe(this, { t ->
            setMyBalance(t)
        })

        mViewModel?.chengguojinResult?.observe(this, { payBalanceResponse ->
            setChengguojin(payBalanceResponse)
        })

        // After a child switch succeeds, the new token is saved to shared preferences before the
        // user-info handler is signalled and the user info is refreshed. The equity listener is
        // notified last, if one was set.
        mViewModel?.roleLoginResult?.observe(this, { it ->
            ToastUtils.showToast("孩子切换成功")
            SpHelper.getSp("dybx_sp_common_config")
                .putString("token", it?.token ?: "")
            UserInfoManager.handler.sendEmptyMessage(4)
            //重新获取用户信息
            AppServiceManager.userInfoService.refreshUserInfo()
            equityDialogListener?.onConfirm()
        })

        mViewModel?.addChildList?.observe(this, { list ->
            setChildInfo(list)
        })

        // Each code maps to a branch in onEvent.
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(5242886, this)
        EventDispatcher.getInstance().register(1048706, this)

    }


    private fun initUserData() {
        if (AppServiceManager.loginService.isLogin()) {
            setLoginInfo()
        } else {
            setUnLoginInfo()
        }

        // Must run before the check below, which reads the fields it fills. The icon is set only
        // when the entry is showing and the URL is non-empty.
        getXpageEquity()
        if (equityIsShowing && !equityIconUrl.isNullOrEmpty())
            binding?.lvmanLeftView?.setEquityCenterImg(url = equityIconUrl)
    }

    private fun setChengguojin(chengguojinResponse: ChengguojinResponse?=null){
        // A null response, as in the logged-out case, shows "0".
        if (chengguojinResponse == null){
            binding?.lvmanLeftView?.setChengguojin(s = "0")
        }else{
            binding?.lvmanLeftView?.setChengguojin(s = "${chengguojinResponse.balance}")
        }

    }

    private fun setChildInfo(t: AddChildListResponse1.AddChildInner?) {
        // Passes false for a null list or exactly one entry, and true for any other size.
        if (t == null || t.data.size == 1) {
            binding?.lvmanLeftView?.setAddOrChangeState(false)
        } else {
            binding?.lvmanLeftView?.setAddOrChangeState(true)
        }
    }

    private fun setLoginInfo() {
        binding?.lvmanLeftView?.updateUserInfo()
    }

    private fun setUnLoginInfo() {
        binding?.lvmanLeftView?.showLoggedOutState()
    }

    private fun setMyBalance(myBalance: PayBalanceResponse? = null) {
        // A null response shows a zero balance and clears the VIP data.
        if (myBalance == null) {
            binding?.tvmanTopView?.setAccountCount("0")
            binding?.lvmanLeftView?.setEquityData(vip = null)
        } else {
            binding?.tvmanTopView?.setAccountCount("${myBalance.balance}")
            binding?.lvmanLeftView?.setEquityData(vip = myBalance.doushenVip)
        }
    }

    private fun initFitViewHeight() {

    }

    /**
     * Reads the equity JSON from the "config" preferences. An empty value returns early and leaves
     * the fields as they were. The fields are assigned one by one, so an exception part-way
     * through is caught and printed, keeping the fields already set.
     */
    private fun getXpageEquity() {
        try {
            val equityjson =
                SpHelper.getSp("config").getString("cyaxz_android_equitylevel_config")
            if (TextUtils.isEmpty(equityjson)) {
                return
            }
            val jsonObject = JSON.parseObject(equityjson) ?: return
            equityRouter = jsonObject.getString("router")
            equityIconUrl = jsonObject.getString("iconUrl")
            equityIsShowing = jsonObject.getBoolean("isShowing")
            println("~~~~equityRouter~~~$equityRouter~~~$equityIconUrl~~~$equityIsShowing")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment returns to the foreground.
        getData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing through fragment transactions does not call onResume, so the data is
        // reloaded here when the fragment becomes visible.
        if (!hidden) {
            getData()
        }
    }

    private fun getData() {
        // The config cards load whether or not the user is logged in. Balance, chengguojin and the
        // child list load only with a session; otherwise their views are reset directly.
        mViewModel?.getMyConfigList()
        if (AppServiceManager.loginService.isLogin()) {
            AppServiceManager.userInfoService.refreshUserInfo()
            mViewModel?.getBalance()
            mViewModel?.getChengjiujin()
            mViewModel?.getAddChildList(AppServiceManager.loginService.getToken())
        } else {
            setChildInfo(null)
            setMyBalance(null)
            setChengguojin(null)
        }
    }

    private fun gotoWeb(url: String, title: String = "") {
        Router.getInstance()
            .build("/web/hybrid")
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    private fun gotoLogin() {
        if (AppServiceManager.loginService.isLogin()) {
            Router.getInstance().build("/pass/edit").navigation(activity)
        } else {
            AppServiceManager.loginService.login(requireActivity())
        }
    }

    override fun onEvent(message: EventMessage?) {
        // Codes 5242881, 5242886 and 1048706 all reset the panel to the logged-out state. They
        // post to the panel's queue so the updates run on its thread, and nothing is posted once
        // the binding is gone.
        if (message == null) return
        when (message.code) {
            5242881 -> {
                binding?.lvmanLeftView?.post {
                    setUnLoginInfo()
                    setChildInfo(null)
                    setMyBalance(null)
                    setChengguojin(null)
                }
            }
            5242886 -> {
                binding?.lvmanLeftView?.post {
                    setUnLoginInfo()
                    setChildInfo(null)
                    setMyBalance(null)
                    setChengguojin(null)
                }
            }
            5242884 -> {
                setLoginInfo()
            }
            1048706 -> {
                binding?.lvmanLeftView?.post {
                    setUnLoginInfo()
                    setChildInfo(null)
                    setMyBalance(null)
                    setChengguojin(null)
                }
            }
            // Reruns the full load, which picks the logged-in or logged-out branch.
            5242880 -> {
                getData()
            }
            else -> {

            }
        }
    }

    var equityDialogListener: EquityDialogListener? = null
    /**
     * Uses the child list last delivered to the ViewModel and does nothing if it is missing or
     * empty. The list is handed to AddChildDialogActivity through setData before navigation
     * starts, so that call must come first.
     */
    private fun changeUserInfo() {
        val childList = mViewModel?.addChildList?.value?.data ?: return
        if (childList.isEmpty()) return
        AddChildDialogActivity.setData(childList)
        Router.getInstance().build("/mine/changechild")
            .withTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .navigation(requireActivity())
    }

    /**
     * The listener stored here is called from the role-login observer after a successful child
     * switch.
     */
    fun setEquityListener(equityDialogListener: EquityDialogListener) {
        this.equityDialogListener = equityDialogListener
    }

}
