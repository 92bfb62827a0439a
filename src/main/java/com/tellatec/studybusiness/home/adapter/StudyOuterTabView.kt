/*
 * A FrameLayout that inflates item_study_left and coordinates two areas: the golden-sentence pager
 * with its number indicator, and the apply section (tab list, origin example, example and practice
 * lists, result view and commit bar). The pager and the indicator are cross-wired, so a selection
 * in either one moves the other. Sentences arrive through setLessonInfo and tabs through
 * setApplyInfo. Created results then arrive through setHistoryCreateResult or setNewCreateResult
 * and are matched to the tab currently shown by step_id. A tab click refills the lists, hides the
 * old result, resets the commit bar and then forwards the tab to the listener set by
 * setYunYongItemClick.
 */
package com.tellatec.studybusiness.home.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.ExcerptStateBean
import com.tellatec.studybusiness.home.data.model.StudyApplyInfoResponse
import com.tellatec.studybusiness.home.data.model.StudyLessonInfoResponse
import com.tellatec.studybusiness.home.data.model.StudyTabSet
import com.tellatec.studybusiness.home.ui.view.GoodSentenceIndicator
import com.tellatec.studybusiness.home.ui.view.StudyViewBottomCommit
import com.tellatec.studybusiness.home.ui.view.StudyViewJinJuViewPager
import com.tellatec.studybusiness.home.ui.view.StudyViewUseTabRv
import com.tellatec.studybusiness.home.ui.view.StudyViewYunYongExcerptShow
import com.tellatec.studybusiness.home.ui.view.StudyViewYunYongJinJu

/**
 * 首页外部的tab 视图
 */
class StudyOuterTabView : FrameLayout {

    /**
     * Every constructor ends in initView, so the child views are inflated and wired as soon as the
     * view is created.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * These fields stay null until initView looks them up, and every use goes through a safe call,
     * so an id missing from the layout just skips that part.
     */
    private var aiTitleContainer: View? = null // ai提示语容器
    private var yunYongEmptyView: View? = null // 运用区没有数据的视图
    private var yunYongContainer: View? = null // 运用区容器
    var jinJuViewPager: StudyViewJinJuViewPager? = null // 金句切换View
        private set
    private var goodSentenceIndicator: GoodSentenceIndicator? = null // 金句指示器
    private var useTabRv: StudyViewUseTabRv? = null // 运用区的tab
    private var yunYongYuanJuView: StudyViewYunYongJinJu? = null
    private var yunYongJuLiView: StudyViewYunYongJinJu? = null
    private var yunYongLianXiView: StudyViewYunYongJinJu? = null
    var yunYongResultView: StudyViewYunYongExcerptShow? = null
        private set
    private var yunYongCommitView: StudyViewBottomCommit? = null
    private var itemClickListener: ((StudyTabSet) -> Unit)? = null

    /**
     * Both lists are hidden first, so a tab with no "example" or "practice" entry leaves them
     * hidden. If two entries share a type, the later setData call is the one that remains.
     */
    private fun setYunYongItem(set: StudyTabSet) {
        yunYongJuLiView?.let { ViewUtils.hide(it) }
        yunYongLianXiView?.let { ViewUtils.hide(it) }
        set.tab_content_set?.forEach {
            if (it.type == "example") { // 例句列表
                yunYongJuLiView?.let { v -> ViewUtils.show(v) }
                yunYongJuLiView?.setData(it)

            } else if (it.type == "practice") { // 练习列表
                yunYongLianXiView?.let { v -> ViewUtils.show(v) }
                yunYongLianXiView?.setData(it)
            }
        }
    }

    fun initView() {
        // With attachToRoot set to true, inflate returns this view itself, and the lookups below
        // find the children that were just added to it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_study_left, this, true)
        aiTitleContainer = view.findViewById(R.id.ll_ai_title)
        yunYongEmptyView = view.findViewById(R.id.ll_yunyong_not_data)
        yunYongEmptyView?.let {
            ViewUtils.setCornerRadius(it, dp2pxInt(20f))
        }
        yunYongContainer = view.findViewById(R.id.ll_yunyong)
        yunYongContainer?.let {
            ViewUtils.setCornerRadius(it, dp2pxInt(20f))
        }
        jinJuViewPager = view.findViewById(R.id.inner_viewpager)
        goodSentenceIndicator = view.findViewById(R.id.gsi)
        useTabRv = view.findViewById(R.id.cl_yunyong)
        // The order matters here: the lists are refilled and the old result is hidden, then the
        // commit bar gets the new step id before it is reset, and only after that is the outside
        // listener told.
        useTabRv?.setActionClick {
            // 选中的tab数据
            setYunYongItem(it)
            yunYongResultView?.let { v -> ViewUtils.hide(v) }
            yunYongCommitView?.setStepId(it.step_id)
            yunYongCommitView?.resetState()
            itemClickListener?.invoke(it)

        }
        yunYongYuanJuView = view.findViewById(R.id.yun_yong_yuanju)
        yunYongJuLiView = view.findViewById(R.id.yun_yong_juli)
        yunYongLianXiView = view.findViewById(R.id.yun_yong_lianxi)
        yunYongResultView = view.findViewById(R.id.yun_yong_result)
        yunYongCommitView = view.findViewById(R.id.cl_yunyong_commit)
        jinJuViewPager?.setActionClick {
            // 选中的position
            goodSentenceIndicator?.selectItem(it)
        }
        goodSentenceIndicator?.setActionClick {
            // 选中的position
            jinJuViewPager?.setCurrentPosition(it)
        }
    }

