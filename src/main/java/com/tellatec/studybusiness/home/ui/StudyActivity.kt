/*
 * Lesson study screen that requests lesson info and apply info for the routed lessonId, then fills
 * the header, the video cover and two tabbed panels through LiveData observers on StudyViewModel.
 * initView injects route arguments and registers for dispatcher events, and it attaches the
 * observers in initListener before it sends the requests. The left panel's creation flow posts an
 * item's fields to getCreateTogether and sets a creating flag, which the together observer clears.
 * Tapping a left-panel item, or resuming after lesson info has loaded, requests excerpt state,
 * whose result restores history and sentence excerpts.
 */
package com.tellatec.studybusiness.home.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import app.click.DebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions.CommonConfig
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadImageWithOptions
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.databinding.ActivityStudyBinding
import com.tellatec.studybusiness.home.vm.StudyViewModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import app.dialog.BaseDialog
import event.EventListener
import event.EventMessage
import util.Logger
import util.SpHelper

@Route(path = "/study/study")
class StudyActivity : BaseVMActivity<StudyViewModel>(), EventListener {
    private lateinit var binding: ActivityStudyBinding

    /**
     * Filled by the inject call in initView. It goes into the lesson_id parameter of every request
     * here and is passed to the right panel.
     */
    @Autowired(name = "lessonId")
    @JvmField
    var lessonId: String = ""


    override fun initView() {
        ARouter.getInstance().inject(this)
        // onDestroy unregisters with this same id; both calls must use matching ids for the
        // registration to be removed.
        EventDispatcher.getInstance().register(1048594, this)
        //隐藏标题栏
        supportActionBar?.hide()
        initPlayer()
        initListener()

        val dp20 = dp2pxInt(20f)
        //top img
        ViewUtils.setCornerRadius(binding.clTopImg, dp20)
        //bg
        val startColor = Color.parseColor("#F0F0F0")
        val endColor = Color.parseColor("#FFFFFF")
        // Vertical gradient from light grey at the top to white at the bottom, used as the page
        // background.
        val mBackground = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        )
        binding.mainRelay.background = mBackground

        // One map with lesson_id as its only key is shared by both requests below.
        val params = LinkedHashMap<String, String>()
        params["lesson_id"] = lessonId.toString()
        mViewModel?.getStudyLessonInfo(params)
        mViewModel?.getStudyApplyInfo(params)
        binding.rightView.setLessonId(lessonId)


