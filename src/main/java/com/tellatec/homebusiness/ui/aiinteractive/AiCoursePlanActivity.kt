/*
 * Full-screen plan screen reached through the router path "/home/aiViewpagerActivity". It inflates
 * its binding in getLayout, and its close icon calls finishAfterTransition, so a running
 * shared-element transition plays in reverse before the activity ends.
 */
package com.tellatec.homebusiness.ui.aiinteractive

import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.homebusiness.databinding.ActivityAiCoursePlanBinding
import com.tellatec.homebusiness.vm.CourseDetailViewModel

@Route(path = "/home/aiViewpagerActivity")
class AiCoursePlanActivity : BaseVMActivity<CourseDetailViewModel>() {
    private lateinit var binding: ActivityAiCoursePlanBinding
    override fun getVMClass(): Class<CourseDetailViewModel> = CourseDetailViewModel::class.java

    override fun getLayout(): Any {
        binding = ActivityAiCoursePlanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.aiPlanCloseIv.setOnClickListener {
            finishAfterTransition()
        }
    }


}
