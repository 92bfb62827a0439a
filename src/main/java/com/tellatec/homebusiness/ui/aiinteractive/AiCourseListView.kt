/*
 * A FrameLayout panel that inflates a course list with a close button and shows AiCourseListModel
 * cards through AiCourseListAdapter. Each constructor calls initLayout, which sizes the
 * RecyclerView, attaches the adapter and makes the panel swallow every touch so views beneath it
 * cannot be pressed. Callers supply the close action with setCloseClick and replace the cards with
 * setData.
 */
package com.tellatec.homebusiness.ui.aiinteractive

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.scaleDpFloat
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.AiCourseListModel

class AiCourseListView : FrameLayout {
    private var recyclerView: RecyclerView? = null
    private var closeClick: (() -> Unit)? = null
    private val items = mutableListOf<AiCourseListModel>()
    /**
     * The adapter holds this exact list, so setData changes it in place instead of assigning a new
     * list.
     */
    private val adapter by lazy {
        AiCourseListAdapter(items)
    }

    /**
     * A null context throws NullPointerException here.
     */
    constructor(context: Context?) : super(context!!) {
        initLayout()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {
        initLayout()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attributeSet,
        defStyleAttr
    ) {
        initLayout()
    }

    fun bindAdapter(view: View) {
        recyclerView?.adapter = adapter
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initLayout() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_ai_course_list, this, false)
        recyclerView = view.findViewById(R.id.rv)
        // The 50dp bottom padding lets the last card scroll clear of the panel's bottom edge.
        recyclerView?.setPadding(0, 0, 0, scaleDpFloat(50F).toInt())
        // The cast requires rv's parent in view_ai_course_list to be a RelativeLayout.
        val layoutParams = recyclerView!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            scaleDpFloat(29F).toInt(),
            scaleDpFloat(60F).toInt(),
            scaleDpFloat(29F).toInt(),
            0
        )
        recyclerView?.layoutParams = layoutParams
        val backIcon: View = view.findViewById(R.id.tv_close)
        backIcon.setOnClickListener {
            // Does nothing until setCloseClick has supplied an action.
            closeClick?.invoke()
        }
        bindAdapter(view)
        addView(view)
        setOnClickListener {
            //吞噬点击，避免点到到外面的可点view
        }
        setOnTouchListener { _, _ ->
            //点击吞噬点击,避免点到到外面的可点view
            true
        }
    }

    fun setCloseClick(closeClick: () -> Unit) {
        this.closeClick = closeClick
    }

    fun setData(data: List<AiCourseListModel>) {
        // Clearing and refilling the shared list, then notifying, is what lets the adapter see the
        // new cards.
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }

}