    val yunYongView: StudyViewBottomCommit?
        get() = yunYongCommitView

    /**
     * 检测是否为空，为空时隐藏运用区相关视图
     */
    fun toggleEmptyState(res: StudyApplyInfoResponse?): Boolean {
        // Returns true only when res is null or has empty tab data; in that case the AI title, the
        // empty view and the container are all hidden. The empty view is hidden in both branches.
        // An exception is printed and the method returns false, so setApplyInfo carries on.
        try {
            if (res == null || res.isEmptyTabData) {
                aiTitleContainer?.let { ViewUtils.hide(it) }
                yunYongEmptyView?.let { ViewUtils.hide(it) }
                yunYongContainer?.let { ViewUtils.hide(it) }
                return true
            } else {
                aiTitleContainer?.let { ViewUtils.show(it) }
                yunYongEmptyView?.let { ViewUtils.hide(it) }
                yunYongContainer?.let { ViewUtils.show(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 设置运用信息
     */
    fun setApplyInfo(data: StudyApplyInfoResponse) {
        // Empty data returns here, leaving the previously set tabs and lists unchanged.
        if (toggleEmptyState(data)) {
            return
        }
        useTabRv?.setData(data.tab_set)
        if (data.origin_example == null) {
            yunYongYuanJuView?.let { ViewUtils.hide(it) }
        } else {
            yunYongYuanJuView?.let { ViewUtils.show(it) }
            yunYongYuanJuView?.setOriginData(data.origin_example)
        }
        // Fills the lists with the first tab's content; a null or empty tab_set fills nothing.
        data.tab_set?.getOrNull(0)?.let {
            // 默认填充第一个tab的数据
            setYunYongItem(it)
        }

    }


    /**
     * 设置历史创作的结果
     */
    fun setHistoryCreateResult(mapBean: Map<String, ExcerptStateBean>) {
        // The result is looked up by the current tab's step_id. For example, a map {"s2": bean}
        // with the current tab on "s2" shows bean and calls setBtnText(1); any other step id
        // returns without touching the views.
        if (mapBean.isEmpty()) return
        val currentTab = useTabRv?.getCurrentShowItem() ?: return
        val currentResult = mapBean[currentTab.step_id] ?: return
        yunYongResultView?.let { ViewUtils.show(it) }
        yunYongResultView?.setData(currentResult)
        yunYongCommitView?.setBtnText(1)
    }

    /**
     * 设置金句内容的摘抄状态
     */
    fun setJinJuExcerptState(stateMap: Map<String, Any?>) {
        jinJuViewPager?.markExcerpts(stateMap)
    }

    /**
     * 设置页面信息
     */
    fun setLessonInfo(data: StudyLessonInfoResponse) {
        // An empty sentence list returns early and leaves the indicator as it was. Otherwise three
        // sentences give indicator labels "1", "2", "3" and positions 0, 1, 2, which
        // StudyLeftAdapter uses to pick its tag images.
        if (data.golden_sentence_set.isEmpty()) {
            return
        }
        val list = arrayListOf<String>()
        data.golden_sentence_set.forEachIndexed { index, studyGoldenSentenceSet ->
            list.add((index + 1).toString())
            studyGoldenSentenceSet.position = index
        }
        goodSentenceIndicator?.let { ViewUtils.show(it) }
        goodSentenceIndicator?.setData(list)
        jinJuViewPager?.setData(data.golden_sentence_set)
    }

    /**
     * 新创作完成的结果
     */
    fun setNewCreateResult(excerptStateBean: ExcerptStateBean) {
        // A result for a tab other than the one shown is dropped here and not stored.
        val currentTab = useTabRv?.getCurrentShowItem() ?: return
        if (currentTab.step_id != excerptStateBean.step_id){
            return
        }
        yunYongResultView?.let { ViewUtils.show(it) }
        yunYongResultView?.setData(excerptStateBean)
        yunYongCommitView?.setBtnText(1)
    }

    /**
     * tab一级item的点击
     */
    fun setYunYongItemClick(action: (StudyTabSet) -> Unit) {
        // Only one listener is kept, so a later call replaces the earlier one.
        itemClickListener = action
    }
}
