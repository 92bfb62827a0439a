/*
 * Lists StudySkillSet entries. Each row shows the set's name as its title and its non-empty
 * content_set strings, one per line, as its subtitle.
 */
package com.tellatec.studybusiness.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.StudySkillSet

class XieZuoShouFaAdapter(private val data: List<StudySkillSet>):RecyclerView.Adapter<XieZuoShouFaAdapter.LeftContentViewHolder>() {
    override fun getItemCount(): Int {
       return data.size
    }

    override fun onBindViewHolder(holder: LeftContentViewHolder, position: Int) {
        val bean = data[position]
        holder.title.text = bean.name
        // clear text left over from a recycled holder before appending
        holder.subtitle.text = ""
        // Empty strings are skipped, and a newline follows each kept string unless it sits at the
        // last index. For example, ["a", "", "b"] gives "a", then a newline, then "b".
        bean.content_set.forEachIndexed { index, s ->
            if (!TextUtils.isEmpty(s)) {
                holder.subtitle.append(s)
                if (index != bean.content_set.size-1) {
                    holder.subtitle.append("\n")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftContentViewHolder {
        return LeftContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_xiezuoshoufa,parent,false))
    }


    /**
     * Looks up the title and subtitle views once, when the holder is created.
     */
    class LeftContentViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val subtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
    }
}
