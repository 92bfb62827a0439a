/*
 * Lists SelectItemModel choices as single-select text rows, with the selected row drawn in the
 * primary color. The adapter remembers in lastPosition where a selected item last bound. A tap
 * clears that item's flag and sets the tapped one. It then refreshes both rows and reports the
 * tapped model to the listener. setOnSelectItemClickListener must be called before any row is
 * tapped, since the listener is lateinit.
 */
package com.tellatec.passservice.user.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectItemModel

import listener.ItemSelectListener

class SelectAdapter(val data: List<SelectItemModel>) :
    RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {

    private lateinit var onSelectItemClickListener: ItemSelectListener
    /**
     * -1 means no selected item has been bound yet. It changes only when a selected item binds.
     */
    private var lastPosition = -1

    fun setOnSelectItemClickListener(itemClickListener: ItemSelectListener) {
        onSelectItemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_list, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        val model = data[position]
        holder.label.text = model.name
        if (model.isSelect) {
            // Recording the position during bind is what lets a later tap find and clear the
            // previous selection.
            lastPosition = holder.adapterPosition
            holder.label.setTextColor(
                ContextCompat.getColor(
                    holder.label.context,
                    R.color.colorPrimary
                )
            )
        } else {
            holder.label.setTextColor(
                ContextCompat.getColor(
                    holder.label.context,
                    R.color.title_text_color
                )
            )
        }

        holder.label.setOnClickListener {
            // Example: if item 2 was bound as selected and the user taps item 0, item 2 is cleared
            // and item 0 is set, then both rebind, which moves lastPosition to 0.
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
        val label: TextView = itemView.findViewById(R.id.select_item_label)
    }
}
