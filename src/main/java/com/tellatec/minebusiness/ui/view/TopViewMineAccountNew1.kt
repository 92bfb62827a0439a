/*
 * Rounded card showing a count value. Tapping anywhere on it opens the "/web/hybrid" route with
 * the H5UrlConfig detail page URL and requireLogin "1". Because the inflated root is this frame,
 * both the click listener and the corner clipping apply to the whole card.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.H5UrlConfig
import com.app.helper.clipRoundCorner
import com.app.helper.dp2pxInt
import com.tellatec.minebusiness.R
import router.Router
import util.Logger
import util.SpHelper

//我 - 我的账号控件 优化样式
class TopViewMineAccountNew1 : FrameLayout {

    var chengGuoJinView: TextView? = null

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

    fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_mine_top_account_new1, this, true)
        // Clips this frame itself with an 8dp corner radius, so children are cut at the card
        // edges.
        clipRoundCorner(dp2pxInt(8f))
        chengGuoJinView = view.findViewById(R.id.tv_chengguojin)
        view.findViewById<View>(R.id.ll_mingxi)
        // inflate with attachToRoot true returns the root, so this listener covers the whole card;
        // unlike the other hybrid routes here, navigation is given the context explicitly.
        view.setOnClickListener {
            Router.getInstance().build("/web/hybrid")
                .withString("url", H5UrlConfig.detailUrl())
                .withString("requireLogin", "1")
                .navigation(context)
        }
    }

    /**
     * Safe call: this has no effect if the layout lacks tv_chengguojin.
     */
    fun setChengGuoJinCount(chengguojin: String) {
        chengGuoJinView?.text = chengguojin
    }

    /**
     * 成就金路由 - 后台配置
     */
    private fun getXpageChengjiujinRouter(): String {
        // Returns the cheng_jiu_jin_router field from the JSON stored under the "config"
        // preferences key; an empty entry, a null parse or any thrown exception all give "".
        return try {
            val thresholdInfo = SpHelper.getSp(
                "config"
            ).getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(thresholdInfo)) {
                return ""
            }
            Logger.d("json-data", thresholdInfo)
            val jsonObj = JSON.parseObject(thresholdInfo)
            if (jsonObj == null) {
                return ""
            }
            jsonObj.getString("cheng_jiu_jin_router")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