        appendOppoDis()
    }

    /**
     * Shows the dialog only when the build channel matches and the stored flag is still true. The
     * flag defaults to true, so the dialog appears until the close button writes false. The dialog
     * cannot be cancelled by back or by an outside touch.
     */
    private fun appendOppoDis() {
        val isOppo = CommonConfig.isChannel("oppo")
        val isOpen = (SpHelper.getInstance("sp_main")
            .getBoolean("key_oppo_reviewing_ai_dialog", true))
        if(isOppo && isOpen){
            // Declared nullable before assignment so the close-button lambda can refer to the
            // dialog it belongs to.
            var aiDialog: BaseDialog<*>? = null
            aiDialog = NormalDialogExt(this)
                .withGravity(Gravity.CENTER)
                .withLayoutRes(R.layout.dialog_ai_view)
                .withClickListener(R.id.ai_dialog_tv_close){
                    SpHelper.getInstance("sp_main")
                        .put("key_oppo_reviewing_ai_dialog", false)
                    // Dismissed explicitly because the builder turns off dismiss-on-click.
                    aiDialog?.dismiss()
                }
                .withClickListener(R.id.privacy_tv_confirm){
                }
                .withCancelable(false)
                .withCanceledOnTouchOutside(false)
                .withDismissOnClick(false)
            aiDialog.show()
        }

    }

    override fun getLayout(): View {
        binding = ActivityStudyBinding.inflate(layoutInflater)
        return binding.root
    }


    private fun initData() {

    }

    private fun initPlayer() {

    }

    private fun initListener() {
        binding.ivVideoCover.setOnClickListener(object :
            DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Does nothing until lesson info has loaded. It uses the first video entry; if
                // there is none, toString on the null values sends the string "null".
                mViewModel?.lessonInfoResult?.value?.let {
                    ARouter.getInstance().build("/study/commonPlayer")
                        .withString("fileId", it.video_set?.getOrNull(0)?.file_id.toString())
                        .withString("sign", it.video_set?.getOrNull(0)?.sign.toString())
                        .navigation(binding.ivVideoCover.context)
                }
            }
        })
        //header
        binding.commonHeader.ivBack.setOnClickListener {
            finish()
        }
        //tab切换监听
        binding.svtab.setActionClick {
            if (it == 0) {
                ViewUtils.show(binding.leftView)
                ViewUtils.hide(binding.rightView)
            }else {
                ViewUtils.hide(binding.leftView)
                ViewUtils.show(binding.rightView)
                binding.rightView.resumeAnimations()
            }

        }
        // Hides the previous result and marks creation in progress. It then sends the item's step,
        // course, lesson, type and text; the togetherResult observer clears the flag.
        binding.leftView.yunYongView?.setItemClick {
            //执行妙笔生花创作
            binding.leftView.yunYongResultView?.let { it1 -> ViewUtils.hide(it1) }
            binding.leftView.yunYongView?.setCreation(true)
            val params = LinkedHashMap<String, String>()
            params["step_id"] = it.step_id.toString()
            params["course_id"] = it.courseId.toString()
            params["lesson_id"] = it.lessonId.toString()
            params["type"] = it.type.toString()
            params["user_prompt"] = it.content.toString()
            mViewModel?.getCreateTogether(params)
        }
        binding.leftView.setYunYongItemClick {
            val params = LinkedHashMap<String, String>()
            params["lesson_id"] = lessonId.toString()
            // Answered through the excerptStateResult observer.
            mViewModel?.getExcerptSate(params)
        }
        mViewModel?.applyResult?.observe(this)
        { result ->
            binding.leftView.setApplyInfo(result) //妙笔生花
            // Apply info supplies the lesson and course ids that the creation view, its result
            // view and the sentence pager each need.
            binding.leftView.yunYongView?.setLessonAndCourse(
                result.lesson_id,
                result.course_id
            )
            //妙笔生花结果页
            binding.leftView.yunYongResultView?.setIds(
                result.lesson_id,
                result.course_id
            )
            binding.leftView.jinJuViewPager?.setLessonAndCourse(
                result.lesson_id,
                result.course_id
            )
            val params = LinkedHashMap<String, String>()
            params["lesson_id"] = lessonId.toString()
        }
        mViewModel?.lessonInfoResult?.observe(this)
        { result ->
            //课程标题
            binding.commonHeader.tvTitle.text = result.lesson_name.toString()
            //视频封面
            binding.ivVideoCover.loadImageWithOptions(result.video_set?.getOrNull(0)?.cover_url)
            // Lesson info also drives the left panel's content.
            binding.leftView.setLessonInfo(result)
        }
        mViewModel?.togetherResult?.observe(this)
        {
            // Clears the creating flag before the null check, so a null result still ends the
            // in-progress state.
            binding.leftView.yunYongView?.setCreation(false)
            if (it == null) return@observe
            binding.leftView.setNewCreateResult(it)
        }
        mViewModel?.excerptStateResult?.observe(this)
        {
            Logger.e("excerptStateResult:$it")
            // One response fills both the creation history and the sentence excerpt state.
            binding.leftView.setHistoryCreateResult(it.answer)
            binding.leftView.setJinJuExcerptState(it.sentence)

        }
    }

    override fun getVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun onDestroy() {
        // Uses the same id as the register call in initView.
        EventDispatcher.getInstance().unregister(1048594, this)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        event?.id
    }

    override fun onResume() {
        super.onResume()
        // Refreshes excerpt state only once lesson info exists. The first resume, before the
        // initial request answers, therefore sends nothing.
        if (mViewModel?.lessonInfoResult?.value != null) {
            val params = LinkedHashMap<String, String>()
            params["lesson_id"] = lessonId.toString()
            mViewModel?.getExcerptSate(params)
        }
    }



}
