/*
 * Shows a full-screen detail card for one AI course passed in the launching intent, then keeps its
 * study state current from the view model. initView scales the layout, fills text and image from
 * the intent's course model, wires the image and button to the course route, and starts observing
 * aiCourseInfo. onResume then requests state for the course id each time the screen returns, and
 * the observer overwrites the button label, status text, note view and time shown at first.
 * Destruction dispatches an event.
 */
package com.tellatec.homebusiness.ui.aiinteractive

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.click.DebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.app.helper.ScaleHelper
import com.app.helper.hide
import com.app.helper.invisible
import com.app.helper.loadImageWithOptions
import com.app.helper.setRadius
import com.app.helper.show
import com.tellatec.homebusiness.data.model.AiCourseListModel
import com.tellatec.homebusiness.databinding.ActivityAiCourseDetailBinding
import com.tellatec.homebusiness.vm.CourseDetailViewModel
import com.tellatec.router.RouteNavigator
import event.EventMessage
import component.event.EventDispatcher
import utils.DensityUtils

/**
 * 课程卡片详情Activity
 */
@Route(path = "/home/aiViewpagerActivity")
class AiCourseDetailActivity : BaseVMActivity<CourseDetailViewModel>() {
    private lateinit var binding: ActivityAiCourseDetailBinding
    /**
     * Stays empty until a valid course is read in initView; getData sends whatever it holds at
     * that moment.
     */
    private var id = ""
    override fun getVMClass(): Class<CourseDetailViewModel> {
        return CourseDetailViewModel::class.java
    }

