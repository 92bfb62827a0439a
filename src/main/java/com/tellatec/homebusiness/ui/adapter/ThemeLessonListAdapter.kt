/*
 * Binds a fixed list of ThemeLessonListModel entries into rounded cards that show a cover, the
 * lesson name, the gold text and a status tag. Tapping a card opens the study page with the theme,
 * lesson and course ids. onCreateViewHolder inflates item_theme_lesson_list, and UnitViewHolder
 * looks up the child views once. onBindViewHolder then fills them for each position. A private
 * dialog offers the same study route plus a good-words route for a lesson.
 */
package com.tellatec.homebusiness.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadImage
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.ThemeLessonListModel
import com.tellatec.passservice.R.style
import com.tellatec.uicomponent.dialog.NormalDialogExt
import router.Router
import utils.ToastUtils
import channel.ChannelUtils

/**
 * 主题课时列表适配器
 */
class ThemeLessonListAdapter(
    private val data: List<ThemeLessonListModel>
) : RecyclerView.Adapter<ThemeLessonListAdapter.UnitViewHolder>() {

    override fun getItemCount(): Int = data.size

    /**
     * Every visible property, the tag included, is set on every path here, because holders are
     * recycled and would otherwise keep the text, colour or visibility of a previous position.
     */
    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val dataModel = data[position]
        ViewUtils.setCornerRadius(holder.itemView, 15f.dp2pxInt())
        holder.ivCoverImage.loadImage(dataModel.iconUrl)
        holder.tvLessonName.text = dataModel.lessonName
        holder.tvGold.text = dataModel.goldText
        // The listener captures this position's model and is replaced on each bind, so a recycled
        // card never opens the lesson it showed before.
        holder.itemView.setOnClickListener {
            Router.getInstance().build("/study/study")
                .withString("themeId", dataModel.themeId)
                .withString("lessonId", dataModel.lessonId)
                .withString("courseId", dataModel.courseId)
                .navigation()
        }
        // The excerpt flag sets a first choice for the tag, and the online check below can still
        // override it.
        if (dataModel.isExcerptBean()) {
            ViewUtils.visible(holder.tag)
            holder.tag.text = "摘抄过"
            holder.tag.setTextColor(Color.WHITE)
            holder.tag.setBackgroundResource(R.drawable.shape_theme_lesson_item_zhaochao_status_bg1)
        } else {
            ViewUtils.gone(holder.tag)
            holder.tag.text = ""
        }
            // Combined outcome: an online lesson hides the tag whatever its excerpt flag. An
            // offline, excerpted lesson keeps "摘抄过" on the first background. An offline lesson
            // that is not excerpted shows "即将退出" in dark grey on the second background.
            if (dataModel.isOnlineBean()) {
                ViewUtils.gone(holder.tag)
                holder.tag.text = ""
            } else if (!dataModel.isExcerptBean()) {
                ViewUtils.visible(holder.tag)
                holder.tag.text = "即将退出"
                holder.tag.setTextColor(Color.parseColor("#333333"))
                holder.tag.setBackgroundResource(R.drawable.shape_theme_lesson_item_zhaochao_status_bg2)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        return UnitViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_theme_lesson_list,
                parent, false
            )
        )
    }

    /**
     * Each view is looked up once per inflated row and reused on every bind. If an id is missing
     * from item_theme_lesson_list, findViewById returns null and assigning it to these non-null
     * properties throws when the holder is created.
     */
    class UnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentItem: RelativeLayout = itemView.findViewById(R.id.item_item_theme_lesson_list)
        val ivCoverImage:
                ImageView = itemView.findViewById(R.id.iv_cover_item_theme_lesson_list)
        val tvLessonName: TextView = itemView.findViewById(R.id.tv_lesson_name_item_theme_lesson_list)
        val tvGold: TextView = itemView.findViewById(R.id.tv_gold_item_theme_lesson_list)
        val dividerBottom: View = itemView.findViewById(R.id.divider_bottom_item_theme_lesson_list)
        val btn: TextView = itemView.findViewById(R.id.tv_button_item_theme_lesson_list)
        val tag: TextView = itemView.findViewById(R.id.tv_tag)
    }

    /**
     * Builds a centred dialog titled with the lesson name that cannot be cancelled by back or an
     * outside touch. The video button shows a toast and routes to the good-words page with the
     * lesson id. The practice button shows a toast and routes to the study page with the same
     * three ids the card click uses.
     */
    private fun dialogNext(context: Context, model: ThemeLessonListModel) {
        NormalDialogExt(context)
            .withGravity(Gravity.CENTER)
            .withLayoutRes(R.layout.dialog_theme_lesson_select_next)
            .withText(R.id.tv_title, "${model.lessonName}")
            .withClickListener(R.id.iv_close) {

            }
            .withClickListener(R.id.tv_lock_video) {
                ToastUtils.show("看视频")
                Router.getInstance().build("/study/goodwords")
                    .withString("lessonId", model.lessonId)
                    .navigation()
            }
            .withClickListener(R.id.tv_goto_lianxi) {
                ToastUtils.show("练习")
                Router.getInstance().build("/study/study")
                    .withString("themeId", model.themeId)
                    .withString("lessonId", model.lessonId)
                    .withString("courseId", model.courseId)
                    .navigation()
            }
            .withCancelable(false)
            .withCanceledOnTouchOutside(false)
            .withDismissOnClick(true)
            .apply {
                // These steps run once the dialog is showing, when its window exists. The window
                // is sized to one pixel less than ChannelUtils.getWidth across and full height,
                // and given the SelectDialogBottom animation.
                this.setOnShowListener {
                    val tvLockVideo = findViewById<View>(R.id.tv_lock_video)
                    ViewUtils.hide(tvLockVideo)
                    val tvGotoLianXi = findViewById<View>(R.id.tv_goto_lianxi)
                    ViewUtils.hide(tvGotoLianXi)
                    window?.setLayout(
                        ChannelUtils.getWidth(context) - 1, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    window?.setWindowAnimations(style.SelectDialogBottom)
                }
            }.show()
    }
}
