/*
 * Renders a vertical group of menu rows from MineConfigModel items, each with an icon, title, tips
 * and an optional corner badge. Each row's background is chosen from its position and the list
 * size so that the rows together look like one card, and the divider is hidden above the first
 * row. Tapping a row hands the model's router value to RouteNavigator along with the row's
 * context.
 */
package com.tellatec.minebusiness.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.app.helper.loadImageWithOptions
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.router.RouteNavigator

class MineAdapter(private val data: List<MineConfigModel>) :
    RecyclerView.Adapter<MineAdapter.MineViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MineViewHolder, position: Int) {
        val index = position
        val model = data[index]
        holder.img.loadImageWithOptions(model.iconUrl)
        holder.text.text = model.title
        holder.tips.text = model.tips
        // The badge is shown only for a non-empty cornerMark; the else branch hides it again when
        // a recycled holder had shown one before.
        if (!TextUtils.isEmpty(model.cornerMark)) {
            ViewUtils.show(holder.mark)
            holder.mark.text = model.cornerMark
        } else {
            ViewUtils.hide(holder.mark)
        }
        // Row 0 has no row above it, so it gets no divider.
        if (index == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // Only the first and last items of the group get rounded corners
        if (data.size >= 3) {
            if (index == 0) {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
            } else if (index == data.size - 1) {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
            } else {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white)
            }
        } else if (data.size == 2) {
            if (index == 0) {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
            } else {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
            }
        } else {
            // A single item is rounded on all corners; an empty list never reaches
            // onBindViewHolder.
            holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10)
        }
        holder.clickItemView.setOnClickListener {
            // The model is captured at bind time, so the tap routes to the item this holder was
            // last bound to.
            RouteNavigator.navigate(holder.clickItemView.context, model.router)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MineViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_mine_view, parent, false)
        return MineViewHolder(itemView)
    }

    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: AppCompatImageView = itemView.findViewById(R.id.mine_item_icon)
        val text: AppCompatTextView = itemView.findViewById(R.id.mine_item_text)
        val tips: AppCompatTextView = itemView.findViewById(R.id.mine_item_tips)
        val mark: TextView = itemView.findViewById(R.id.mine_item_mark)
        val divider: View = itemView.findViewById(R.id.mine_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.mine_item_click_layout)
    }
}
