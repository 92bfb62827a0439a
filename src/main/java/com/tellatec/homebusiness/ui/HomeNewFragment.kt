/*
 * Shows the home screen's three course cards and fills their titles, subtitles, tags and click
 * routes from the view model's home config result. initViews subscribes to event codes, sizes the
 * status-bar spacer, styles the cards and attaches the newHomeResult observer. The request itself
 * is made by getData, which onResume, onHiddenChanged, reloading and event 1048594 all call. Each
 * result is a list of rows: row 0 fills the first two cards and row 1 fills the third. The binding
 * lives only from getLayout to onDestroyView, but the event subscription lasts until onDestroy, so
 * every view access goes through binding?.
 */
package com.tellatec.homebusiness.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMFragment
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.HomeConfigModel
import com.tellatec.homebusiness.databinding.FragmentHomeNewLayoutBinding
import com.tellatec.homebusiness.ui.adapter.HomeAdapter
import com.tellatec.homebusiness.vm.HomeViewModel
import com.tellatec.router.RouteNavigator
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import utils.DensityUtils
import utils.DeviceUtils
import util.Logger
import util.SpHelper

class HomeNewFragment : BaseVMFragment<HomeViewModel>(), EventListener {
    /**
     * Nullable so the view hierarchy is not held after onDestroyView; every later read must use ?.
     * rather than !!.
     */
    private var binding: FragmentHomeNewLayoutBinding? = null
    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<HomeViewModel> = HomeViewModel::class.java
    val TAG = "HomeNewFragment"
    override fun getLayout(): View {
        binding = FragmentHomeNewLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initViews(view: View) {
        // Subscribing comes first so a reload event can reach this fragment once it is set up;
        // dataObserve then attaches the observer that applies the results getData asks for.
        subscribe()
        setFitViewHeight()
        initMyView()
        initListener()
        initAdapter()
        dataObserve()
        // Left padding is 66/640 of the screen width plus 15dp: on a 1280 px wide screen that is
        // 132 px plus 15dp in pixels. Top and bottom get 83dp, right 15dp.
        val marginLeft = (DeviceUtils.screenWidth() * 66f / 640).toInt() + DensityUtils.dp2px(15f)
        binding?.homeContentLayout?.setPadding(
            marginLeft,
            DensityUtils.dp2px(83f),
            DensityUtils.dp2px(15f),
            DensityUtils.dp2px(83f)
        )
    }

    //数据监听
    private fun dataObserve() {
        // Each emission rewrites the card texts and replaces the click listeners, so a later
        // result overrides an earlier one.
        mViewModel?.newHomeResult?.observe(this) {
            val dataList: List<Array<HomeConfigModel>>? = it
            // A null or empty result leaves the cards as they are and posts event 2097152 with no
            // payload.
            if (dataList== null || dataList.isEmpty()) {
                EventDispatcher.getInstance().post(EventMessage(2097152, null))
            } else {
                for ((index, datas) in dataList.withIndex()) {
                    if (index == 0) {
                        // Within row 0 only items 0 and 1 are used; extra items are ignored, and a
                        // row with one item leaves the second card unchanged.
                        for ((index, data) in datas.withIndex()) {
                            if (index == 0) {
                                binding?.tvYuedulijieTitle?.text = data.title
                                binding?.tvYuedulijieSubtitle?.text = data.subTitle
                                binding?.tvYuedulijieTag?.text = data.tag
                                binding?.ivBg1?.setOnClickListener {
                                    // The listener captures this item, so a click opens the router
                                    // of the result that set it.
                                    RouteNavigator.navigate(requireContext(),data.router)
                                }
                            } else if (index == 1) {
                                binding?.tvKuaijieTitle?.text = data.title
                                binding?.tvKuaijieSubtitle?.text = data.subTitle
                                binding?.tvKuaijieTag?.text = data.tag
                                binding?.ivBg2?.setOnClickListener {
                                    RouteNavigator.navigate(requireContext(),data.router)
                                }
                            }
                        }
                    } else if (index == 1) {
                        // An empty row 1 exits the whole observer callback, not just this loop
                        // step; only its first item is used.
                        val data = datas.getOrNull(0) ?: return@observe
                        binding?.tvXiezuoTitle?.text = data.title
                        binding?.tvXiezuoSubtitle?.text = data.subTitle
                        binding?.tvXiezuoTag?.text = data.tag
                        binding?.ivBg3?.setOnClickListener {
                            RouteNavigator.navigate(requireContext(),data.router)
                        }
                    }
                }
            }
        }
    }

    private fun getBottomV(): View {
        val view = TextView(requireContext())
        view.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2pxInt(15f))
        return view
    }


    private fun getData() {
        // Only asks the view model to load; the result arrives through the observer set in
        // dataObserve. Because onResume and unhiding call this, the cards refresh each time the
        // fragment becomes visible.
        mViewModel?.getHomeConfigList()
    }

