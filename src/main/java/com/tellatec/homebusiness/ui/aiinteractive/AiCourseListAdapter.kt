/*
 * Binds AiCourseListModel items to rounded course cards with a cover image, title, subtitle and an
 * optional "learned N times" badge. onBindViewHolder fills each holder, attaches an
 * ItemClickListener for the card and reapplies scaled sizes. A tap on an unlocked card comes back
 * to setTransAnima, which starts AiCourseDetailActivity with the model in the intent and the cover
 * image as a shared element. The data list is held by reference, so its owner must notify the
 * adapter after changing it.
 */
package com.tellatec.homebusiness.ui.aiinteractive

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.gone
import com.app.helper.loadImageWithOptions
import com.app.helper.scaleDpFloat
import com.app.helper.scalePxFloat
import com.app.helper.viewRoundRect
import com.app.helper.visible
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.AiCourseListModel

class AiCourseListAdapter(private val data: List<AiCourseListModel>) : RecyclerView.Adapter<AiCourseListAdapter.UnitViewHolder>() {
    //item的数量
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Re-applied on every bind, so each recycled holder ends with the same dp-scaled margins,
     * padding, badge and lock sizes and text sizes.
     */
    private fun setPadSize(holder: UnitViewHolder) {
        // The casts require ll_root_empty to sit in a FrameLayout and iv_lock in a
        // ConstraintLayout; any other parent throws ClassCastException.
        val layoutParam = holder.llRootEmpty.layoutParams as FrameLayout.LayoutParams
        layoutParam.setMargins(scaleDpFloat(13f).toInt(), scaleDpFloat(13f).toInt(), scaleDpFloat(13f).toInt(), scaleDpFloat(13f).toInt())
        holder.llRootEmpty.setPadding(scaleDpFloat(4f).toInt(), scaleDpFloat(4f).toInt(), scaleDpFloat(4f).toInt(), scaleDpFloat(4f).toInt())
        holder.llRootEmpty.layoutParams = layoutParam
        holder.tvCount.layoutParams.width = scaleDpFloat(30f).toInt()
        holder.tvCount.layoutParams.height = scaleDpFloat(12f).toInt()
        holder.tvCount.textSize = scalePxFloat(5f)
        holder.ivLock.layoutParams.width = scaleDpFloat(15f).toInt()
        holder.ivLock.layoutParams.height = scaleDpFloat(15f).toInt()
        val layoutParams = holder.ivLock.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(scaleDpFloat(2f).toInt(), scaleDpFloat(2f).toInt(), scaleDpFloat(2f).toInt(), scaleDpFloat(2f).toInt())
        holder.tvTitle.textSize = scalePxFloat(8f)
        holder.tvSubtitle.textSize = scalePxFloat(5f)
    }

    class UnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llRootEmpty: View = itemView.findViewById(R.id.ll_root_empty)
        val ivCoverImage: ImageView = itemView.findViewById(R.id.iv_cover_item_theme_lesson_list)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        val tvCount: TextView = itemView.findViewById(R.id.tv_count)
        val ivLock: View = itemView.findViewById(R.id.iv_lock)
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val model = data[position]
        // Both the card and its cover image get a 7dp corner radius so the image's corners match
        // the card's.
        holder.itemView.viewRoundRect(scaleDpFloat(7f).toInt())
        holder.ivCoverImage.viewRoundRect(scaleDpFloat(7f).toInt())
        holder.ivCoverImage.loadImageWithOptions(model.aiCourseImgUrl)
        holder.tvTitle.text = model.aiCourseTitle
        holder.tvSubtitle.text = model.aiCourseSubTitle
        // Both hiding branches are needed because holders are reused: a card whose count is empty
        // or "0" must not keep a badge left visible by an earlier item. For example, count "3"
        // shows "学过3次".
        if (TextUtils.isEmpty(model.aiCourseCount)) {
            holder.tvCount.gone()
        } else {
            if (model.aiCourseCount == "0") {
                holder.tvCount.gone()
            } else {
                holder.tvCount.text = "学过" + model.aiCourseCount + "次"
                holder.tvCount.visible()
            }
        }

        //AI课详情页点击事件
        holder.itemView.setOnClickListener(ItemClickListener(model, this, holder))

        //尺寸适配
        setPadSize(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_course_list, parent, false)
        return UnitViewHolder(itemView)
    }

    /**
     * Opens AiCourseDetailActivity with the model and animates the given view into it. The view's
     * context must be an Activity, or the cast throws.
     */
    fun setTransAnima(view: View, model: AiCourseListModel) {
        val context = view.context
        // The name set here and the one passed to Pair.create must match the name the detail
        // screen gives its target view for the shared-element animation to pair them.
        view.setTransitionName("sharedElementName")
        val intent = Intent(context, AiCourseDetailActivity::class.java)
        val options: ActivityOptions =
            ActivityOptions.makeSceneTransitionAnimation(
                context as Activity, Pair.create(view, "sharedElementName")
            )
        val bundle = Bundle()
        // The model is stored under "ai_course_bean", the key the detail screen reads it from;
        // this call compiles only because AiCourseListModel is Serializable.
        bundle.putSerializable("ai_course_bean", model)
        intent.putExtras(bundle)
        context.startActivity(intent, options.toBundle())
    }
}
