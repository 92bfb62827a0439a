/*
 * Shows a list of StudyTabSet items in a RecyclerView as selectable tabs, with the selected item's
 * title and sub_title displayed in two text views. setData marks the first item selected and
 * reports it. A tap in the list reaches the StudyYunYongAdapter callback with a position; the
 * callback moves the isSelected flag to that item, refreshes the list, reports the item and
 * updates the titles. getCurrentShowItem returns whichever item was last selected either way.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.adapter.StudyYunYongAdapter
import com.tellatec.studybusiness.home.data.model.StudyTabSet

/**
 * 列表形式的tab，显示选中项的标题
 */
class StudyViewUseTabRv : FrameLayout {

    private var recyclerView: RecyclerView? = null
    private var titleText: TextView? = null
    private var subTitleText: TextView? = null

    private var selectedItem: StudyTabSet? = null // 当前选中

    private var actionListener: ((StudyTabSet) -> Unit)? = null
    /**
     * The adapter is built around this same list object, so setData changes its contents in place
     * instead of assigning a new list.
     */
    private val dataList = mutableListOf<StudyTabSet>()
    private val adapter = StudyYunYongAdapter(dataList) {
        // Clearing every flag first keeps a single item selected. For example, with three items
        // and item 0 selected, a tap at position 2 leaves only item 2 true before the refresh.
        dataList.forEach { it.isSelected = false }
        dataList.getOrNull(it)?.let { item ->
            item.isSelected = true
        }
        notifyDataChanged()
        selectedItem = dataList.get(it)

        actionListener?.invoke(selectedItem!!)
        setTitle(selectedItem)
    }


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, res: Int) : super(
        context,
        attributeSet, res
    ) {
        initView()
    }


    /**
     * TextUtils.isEmpty is true for null or empty text, so each line is hidden when its text is
     * missing and shown with that text otherwise. A null item changes nothing.
     */
    private fun setTitle(item: StudyTabSet?) {
        if (item == null) return
        if (TextUtils.isEmpty(item.title)) {
            titleText?.run {
                ViewUtils.gone(this)
            }
        } else {
            titleText?.run {
                ViewUtils.show(this)
                this.text = item.title
            }
        }

        if (TextUtils.isEmpty(item.sub_title)) {
            subTitleText?.run {
                ViewUtils.gone(this)
            }
        } else {
            subTitleText?.run {
                ViewUtils.show(this)
                this.text = item.sub_title
            }
        }
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_study_use_tab_rv, this, true)
        recyclerView = view.findViewById(R.id.rv)
        titleText = view.findViewById(R.id.tv_shengyong_title)
        subTitleText = view.findViewById(R.id.tv_shengyong_content)

        recyclerView?.adapter = adapter
    }

    fun getCurrentShowItem(): StudyTabSet? {
        return selectedItem
    }

    private fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    fun setActionClick(action: (StudyTabSet) -> Unit) {
        this.actionListener = action
    }

    /**
     * The first incoming item is flagged, shown and reported before the list is copied in, so
     * setActionClick must be called beforehand for the callback to receive it. An empty list
     * leaves selectedItem null, the titles unchanged and the list empty.
     */
    fun setData(list: MutableList<StudyTabSet>) {
        list.getOrNull(0)?.isSelected = true
        setTitle(list.getOrNull(0))
        selectedItem = list.getOrNull(0)
        selectedItem?.run {
            actionListener?.invoke(this)
        }
        dataList.clear()
        dataList.addAll(list)
        adapter.notifyDataSetChanged()
    }

}
