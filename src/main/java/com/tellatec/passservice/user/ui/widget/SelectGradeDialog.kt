/*
 * Shows a bottom-anchored grade chooser split into three lists, each backed by its own
 * GradeAdapter, and passes the selected GradeItem to gradeSelectListener on confirm. The owner
 * calls addPrimaryGrades with a GradeListResponse, which clears all three lists and refills them,
 * the other two through addJuniorGrades and addSeniorGrades. Taps in any list go through
 * adapterItemClickListener, which keeps the selection consistent across all three lists by
 * gradeId, and selectGrade does the same when called from outside.
 */
package com.tellatec.passservice.user.ui.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.GradeItem
import com.tellatec.passservice.user.data.model.GradeListResponse
import com.tellatec.passservice.user.ui.GradeAdapter
import utils.ToastUtils

/**
 * 选择年级
 */
class SelectGradeDialog(
    context : Context,
    private val selectedGradeId : String?,
    private val preselectedGrade : String?,
    private val gradeSelectListener : (GradeItem) -> Unit
) : BaseDialog<SelectGradeDialog> (context){

    /**
     * These lists are handed to the three adapters in initView and are read directly by
     * adapterItemClickListener.
     */
    private val primaryGrades = mutableListOf<GradeItem>()
    private val juniorGrades = mutableListOf<GradeItem>()
    private val seniorGrades = mutableListOf<GradeItem>()

    /**
     * These stay null until initView runs in onCreate, and onConfirmClick and selectGrade return
     * early while primaryAdapter is null.
     */
    private var primaryAdapter : GradeAdapter? = null
    private var juniorAdapter: GradeAdapter? = null
    private var seniorAdapter : GradeAdapter? = null

    /**
     * The setters are private, so both flags keep their true values.
     */
    class GradeDialogOptions {
        var isCancelable = true
            private set
        var isCanceledOnTouchOutside = true
            private set
    }

    private val options = GradeDialogOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.select_grade_list)

        initView()

        setCancelable(options.isCancelable)
        setCanceledOnTouchOutside(options.isCanceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window!!.setGravity(Gravity.BOTTOM)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setWindowAnimations(R.style.SelectDialogBottom)
        }
    }

    private fun initView() {

        val mainLayout = findViewById<LinearLayout>(R.id.main_layout)
        val primaryRecyclerView = findViewById<View>(R.id.select_recycler_view1) as RecyclerView
        val juniorRecyclerView = findViewById<View>(R.id.select_recycler_view2) as RecyclerView
        val seniorRecyclerView = findViewById<View>(R.id.select_recycler_view3) as RecyclerView
        val commitTv = findViewById<View>(R.id.tv_commit)
        findViewById<TextView>(R.id.tv_title)
        findViewById<TextView>(R.id.tv_tips)

        primaryAdapter = GradeAdapter(primaryGrades,adapterItemClickListener)
        juniorAdapter = GradeAdapter(juniorGrades,adapterItemClickListener)
        seniorAdapter = GradeAdapter(seniorGrades,adapterItemClickListener)

        primaryRecyclerView.adapter = primaryAdapter
        juniorRecyclerView.adapter = juniorAdapter
        seniorRecyclerView.adapter = seniorAdapter
        commitTv.setOnClickListener {
            onConfirmClick(it)
        }
        // Attaching a listener makes fl_container clickable, so taps on it are consumed and do
        // nothing.
        findViewById<View>(R.id.fl_container)
            .setOnClickListener {
                onFlContainerClick(it)
            }
    }

    private fun onConfirmClick(view : View) {
        // Joins the three adapters' lists in the order primary, junior, senior. When
        // primaryAdapter is null or the joined list is empty, confirm does nothing.
        val list1 = primaryAdapter?.list
        val list2 = juniorAdapter?.list
        val list3 = seniorAdapter?.list
        var list: MutableList<GradeItem>? = null
        if (list1 != null) {
            list = (list1 + list2!! + list3!!).toMutableList()
        }
        if (list == null || list.isEmpty()) {
            return
        }
        // The first selected row wins, and the dialog is not dismissed here.
        val item = list.firstOrNull { it.isSelected }
        if (item == null) {
            ToastUtils.show("请选择年级")
            return
        } else {
            gradeSelectListener.invoke(item)
        }
    }

    private fun onFlContainerClick(view : View) {
        // do nothing
    }

    /**
     * Sets isSelected on every row of all three lists to whether its gradeId equals the tapped
     * one, then redraws each adapter. For example, tapping a junior grade with id "8" while a
     * primary row is selected turns the primary row off and the junior row on.
     */
    private val adapterItemClickListener: (GradeItem) -> Unit = { gradeItemModel ->
        val list1 = primaryGrades
        val list2 = juniorGrades
        val list3 = seniorGrades
        val list = list1 + list2 + list3
        for (item in list) {
            item.isSelected =
                item.gradeId == gradeItemModel.gradeId
        }
        primaryAdapter?.notifyDataSetChanged()
        juniorAdapter?.notifyDataSetChanged()
        seniorAdapter?.notifyDataSetChanged()
    }

    /**
     * Call this first, because it clears all three lists before refilling them. Calling
     * addJuniorGrades or addSeniorGrades on their own appends rows without clearing. No adapter is
     * notified in any of these three methods.
     */
    fun addPrimaryGrades(data : GradeListResponse) {
        val primaryItems = mutableListOf<GradeItem>()
        primaryGrades.clear()
        juniorGrades.clear()
        seniorGrades.clear()
        // Each list opens with three TYPE_LABEL rows, one named and two blank, all with gradeId
        // "-1", before the grade rows.
        primaryItems.add(GradeItem(GradeItem.TYPE_LABEL, "小学", isSelected = false, gradeId = "-1"))
        primaryItems.add(GradeItem(GradeItem.TYPE_LABEL, "", isSelected = false, gradeId = "-1"))
        primaryItems.add(GradeItem(GradeItem.TYPE_LABEL, "", isSelected = false, gradeId = "-1"))
        for (bean in data.primary) {
            primaryItems.add(GradeItem(GradeItem.TYPE_GRADE, bean.name, isSelected = false, gradeId = bean.id))
        }
        // Preselection runs only when preselectedGrade is non-empty, and rows are then matched
        // against selectedGradeId. Otherwise every row stays unselected.
        if (!TextUtils.isEmpty(preselectedGrade)) {
            for (bean in primaryItems) {
                bean.isSelected = bean.gradeId == selectedGradeId
            }
        }
        primaryGrades.addAll(primaryItems)
        // Junior and senior rows are built from the same response right after the primary ones.
        addJuniorGrades(data)
        addSeniorGrades(data)
    }

    fun addJuniorGrades(response: GradeListResponse) {
        val items = mutableListOf<GradeItem>()
        items.add(GradeItem(GradeItem.TYPE_LABEL, "初中", isSelected = false, gradeId = "-1"))
        items.add(GradeItem(GradeItem.TYPE_LABEL, "", isSelected = false, gradeId = "-1"))
        items.add(GradeItem(GradeItem.TYPE_LABEL, "", isSelected = false, gradeId = "-1"))
        for (item in response.junior) {
            items.add(GradeItem(GradeItem.TYPE_GRADE, item.name, isSelected = false, gradeId = item.id))
        }
        if (!TextUtils.isEmpty(preselectedGrade)) {
            for (bean in items) {
                bean.isSelected = bean.gradeId == selectedGradeId
            }
        }
        juniorGrades.addAll(items)
    }

    fun addSeniorGrades(response : GradeListResponse){
        val items = mutableListOf<GradeItem>()
        items.add(GradeItem(GradeItem.TYPE_LABEL, "高中", isSelected = false, gradeId = "-1"))
        items.add(GradeItem(GradeItem.TYPE_LABEL, "", isSelected = false, gradeId = "-1"))
        items.add(GradeItem(GradeItem.TYPE_LABEL, "", isSelected = false, gradeId = "-1"))
        for (item in response.senior) {
            items.add(GradeItem(GradeItem.TYPE_GRADE, item.name, isSelected = false, gradeId = item.id))
        }
        if (!TextUtils.isEmpty(preselectedGrade)) {
            for (bean in items) {
                bean.isSelected = bean.gradeId == selectedGradeId
            }
        }
        seniorGrades.addAll(items)
    }

    /**
     * Selects rows by gradeId across all three adapter lists and redraws them. Before onCreate the
     * adapters are null, so the call has no effect.
     */
    fun selectGrade(gradeId: String) {
        val list1 = primaryAdapter?.list
        val list2 = juniorAdapter?.list
        val list3 = seniorAdapter?.list
        var list: MutableList<GradeItem>? = null
        if (list1 != null) {
            list = (list1 + list2!! + list3!!).toMutableList()
        }
        if (list == null || list.isEmpty()) {
            return
        }
        for (item in list) {
            item.isSelected = item.gradeId == gradeId
        }
        primaryAdapter?.notifyDataSetChanged()
        juniorAdapter?.notifyDataSetChanged()
        seniorAdapter?.notifyDataSetChanged()
    }
}
