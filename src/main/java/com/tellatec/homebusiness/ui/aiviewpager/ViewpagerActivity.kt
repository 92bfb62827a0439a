/*
 * Shows AI courses from CourseDetailViewModel as a swipeable card pager, with a fading list view,
 * a grade picker popup and a dialog for renaming the child. onResume calls getData, which asks the
 * view model for the course list and, if none is cached yet, the grade list. initObserve copies
 * the courses into dataList, refreshes the adapter and the list view, then picks the current page.
 * The pager callbacks keep lastPosition, previousPosition and viewPagerScrollState up to date. A
 * touch layer over the pager reads that state to either forward gestures to the pager's inner
 * RecyclerView or turn a tap into a step left or right.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import event.EventListener
import event.EventMessage

import app.click.DebouncedClickListener

import channel.ChannelUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.app.helper.FileNameUtils
import com.app.helper.ScaleHelper
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.scaleDpFloat
import com.app.helper.scalePxFloat
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.AiCourseListModel
import com.tellatec.homebusiness.databinding.AiViewpagerLayoutBinding
import com.tellatec.homebusiness.vm.CourseDetailViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.uicomponent.dialog.NormalDialogExt

import component.event.EventDispatcher

import java.io.BufferedReader
import java.io.InputStreamReader

import common.AppHolder
import utils.ToastUtils

/**
 * The activity is registered with EventDispatcher under 1048728 from initView until onDestroy, and
 * onEvent lets each message handle itself.
 */
@Route(path = "/home/aiViewpagerActivity")
class ViewpagerActivity : BaseVMActivity<CourseDetailViewModel>(), EventListener {

    /**
     * Set in getLayout. Later code uses binding!!, so it relies on getLayout having run before
     * initView.
     */
    private var binding: AiViewpagerLayoutBinding? = null
    /**
     * The same list instance is handed to AiCardAdapter, so the observer refills it in place
     * rather than replacing it.
     */
    private val dataList = mutableListOf<AiCourseListModel>()
    /**
     * Stays -1 until the first onPageScrolled. It is read by the adapter lambda, by tap navigation
     * and by setPagerCurrent as a fallback.
     */
    private var lastPosition = -1
    /**
     * True while the plan view is slid in; onKeyDown uses it to route the back key.
     */
    private var showAiPlanView = false
    /**
     * Mirrors the pager's scroll state. The touch layer forwards UP and CANCEL to the pager only
     * while this is not idle.
     */
    var viewPagerScrollState = ViewPager2.SCROLL_STATE_IDLE
    /**
     * Cleared by the first non-empty course list, so only that list passes true to
     * setPagerCurrent.
     */
    private var isFirstCourseList = true
    /**
     * The grade last passed to getData, reused by onResume. An empty value sends no grade
     * parameter.
     */
    private var grade: String = ""
    /**
     * The page selected before the current one, kept so its item can be rebound when the selection
     * moves away.
     */
    private var previousPosition = -1

