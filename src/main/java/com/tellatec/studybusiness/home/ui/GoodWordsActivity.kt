/*
 * Screen that shows good-word cards for one lesson. getLayout creates the binding. initView then
 * injects the routed lessonId, wires the back button, sets the title and hands lessonId to the
 * card view. initView reads the lateinit binding, so getLayout must have run first.
 */
package com.tellatec.studybusiness.home.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.studybusiness.databinding.ActivityGoodWordsBinding
import com.tellatec.studybusiness.home.vm.StudyViewModel

@Route(path = "/study/goodwords")
class GoodWordsActivity : BaseVMActivity<StudyViewModel>() {
    private lateinit var binding: ActivityGoodWordsBinding

    /**
     * Filled from the route extra named lessonId by the inject call in initView. It stays empty if
     * the caller omits it.
     */
    @Autowired(name = "lessonId")
    @JvmField
    var lessonId: String = ""

    override fun initView() {
        // Must run before lessonId is read below, or the card view receives the empty default.
        ARouter.getInstance().inject(this)
        binding.commonHeader.ivBack.setOnClickListener {
            finish()
        }
        binding.commonHeader.tvTitle.text = "好词积累"
        binding.wordCardView.setLessonId(lessonId)
    }

    override fun getLayout(): View {
        binding = ActivityGoodWordsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }
}
