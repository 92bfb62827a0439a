/*
 * Inflates a row of five rounded entry tiles into this frame and wires each tile to a navigation
 * target when tapped. Two tiles open a deep-link URI through RouteNavigator, differing only in
 * their entry query value (6 and 7). The other three open the "/web/hybrid" route with an
 * H5UrlConfig page URL and requireLogin set to "1". All wiring happens once in initViews, which
 * every constructor calls, and on large screens the five labels get a bigger text size.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import channel.ChannelUtils
import com.tellatec.commonservice.H5UrlConfig
import com.app.helper.clipRoundCorner
import com.app.helper.dp2pxInt
import com.tellatec.minebusiness.R
import com.tellatec.router.RouteNavigator
import router.Router

class RightViewMineNew : FrameLayout {

    /**
     * Each constructor forces the nullable context with !!, so passing null throws before any
     * layout is inflated.
     */
    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Inflates with attachToRoot true, so the ids below are found inside this frame; calling
     * initViews again would add a second copy of the layout and its listeners.
     */
    fun initViews() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_mine_right_account_new, this, true)

        val llProbeStudy = view.findViewById<View>(R.id.ll0)
        llProbeStudy.clipRoundCorner(dp2pxInt(8f))
        // The tile's context and URI are read only at tap time; the only difference from the ll2
        // tile is entry=6 versus entry=7.
        llProbeStudy.setOnClickListener {
            RouteNavigator.navigate(
                context,
                "zmex://com.cyaxz.app/view/in/probe/home?entry=6&requireLogin=1&direction=0"
            )
        }

        // Only this hybrid tile passes isVerticalScreen true; the other two hybrid tiles leave
        // that extra out.
        val llhorLive = view.findViewById<View>(R.id.ll1)
        llhorLive.clipRoundCorner(dp2pxInt(8f))
        llhorLive.setOnClickListener {
            Router.getInstance().build("/web/hybrid")
                .withBoolean("isVerticalScreen", true)
                .withString("requireLogin", "1")
                .withString("url", H5UrlConfig.verticalWebUrl())
                .navigation()
        }

        val llprode = view.findViewById<View>(R.id.ll2)
        llprode.clipRoundCorner(dp2pxInt(8f))
        llprode.setOnClickListener {
            RouteNavigator.navigate(
                context,
                "zmex://com.cyaxz.app/view/in/probe/home?entry=7&requireLogin=1&direction=0"
            )
        }

        val llwebH = view.findViewById<View>(R.id.ll3)
        llwebH.clipRoundCorner(dp2pxInt(8f))
        llwebH.setOnClickListener {
            Router.getInstance().build("/web/hybrid")
                .withString("requireLogin", "1")
                .withString("url", H5UrlConfig.webUrlH())
                .navigation()
        }

        val llwebF = view.findViewById<View>(R.id.ll4)
        llwebF.clipRoundCorner(dp2pxInt(8f))
        llwebF.setOnClickListener {
            Router.getInstance().build("/web/hybrid")
                .withString("requireLogin", "1")
                .withString("url", H5UrlConfig.webUrlF())
                .navigation()
        }

        // 满足屏幕条件时放大文字
        if (ChannelUtils.isLargeScreen(context)) {
            // setTextSize(float) takes sp units, so each label becomes 15sp, overriding whatever
            // size the layout declared.
            val tv0 = view.findViewById<TextView>(R.id.tv0)
            tv0.textSize = 15f
            val tv1 = view.findViewById<TextView>(R.id.tv1)
            tv1.textSize = 15f
            val tv2 = view.findViewById<TextView>(R.id.tv2)
            tv2.textSize = 15f
            val tv3 = view.findViewById<TextView>(R.id.tv3)
            tv3.textSize = 15f
            val tv4 = view.findViewById<TextView>(R.id.tv4)
            tv4.textSize = 15f
        }
    }
}
