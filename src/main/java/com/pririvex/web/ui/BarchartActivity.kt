/*
 * Opens a full-screen ranking chart through the "/ladder/full" route. initView injects the jsonStr
 * extra, parses it with fastjson into a RankChartBean and binds the result to RankPageView. It
 * then sizes the back button and the margins and padding of the chart root in proportion to a
 * 384-unit design width.
 */
package com.pririvex.web.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseActivity
import com.pririvex.web.R
import com.pririvex.web.data.model.RankChartBean
import router.Router
import utils.DeviceUtils

/**
 * 排行榜
 */
@Route(path = "/ladder/full")
class BarchartActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "jsonStr")
    var jsonStr: String? = null
    override fun getLayout(): Any = R.layout.activity_barchart

    override fun initView() {
        // Must run before parseObject, because jsonStr is filled from the intent extras only by
        // this injection.
        Router.getInstance().inject(this)
        val bean = JSON.parseObject(jsonStr, RankChartBean::class.java)
        val rankPageView = findViewById<RankPageView>(R.id.rank_page_view)
        rankPageView.bindData(bean)

        val rankPageRoot = findViewById<FrameLayout>(R.id.rank_page_root)
        val backView = findViewById<ImageView>(R.id.bar_char_back)
        backView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val width = DeviceUtils.getScreenWidth()
        // On a 1080 px-wide screen, scale = 2.8125, so the back button is 84 px square, the margin
        // is 28 px and the padding is 11 px.
        val scale = width / 384.0f
        // Posted so the sizing runs from the view's message queue after initView returns, once the
        // views are attached.
        backView.post {
            val params = backView.layoutParams
            params.width = (30 * scale).toInt()
            params.height = params.width
            backView.layoutParams = params
            val margin = (10 * scale).toInt()
            val paddingL = (4 * scale).toInt()
            val root = rankPageRoot.layoutParams
            (root as ViewGroup.MarginLayoutParams).setMargins(margin, margin, margin, margin)
            rankPageRoot.setPadding(paddingL, paddingL, paddingL, paddingL)
        }

    }
}