    /**
     * Allows up to 5 streams at once. API 21+ uses the builder with sonification attributes; older
     * versions use the deprecated constructor on the music stream.
     */
    private val soundPool: SoundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
    } else {
        SoundPool(5, AudioManager.STREAM_MUSIC, 0)
    }

    /**
     * Loading is asynchronous, so a play call made before the sample finishes loading has nothing
     * to play.
     */
    private val soundId = soundPool.load(AppHolder.getInstance().app, R.raw.ai_card_test, 1)

    override fun getLayout(): Any {
        binding = AiViewpagerLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }


    /**
     * Order matters: initRv and the touch layer reach the pager's inner RecyclerView, initViewPage
     * installs the adapter and callbacks, and initObserve comes last so results arrive after the
     * adapter exists.
     */
    override fun initView() {
        EventDispatcher.getInstance().register(1048728, this)
        setCourseListClick()
        initRv()
        // The pager's first child is the RecyclerView that ViewPager2 wraps. DOWN and MOVE are
        // always forwarded so dragging still works through this layer.
        binding?.llViewpagePosition?.setOnTouchListener { _, ev ->
            val viewPage2 =
                binding?.viewPager?.getChildAt(0)
            if (viewPage2 is RecyclerView) {
                when (ev.action) {
                    // While the pager is still scrolling, UP goes to the RecyclerView to finish
                    // the drag. When it is idle, the UP is treated as a tap that changes page.
                    MotionEvent.ACTION_UP -> {
                        //执行自定义的touch事件
                        if (viewPagerScrollState != ViewPager2.SCROLL_STATE_IDLE) {
                            return@setOnTouchListener viewPage2.dispatchTouchEvent(ev)
                        } else {
                            clickToChangeNextOrBefore(ev.rawX)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        //执行Recyclerview的cancel事件，根据事件处理情况觉的后续流程
                        if (viewPagerScrollState != ViewPager2.SCROLL_STATE_IDLE) {
                            return@setOnTouchListener viewPage2.dispatchTouchEvent(ev)
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        //执行Recyclerview的down事件，根据事件处理情况觉的后续流程
                        return@setOnTouchListener viewPage2.dispatchTouchEvent(ev)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        return@setOnTouchListener viewPage2.dispatchTouchEvent(ev)
                    }
                }
            }
            // Reached for an UP while idle, a CANCEL while idle, or other actions; the event is
            // reported as not consumed.
            false
        }
        initViewPage()
        initListener()
        setPlanView1()
        setPadSize()
        initObserve()
    }

    /**
     * 切换年级
     */
    @SuppressLint("SetTextI18n")
    private fun changeGrade(location: IntArray) {
        // A null result falls through to the list check below, which then returns.
        if (mViewModel?.buyGradeListResult?.value?.isShowGradeView() == false) {
            return
        }
        val list = mViewModel?.buyGradeListResult?.value?.list
        if (list.isNullOrEmpty()) {
            return
        }
        // The popup is placed 65dp left of the tapped x and 15 scaled dp below the tapped y.
        val left = location[0] - dp2pxInt(65f)
        val top = location[1] + ScaleHelper.scaleDp(15f).toInt()
        val dialog = NormalDialogExt(
            this,
            R.style.d_dialog2
        ).withLocation(intArrayOf(left, top))
            .withLayoutRes(R.layout.dialog_grade_list1)
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
        dialog.setOnShowListener {
            val outerLayout = dialog.findViewById<View>(R.id.ll_outer_root)
            ViewUtils.roundCorners(outerLayout, dp2pxInt(6f))
            val contentLayout = dialog.findViewById<LinearLayout>(R.id.ll_content)
            // One row is added per grade. The last row hides its divider so no line trails the
            // final item.
            list?.forEachIndexed { index, courseGrade ->
                val lLayout1 = LayoutInflater.from(this)
                    .inflate(R.layout.item_dialog_grade_list, contentLayout, false)
                val tvTitle = lLayout1.findViewById<TextView>(R.id.tv_title)
                tvTitle.setTextSize(ScaleHelper.scaleFloat(8f))
                val vLine = lLayout1.findViewById<View>(R.id.v_line)
                vLine.layoutParams.width = dp2pxInt(58f)
                if ((index) == list.size - 1) {
                    ViewUtils.invisible(vLine)
                } else {
                    ViewUtils.visible(vLine)
                }
                tvTitle.text = courseGrade.nameDes
                // The selected grade is shown in green and the others in white.
                if (true == courseGrade.isSelected) {
                    tvTitle.setTextColor(Color.parseColor("#51CE75"))
                } else {
                    tvTitle.setTextColor(Color.WHITE)
                }
                // Tapping the selected grade only dismisses the popup. Otherwise the selection
                // flags are reset on the view model's own list objects, so the next popup shows
                // the new choice, and courses are reloaded for that grade.
                lLayout1.setOnClickListener {
                    dialog.dismiss()
                    if (true == courseGrade.isSelected) {
                        return@setOnClickListener
                    }
                    list.forEach {
                        it.isSelected = false
                    }
                    courseGrade.isSelected = true
                    binding?.topView?.setGradeDes("的专属${courseGrade.nameDes}")
                    getData("${courseGrade.grade}")
                }
                contentLayout.addView(lLayout1)
            }

        }
        dialog.setOnDismissListener {

        }
        dialog.show()
    }

    /**
     * viewpage点击切换
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun clickToChangeNextOrBefore(x: Float) {
        // Taps are ignored until onPageScrolled has recorded a first position.
        if (lastPosition == -1) {
            return
        }
        // A tap left of half the screen width goes back one page and anything else goes forward.
        // For example, with width 1080 a rawX of 300 selects lastPosition - 1. Both directions
        // stop at the ends without wrapping.
        val width = ChannelUtils.screenWidth(this)
        if (x < width / 2) {
            if (lastPosition - 1 >= 0)
                binding?.viewPager?.setCurrentItem(lastPosition - 1, true)
        } else if (lastPosition + 1 < dataList.size) {
            binding?.viewPager?.setCurrentItem(lastPosition + 1, true)
        }
    }

    /**
     * 修改名字的dialog
     */
    private fun dialogChangeName(activity: Activity) {

        // User info is refreshed before the dialog opens, only when logged in.
        if (AppServiceManager.getLoginService().isLogin()) {
            AppServiceManager.getUserInfoService().refreshUserInfo()
        }
        val dialog = NormalDialogExt(activity).withGravity(Gravity.CENTER)
            .withLayoutRes(R.layout.dialog_change_name)
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
        dialog.setOnShowListener {
            val outLy = dialog.findViewById<ViewGroup>(R.id.ll_outer_root)
            // The whole dialog root is drawn at 1.5 times its size, on top of the scaled sizes set
            // below.
            outLy.scaleX = 1.5f
            outLy.scaleY = 1.5f
            //内容布局
            val contentLy = dialog.findViewById<ViewGroup>(R.id.ll_content)
            val contentLyParams = contentLy.layoutParams
            contentLyParams.width = scaleDpFloat(142f).toInt()
            contentLyParams.height = scaleDpFloat(92f).toInt()
            //title
            val contentTv = dialog.findViewById<TextView>(R.id.tv_title)
            contentTv.setTextSize(scalePxFloat(9f))
            val contentTvParams = contentTv.layoutParams as LinearLayout.LayoutParams
            contentTvParams.topMargin = scaleDpFloat(9f).toInt()
            //edittext
            val etLy = dialog.findViewById<ViewGroup>(R.id.ll_input)
            ViewUtils.roundCorners(etLy, dp2pxInt(3f))
            val etLyParams = etLy.layoutParams
            etLyParams.width = scaleDpFloat(125f).toInt()
            etLyParams.height = scaleDpFloat(20f).toInt()
            val etLyLpParams = etLy.layoutParams as LinearLayout.LayoutParams
            etLyLpParams.topMargin = scaleDpFloat(7f).toInt()
            val clearIv = dialog.findViewById<View>(R.id.iv_clear)
            val editText = dialog.findViewById<EditText>(R.id.et_input)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The clear icon stays hidden while the field is empty.
                override fun afterTextChanged(s: Editable?) {
                    clearIv.visibility =
                        if (s.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            })
            val ivPadding = scaleDpFloat(5f).toInt()
            clearIv.setPadding(ivPadding, ivPadding, ivPadding, ivPadding)
            clearIv.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    editText.setText("")
                }
            })
            //commit
            val commitTv = dialog.findViewById<TextView>(R.id.tv_commit)
            val tvLpParams = commitTv.layoutParams
            tvLpParams.width = scaleDpFloat(55f).toInt()
            tvLpParams.height = scaleDpFloat(17f).toInt()
            val tvLpParams1 = commitTv.layoutParams as LinearLayout.LayoutParams
            tvLpParams1.topMargin = scaleDpFloat(13f).toInt()
            commitTv.setTextSize(scalePxFloat(7f))
            ViewUtils.addPressEffect(commitTv)
            commitTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    // The input is trimmed, so a name of only spaces counts as empty. In that case
                    // a toast is shown and the dialog stays open.
                    val text = editText.text.toString().trim()
                    if (text.isEmpty()) {
                        ToastUtils.show("请输入孩子姓名")
                    } else {
                        dialog.dismiss()
                        uploadName(text)
                    }
                }
            })
            val closeIv = dialog.findViewById<View>(R.id.iv_close)
            val closeIvPadding = scaleDpFloat(6f).toInt()
            closeIv.setPadding(closeIvPadding, closeIvPadding, closeIvPadding, closeIvPadding)
            val lpParams = closeIv.layoutParams
            lpParams.width = scaleDpFloat(20f).toInt()
            lpParams.height = scaleDpFloat(20f).toInt()
            closeIv.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    dialog.dismiss()
                }
            })
            // The window is sized one pixel short of the full screen in each dimension.
            dialog.window?.setLayout(
                ChannelUtils.screenWidth(activity) - 1,
                ChannelUtils.screenHeight(activity) - 1
            )
        }
        dialog.show()
    }

    /**
     * The grade list is requested only when no result is cached. The course list is always
     * requested, and an empty grade omits the "grade" key.
     */
    private fun getData(grade: String) {
        if (mViewModel?.buyGradeListResult?.value == null) {
            mViewModel?.getOwnGradeList(mutableMapOf())
        }
        val map = mutableMapOf<String, String>()
        this.grade = grade
        if (grade.isNotEmpty()) {
            map["grade"] = grade
        }
        mViewModel?.getAICourseList(map)
    }

    private fun initListener() {
        binding?.tvBackHotZone?.setOnClickListener {
            finish()
        }
        binding?.topView?.setCloseClick {
            finish()
        }
    }

    private fun initObserve() {
        // Null or empty course lists are ignored, leaving the previous pages in place.
        mViewModel?.aiCourseList?.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            dataList.clear()
            dataList.addAll(it)
            binding?.viewPager?.adapter?.notifyDataSetChanged()
            binding?.viewAiList?.setData(it)
            if (isFirstCourseList) {
                isFirstCourseList = false
                setPagerCurrent(true)
            } else {
                setPagerCurrent(false)
            }
        }
        // The grade whose value equals currentGrade is marked selected and its name is shown in
        // the top view.
        mViewModel?.buyGradeListResult?.observe(this) {
            binding?.topView?.setGradeShowState(it.isShowGradeView())
            val list = it.list
            list.forEach { gradeList ->
                if (gradeList.grade == it.currentGrade) {
                    binding?.topView?.setGradeDes("的专属${gradeList.nameDes}")
                    gradeList.isSelected = true
                }
            }
        }
    }

    /**
     * 替换内部RecyclerView的惯性滑动处理
     */
    private fun initRv() {
        // With a fling listener that returns false, RecyclerView runs its own fling instead of
        // ViewPager2's snap helper fling.
        val viewPage2 =
            binding?.viewPager?.getChildAt(0)
        if (viewPage2 is RecyclerView) {
            viewPage2.onFlingListener = object : RecyclerView.OnFlingListener() {
                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                    return false
                }
            }
        }
    }

    private fun initViewPage() {
        binding?.viewPager?.apply {
            // Keeps up to 10 pages on each side of the current one bound and laid out.
            offscreenPageLimit = 10
            setPageTransformer(GallyPageTransformer())
            // The lambda reads lastPosition each time it is called, so the adapter always sees the
            // latest value.
            adapter = AiCardAdapter(context, dataList) {
                lastPosition
            }
        }
        binding?.viewPager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    viewPagerScrollState = state
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // ViewPager2 reports the leftmost visible page as position. A backward drag
                    // from page 3 changes it to 2 right away, while a forward drag to 4 changes it
                    // only on arrival.
                    if (dataList.isNullOrEmpty()) {
                        return
                    }
                    if (lastPosition != position) {
                        // The first reported position is only recorded, with no text or feedback.
                        // Every later change updates the bottom texts, vibrates and plays the
                        // sound.
                        if (lastPosition == -1) {
                            lastPosition = position
                            return
                        }
                        lastPosition = position
                        setText(position)
                        playMp333()
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Exactly one item is flagged as current. Only the old and new positions are
                    // rebound, each with its model as payload.
                    for (i in 0 until dataList.size) {
                        dataList[i].isSelectCurrent = position == i
                    }
                    // Bounds check, because a reload may have shrunk the list since previousPosition was
                    // stored.
                    if (previousPosition != -1 && previousPosition < dataList.size)
                        binding?.viewPager?.adapter?.notifyItemChanged(previousPosition, dataList[previousPosition])
                    binding?.viewPager?.adapter?.notifyItemChanged(position, dataList[position])
                    previousPosition = position
                }
            }
        )
    }

    /**
     * 卡片切换音震动
     */
    private fun playMp333() {
        // A 20ms pulse at amplitude 1 on the 1–255 scale, then the card sound at full volume,
        // priority 1, no loop and normal rate.
        VibrationHelper().vibrate(AppHolder.getInstance().app, 1)
        soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F)
    }

    override fun onDestroy() {
        // The pool is released here, so it cannot play after destruction.
        soundPool.release()
        EventDispatcher.getInstance().unregister(1048728, this)
        super.onDestroy()
    }

    /**
     * 读取文件
     */
    private fun readJson(): List<AiCourseListModel> {
        // Reads the bundled cardlist.json asset as one string and parses it with fastjson into
        // course models.
        val assets = AppHolder.getInstance().app.assets
        val inputStream = assets?.open("cardlist.json")
        val reader = BufferedReader(InputStreamReader(inputStream))
        val jsonString = reader.readText()
        return JSON.parseArray(jsonString, AiCourseListModel::class.java)
    }

    /**
     * 设置透明度动画
     */
    private fun setAlphaAnimate(showViewList: Boolean, view: View) {
        // Fade in from transparent over 400ms. The listener is cleared so an earlier fade-out's
        // AlphaEndListener cannot hide the view when this one ends.
        if (showViewList) {
            view.alpha = 0f
            ViewUtils.visible(view)
            view.animate()
                .alpha(1f)
                .setDuration(400)
                .setListener(null)
        } else {
            // Fade out from opaque over 400ms; AlphaEndListener sets the view to gone when the
            // fade ends.
            view.alpha = 1f
            ViewUtils.visible(view)
            view.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(
                    AlphaEndListener(
                        view
                    )
                )
        }
    }

    /**
     * 年级切换点击 切换至列表点击 切换至pager点击
     */
    private fun setCourseListClick() {
        binding?.topView?.setGradeClick {
            changeGrade(it)
        }
        binding?.topView?.setNameClick {
            dialogChangeName(this)
        }
        // Pager mode shows the touch layer and the bottom texts and fades the list out. List mode
        // does the reverse.
        binding?.topView?.setViewPageClick {
            binding?.llViewpagePosition?.let { ViewUtils.visible(it) }
            binding?.bottomView?.let { ViewUtils.visible(it) }
            setAlphaAnimate(false, binding?.viewAiList!!)
        }
        binding?.topView?.setListClick {
            binding?.llViewpagePosition?.let { ViewUtils.gone(it) }
            binding?.bottomView?.let { ViewUtils.gone(it) }
            setAlphaAnimate(true, binding?.viewAiList!!)
        }
    }

    /**
     * 不同机型间的大小调整
     */
    private fun setPadSize() {
        // Pager and calendar icon sizes are scaled per device through scaleDpFloat.
        binding?.viewPager?.layoutParams?.apply {
            width = scaleDpFloat(213f).toInt()
            height = scaleDpFloat(126f).toInt()
        }
        binding?.ivCalendar?.layoutParams?.apply {
            width = scaleDpFloat(35f).toInt()
            height = scaleDpFloat(38f).toInt()
        }
        //按照拉伸到的效果设置外边距
        val layoutParams =
            binding!!.ivCalendar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            0,
            0,
            scaleDpFloat(27f).toInt(),
            scaleDpFloat(42f).toInt()
        )
        binding?.ivCalendar?.layoutParams = layoutParams
        val topLayoutParams =
            binding!!.topView.layoutParams as RelativeLayout.LayoutParams
        topLayoutParams.setMargins(
            0,
            scaleDpFloat(32f).toInt(),
            0,
            0
        )
        binding?.topView?.layoutParams = topLayoutParams
    }

    /**
     * isFirstLoad 是否是第一次进入
     */
    private fun setPagerCurrent(isFirstLoad: Boolean) {
        if (dataList.isNullOrEmpty()) {
            return
        }
        // The target page is the first item with status "3", then the first with status "1", then
        // lastPosition. For example, statuses [2,1,3] give 2, [2,1,1] give 1, and with no match
        // lastPosition is used, which does nothing while it is -1.
        var currentPosition = dataList.indexOfFirst { it.status == "3" }

        val selectPosition = dataList.indexOfFirst { it.status == "1" }
        //等于默认选中
        if (currentPosition == -1) {
            currentPosition = if (selectPosition != -1) {
                selectPosition
            } else {
                lastPosition
            }
        }
        dataList.forEachIndexed { index, aiCourseListModel ->
            aiCourseListModel.isSelectCurrent = index == currentPosition
        }
        if (currentPosition != -1 && currentPosition <= dataList.size - 1) {
            // Posted so it runs after the adapter refresh queued by the observer. setText is
            // called directly because the first onPageScrolled sets no text.
            binding?.viewPager?.post {
                setText(currentPosition)
                binding?.viewPager?.setCurrentItem(currentPosition, true)
                binding?.viewPager?.adapter?.notifyItemChanged(currentPosition, dataList[currentPosition])
            }
        }
    }

    /**
     * 只显示plan view1
     */
    private fun setPlanView1() {
        // The calendar icon slides the plan view in, and its close button clears the flag.
        binding?.ivCalendar?.setOnClickListener {
            showAiPlanView = true
            binding!!.aiPlanView.slideIn(this, binding!!.aiPlanView)
        }
        binding!!.aiPlanView.bindCloseButton(this, binding!!.aiPlanView) {
            showAiPlanView = false
        }
    }

    private fun setText(position: Int) {
        // -1 is skipped because it means no page has been recorded.
        if (position == -1) {
            return
        }
        binding?.bottomView?.setTexts(
            "${dataList[position].aiCourseTitle}",
            "${dataList[position].aiCourseSubTitle}",
            "${dataList[position].target}"
        )
    }

    override fun onEvent(message: EventMessage?) {
        message ?: return
        message.handle()
    }

    /**
     * 上传孩子姓名
     */
    private fun uploadName(childName: String?) {
        // The name is passed through FileNameUtils.sanitize before being sent as "realname".
        val fileName = FileNameUtils.sanitize(childName)

        val map = mutableMapOf<String, String>().apply {
            this["realname"] = fileName
        }
        mViewModel?.updateUserName(map)
    }

    class VibrationHelper {
        /**
         * Returns early on devices without a vibrator. API 26+ plays a 20ms one-shot at the given
         * amplitude; older versions vibrate 20ms at default strength and ignore the amplitude.
         */
        fun vibrate(context: Context, amplitude: Int) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // 检测设备是否有震动功能
            if (!vibrator.hasVibrator()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 创建波形参数
                val durationMs = 20L  // 单位毫秒
                val effect = VibrationEffect.createOneShot(durationMs, amplitude)
                vibrator.vibrate(effect)
            } else {
                // 兼容旧版
                vibrator.vibrate(20)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the plan view is open, back taps its close icon and consumes the key instead of
        // leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && showAiPlanView) {
            binding?.aiPlanView?.findViewById<View>(R.id.ai_plan_close_iv)?.performClick()
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reloads courses with the last chosen grade each time the activity resumes, starting with
        // an empty grade.
        getData(grade)
    }

    override fun getVMClass(): Class<CourseDetailViewModel> {
        return CourseDetailViewModel::class.java
    }

}
