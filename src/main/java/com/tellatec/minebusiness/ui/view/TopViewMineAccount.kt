/*
 * Shows an account count and a reward figure, and routes taps on two areas of the inflated layout.
 * Tapping the reward area looks up a route string from stored JSON config and navigates there, or
 * shows a toast when no route is set. Tapping the account area forwards to a callback the host
 * registers with setItemClick, read at tap time so it may be set at any point after construction.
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
import com.tellatec.minebusiness.R
import com.tellatec.router.RouteNavigator
import util.Logger
import util.SpHelper
import utils.ToastUtils

//我 - 我的账号控件
class TopViewMineAccount : FrameLayout {

    /**
     * Filled in initView; the setters use safe calls, so a missing id in the layout makes them
     * silently do nothing.
     */
    var accountCountView: TextView? = null
    var chengguojinView: TextView? = null
    var accountView: View? = null
    private var itemClickListener: (() -> Unit)? = null

    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_mine_top_account, this, true)
        accountCountView = view.findViewById(R.id.view_tv_wuxingshi)
        chengguojinView = view.findViewById(R.id.view_tv_chengguojin)
        accountView = view.findViewById(R.id.cl_account)

        view.findViewById<View>(R.id.cl_study_reward).setOnClickListener {
            // The route getter runs twice per tap, re-reading preferences and re-parsing the JSON
            // each time.
            if (getXpageChengjiujinRouter().isNotEmpty()) {
                RouteNavigator.navigate(context, getXpageChengjiujinRouter())
            } else {
                ToastUtils.show("此功能暂未开放")
            }
        }

        accountView?.setOnClickListener {
            // Does nothing until setItemClick has supplied a callback.
            itemClickListener?.invoke()
        }
    }

    /**
     * 成就金路由 - 后台配置
     */
    private fun getXpageChengjiujinRouter(): String {
        // Reads the "config" preferences entry, parses it as a JSON object and returns its
        // cheng_jiu_jin_router field. An empty entry, a null parse result or any exception yields
        // "", which the click handler treats as not configured.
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

    fun setAccountCount(wuxingshi: String) {
        accountCountView?.text = wuxingshi
    }

    fun setChengguojin(chengguojin: String) {
        chengguojinView?.text = chengguojin
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun setItemClick(itemClick: () -> Unit) {
        itemClickListener = itemClick
    }
}
