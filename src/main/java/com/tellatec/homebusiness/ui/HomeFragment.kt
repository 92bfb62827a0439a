/*
 * Home screen fragment that shows a pager of cards fed by HomeViewModel and reacts to app-wide
 * events. initViews wires listeners, builds the adapter and starts observing the view model's
 * result. onResume then triggers the first load once; later loads come from reloading/refresh, a
 * login event or paging near the end of the list. Every incoming result replaces the contents of
 * mListCard, the list the adapter reads, and the first non-empty one starts an intro animation
 * that replays once. Favorite changes go out through the adapter callback to the view model and
 * come back as events that patch matching cards, while a test path records audio and shows the
 * recognized text.
 */
package com.tellatec.homebusiness.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMFragment
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.homebusiness.data.model.CardItemBean
import com.tellatec.homebusiness.databinding.FragmentHomeLayoutBinding
import com.tellatec.homebusiness.vm.HomeViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.RouteNavigator
import common.AppHolder
import util.Logger
import util.SpHelper
import component.event.EventDispatcher
import channel.ChannelUtils
import event.EventListener
import event.EventMessage
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import permission.ui.SpeechPermissionDialog
import app.recorder.AudioRecorder
import app.recorder.SpeechRecognizer

//首页
class HomeFragment : BaseVMFragment<HomeViewModel>(), EventListener {
    val TAG = "HomeFragment"
    /**
     * Cleared in onDestroyView, so every later access goes through ?. and does nothing once the
     * view is gone.
     */
    private var binding: FragmentHomeLayoutBinding? = null
    /**
     * The same list instance is handed to the adapter, so it is changed in place with
     * clear/addAll/add and then followed by a notify call, never replaced.
     */
    private val mListCard = ArrayList<CardItemBean>()
    /**
     * Lazy because requireContext() only works once the fragment is attached; first touched in
     * initAdapter.
     */
    private val mAdapterCard: HomeCardAdapter by lazy { HomeCardAdapter(requireContext(), mListCard) }
    /**
     * Cleared by the first non-empty result, so the data observer triggers the intro animation
     * only once.
     */
    private var animFlag = true
    /**
     * Makes onResume load data only on the first resume; later loads go through reloading().
     */
    private var httpFlag = true
    /**
     * Counts replays of the intro animation; it is never reset, so only the first run triggers a
     * replay.
     */
    private var animRepeatCount = 0
    /**
     * True for loads started by getData, which jump back to page 0 when the result arrives; false
     * for the near-end paging load.
     */
    private var isRefresh = false
    /**
     * The word_id argument, read on first resume and sent with every getData request; empty when
     * absent.
     */
    private var wordIdOverall = ""
    private var testClick: (() -> Unit)? = null
    private var shareClick: ((String) -> Unit)? = null
    private var mineClick: (() -> Unit)? = null

    private val txSpeechRecognizer = SpeechRecognizer()
    private val recording = AudioRecorder()

