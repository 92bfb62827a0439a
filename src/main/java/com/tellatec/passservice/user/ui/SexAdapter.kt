/*
 * Lists sex choices as single-select cards. lastPosition holds where a selected item last bound. A
 * tap clears that item, selects the tapped one, refreshes both rows and reports the model to the
 * listener. The icon depends on whether the name contains 男. A selected card gets a shaped
 * background and a visible flag, and an unselected card clears the background and hides the flag.
 * The listener is lateinit and must be set before any card is tapped.
 */
package com.tellatec.passservice.user.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectItemModel

import common.AppHolder

import channel.ChannelUtils

import listener.ItemSelectListener

class SexAdapter(val data: List<SelectItemModel>) :
    RecyclerView.Adapter<SexAdapter.SelectViewHolder>() {

    private lateinit var onSelectItemClickListener: ItemSelectListener
    /**
     * -1 until a selected item has been bound. After that it is the adapter position of the last
     * selected item that was bound.
     */
    private var lastPosition = -1

    fun setOnSelectItemClickListener(itemClickListener: ItemSelectListener) {
        onSelectItemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_sex, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        val model = data[position]
        holder.tvName.text = model.name
        if (model.isSelect) {
            lastPosition = holder.adapterPosition
            // A name containing 男 gets the boy icon, and any other name, an empty one included,
            // gets the girl icon. Selection is shown by the background and flag, not by the icon.
            if (model.name.contains("男")) {
                holder.ivSex.setImageResource(R.drawable.icon_select_sex_boy_uncheck)
            } else {
                holder.ivSex.setImageResource(R.drawable.icon_select_sex_girl_uncheck)
            }
            holder.ivSexBg.setBackgroundResource(R.drawable.sex_choice_bg_shape)
            holder.ivFlag.visibility = (View.VISIBLE)
        } else {
            if (model.name.contains("男")) {
                holder.ivSex.setImageResource(R.drawable.icon_select_sex_boy_uncheck)
            } else {
                holder.ivSex.setImageResource(R.drawable.icon_select_sex_girl_uncheck)
            }
            // Resource id 0 removes a background left over from when this holder last showed a
            // selected item.
            holder.ivSexBg.setBackgroundResource(0)
            // INVISIBLE keeps the flag's space, so the card's size stays the same in both states.
            holder.ivFlag.visibility = (View.INVISIBLE)
        }
        // The result is not used; the layout is the same on every device
        ChannelUtils.isTablet(AppHolder.getInstance().app)
        // The whole card takes the tap. Example: if item 1 was bound as selected and item 0 is
        // tapped, item 1 is cleared and item 0 is set, then both rebind and lastPosition becomes
        // 0.
        holder.itemView.setOnClickListener {
            if (lastPosition != -1) {
                data[lastPosition].isSelect = false
                notifyItemChanged(lastPosition)
            }

            data[position].isSelect = true
            notifyItemChanged(position)

            onSelectItemClickListener.onItemSelected(model)
        }
    }

    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.select_item_sex_name)
        val ivFlag: ImageView = itemView.findViewById(R.id.select_item_flag_image)
        val ivSex: ImageView = itemView.findViewById(R.id.select_item_sex_image)
        val ivSexBg: ImageView = itemView.findViewById(R.id.select_item_sex_bg)
        val frameLayout: FrameLayout = itemView.findViewById(R.id.frame_layout)
    }
}
