/*
 * Displays one ExcerptStateBean's content, with a background and a button image chosen from its
 * fields, and opens a hybrid web page when the button is tapped. setIds stores the lesson and
 * course ids, and setData stores the bean. Both are read only when the click happens, so they may
 * be called in either order as long as both come before the tap.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.DebouncedClickListener
import com.tellatec.commonservice.H5UrlConfig
import com.app.helper.loadImageRes
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.ExcerptStateBean
import router.Router

/**
 * 显示一条内容及摘抄按钮的view
 */
class StudyViewYunYongExcerptShow : FrameLayout {

    private var yunyongLayout: RelativeLayout? = null
    private var contentText: TextView? = null
    private var btnView: ImageView? = null
    private var excerptBean: ExcerptStateBean? = null
    private var lessonId: String = ""
    private var courseId: String = ""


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

    private fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_study_yun_yong_excerpt_show, this, true)
        yunyongLayout = view.findViewById(R.id.rl_yunyong)
        contentText = view.findViewById(R.id.tv_content)
        btnView = view.findViewById(R.id.iv_btn)

        btnView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Before setData the bean is null and a tap does nothing.
                excerptBean?.let {

                    // The query carries both ids, the content encoded with Uri.encode, a fixed
                    // type of 2 and user_answer_id as relationId. It is appended to
                    // H5UrlConfig.getUrl() and routed to /web/hybrid with isVerticalScreen set to
                    // true.
                    val url =
                        "?courseId=$courseId&lessonId=${lessonId}&content=${Uri.encode(it.content.toString())}&type=2&relationId=${it.user_answer_id}"
                    Router.getInstance().build("/web/hybrid")
                        .withString(
                            "url", H5UrlConfig.getUrl() + url
                        )
                        .withBoolean("isVerticalScreen", true)
                        .navigation(context)
                }
            }
        })
    }

    /**
     * A null argument leaves the stored id as it was, so passing null never clears an id set
     * earlier.
     */
    fun setIds(lessonId: String?, courseId: String?) {
        lessonId?.run {
            this@StudyViewYunYongExcerptShow.lessonId = this
        }
        courseId?.run {
            this@StudyViewYunYongExcerptShow.courseId = this
        }
    }


    fun setData(bean: ExcerptStateBean) {
        this.excerptBean = bean
        contentText?.text = bean.content.toString()

        // answer_type is compared as a string, so only exactly "2" selects study_yunyong_bg_7; any
        // other value, null included, gives study_yunyong_bg_6.
        if (bean.answer_type == "2") {
            yunyongLayout?.setBackgroundResource(R.drawable.study_yunyong_bg_7)
        } else {
            yunyongLayout?.setBackgroundResource(R.drawable.study_yunyong_bg_6)
        }
        // The button image follows is_excerpt: study_yunyong_bg_8 when true and study_yunyong_bg_9
        // when false.
        if (bean.is_excerpt) {
            btnView?.loadImageRes(R.drawable.study_yunyong_bg_8)
        } else {
            btnView?.loadImageRes(R.drawable.study_yunyong_bg_9)
        }

    }


}