    private fun getGv(array: Array<HomeConfigModel>): RecyclerView {
        val list = mutableListOf<HomeConfigModel>()
        list.addAll(array)
        val rvContent = RecyclerView(requireContext())
        rvContent.clipChildren = false
        rvContent.overScrollMode = View.OVER_SCROLL_NEVER
        val lp =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(dp2pxInt(7f), 0, dp2pxInt(7f), dp2pxInt(14f))
        rvContent.layoutParams = lp
        rvContent.layoutManager = LinearLayoutManager(requireContext())
        rvContent.adapter = HomeAdapter(list)
        return rvContent
    }

    private fun getTitleV(title: String = "AI阅读理解训练"): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.home_title, null, false)
        view.findViewById<TextView>(R.id.tv_title).text = title
        return view
    }

    private fun initAdapter() {
    }

    private fun getXpageSearchTitle(): String {
        try {
            //读取config配置表中的“cyaxz_android_all_single_details_config”字符串
            val allConfig = SpHelper.sp("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(allConfig)) {
                return ""
            }
            Logger.d("json-data", allConfig)
            val json = JSON.parseObject(allConfig)
            if (json == null) {
                return ""
            }
            //键值为“home_top_search_title”的String字符串
            return json.getString("home_top_search_title")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    private fun getXpageSearchSubtitle(): String {
        try {
            //读取config配置表中的“cyaxz_android_all_single_details_config”字符串
            val allConfig = SpHelper.sp("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(allConfig)) {
                return ""
            }
            Logger.d("json-data", allConfig)
            val json = JSON.parseObject(allConfig)
            if (json == null) {
                return ""
            }
            //键值为“home_top_search_subtitle”的String字符串
            return json.getString("home_top_search_subtitle")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    private fun getXpageSearchRouter(): String {
        try {
            //读取config配置表中的“cyaxz_android_all_single_details_config”字符串
            val allConfig = SpHelper.sp("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(allConfig)) {
                return ""
            }
            Logger.d("json-data", allConfig)
            val json = JSON.parseObject(allConfig)
            if (json == null) {
                return ""
            }
            //键值为“doushen_ai_search_router”的String字符串
            return json.getString("doushen_ai_search_router")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    private fun initListener() {
    }


    override fun onDestroyView() {
        // Drops the view reference while the fragment itself, and its event subscription, can
        // still live on.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The binding was already cleared in onDestroyView. Any callback that still runs sees a
        // null binding, and its binding?. calls do nothing.
        unsubscribe()
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            1048594 -> {
                // The reload is posted to the spacer view's queue, so it runs on the main thread
                // after pending view work. If the view is already gone, binding is null and
                // nothing is scheduled.
                binding?.homeFitView?.post{
                    getData()
                }
            }
        }
    }

    private fun initMyView() {
        // This button and the three tag labels start hidden, even though dataObserve later writes
        // tag text; nothing in this class shows them again.
        binding?.llYuedulijieGotoStudy?.let {
            ViewUtils.hideView(it)
        }
        // The card container gets 15dp corners and the three card backgrounds get 10dp.
        binding?.clLeftYudulijie?.let {
            ViewUtils.setRoundCorner(it,dp2pxInt(15f))
        }
        binding?.ivBg1?.let {
            ViewUtils.setRoundCorner(it,dp2pxInt(10f))
        }
        binding?.ivBg2?.let {
            ViewUtils.setRoundCorner(it,dp2pxInt(10f))
        }
        binding?.ivBg3?.let {
            ViewUtils.setRoundCorner(it,dp2pxInt(10f))
        }
        binding?.tvKuaijieTag?.let {
            ViewUtils.hideView(it)
        }
        binding?.tvXiezuoTag?.let {
            ViewUtils.hideView(it)
        }
        binding?.tvYuedulijieTag?.let {
            ViewUtils.hideView(it)
        }
    }

    private fun setFitViewHeight() {
        // The height equals the status bar height, so this spacer pushes content below the status
        // bar; the params type must match the spacer's parent layout.
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight())
        binding?.homeFitView?.layoutParams = layoutParams
    }

    //订阅事件
    private fun subscribe() {
        // Must be matched by unsubscribe with the same codes. That runs in onDestroy, so events
        // can arrive after onDestroyView.
        EventDispatcher.getInstance().register(5242880, this)
        EventDispatcher.getInstance().register(1048594, this)
    }

    //取消订阅
    private fun unsubscribe() {
        EventDispatcher.getInstance().unregister(5242880, this)
        EventDispatcher.getInstance().unregister(1048594, this)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible again triggers a reload; hiding does nothing.
        if (hidden) {
        } else {
            getData()
        }
    }

    override fun reloading() {
        getData()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }
}
