/*
 * Binds a list of OpenRightListModel.ContentModel entries into a RecyclerView laid out by a
 * GridLayoutManager, one row per entry. onCreateViewHolder inflates one row layout into
 * UserImageViewHolder, and onBindViewHolder passes each entry and its position to setItemKeyValue,
 * which sets the row's top spacing and its name text.
 */
package com.sysarex.ciyuan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.homebusiness.data.model.OpenRightListModel
import com.sysarex.ciyuan.R
import utils.DensityUtils

class EquityAdapter(private val data: List<OpenRightListModel.ContentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserImageViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(2131493225, parent, false)
        return UserImageViewHolder(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same view type, so onCreateViewHolder ignores its viewType argument.
        return 0
    }

    private fun setItemKeyValue(
        holder: RecyclerView.ViewHolder,
        model: OpenRightListModel.ContentModel,
        position: Int
    ) {
        if (holder is UserImageViewHolder) {

            // Rows after position 0 get a 12dp top gap, and position 0 is reset to zero because a
            // recycled holder keeps whatever margin it was last given.
            if (position > 0) {
                // This cast requires the parent RecyclerView to use a GridLayoutManager, because a
                // different LayoutParams type throws here.
                val layoutParams = holder.mainRelay.layoutParams as GridLayoutManager.LayoutParams
                layoutParams.topMargin = DensityUtils.dp2px(12f)
            } else {
                (holder.mainRelay.layoutParams as? GridLayoutManager.LayoutParams)?.topMargin = 0
            }
            holder.text.setText(model.benefitsName)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data[position]
        setItemKeyValue(holder, model, position)
    }

    class UserImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.name_value_text)
        val image: AppCompatImageView = itemView.findViewById(R.id.image)
        val mainRelay: View = itemView.findViewById(R.id.main_relay)
    }
}
