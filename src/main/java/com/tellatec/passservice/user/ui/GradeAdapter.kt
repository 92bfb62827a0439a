/*
 * Shows grade items in a RecyclerView as two row kinds, chosen by each item's type: label rows and
 * selectable grade rows. A label row is hidden when its name is empty. On tablets it gets larger
 * margins and text. Selection state lives in the shared list's items, not in the holders. Tapping
 * a grade row marks that item selected and all others unselected, redraws the rows, then passes
 * the tapped item to the optional callback.
 */
package com.tellatec.passservice.user.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import channel.ChannelUtils

import com.app.helper.gone
import com.app.helper.visible
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.GradeItem

import common.AppHolder
import com.app.helper.dp2px

class GradeAdapter(
    val list: List<GradeItem>,
    private val onSelectItemClickListener: (GradeItem.() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type becomes the view type, so onCreateViewHolder picks the label layout for
        // TYPE_LABEL and the grade layout for any other value.
        return list[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is LabelViewHolder) {
            holder.label.text = item.name
            if (item.name.isEmpty()) {
                holder.label.gone()
            } else {
                //region 正常显示
                holder.label.visible()
                //endregion
            }
            // The cast needs the label's layout params to be FrameLayout params. Margins and text
            // size are set on every bind because a recycled holder keeps whatever the previous
            // bind set.
            val params = holder.label.layoutParams as FrameLayout.LayoutParams
            if (ChannelUtils.isTablet(AppHolder.getInstance().app)) {
                //平板
                params.topMargin = 15f.dp2px()
                params.bottomMargin = 10f.dp2px()
                holder.label.textSize = 16f
            } else {
                params.topMargin = 5f.dp2px()
                params.bottomMargin = 5f.dp2px()
                holder.label.textSize = 14f
            }
        } else if (holder is GradeViewHolder) {
            holder.label.text = item.name
            // Background, color and bold are set in both branches, so a reused holder never keeps
            // the look of the item it showed before.
            if (item.isSelected) {
                holder.label.setBackgroundResource(R.drawable.icon_grade_item_select)
                holder.label.setTextColor(holder.label.context.getColor(R.color.choice_grade_text_color))
                holder.label.paint.isFakeBoldText = true
                holder.label.invalidate()
            } else {
                holder.label.setBackgroundResource(R.drawable.icon_grade_item_unselect)
                holder.label.setTextColor(holder.label.context.getColor(R.color.setting_text_color))
                holder.label.paint.isFakeBoldText = false
                holder.label.invalidate()
            }
            // Each item's flag is set by equals() against the tapped item, so exactly the matching
            // items end up selected and the rebind repaints every row from those flags.
            holder.label.setOnClickListener {
                list.forEach {
                    if (it == item) {
                        it.isSelected = true
                    } else {
                        it.isSelected = false
                    }
                    notifyDataSetChanged()
                }
                // The callback runs after the flags change, so the item it receives already has
                // isSelected set to true.
                onSelectItemClickListener?.invoke(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == GradeItem.TYPE_LABEL) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grade_label, null)
            return LabelViewHolder(view)
        }
        // Any view type other than TYPE_LABEL falls through to the grade layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grade_grade, null)
        return GradeViewHolder(view)
    }

    /**
     * Both holder kinds look up the same view id, each within its own layout.
     */
    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.item_grade_label_tv)
    }

    class GradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.item_grade_label_tv)
    }
}