    override fun getVMClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getLayout(): View {
        binding = FragmentHomeLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        Logger.info("cache -----  onResume()")
        if (httpFlag) {
            // Arguments are read here rather than at creation; a missing bundle leaves the value
            // empty.
            arguments?.let { wordIdOverall = it.getString("word_id", "") }

            httpFlag = false
            getData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.info("cache -----  onHiddenChanged()    hidden = $hidden")
    }

    /**
     * initAdapter copies shareClick into the adapter during this call, so setShareAction must be
     * called before the view is created for sharing to reach the cards.
     */
    override fun initViews(view: View) {
        subscribe()
        setCenterRlHeight()
        setFitViewHeight()
        initListener()
        initAdapter()
        dataObserve()
    }

    /**
     * Only logs the screen height; no layout is changed.
     */
    private fun setCenterRlHeight() {
        val navigationHeight = ChannelUtils.getScreenHeight(AppHolder.getInstance().app)
        Logger.e("homeFragment高：${navigationHeight}")
    }

    /**
     * Gives the spacer view the status bar's height so the content below it starts under the
     * status bar.
     */
    private fun setFitViewHeight() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight())
        binding?.homeFitView?.layoutParams = params
    }


    fun setShareAction(action: (String) -> Unit) {
        shareClick = action
    }

    fun setMineAction(action: () -> Unit) {
        mineClick = action
    }

    //左右留出屏幕宽度的一部分作为内边距，露出相邻卡片
    private fun initViewPagePadding() {
        val recyclerView = binding?.homeViewPager?.getChildAt(0)
        if (recyclerView is RecyclerView) {
            // Each side gets 22% of the screen width, leaving 44% in total for the neighbouring
            // cards; e.g. 1080 px wide gives (1080 * 0.44 / 2).toInt() = 237 px per side.
            val padding = (ChannelUtils.getScreenWidth(AppHolder.getInstance().app) * 0.44 / 2).toInt()
            recyclerView.setPadding(padding, 0, padding, 0)
            // Without this the padding area would clip the neighbouring pages instead of showing
            // them.
            recyclerView.clipToPadding = false
        }
    }

    private fun initListener() {
        test()

        //语音识别结果
        txSpeechRecognizer.init(requireActivity()) {
            // An empty or null result shows the not-recognized message instead of an empty result
            // label.
            if (TextUtils.isEmpty(it)) {
                binding?.homeText?.text = "未识别到语音"
            } else {
                binding?.homeText?.text = "识别结果：$it"
            }

        }

        binding?.homeBtnTest?.setOnClickListener {
            // testClick is read at tap time, so setTestAction can be called any time before the
            // tap.
            testClick?.invoke()
        }

        //跳转收藏
        binding?.tvChangeCard?.let { ViewUtils.applyStyle(it) }
        binding?.tvChangeCard?.setOnClickListener {
            setCollectionClick()
        }

        //开始动画
        binding?.tvTitle?.setOnClickListener {
            // All three intro animations start together on the same tap; the data observer and the
            // animation replay reuse this path through performClick.
            rotateAnimation(binding?.homeViewPager!!)
            smallHandsAnimation(binding?.homeTvAnimSmallHands!!)
            alphaAnimation(binding?.homeTvAnimLeftSliding!!)
        }

        //上一张
        binding?.homeLeft?.setOnClickListener {
            val itemCurrent = binding?.homeViewPager?.currentItem ?: 0
            // From page 0 this asks for item itemCount, which ViewPager2 clamps to the last page,
            // so the button wraps around.
            binding?.homeViewPager?.currentItem = if (itemCurrent - 1 < 0) {
                binding?.homeViewPager?.adapter?.itemCount ?: 0
            } else {
                itemCurrent - 1
            }
        }

        //下一张
        binding?.homeRight?.setOnClickListener {
            val itemCurrent = binding?.homeViewPager?.currentItem ?: 0
            val itemEnd = (binding?.homeViewPager?.adapter?.itemCount ?: 0)
            // Wraps to the first page after the last; e.g. 6 cards on page 5: 6 < 6 is false, so
            // it goes to 0. With no cards itemEnd is 0 and the target is 0.
            binding?.homeViewPager?.currentItem = if ((itemCurrent + 1) < itemEnd) {
                itemCurrent + 1
            } else {
                0
            }
        }
    }

    /**
     * Reads a JSON config string from the "config" preferences and navigates to its
     * collection_router value; an empty config does nothing, and any read, parse or navigation
     * exception is only logged.
     */
    private fun setCollectionClick() {
        try {
            //取配置数据
            val configData = SpHelper.getInstance("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(configData)) {
                return
            }
            Logger.d("json-data", configData)
            val jsonObject = JSON.parseObject(configData)

            RouteNavigator.navigate(requireContext(), jsonObject.getString("collection_router"))
        } catch (e: Exception) {
            Logger.e("mine配置数据解析 --- 本地数据解析异常 - ${e.message}")
        }
    }


    /**
     * Sets the favorite flag on every card whose id matches, without stopping at the first; only
     * the page currently shown is redrawn at once.
     */
    private fun traverseChangeState(id: Int, isCollecting: Int) {
        if (mListCard.isEmpty()) {
            return
        }

        for ((index, tempChild) in mListCard.withIndex()) {

            if (tempChild.id == id) {
                tempChild.isCollectioning = isCollecting

                val itemCurrent = binding?.homeViewPager?.currentItem ?: 0
                if (index == itemCurrent) {
                    mAdapterCard.notifyItemChanged(itemCurrent)
                }
            }
        }

    }

    /**
     * Test controls: start recording after a permission check, append six fixed sample cards, and
     * stop recording then send the file to recognition.
     */
    private fun test() {
        binding?.btnStartRecord?.setOnClickListener {
            //录音测试
            checkPermission()
        }
        binding?.btnAddCard?.setOnClickListener {
            // Appends to whatever is loaded; the next result from the view model replaces them
            // all.
            mListCard.add(CardItemBean("缄默", Color.RED))
            mListCard.add(CardItemBean("缄默1", Color.BLUE))
            mListCard.add(CardItemBean("缄默2", Color.CYAN))
            mListCard.add(CardItemBean("缄默3", Color.DKGRAY))
            mListCard.add(CardItemBean("缄默4", Color.LTGRAY))
            mListCard.add(CardItemBean("缄默5", Color.YELLOW))
            mAdapterCard.notifyDataSetChanged()
        }
        binding?.btnEndRecord?.setOnClickListener {
            recording.stopRecord2()
            // No file path means nothing usable was recorded, so recognition is skipped.
            if (TextUtils.isEmpty(recording.getFilePath())) {
                return@setOnClickListener
            }
            txSpeechRecognizer.recognize(recording.getFilePath())
        }
    }

    /**
     * Asks for RECORD_AUDIO and starts recording only when it is granted; a denial just leaves the
     * recorder idle.
     */
    private fun checkPermission() {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason(object : ExplainReasonCallbackWithBeforeParam {
                override fun onExplainReason(scope: ExplainScope, deniedList: List<String>, isLast: Boolean) {
                    // The explanation dialog is shown only when this flag is true; otherwise the
                    // callback shows nothing.
                    if (isLast) {
                        scope.showRequestReasonDialog(SpeechPermissionDialog(activity!!, "", deniedList))
                    }
                }
            })
            .onForwardToSettings(object : ForwardToSettingsCallback {
                override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
                    // Denied permissions that can no longer be requested lead to a dialog offering
                    // the system settings page.
                    scope.showForwardToSettingsDialog(SpeechPermissionDialog(activity!!, "", deniedList))
                }

            })
            .request(object : RequestCallback {
                override fun onResult(isAllGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (isAllGranted) {
                        recording.startRecord()
                    }
                }
            })
    }

    private fun initAdapter() {
        // The adapter passes the card and a completion callback; the card's current state picks
        // remove or add, and only its id is sent.
        mAdapterCard.collectionClick = { it, complete ->
            val map = LinkedHashMap<String, String>()
            map["id"] = it.id.toString()
            if (it.isCollection()) {
                //取消收藏
                mViewModel?.removeCollection(map, complete)
            } else {
                //收藏
                mViewModel?.addCollection(map, complete)
            }
        }
        // Copied once here, so a later setShareAction call does not reach the adapter.
        mAdapterCard.shareClick = shareClick
        binding?.homeViewPager?.adapter = mAdapterCard
        binding?.homeViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val itemCurrent = binding?.homeViewPager?.currentItem ?: 0
                val itemEnd = (binding?.homeViewPager?.adapter?.itemCount ?: 0)

                // Loads more within five pages of the end; e.g. 20 cards on page 15 gives 20 - 15
                // = 5, which triggers it, and isRefresh false keeps the pager where it is when the
                // result arrives.
                if (itemEnd > 0 && (itemEnd - itemCurrent) <= 5) {
                    isRefresh = false
                    mViewModel?.getHomeData(false, LinkedHashMap())
                }
            }
        })
    }

    private fun dataObserve() {
        // A null or empty result is ignored, so the cards already shown stay.
        mViewModel?.result?.observe(this) {
            if (it == null || it.isEmpty()) {
                return@observe
            }

            // Each result replaces the whole list rather than appending, so the near-end load only
            // grows the pager if its result also holds the earlier cards.
            mListCard.clear()
            mListCard.addAll(it)
            mAdapterCard.notifyDataSetChanged()
            if (isRefresh) {
                binding?.homeViewPager?.setCurrentItem(0)
            }

            // The first non-empty result fires the intro animation by clicking the title.
            if (animFlag) {
                animFlag = false
                binding?.tvTitle?.performClick()
            }
        }
    }

    /**
     * Slides the pager 200 px left and back over two seconds. When the slide back ends the first
     * time, the title is clicked again and the whole intro plays a second time; animRepeatCount
     * then stays at 1, so no further replays happen.
     */
    private fun rotateAnimation(view: View) {
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(view, "translationX", 0f, -200f)
        val animator2 = ObjectAnimator.ofFloat(view, "translationX", -200f, 0f)
        animator1.interpolator = LinearInterpolator()
        animator1.duration = 1000
        animator2.interpolator = LinearInterpolator()
        animator2.duration = 1000
        animator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (animRepeatCount < 1) {
                    animRepeatCount++
                    binding?.tvTitle?.performClick()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.playSequentially(animator1, animator2)
        animatorSet.start()
    }

    private fun smallHandsAnimation(view: View) {
        ViewUtils.show(view)

        val animatorSet = AnimatorSet()
        // inv() is the bitwise complement, -(n + 1), so the hand moves left one pixel more than
        // 150 dp; e.g. 450 px gives -451.
        val animator1 = ObjectAnimator.ofFloat(view, "translationX", 0f, dp2pxInt(150f).inv().toFloat())
        animator1.interpolator = LinearInterpolator()
        animator1.duration = 1000
        // The listener hides the view and resets its offset when the animation ends, so each run
        // starts from 0.
        animator1.addListener(SmallHandsAnimatorListener(view))
        animatorSet.playSequentially(animator1)
        animatorSet.start()
    }


    /**
     * Fades the hint in, then out, over two seconds, so it ends invisible.
     */
    private fun alphaAnimation(view: View) {
        val animatorSet = AnimatorSet()
        val animatorShow = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val animatorHide = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        animatorShow.interpolator = LinearInterpolator()
        animatorShow.duration = 1000
        animatorHide.interpolator = LinearInterpolator()
        animatorHide.duration = 1000
        animatorSet.playSequentially(animatorShow, animatorHide)
        animatorSet.start()
    }

    override fun reloading() {
        getData()
    }

    /**
     * isRefresh is set before the request so the observer can tell this reload from a paging load
     * and jump back to page 0.
     */
    private fun getData() {
        isRefresh = true
        mViewModel?.getHomeData(true, LinkedHashMap(), wordIdOverall)
    }


    /**
     * Page transformer that shrinks pages as they move away from the centre, never below 75%.
     */
    class ScaleInTransformer : ViewPager2.PageTransformer {

        override fun transformPage(page: View, position: Float) {

            when {
                position < -1 -> {    // [-Infinity,-1)
                    page.alpha = 1f
                    page.scaleX = 0.75f
                    page.scaleY = 0.75f
                }

                position <= 1 -> {    // [-1,1]

                    // e.g. position 0 gives 1.0, 0.2 gives 0.8, and 0.4 gives max(0.75, 0.6) =
                    // 0.75; alpha is left untouched in this range.
                    val scaleFactor: Float = Math.max(0.75f, 1 - Math.abs(position))
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                }

                else -> {    // (1,+Infinity]

                    page.alpha = 1f
                    page.scaleX = 0.75f
                    page.scaleY = 0.75f
                }
            }
        }
    }

    /**
     * Registers this fragment for the event codes it handles; the list must stay in step with
     * unsubscribe.
     */
    private fun subscribe() {
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(1048581, this)
        EventDispatcher.getInstance().register(1048614, this)
        EventDispatcher.getInstance().register(1048707, this)
        EventDispatcher.getInstance().register(1048708, this)
    }

    private fun unsubscribe() {
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(1048581, this)
        EventDispatcher.getInstance().unregister(1048614, this)
        EventDispatcher.getInstance().unregister(1048707, this)
        EventDispatcher.getInstance().unregister(1048708, this)
    }

    /**
     * The binding is dropped before super, so observers and listeners that fire later see null and
     * do nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The listener is unregistered for every code registered in subscribe; the binding was
        // already dropped in onDestroyView.
        unsubscribe()
        // Stops any recording still running when the fragment is destroyed.
        recording.stopRecord2()
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        // A null event gives a null code, which matches no branch.
        when (event?.getCode()) {
            //登录成功
            5242880 -> {
                getData()
                // After reloading the cards, shows the login message followed by the token from
                // the login service.
                binding?.homeText?.text = "登录成功"
                binding?.homeText?.append(AppServiceManager.loginService.getToken())
            }
            // These codes are accepted but need no action.
            5242884, 1048581, 1048614, 1048628 -> {
            }
            //清空卡片
            5242881 -> {
                mListCard.clear()
                mAdapterCard.notifyDataSetChanged()
            }
            //更新卡片收藏状态
            1048707 -> {
                // The event data is a card id held as a string; a non-numeric id makes toInt
                // throw, and the empty catch swallows it, leaving the cards unchanged.
                val id = event?.getData() as String
                try {
                    traverseChangeState(id.toInt(), 1)
                } catch (e: Exception) {
                }
            }
            //更新卡片收藏状态
            1048708 -> {
                // Same path as the branch above, but sets the flag to 0.
                val id = event?.getData() as String
                try {
                    traverseChangeState(id.toInt(), 0)
                } catch (e: Exception) {
                }
            }
        }
    }


    override fun getTargetView(): View? {
        return null
    }

    fun setTestAction(action: () -> Unit) {
        testClick = action
    }

    /**
     * Same path as reloading(), so the pager returns to page 0 when the new result arrives.
     */
    fun refresh() {
        Logger.info("cache -----  navView.setOnNavigationItemReselectedListener --> homeFragment.refresh()")
        reloading()
    }

    fun setHomeText(content: String) {
        binding?.homeText?.text = content
    }


}
