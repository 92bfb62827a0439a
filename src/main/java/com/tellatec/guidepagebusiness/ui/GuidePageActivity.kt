/*
 * Shows an eight-card guide in a ViewPager2 with swiping turned off, so pages change only through
 * the next and previous callbacks handed to GuidePageCardAdapter, which also gets timer callbacks
 * that forward to the view model. After the first page selection, each selection clears every
 * card's isShow flag, sets it on the selected card and rebinds that card. Moving past the last
 * card, skip, back, the test button and the dispatcher event all end in finish(), some after
 * opening the main route and waiting 500 ms.
 */
package com.tellatec.guidepagebusiness.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.guidepagebusiness.data.model.GuidePageBean
import com.tellatec.guidepagebusiness.databinding.ActivityGuidePageBinding
import com.tellatec.guidepagebusiness.vm.GuidePageViewModel
import com.tellatec.manager.AppServiceManager
import component.event.EventDispatcher
import router.Router

@Route(path = "/guide/page")
class GuidePageActivity :BaseVMActivity<GuidePageViewModel>(), EventListener{
    private val mListCard = ArrayList<GuidePageBean>()
    /**
     * Lazy, so the adapter is built in initViewPager, after the callback fields declared below are
     * initialized; built eagerly here, it would receive them as null.
     */
    private val mAdapterCard: GuidePageCardAdapter by lazy {
        GuidePageCardAdapter(
                this,
                mListCard,
                btnNextClick,
                btnPreviousClick,
                startTimerAnim,
                startTimer
        )
    }
    private var isInitView = true
    /**
     * The Boolean argument is ignored. On the last card, e.g. index 7 of 8, the next index 8 wraps
     * to 0, which ends the guide; with no adapter the count is 0, so it also ends.
     */
    private val btnNextClick: (Boolean) -> Unit = {
        var canUseIndex = binding.guidePageViewpager.currentItem + 1
        if (canUseIndex >= (binding.guidePageViewpager.adapter?.itemCount ?: 0)) {
            canUseIndex = 0
        }
        if(canUseIndex == 0){
            if (AppServiceManager.isLogin()){
                finish()
            }else{
                Router.getInstance().build("/root/main").navigation(this)
                binding.guidePageViewpager.postDelayed(
                    {
                        finish()
                    }, 500
                )
            }
        }else{
            binding.guidePageViewpager.setCurrentItem(canUseIndex, false)
        }
    }

    private val btnPreviousClick: () -> Unit = {
        var canUseIndex = binding.guidePageViewpager.currentItem
        if (canUseIndex + 1 == (binding.guidePageViewpager.adapter?.itemCount ?: 0)) {
            binding.guidePageViewpager.setCurrentItem(2, false)
        }else {
            canUseIndex -= 1
            if (canUseIndex < 0){
                canUseIndex = 0
            }
            binding.guidePageViewpager.setCurrentItem(canUseIndex, false)
        }
    }

    /**
     * Pages at or left of centre stay opaque while the incoming page fades in, e.g. position 0.25
     * gives alpha 0.75.
     */
    private val fadeInOutTransformer = ViewPager2.PageTransformer { page, position ->
        page.alpha = when {
            position <= 0f -> 1f
            position <= 1f -> 1 - position
            else -> 0f
        }
    }

    /**
     * A null completion callback becomes an empty lambda before startAnim; with no view model
     * nothing happens.
     */
    private val startTimerAnim: (Int, SpannableStringBuilder, TextView, Long, (() -> Unit)?)-> Unit = { mCycle, mStringBuilder, mTimingTv, mAvailableTime, completeCall ->
        mViewModel?.startAnim(mCycle, mStringBuilder, mTimingTv, mAvailableTime, completeCall ?: {})
    }
    private val startTimer:(Long, (() -> Unit)?) -> Unit = {mAvailableTime, completeCall ->
        mViewModel?.startTimer(mAvailableTime, completeCall)
    }

    private fun initData() {
        mListCard.add(GuidePageBean(1, true))
        mListCard.add(GuidePageBean(2, false))
        mListCard.add(GuidePageBean(3, false))
        mListCard.add(GuidePageBean(4, false))
        mListCard.add(GuidePageBean(5, false))
        mListCard.add(GuidePageBean(6, false))
        mListCard.add(GuidePageBean(7, false))
        mListCard.add(GuidePageBean(8, false))
    }
    private fun initListener(){
        binding.guidePageHeader.back.setOnClickListener{
            finish()
        }
        binding.tvSkip.setOnClickListener{
            finish()
        }
        binding.guidePageBtnTest.setOnClickListener{
            Router.getInstance().build("/root/main").navigation(this)
            binding.guidePageBtnTest.postDelayed(
                {
                    finish()
                }, 500
            )
        }
    }
    private fun initViewPager() {
        binding.guidePageViewpager.adapter = mAdapterCard
        // Swiping is off, so only setCurrentItem in the button callbacks changes the page.
        binding.guidePageViewpager.isUserInputEnabled = false
        binding.guidePageViewpager.offscreenPageLimit = 1
        binding.guidePageViewpager.setPageTransformer(fadeInOutTransformer)
        binding.guidePageViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The first selection callback is skipped; initData already marked the first card
                // as shown.
                if (isInitView) {
                    isInitView = false
                } else {
                    println("初始化下标：$position" + "时间：${System.currentTimeMillis()}")
                    for (item in mListCard) {
                        item.isShow = false
                    }
                    mListCard[position].isShow = true
                    // Only the newly selected position is rebound, with its bean passed as
                    // payload.
                    mAdapterCard.notifyItemChanged(position, mListCard[position])
                }
            }
        })
    }

    /**
     * Assigned in getLayout; initView and every click callback read it, so getLayout must run
     * first.
     */
    private lateinit var binding: ActivityGuidePageBinding
    override fun initView() {
        //注入ARouter
        Router.getInstance().inject(this)
        //添加监听
        EventDispatcher.getInstance().addListener(5242880, this)
        supportActionBar?.hide()
        initData()
        initViewPager()
        initListener()
    }

    override fun getLayout(): View {
        binding = ActivityGuidePageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<GuidePageViewModel> {
        return GuidePageViewModel::class.java
    }
    override fun onDestroy() {
        EventDispatcher.getInstance().removeListener(5242880, this)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.eventId) {
            5242880 -> {
                runOnUiThread {
                    binding.guidePageViewpager.postDelayed(
                        {
                            finish()
                        }, 500
                    )
                }
            }
        }
    }
}
