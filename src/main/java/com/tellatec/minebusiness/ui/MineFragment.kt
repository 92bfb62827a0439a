/*
 * Builds a "mine" screen that shows balances, an equity entry, a child switcher, a sized and
 * cropped avatar and server-configured grids of entries. initViews sets the header margin and
 * click handlers, subscribes to the MineViewModel LiveData and registers for dispatcher events.
 * getData sends the requests on resume, when the fragment is shown again and on three of the
 * registered event ids. Each observer writes its result into the view binding. Switching children
 * opens an anchored dialog over a blurred snapshot of the screen, and a successful role login
 * stores the new token and notifies the equity listener.
 */
package com.tellatec.minebusiness.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.tellatec.archservice.ui.BaseVMFragment
import com.app.helper.ViewUtils
import com.app.helper.blurBitmap
import com.app.helper.dp2pxInt
import com.app.helper.loadImageWithOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListBean
import com.tellatec.minebusiness.data.model.AddChildListResponse1
import com.tellatec.minebusiness.data.model.ChengguojinResponse
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.databinding.FragmentMineLayoutBinding
import com.tellatec.minebusiness.ui.adapter.MineDomainAdapter
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.pay.data.model.PayBalanceResponse
import com.tellatec.router.RouteNavigator
import com.tellatec.uicomponent.dialog.NormalDialogExt
import app.click.DebouncedClickListener
import channel.ChannelUtils
import dialog.EquityDialogListener
import component.event.EventDispatcher
import utils.DensityUtils
import utils.DeviceUtils
import util.Logger
import util.SpHelper
import utils.ToastUtils

/**
 * Implements EventListener so that dispatcher events can trigger a reload; the listener is
 * registered in initListener and unregistered in onDestroy.
 */
class MineFragment : BaseVMFragment<MineViewModel>(), EventListener {

    /**
     * Set in getLayout. Every other member reads it through ?., so nothing in this class touches
     * views once it is null.
     */
    private var binding: FragmentMineLayoutBinding? = null

    /**
     * Filled from the isShowing field of the equity config by getXpageEquity; it stays false when
     * the config is empty or cannot be parsed.
     */
    var equityIsShowing = false

    val TAG = "MineFragment"

    private var roleLoginClickTime: Long = 0L  // 上次点击切换角色的时间戳

    /**
     * Order matters: initUserData reads the equity config before the handlers that navigate to
     * equityRouter exist. The no-argument setMyBalance and setChengguojin calls show "0" until
     * data arrives.
     */
    override fun initViews(view: View) {
        //获取个人信息
        initUserData()
        initFitViewHeight()
        initListener()
        setMyBalance()
        setChengguojin()
    }

