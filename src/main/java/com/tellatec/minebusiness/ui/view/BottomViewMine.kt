/*
 * Inflates R.layout.view_mine_bottom into this frame and wires four tappable entries to navigation
 * targets; every constructor calls initListeners, so the listeners exist as soon as the view is
 * built. Three entries use fixed Router paths, while R.id.ll_kefu reads its route from a JSON
 * config in shared preferences at click time.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.minebusiness.R
import com.tellatec.router.RouteNavigator
import router.Router
import util.Logger
import util.SpHelper

class BottomViewMine : FrameLayout {
    constructor(context: Context?) : super(context!!) {
        initListeners()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context!!,
        attributeSet
    ) {
        initListeners()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(
        context!!,
        attributeSet,
        i
    ) {
        initListeners()
    }

    fun initListeners() {
        // attachToRoot is true, so the returned view is this frame itself and the lookups below
        // search its inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_mine_bottom, this, true)

        view.findViewById<View>(R.id.ll_haizi).setOnClickListener {
            Router.instance().build("/mine/mychildlist")
                .withString("requireLogin","1")
                .navigation(context)
        }

        view.findViewById<View>(R.id.ll_jihuoma).setOnClickListener {
            Router.instance().build("/web/hybrid")
                .withString("requireLogin","1")
                .withString("url",H5UrlConfig.getActivationUrl())
                .navigation()
        }

        view.findViewById<View>(R.id.ll_kefu).setOnClickListener {
            // Each tap reads and parses the stored config twice, once for this check and once for
            // the call, and does nothing when the route is empty.
            if(getXpageServiceRouter().isNotEmpty()){
                RouteNavigator.navigate(context,getXpageServiceRouter())
            }
        }

        view.findViewById<View>(R.id.ll_shezhi).setOnClickListener {
            Router.instance().build("/mine/settings").navigation(context)
        }
    }

    /**
     * Returns the customer_service_router field of the "config" preference's JSON, or an empty
     * string when the stored text is empty, the parse yields null, or any exception is thrown
     * while reading or parsing.
     */
    private fun getXpageServiceRouter():String{
        var result = ""
        try {
            val json = SpHelper.getSp("config").getString(
                "cyaxz_android_all_single_details_config")

            if (TextUtils.isEmpty(json)) {
                return result
            }
            Logger.d("json-data", json)
            val jsonObject = JSON.parseObject(json) ?: return result
            result = jsonObject.getString("customer_service_router")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
