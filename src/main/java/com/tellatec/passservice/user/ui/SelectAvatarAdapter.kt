/*
 * Shows selectable avatar rows, loading each image from its URL and rounding it. An item's
 * isSelected flag decides whether the check view is shown and sets the selected state of the
 * clickable area. Tapping a row only passes the model and its bound position to the optional
 * callback. Changing the flags and refreshing the rows is left to that caller.
 */
package com.tellatec.passservice.user.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.helper.gone
import com.app.helper.loadImageWithOptions
import com.app.helper.roundImage
import com.app.helper.visible
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectAvatarItemModel

class SelectAvatarAdapter(
    private val list: List<SelectAvatarItemModel>,
    private val onSelectItemClickListener: ((SelectAvatarItemModel, Int) -> Unit)? = null
) :
    RecyclerView.Adapter<SelectAvatarAdapter.AvatarViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val model = list[position]
        // Loading and rounding run on every bind because the holder may have just shown a
        // different avatar.
        holder.img.loadImageWithOptions(model.imgUrl)
        holder.img.roundImage()
        if (model.isSelected) {
            holder.select.visible()
            holder.itemClickView.isSelected = true
        } else {
            holder.select.gone()
            holder.itemClickView.isSelected = false
        }
        holder.itemClickView.setOnClickListener {
            // No flag is changed here, so the row looks the same until the caller updates the list
            // and notifies the adapter.
            onSelectItemClickListener?.invoke(model, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_avatar, null)
        return AvatarViewHolder(view)
    }

    class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.iv_avatar)
        val select: View = itemView.findViewById(R.id.iv_select)
        val itemClickView: View = itemView.findViewById<View>(R.id.cl_avatar)
    }
}