    /**
     * Pushes the header down by the status bar height. The cast assumes the header's parent is a
     * LinearLayout.
     */
    private fun initFitViewHeight() {
        val layoutParams =
            binding?.llMineHeader?.layoutParams as LinearLayout.LayoutParams

        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0)
        binding?.llMineHeader?.layoutParams = layoutParams
    }

    private fun initListener() {
        binding?.mineBackIv?.setOnClickListener {
            activity?.finish()
        }

        // The row's label doubles as state. setChildInfo writes "添加孩子" when there is at most one
        // child, and this handler compares the label against that exact text to choose between
        // adding and switching.
        binding?.mineChildrenStatusLl?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (binding?.mineChildrenStatusTv?.text == "添加孩子") { //*** 点击添加小孩 ***
                    if (AppServiceManager.getLoginService().isLogin()) {
                        // 跳转添加孩子页面
                        ARouter.getInstance().build("/pass/edit_add_child_mine").navigation(requireActivity())
                    } else {
                        AppServiceManager.getLoginService().toLogin(requireActivity())
                    }
                } else { //*** 点击切换小孩 ***
                    // A second switch within 1000 ms of the last one only shows a toast. For
                    // example, clicks at t=0 and t=600 ms open the dialog once.
                    if (System.currentTimeMillis() - roleLoginClickTime < 1000) {
                        ToastUtils.show("请勿频繁切换孩子")
                        return
                    }
                    roleLoginClickTime = System.currentTimeMillis()
                    changeUserInfo()
                }
            }
        })

        // Runs after getRoleLogin succeeds. It stores the new token, sends message 4 to
        // UserInfoManager.handler, refreshes the user info and then tells the equity listener
        // through onConfirm.
        mViewModel?.roleLoginResult?.observe(this) {
            ToastUtils.show("孩子切换成功")
            SpHelper.getInstance("dybx_sp_common_config").putString("token", it?.token ?: "")
            UserInfoManager.handler.sendEmptyMessage(4)
            AppServiceManager.getUserInfoService().refreshUserInfo()
            equityDialogListener?.onConfirm()
        }

        mViewModel?.addChildList?.observe(this) {
            setChildInfo(it)
        }

        // Both equity rows share one handler; equityRouter is read when the click happens, so a
        // later change to it takes effect without rebinding.
        val onClick = View.OnClickListener {
            RouteNavigator.navigate(requireContext(), equityRouter)
        }
        binding?.mineQuanyiRl?.setOnClickListener(onClick)
        binding?.mineQuanyiRl2?.setOnClickListener(onClick)

        // getXpageServiceRouter parses the config again on each call, so a click reads it twice.
        binding?.mineKefuIv?.setOnClickListener {
            if (!TextUtils.isEmpty(getXpageServiceRouter())) {
                RouteNavigator.navigate(requireContext(), getXpageServiceRouter())
            }
        }
        binding?.mineWuxingshiLl?.setOnClickListener {
            if (AppServiceManager.getLoginService().isLogin()) {
                // 跳转我的无限识页面
                ARouter.getInstance().build("/mine/mybalance")
                    .withString("requireLogin", "1")
                    .navigation(requireActivity())
            } else {
                AppServiceManager.getLoginService().toLogin(requireActivity())
            }
        }
        mViewModel?.myBalance?.observe(this) {
            setMyBalance(it)
        }
        mViewModel?.chengguojinResult?.observe(this) {
            setChengguojin(it)
        }
        // The router is read from config on every click; an empty value shows a "not open" toast
        // instead of navigating.
        binding?.mineChengguojinLl?.setOnClickListener {
            if (getXpageChengjiujinRouter().isNotEmpty()) {
                context?.let {
                    RouteNavigator.navigate(it, getXpageChengjiujinRouter())
                }
            } else {
                ToastUtils.show("此功能暂未开放")
            }
        }

        // Sizes the avatar area from screen height. With a 2000 px screen: the area is 800 px
        // high, the background 232*800/295 = 629 px and the avatar 216*800/295 = 585 px wide. On a
        // tablet the background is 800/295*360 = 976 px wide, so on a 1600 px wide screen the info
        // row gets a 624 px left margin.
        mViewModel?.cloneStateResult?.observe(this) {
            var height = DeviceUtils.getScreenHeight() * 0.40f
            binding?.mineAvatarRl?.layoutParams?.height = height.toInt()
            binding?.mineAvatarRl?.layoutParams?.width = DeviceUtils.getScreenWidth()

            // PAD 适配
            binding?.mineAvatarBg?.layoutParams?.height = (232 * height / 295).toInt()
            if (ChannelUtils.isTablet(requireContext())) {
                binding?.mineAvatarBg?.layoutParams?.width = (height / 295 * 360).toInt()

                // 调整信息栏位置
                val leftMargin = DeviceUtils.getScreenWidth() - height / 295 * 360
                // The margin is set only when the background is narrower than the screen;
                // otherwise the info row keeps its layout margin.
                if (leftMargin > 0) {
                    val params = binding?.mineUserInfoRl?.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = leftMargin.toInt()
                }
            }

            // 加载头像
            val userAvatar = binding?.mineUserAvatar ?: return@observe

            userAvatar.layoutParams?.height = height.toInt()
            userAvatar.layoutParams?.width = (216 * height / 295).toInt()

            // An empty image URL skips Glide and shows the gender default; a failed load falls
            // back to the same default.
            if (it.digitalHumanImage.imageUrl.isEmpty()) return@observe setDefaultAvatar()
            Glide.with(userAvatar.context).asBitmap()
                .load(it.digitalHumanImage.imageUrl)
                .into(object : CustomViewTarget<View, Bitmap>(userAvatar) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Both the loaded image and the default keep only the top 60% of the
                        // bitmap, via cropBitmap.
                        userAvatar.setImageBitmap(cropBitmap(resource))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setDefaultAvatar()
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {}
                })
        }
        // A null or empty result posts event 2097152 and leaves the current grids in place.
        // Otherwise the content is rebuilt with one grid per non-empty group, and empty groups add
        // nothing.
        mViewModel?.mineResult?.observe(this) {
            if (it.isNullOrEmpty()) {
                EventDispatcher.getInstance().post(EventMessage(2097152, null))
                return@observe
            }
            binding?.mineContentLl?.removeAllViews()
            it.forEach { it ->
                if (it.isNotEmpty()) {
                    binding?.mineContentLl?.addView(getGv(it))
                }
            }
        }
        // Registered from initViews and removed in onDestroy. onEvent reloads for 1048706, 5242880
        // and 5242886, calls setLoginInfo for 5242884 and ignores 5242881.
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(5242886, this)
        EventDispatcher.getInstance().register(1048706, this)
    }

    /**
     * Wraps one config group in a two-column grid with 14 dp side margins. The array is copied
     * into a new list for the adapter.
     */
    private fun getGv(list: Array<MineConfigModel>): RecyclerView {
        val data = arrayListOf<MineConfigModel>()
        data.addAll(list)

        val rv = RecyclerView(requireContext())
        rv.clipChildren = false
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        rv.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
            val padding = dp2pxInt(14f)
            setMargins(padding, 0, padding, 0)
        }
        rv.layoutManager = GridLayoutManager(requireContext(), 2)
        rv.adapter = MineDomainAdapter(data)
        return rv
    }

    /**
     * Called from onResume, from onHiddenChanged when the fragment is shown again, and for three
     * event ids, so it can run many times per visit. The config list is requested even when logged
     * out. When logged out, the child row, balance and chengguojin are reset instead of requested.
     */
    private fun getData() {
        mViewModel?.getMyConfigList()
        if (AppServiceManager.getLoginService().isLogin()) {
            //获取个人信息
            AppServiceManager.getUserInfoService().refreshUserInfo()
            mViewModel?.getBalance()
            mViewModel?.getChengjiujin()
            // 查询孩子列表信息
            mViewModel?.getAddChildList(
                AppServiceManager.getLoginService().getToken()
            )
            // 获取数字人状态
            mViewModel?.getCloneState(mutableMapOf<String, String>())
        } else {
            setChildInfo(null)
            setMyBalance(null)
            setChengguojin(null)
        }
    }

    /**
     * Uses the last child list held by the LiveData and does nothing if it is null or empty.
     * Blurring starts before the dialog is built, and the dismiss listener removes it.
     */
    private fun changeUserInfo() {
        val list: List<AddChildListBean>? = mViewModel?.addChildList?.value?.data

        if (list.isNullOrEmpty()) return

        blur(true)

        val tmpLoc = IntArray(2)
        binding?.mineChildrenStatusLl?.getLocationOnScreen(tmpLoc)
        // Places the dialog 55 dp below the top of the child row on screen.
        tmpLoc[1] += DensityUtils.dp2px(55f)

        val dialog = NormalDialogExt(requireActivity(), R.style.d_dialog2)
            .withLocation(tmpLoc)
            .withLayoutRes(R.layout.dialog_change_child_list)
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
        // Rows are inflated when the dialog shows, because ll_content exists only inside the
        // dialog layout. There is one row per child.
        dialog.setOnShowListener {
            val listView = dialog.findViewById<LinearLayout>(R.id.ll_content)

            list.forEach { bean ->
                val view = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.item_change_child_list, listView, false)
                val llBg = view.findViewById<View>(R.id.ll_bg)
                val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
                val ivGender = view.findViewById<ImageView>(R.id.iv_gender)
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                val tvGrade = view.findViewById<TextView>(R.id.tv_grade)
                val ivCurChild = view.findViewById<ImageView>(R.id.mine_current_child_iv)
                val llChange = view.findViewById<LinearLayout>(R.id.ll_change)

                ViewUtils.prepareImageView(ivAvatar)
                ivAvatar.loadImageWithOptions(bean.iconUrl)
                tvName.text = bean.text
                tvGrade.text = bean.gradeName
                // Gender "1" and "2" pick an icon; any other value leaves the layout's default
                // image.
                if (bean.gender == "1") ivGender?.setImageResource(R.drawable.ic_gender_male)
                else if (bean.gender == "2") ivGender?.setImageResource(R.drawable.ic_gender_female)

                if (bean.isCurrentUser) {
                    llBg.setBackgroundDrawable(llBg.context.getDrawable(R.drawable.shape_change_item3))
                    ivCurChild.visibility = View.VISIBLE
                    llChange.visibility = View.INVISIBLE
                } else {
                    llBg.setBackgroundDrawable(llBg.context.getDrawable(R.drawable.shape_change_item1))
                    ivCurChild.visibility = View.GONE
                    llChange.visibility = View.VISIBLE
                }

                // Tapping the current child does nothing. Tapping another child dismisses the
                // dialog, which also removes the blur, and then requests the role login whose
                // result is handled by the roleLoginResult observer.
                view.setOnClickListener {
                    if (!bean.isCurrentUser) {
                        dialog.dismiss()
                        // 切换孩子
                        mViewModel?.getRoleLogin(bean.uid)
                    }
                }

                listView.addView(view)
            }
        }
        dialog.setOnDismissListener {
            // 解除模糊
            blur(false)
        }
        dialog.show()
    }

    /**
     * Showing the blur clears both images, then after layout snapshots the root view. The snapshot
     * is blurred in an animation and overlaid with a sharp copy of the child row. Hiding only sets
     * the blur layout to GONE.
     */
    private fun blur(isShow: Boolean) {
        if (isShow) {
            // 显示模糊背景
            binding?.mineBlurBg?.setImageBitmap(null)
            binding?.mineBlurBtn?.setImageBitmap(null)

            binding?.mineRootLayout?.let { rootView ->
                rootView.post {
                    val bitmap = getViewBitmap(rootView)

                    // 设置动画的起始和结束值
                    val startValue = 0F
                    val endValue = 25F
                    // 创建一个ValueAnimator对象
                    val animator = ValueAnimator.ofFloat(startValue, endValue)

                    animator.duration = 300 // 设置动画时长，单位为毫秒

                    // Every frame blurs the original snapshot rather than the previous result,
                    // with a radius from 0 to 25 over 300 ms. The 0 frame is skipped.
                    animator.addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue as Float
                        // 根据动画进度更新模糊程度，每次都从原图模糊
                        if (animatedValue > 0) {
                            val blurred = bitmap.blurBitmap(
                                rootView.context,
                                animatedValue,
                                5
                            )
                            binding?.mineBlurBg?.setImageBitmap(blurred)
                        }
                    }
                    // 开始动画
                    animator.start()

                    // The sharp copy is placed at the child row's screen position, so the row
                    // appears uncovered through the blur.
                    binding?.mineChildrenStatusLl?.let { statusLl ->
                        val loc = IntArray(2)
                        statusLl.getLocationOnScreen(loc)
                        (binding?.mineBlurBtnLl?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            loc[0],
                            loc[1],
                            0,
                            0
                        )
                        getViewBitmap(statusLl).let {
                            // 给模糊上添加镂空
                            binding?.mineBlurBtn?.setImageBitmap(it)
                        }
                    }

                    // 使模糊布局可见
                    binding?.mineBlurLayout?.visibility = View.VISIBLE
                }
            }
        } else {
            // 去除模糊层
            binding?.mineBlurLayout?.visibility = View.GONE
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size.
     */
    private fun getViewBitmap(view: View): Bitmap {
        var bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    var equityDialogListener: EquityDialogListener? = null

    fun setEquityListener(listener: EquityDialogListener) {
        equityDialogListener = listener
    }

    var equityRouter: String? = ""
    var equityIconUrl: String? = ""
    /**
     * Reads the equity config from the "config" store. An empty value or parse failure leaves the
     * three equity fields unchanged, and exceptions are only printed.
     */
    private fun getXpageEquity() {
        try {
            val json = SpHelper.getInstance("config")
                .getString("cyaxz_android_equitylevel_config")
            if (TextUtils.isEmpty(json)) {
                return
            }

            val jsonObject = JSON.parseObject(json) ?: return
            equityRouter = jsonObject.getString("router")
            equityIconUrl = jsonObject.getString("iconUrl")
            equityIsShowing = jsonObject.getBoolean("isShowing")
            System.out.println("~~~~equityRouter~~~${equityRouter}~~~${equityIconUrl}~~~${equityIsShowing}")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the customer_service_router field of the shared details config, or "" when the
     * config is empty, unparseable or throws.
     */
    private fun getXpageServiceRouter(): String {
        try {
            val json = SpHelper.getInstance("config")
                .getString("cyaxz_android_all_single_details_config")

            if (TextUtils.isEmpty(json)) {
                return ""
            }
            Logger.d("json-data", json)
            val jsonObject = JSON.parseObject(json) ?: return ""

            return jsonObject.getString("customer_service_router")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reads the same config key as getXpageServiceRouter but returns the cheng_jiu_jin_router
     * field.
     */
    private fun getXpageChengjiujinRouter(): String {
        try {
            val json = SpHelper.getInstance("config")
                .getString("cyaxz_android_all_single_details_config")

            if (TextUtils.isEmpty(json)) {
                return ""
            }
            Logger.d("json-data", json)
            val jsonObject = JSON.parseObject(json) ?: return ""

            return jsonObject.getString("cheng_jiu_jin_router")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun initUserData() {
        if (AppServiceManager.getLoginService().isLogin()) {
            setLoginInfo()
        } else {
            setUnLoginInfo()
        }
        getXpageEquity()
    }

    /**
     * binding is cleared with the view. Every use goes through ?., so callbacks that arrive later
     * do nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        //注销消息监听
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(5242886, this)
        EventDispatcher.getInstance().unregister(1048706, this)
        super.onDestroy()
    }

    override fun reloading() {

    }

    /**
     * Creates the binding; all other members depend on it being assigned here.
     */
    override fun getLayout(): View {
        binding = FragmentMineLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    private fun setLoginInfo() {
    }

    private fun setUnLoginInfo() {
    }

    /**
     * A null event is ignored, and ids not listed fall into the empty else branch.
     */
    override fun onEvent(event: EventMessage?) {
        if (event == null) return
        when (event.getEventId()) {
            1048706,
            5242880,
            5242886 -> {
                getData()
            }
            5242884 -> {
                setLoginInfo()
            }
            else -> {}
        }
    }

    /**
     * Reloads only when the fragment becomes visible, not when it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden)
            getData()
    }

    override fun onResume() {
        super.onResume()

        getData()
    }

    /**
     * A null response only sets the balance to "0" and leaves the equity rows as they were. With
     * both a VIP name and an inDate, the second equity row shows them and the first is hidden;
     * otherwise the first row is shown.
     */
    private fun setMyBalance(response: PayBalanceResponse? = null) {
        // 无限识
        if (response != null) {
            binding?.mineWuxingshi?.text = response.balance

            val name = response.doushenVip.name
            val time = response.doushenVip.inDate
            if (!name.isNullOrEmpty() && !time.isNullOrEmpty()) {
                binding?.mineQuanyiRl?.let { ViewUtils.hide(it) }
                binding?.mineQuanyiRl2?.let { ViewUtils.show(it) }
                binding?.mineMemberBenefits2?.text = response.doushenVip.name
                binding?.mineExpireTv?.text = response.doushenVip.inDate
            } else {
                binding?.mineQuanyiRl?.let { ViewUtils.show(it) }
                binding?.mineQuanyiRl2?.let { ViewUtils.hide(it) }
            }
        } else {
            binding?.mineWuxingshi?.text = "0"
        }
    }

    private fun setChengguojin(response: ChengguojinResponse? = null) {
        if (response == null) {
            binding?.mineChengguojinTv?.text = "0"
        } else {
            binding?.mineChengguojinTv?.text = response.balance
        }
    }

    /**
     * A list of zero or one child still shows the add label. With two or more, the label becomes
     * the child account name, which switches the click handler to the switch dialog.
     */
    private fun setChildInfo(res: AddChildListResponse1.AddChildInner?) {
        // *** 设置孩子信息显示 ***
        // 这个地方要处理下只有一个孩子的时候还是添加孩子
        if (res == null || res.data.size <= 1) {
            binding?.mineChildrenStatusIv?.setImageResource(R.drawable.icon_mime_child_jiahao)
            binding?.mineChildrenStatusTv?.text = "添加孩子"
        } else {
            binding?.mineChildrenStatusIv?.setImageResource(R.drawable.icon_mime_child_qiehuan)
            binding?.mineChildrenStatusTv?.text = AppServiceManager.getUserInfoService().getChildAccount()
        }
    }

    private fun setDefaultAvatar() {
        // Gender "2" gives the girl image; any other value, including empty, gives the boy image.
        val resId = if (AppServiceManager.getUserInfoService().getGender().isNotEmpty() &&
            AppServiceManager.getUserInfoService().getGender() == "2"
        ) {
            // 女的
            R.drawable.user_avatar_default_girl
        } else {
            // 男的
            R.drawable.user_avatar_default_boy
        }
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        binding?.mineUserAvatar?.setImageBitmap(cropBitmap(bitmap))
    }

    /**
     * Keeps the full width and the top 60% of the height, for example 1000 px high becomes 600 px.
     */
    private fun cropBitmap(bitmap: Bitmap): Bitmap {
        val newHeight = (0.60 * bitmap.height).toInt()
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, newHeight)
    }
}
