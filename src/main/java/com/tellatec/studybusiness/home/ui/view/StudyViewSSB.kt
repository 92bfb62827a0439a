/*
 * Renders a list of StudyWordUseModel pieces as one styled text in tv_content. buildContent walks
 * the list in order and appends each piece: type 3 becomes an inline placeholder image, type 4
 * becomes red text, and any other type is appended as plain content. setData replaces the list and
 * rebuilds, so the view shows only the last list given.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.StudyWordUseModel

class StudyViewSSB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var contentText: TextView? = null
    private val useList = arrayListOf<StudyWordUseModel>()

    init {
        initView()
    }

    private fun buildContent() {
        val builder = SpannableStringBuilder()
        useList.forEach {
            when (it.type) {
                3 -> {
                    // 添加图片
                    val string = SpannableString("flag")
                    val drawable: Drawable = resources.getDrawable(R.drawable.study_fuwenben_zhanwei)
                    // Without bounds the drawable would have zero size and draw nothing.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // 指定跨度为图像跨度。
                    val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                    string.setSpan(span, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(string)
                }
                4 -> {
                    // 红色文字
                    val string = SpannableString("${it.content}")
                    string.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.holo_red_dark)),
                        0,
                        string.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(string)
                }
                else -> {
                    builder.append(it.content)
                }
            }
        }
        contentText?.text = builder
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_study_ssb, this, true)
        contentText = view.findViewById(R.id.tv_content)
        // Runs with an empty list, so the text stays empty until setData is called.
        buildContent()
    }

    fun setData(bean: List<StudyWordUseModel>) {
        // An empty list clears the text.
        useList.clear()
        useList.addAll(bean)
        buildContent()
    }
}
