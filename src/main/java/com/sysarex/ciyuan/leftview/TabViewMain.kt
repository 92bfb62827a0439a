/*
 * Bottom tab bar with three text tabs and a button that routes to /mine/createclone. initView
 * inflates the layout, stores the tabs in a fixed order that selectTab's index uses, and shows the
 * middle tab only when the stored config JSON sets isShowStudyTab to true. selectTab styles the
 * chosen tab and, unless transmit is false, forwards the index to itemSelectedListener. While
 * attached, the view listens for event type 1048720 and shows or hides itself based on the event's
 * data.
 */
package com.sysarex.ciyuan.leftview

import channel.ChannelUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import event.EventListener
import event.EventMessage
import com.alibaba.fastjson.JSON
import com.app.helper.dp2pxInt
import com.app.helper.hide
import com.app.helper.makeVisible
import com.app.helper.show
import com.sysarex.ciyuan.R
import component.event.EventDispatcher
import router.Router
import util.Logger
import util.SpHelper

class TabViewMain : FrameLayout, EventListener {
    /**
     * Ordered home, study, mine, and selectTab and setSelectedPosition index into this list.
     */
    private val tabViews = mutableListOf<TextView>()
    private var itemSelectedListener: ((Int) -> Unit)? = null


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
     * Returns true only when the config string parses to an object whose isShowStudyTab is true.
     * An empty string, a null object or any exception thrown while reading gives false.
     */
    private fun getStudyStatus(): Boolean {
        try {
            val string =
                SpHelper.getSp("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(string)) {
                return false
            }

            Logger.d("json-data",string)
            val jsonObject = JSON.parseObject(string)
            jsonObject?: return false

            return jsonObject.getBoolean("isShowStudyTab")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun getXpageServiceRouter(): String {
        try {

            val string =
                SpHelper.getSp("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(string)) {
                return ""
            }
            Logger.d("json-data",string)

            val jsonObject = JSON.parseObject(string)
            jsonObject?: return ""

            return jsonObject.getString("customer_service_router")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Example: selectTab(2) sets tabs 0 and 1 to normal and transparent, makes tab 2 bold with the
     * bar background and, with transmit true, calls the listener with 2.
     */
    fun selectTab(index: Int, transmit:Boolean = true) {
        tabViews.forEachIndexed { i, textView ->
            textView.isSelected = (i == index)
            if (i == index) {
                textView.setTypeface(null, Typeface.BOLD)
                textView.setBackgroundResource(R.drawable.bg_bottom_bar_tit)
            } else {
                textView.setTypeface(null, Typeface.NORMAL)
                textView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        if (transmit){
            itemSelectedListener?.invoke(index)
        }
    }

    fun selectDefaultTab() {
        // Only marks the first tab as selected, without the bold style or background that
        // selectTab applies.
        tabViews[0].isSelected = true
    }

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_main_tab, this, true)

        // On devices that are not pads, this container gets 15dp of left padding.
        if (!ChannelUtils.isPad(context)) {
            inflate.findViewById<View>(2131297045).setPadding(dp2pxInt(15f), 0, 0, 0)
        }

        // 获取并存储 TextView
        tabViews.add(inflate.findViewById(R.id.tab_view_home))
        tabViews.add(inflate.findViewById(R.id.tab_view_study))
        tabViews.add(inflate.findViewById(R.id.tab_view_mine))

        selectDefaultTab()

        // The study tab's click handler is attached only when that tab is shown.
        if (getStudyStatus()) {
            show(tabViews[1])
            inflate.findViewById<View>(2131297471).setOnClickListener { selectTab(1) }
        } else {
            hide(tabViews[1])
        }

        inflate.findViewById<View>(2131297466).setOnClickListener { selectTab(0) }
        inflate.findViewById<View>(2131297469).setOnClickListener { selectTab(2) }

        // 设置创建分身按钮的显示和点击
        val createCloneBtn = inflate.findViewById<View>(2131296921)
        makeVisible(createCloneBtn)
        createCloneBtn.setOnClickListener { Router.getInstance().build("/mine/createclone").navigation() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventDispatcher.getInstance().register(1048720, this)
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass call, mirroring the register call in onAttachedToWindow.
        EventDispatcher.getInstance().unregister(1048720, this)
        super.onDetachedFromWindow()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.type()) {
            // Any data other than true, including null, hides the whole bar.
            1048720 -> if (event.data == true) show(this) else hide(this)
        }
    }

    fun setOnItemSelectedListener(onItemSelectedListener: (Int) -> Unit) {
        itemSelectedListener = onItemSelectedListener
    }

    fun setSelectedPosition(position: Int) {
        // Positions out of range are ignored, and transmit is false so syncing the bar from
        // outside does not call the listener back.
        if (position in 0..tabViews.size-1) {
            selectTab(position, false)
        }
    }
}
