/*
 * Binds a list of golden sentences to RecyclerView rows. Each row shows the sentence and an
 * optional source, and it has a link that opens an appreciation dialog. It also has an excerpt
 * button that navigates to the "/web/hybrid" route with a URL built from the stored course and
 * lesson ids. The tag and button images are chosen from each item's position and excerpt state.
 * Call setLessonIdCourseId before the user taps an excerpt button, because the ids are read only
 * at click time.
 */
package com.tellatec.studybusiness.home.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.DebouncedClickListener
import com.tellatec.commonservice.H5UrlConfig
import com.app.helper.ViewUtils
import com.app.helper.loadImageRes
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.StudyGoldenSentenceSet
import com.tellatec.uicomponent.dialog.NormalDialogExt
import router.Router

class StudyLeftAdapter(private val data: List<StudyGoldenSentenceSet>) :
    RecyclerView.Adapter<StudyLeftAdapter.LeftContentViewHolder>() {

    /**
     * Both ids start empty and are read when the excerpt button is clicked, not when a row is
     * bound, so a later setLessonIdCourseId call also affects rows that are already on screen.
     */
    private var lessonId = ""
    private var courseId = ""

    // 显示赏析对话框
    private fun dialogShangXi(context: Context, text: String) {
        val dlg: NormalDialogExt = NormalDialogExt(context)
            .withGravity(Gravity.CENTER)
            .withLayoutRes(R.layout.dialog_xiezuoshoufa_view)
            .withClickListener(R.id.iv_close) { }
            .withText(R.id.tv_title, "金句赏析")
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
        // The text view is built in the show listener and appended to ll_content of
        // dialog_xiezuoshoufa_view. Each show appends one more TextView to that container.
        dlg.setOnShowListener {
            val layout = dlg.findViewById<LinearLayout>(R.id.ll_content)
            val textContent = TextView(context)
            textContent.setLineSpacing(0f, 1.3f)
            textContent.textSize = 14f
            textContent.setTextColor(Color.parseColor("#333333"))
            textContent.text = "$text"
            layout.addView(textContent)
        }
        dlg.show()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null argument keeps the stored value instead of clearing it; for example, (null, "c1")
     * keeps the old lessonId and sets courseId to "c1".
     */
    fun setLessonIdCourseId(lessonId: String?, courseId: String?) {
        if (lessonId != null) {
            this.lessonId = lessonId
        }
        if (courseId != null) {
            this.courseId = courseId
        }
    }

    override fun onBindViewHolder(holder: LeftContentViewHolder, index: Int) {
        val item = data[index]
        holder.title.text = item.content
        // A null or empty source hides the source line. The show branch is still needed, because a
        // recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(item.source)) {
            ViewUtils.hide(holder.tvSource)
        } else {
            ViewUtils.show(holder.tvSource)
            holder.tvSource.text = "" + item.source
        }
        // Listeners are replaced on every bind, so each one captures the item currently held by
        // this row.
        holder.more.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                dialogShangXi(holder.more.context, item.ai_appreciation)
            }
        })
        holder.btn.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Example: courseId "c1", lessonId "l2" and sentence_id 5 give
                // "<excerptPageUrl>?courseId=c1&lessonId=l2&content=<content>&type=1&relationId=5".
                // The content is URL-encoded before it is inserted.
                val url =
                    H5UrlConfig.Companion.excerptPageUrl() + "?courseId=" + courseId + "&lessonId=" + lessonId + "&content=" + Uri.encode(item.content) + "&type=1&relationId=" + item.sentence_id

                // The built URL is handed to the hybrid web route, with isVerticalScreen set to
                // true.
                Router.getInstance().build("/web/hybrid")
                    .withString("url", url)
                    .withBoolean("isVerticalScreen", true).navigation(
                        holder.btn.context
                    )
            }
        })
        // Both branches set an image, so a recycled row never keeps the excerpt state of a
        // previous item.
        if (item.is_excerpt) {
            holder.btn.loadImageRes(R.drawable.study_icon_btn_zhaichao_true1)
        } else {
            holder.btn.loadImageRes(R.drawable.study_icon_btn_zhaichao)
        }
        // StudyOuterTabView.setLessonInfo assigns position from the list index. Indexes 0 and 1
        // get their own tag images, and every index from 2 upward shares the third image.
        val position = item.position
        if (position == 0) {
            holder.tag.loadImageRes(R.drawable.study_icon_jinju_1)
        } else if (position == 1) {
            holder.tag.loadImageRes(R.drawable.study_icon_jinju_2)
        } else {
            holder.tag.loadImageRes(R.drawable.study_icon_jinju_3)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_study_left_content, parent, false)
        return LeftContentViewHolder(view)
    }

    class LeftContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val tvSource: TextView = itemView.findViewById(R.id.tv_source)
        val more: View = itemView.findViewById(R.id.tv_more)
        val tag: ImageView = itemView.findViewById(R.id.iv_jinju_tag)
        val btn: ImageView = itemView.findViewById(R.id.iv_btn)
    }
}
