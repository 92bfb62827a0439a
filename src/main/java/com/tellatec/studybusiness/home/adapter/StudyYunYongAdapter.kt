/*
 * Renders each StudyTabSet as a tab label, white when isSelected and color_333333 otherwise, and
 * reports taps to itemClick by list index. It never changes isSelected itself, so the caller must
 * update the flags and rebind for a tap to show as selected.
 */
package com.tellatec.studybusiness.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.StudyTabSet

class StudyYunYongAdapter(
    private val data: List<StudyTabSet>,
    private val itemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<StudyYunYongAdapter.LeftContentViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LeftContentViewHolder, index: Int) {
        val item = data[index]
        holder.name.text = item.tab_name+""
        holder.name.isSelected = item.isSelected
        if (item.isSelected) {
            holder.name.setTextColor(
                ContextCompat.getColor(
                    holder.name.context,
                    R.color.white
                )
            )
        } else {
            holder.name.setTextColor(
                ContextCompat.getColor(
                    holder.name.context,
                    R.color.color_333333
                )
            )
        }
        // The click passes the index from bind time, which the caller uses to find the tapped tab
        // in data.
        holder.name.setOnClickListener {
            itemClick.invoke(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_study_use_tab, parent, false)
        return LeftContentViewHolder(view)
    }

    class LeftContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_shengyong)
    }

}
