/*
 * Full-screen screen that lists one theme's lessons as cards in an AiCourseListView. initView
 * first fills themeId and themeName through the router's inject, then sets the header title, wires
 * both close actions and asks HomeViewModel for the theme's lessons keyed by topicId. The observed
 * result is mapped into AiCourseListModel cards that the view's adapter shows. The screen also
 * registers as an event listener for one code in initView and unregisters it in onDestroy.
 */
package com.tellatec.homebusiness.ui.aiinteractive

import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.AiCourseListModel
import com.tellatec.homebusiness.databinding.ActivityAiCourseListBinding
import com.tellatec.homebusiness.vm.HomeViewModel
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import router.Router

@Route(path = "/home/aicourselist")
class AiCourseListActivity : BaseVMActivity<HomeViewModel>(), EventListener {
    private lateinit var binding: ActivityAiCourseListBinding

    @Autowired(name = "theme_id")
    @JvmField
    var themeId: String = ""

    @Autowired(name = "theme_name")
    @JvmField
    var themeName: String = ""

    override fun getLayout(): View {
        binding = ActivityAiCourseListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the bottom slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.ai_dialog_in_bottom, R.anim.ai_dialog_out_bottom)
    }

    override fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Must run before the title is set and getData runs, because both read the injected
        // fields.
        Router.getInstance().inject(this)
        // event code this screen listens for
        EventDispatcher.getInstance().register(1048594, this)
        supportActionBar?.hide()

        binding.themeLessonListHeader.tvTitle.text = themeName

        initListener()
        getData()
    }

    private fun getData() {
        val map = mutableMapOf<String, String>()
        map["topicId"] = themeId
        mViewModel?.getThemeLessonList(map)
    }

    private fun initListener() {
        binding.viewAiList.setCloseClick {
            finish()
        }

        binding.themeLessonListHeader.ivBack.setOnClickListener {
            finish()
        }

        // The theme's lessons become the list's cards; a card opens its lesson's study page.
        mViewModel?.themeLessonListResult?.observe(this) {
            binding.viewAiList.setData(it.list.orEmpty().map { lesson ->
                AiCourseListModel().apply {
                    id = lesson.lessonId
                    aiCourseTitle = lesson.lessonName
                    aiCourseSubTitle = lesson.goldText
                    aiCourseImgUrl = lesson.iconUrl
                    // Every card is built unlocked and playing, so ItemClickListener lets a tap
                    // open its detail page; a null list yields no cards.
                    aiCourseIsLock = false
                    status = AiCourseListModel.status_playing
                    router = "/study/study?lessonId=${lesson.lessonId}"
                }
            })
        }
    }

    override fun onEvent(event: EventMessage?) {
        event?.getCode()
    }

    override fun getVMClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun onDestroy() {
        // Uses the same code as the register call in initView, so this listener is removed before
        // the activity is destroyed.
        EventDispatcher.getInstance().unregister(1048594, this)
        super.onDestroy()
    }
}
