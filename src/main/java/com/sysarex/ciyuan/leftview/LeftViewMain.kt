/*
 * Side panel view that lists LeftViewBean entries and tracks which one is selected. initView
 * inflates the layout, connects the adapter to the shared items list, seeds one local entry and
 * asks SideslipManager for data. Each load replaces items, and restoreSelection flags the entry
 * whose id was saved under key_left_select_id, or else the first entry. selectItem moves the flag,
 * reports the bean through selectItemCallback and saves its id. The view listens for event type
 * 5242880 and reloads when it arrives.
 */
package com.sysarex.ciyuan.leftview

import statusbar.StatusBarUtils
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import event.EventListener
import event.EventMessage
import com.sysarex.ciyuan.R
import com.sysarex.ciyuan.leftview.data.SideslipManager
import com.sysarex.ciyuan.leftview.data.model.LeftViewBean
import component.event.EventDispatcher
import util.SpHelper

class LeftViewMain : FrameLayout, EventListener {
    /**
     * This list is shared with LeftViewAdapter by reference, so changes here appear only after a
     * notify call.
     */
    private val items = ArrayList<LeftViewBean>()
    /**
     * Index of the flagged entry. selectItem clears this index before it flags the new one, so the
     * index must stay within the bounds of items.
     */
    private var selectedIndex = 0
    private var adapter: LeftViewAdapter? = null
    private var closeAction: (() -> Unit)? = null
    private var selectItemCallback: ((LeftViewBean) -> Unit)? = null
    private var eventRegistered = false

    constructor(context: Context?) : super(context!!) {
         initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    private fun loadData() {
        SideslipManager.getSideslipData { data ->
            items.clear()
            items.addAll(data)
            // The selection is worked out again from the saved id before the redraw, because the
            // new list may be shorter than the old selectedIndex.
            restoreSelection()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initData() {
        // This placeholder starts out selected and is shown until SideslipManager answers, and
        // items.clear() in loadData then removes it.
        items.add(
            LeftViewBean(
                "", "星河暑假游研学 AI", "AI智能伴学，随时解答你的游学旅途中的任何问题，趣味轻松的学习体验，知识无限延伸", true
            )
        )
        loadData()
    }

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_main_left, this, true)

        val statusBar = inflate.findViewById<View>(2131297653)
        val params = statusBar.layoutParams
        params.height = StatusBarUtils.getStatusBarHeight(context)

        inflate.findViewById<View>(2131297652).setOnClickListener { closeAction?.invoke() }

        val recyclerView: RecyclerView = inflate.findViewById(R.id.recycler_view)
        adapter = LeftViewAdapter(items) { selectItem(it) }
        recyclerView.adapter = adapter
        initData()
        adapter?.notifyDataSetChanged()
        // 收到该事件时重新拉取侧滑数据
        EventDispatcher.getInstance().register(5242880, this)
        // Set here so the first onAttachedToWindow does not register a second time.
        eventRegistered = true
    }

    fun selectItem(position: Int) {
        // Example: with selectedIndex 0 and a tap on row 2, row 0 is cleared and redrawn, row 2 is
        // flagged and redrawn, and selectedIndex becomes 2.
        items[selectedIndex].isSelect = false
        adapter?.notifyItemChanged(selectedIndex, items[selectedIndex])
        items[position].isSelect = true
        adapter?.notifyItemChanged(position, items[position])
        selectedIndex = position
        selectItemCallback?.invoke(items[position])
        // The id is stored as a string for the comparison in restoreSelection, which falls back to
        // "0" when nothing was saved.
        SpHelper.getSp("sp_main").putString("key_left_select_id", items[position].id.toString())
    }

    private fun restoreSelection() {
        val selectedId =
            SpHelper.getSp("sp_main").getString("key_left_select_id", "0")
        for (i in items.indices) {
            val item = items[i]
            // Only the first bean whose id matches is flagged, because the loop returns at once.
            if (item.id == selectedId) {
                item.isSelect = true
                selectedIndex = i
                selectItemCallback?.invoke(items[i])
                return
            }
        }
        // With no match, the first entry becomes the default, and an empty list leaves
        // selectedIndex unchanged.
        if (items.isEmpty()) {
            return
        }
        items[0].isSelect = true
        selectedIndex= 0
        selectItemCallback?.invoke(items[0])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!eventRegistered) {
            EventDispatcher.getInstance().register(5242880, this)
            eventRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with the register calls in initView and onAttachedToWindow so the dispatcher
        // drops this view once it is detached.
        EventDispatcher.getInstance().unregister(5242880, this)
        // Cleared so that a later reattach registers again.
        eventRegistered = false
    }

    override fun onEvent(event: EventMessage?) {
        if (event?.type() == 5242880){
            loadData()
        }
    }

    fun setCloseAction(action: () -> Unit) {
        closeAction = action
    }

    fun setSelectItemCallback(action: (LeftViewBean) -> Unit) {
        selectItemCallback = action
    }
}