    override fun getLayout(): Any {
        binding = ActivityAiCourseDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // setSize multiplies the current layout values in place, so it must run only once or sizes
        // would be scaled twice.
        setSize()
        // 隐藏顶部状态栏
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.courseCloseIv.setOnClickListener {
            finishAfterTransition()
        }
        // A missing extra hits the elvis branch and an extra of another type hits the else branch;
        // both finish without showing anything.
        intent.extras?.getSerializable("ai_course_bean")?.let {
            if (it is AiCourseListModel) {
                id = it.id
                binding.tvState.invisible()
                binding.courseLabelTv?.text = it.aiCourseSubTitle
                binding.courseTitleTv?.text = it.aiCourseTitle
                binding.courseTargetTv?.text = it.target
                // This is only the first state shown; once aiCourseInfo emits, visibility and text
                // follow isShowLearnCount instead.
                if(it.isShowStatus){
                    binding.tvState?.show()
                    binding.tvState?.text = it.showStatusStr
                }else{
                    binding.tvState?.hide()
                    binding.tvState?.text = ""
                }
                binding.courseTimeTv?.text = "上课时间  " + it.time
                // Shared element transitions pair views by this name, and finishAfterTransition on
                // close plays the transition back to the launching screen.
                binding.courseImgIv.transitionName = "sharedElementName"
                binding.courseImgIv.setRadius(DensityUtils.dpToPx(20f))
                binding.courseImgIv.loadImageWithOptions(
                    it.aiCourseImgUrl
                )
                // Tapping the image just clicks the button, so both lead to the same route from
                // the intent model.
                binding.courseImgIv.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View) {
                        binding.courseBtnIv.performClick()
                    }
                })
                binding.courseBtnIv.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View) {
                        RouteNavigator.navigate(this@AiCourseDetailActivity, it.router)
                    }
                })
                // The observer is registered only for a valid course and is bound to this
                // activity's lifecycle.
                setDataListener()
            } else {
                finish()
            }
        } ?: finish()
    }

    /**
     * Builds a one-entry map keyed "id" and hands it to the view model; nothing is returned here.
     */
    private fun getData() {
        val params = mutableMapOf<String, String>()
        params["id"] = id
        mViewModel?.getAICourseState(params)
    }

    /**
     * 初始化数据接收
     */
    private fun setDataListener() {
        // Each emission replaces what initView set from the intent with the latest course info.
        mViewModel?.aiCourseInfo?.observe(this, Observer {
            binding.viewUploadNote.setData(
                it.isShowNoteLock
            )
            binding.viewUploadNote.setRedDotVisible(it.isShowNoteRedDot)
            binding.courseBtnIv.text = it.gotoStudyTxt.toString()
            if (it.isShowLearnCount){
                binding.tvState?.show()
                binding.tvState.text = it.learnStr
                // learnTvColor must be a color string that Color.parseColor accepts, such as
                // "#FF8800", or the call throws IllegalArgumentException.
                binding.tvState.setTextColor(Color.parseColor(it.learnTvColor))
            }else{
                binding.tvState?.hide()
                binding.tvState.text = ""
            }
            // The listener is set again on every emission so it always navigates with the newest
            // uploadNotesRouter.
            binding.viewUploadNote.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    RouteNavigator.navigate(binding.viewUploadNote.context, it.uploadNotesRouter)
                }
            })
            // Uses the same label prefix as initView, so only the time value changes on refresh.
            binding.courseTimeTv.text = "上课时间  " + it.time
        })
    }

    /**
     * 设置尺寸
     */
    fun setSize() {
        // Each width and height is read from the inflated layout, scaled, and written back.
        binding.courseImgIv.layoutParams.width =
            ScaleHelper.scaleInt(binding.courseImgIv.layoutParams.width)
        binding.courseImgIv.layoutParams.height =
            ScaleHelper.scaleInt(binding.courseImgIv.layoutParams.height)

        binding.courseCloseIv.layoutParams.width =
            ScaleHelper.scaleInt(binding.courseCloseIv.layoutParams.width)
        binding.courseCloseIv.layoutParams.height =
            ScaleHelper.scaleInt(binding.courseCloseIv.layoutParams.height)
        binding.courseCloseIv.setPadding(
            ScaleHelper.scaleInt(binding.courseCloseIv.paddingStart),
            ScaleHelper.scaleInt(binding.courseCloseIv.paddingTop),
            ScaleHelper.scaleInt(binding.courseCloseIv.paddingEnd),
            ScaleHelper.scaleInt(binding.courseCloseIv.paddingBottom)
        )
        (binding.courseCloseIv.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ScaleHelper.scaleInt((binding.courseCloseIv.layoutParams as RelativeLayout.LayoutParams).topMargin)

        binding.courseBtnIv.layoutParams.width =
            ScaleHelper.scaleInt(binding.courseBtnIv.layoutParams.width)
        binding.courseBtnIv.layoutParams.height =
            ScaleHelper.scaleInt(binding.courseBtnIv.layoutParams.height)

        binding.leftLayout.layoutParams.width =
            ScaleHelper.scaleInt(binding.leftLayout.layoutParams.width)
        binding.leftLayout.layoutParams.height =
            ScaleHelper.scaleInt(binding.leftLayout.layoutParams.height)

        binding.topScroll.layoutParams.height =
            ScaleHelper.scaleInt(binding.topScroll.layoutParams.height)

        // Text sizes start from fixed base values rather than the current size, so they do not
        // compound the way the dimensions above would.
        binding.courseLabelTv.textSize = ScaleHelper.scaleDp(5f)
        binding.courseTitleTv.textSize = ScaleHelper.scaleDp(8f)
        binding.courseTargetTv.textSize = ScaleHelper.scaleDp(5f)
        binding.courseTimeTv.textSize = ScaleHelper.scaleDp(5f)
        binding.tvState.textSize = ScaleHelper.scaleDp(4f)
        binding.courseBtnIv.textSize = ScaleHelper.scaleDp(8f)
    }

    override fun onDestroy() {
        // Dispatches on every destruction, including the early finish paths for a missing or wrong
        // course extra.
        super.onDestroy()
        // 页面关闭时发送事件
        EventDispatcher.getInstance().dispatch(EventMessage(1048728, true))
    }

    override fun onResume() {
        super.onResume()
        // Requests fresh state on every resume, so the card updates after the user returns from
        // the course or notes screen.
        getData()
    }
}
