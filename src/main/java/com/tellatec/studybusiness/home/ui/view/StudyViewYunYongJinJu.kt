/*
 * A custom FrameLayout card that inflates its own layout and fills a title, an optional subtitle
 * and body text from study models. It can also open a centered dialog that lists skill names and
 * their content lines. setData styles the card for "example" or "practice" tab content and hides
 * the more link. setOriginData shows the more link and stores skill sets, which showDialog reads
 * when the dialog appears. A new dialog is built on each tap, so its rows reflect skillSets at
 * that moment.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.click.DebouncedClickListener
import com.app.helper.SpanHelper
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.StudyOriginExample
import com.tellatec.studybusiness.home.data.model.StudySkillSet
import com.tellatec.studybusiness.home.data.model.StudyTabContentSet
import com.tellatec.uicomponent.dialog.NormalDialogExt

class StudyViewYunYongJinJu : FrameLayout {

    var yunyongLayout: RelativeLayout? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var contentView: TextView? = null
    var moreView: View? = null
    /**
     * Filled only by setOriginData and read by showDialog each time a dialog is shown; the list is
     * replaced only when a non-empty skill_set arrives.
     */
    val skillSets = mutableListOf<StudySkillSet>()

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        // Because attachToRoot is true, the returned root is this view itself, so the findViewById
        // calls search the freshly inflated children.
        val root = LayoutInflater.from(context).inflate(R.layout.view_study_yun_yong_jin_ju, this, true)
        yunyongLayout = root.findViewById(R.id.rl_yunyong)
        titleView = root.findViewById(R.id.tv_yuanju)
        subtitleView = root.findViewById(R.id.tv_subtitle)
        moreView = root.findViewById(R.id.tv_more)
        contentView = root.findViewById(R.id.ssb_content)
        moreView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                showDialog()
            }
        })
    }

    fun showDialog() {
        val ctx = context
        val dialog = NormalDialogExt(ctx)
            .withGravity(Gravity.CENTER)
            .withLayoutRes(R.layout.dialog_xiezuoshoufa_view)
            .withClickListener(R.id.iv_close) { view: View ->
                // no-op
            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)

        // Rows are added once the dialog is showing, when its layout is in place so ll_content can
        // be found. Each skill adds a bold name row only if its name is non-empty, then one row
        // per content_set entry, in list order.
        dialog.setOnShowListener { di: DialogInterface ->
            val content = dialog.findViewById<LinearLayout>(R.id.ll_content)
            for (item in skillSets) {
                if (!TextUtils.isEmpty(item.name)) {
                    // parent title
                    val nameView = TextView(this.context)
                    nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    nameView.setPadding(0,dp2pxInt(6f),0,dp2pxInt(4f))
                    nameView.textSize = 14f
                    nameView.setTextColor(Color.parseColor("#333333"))
                    nameView.text = item.name + ""
                    content.addView(nameView)
                }
                if (item.content_set != null) {
                    for (it in item.content_set!!) {
                        val contentView = TextView(this@StudyViewYunYongJinJu.context)
                        contentView.textSize = 14f
                        contentView.setLineSpacing(0f,1.3f)
                        contentView.setTextColor(Color.parseColor("#333333"))
                        // Concatenating with "" always yields a String, so a null entry is
                        // displayed as the text "null".
                        contentView.text = it + ""
                        content.addView(contentView)
                    }
                }
            }
        }
        dialog.show()
    }

    fun setData(tabSet: StudyTabContentSet?) {
        if (tabSet == null) return
        // When sub_title is null or empty, the subtitle is hidden and cleared; otherwise it is
        // shown with that text.
        if (TextUtils.isEmpty(tabSet.sub_title)){
            subtitleView?.let { ViewUtils.hide(it) }
            subtitleView?.text = ""
        } else {
            subtitleView?.let { ViewUtils.show(it) }
            subtitleView?.text = tabSet.sub_title
        }

        // Only "example" and "practice" change the card; any other type leaves title, content,
        // more link and background as the previous call set them.
        if (tabSet.type == "example") {
            titleView?.text = tabSet.name + ""
            contentView?.text = tabSet.content + ""
            moreView?.let { ViewUtils.invisible(it) }
            yunyongLayout?.setBackgroundResource(R.drawable.shape_common_white_20)
        } else if (tabSet.type == "practice") {
            if (TextUtils.isEmpty(tabSet.name_desc)) {
                titleView?.text = tabSet.name + ""
            } else {
                // Builds the title from name followed by name_desc and colors only the name_desc
                // part; for example, name "A" and name_desc "B" give "AB" with "B" colored.
                titleView?.text = SpanHelper.colorSpan(
                    tabSet.name + tabSet.name_desc,
                    tabSet.name_desc.toString(),
                    Color.parseColor("#28D082")
                )
            }
            contentView?.text = tabSet.content + ""
            moreView?.let { ViewUtils.invisible(it) }
            yunyongLayout?.setBackgroundResource(R.drawable.study_yunyong_bg_5)
        }
    }

    fun setOriginData(example: StudyOriginExample?) {
        if (example == null) return
        // The more link is shown only on this path, so the dialog is reachable only after origin
        // data has been set.
        titleView?.text = example.name + ""
        contentView?.text = example.content + ""
        moreView?.let { ViewUtils.show(it) }
        yunyongLayout?.setBackgroundResource(R.drawable.shape_common_white_20)
        val arr = example.skill_set
        // A null or empty skill_set keeps the skills from an earlier call instead of clearing
        // them.
        if (arr != null && arr.size > 0) {
            skillSets.clear()
            skillSets.addAll(arr)
        }
    }
}
