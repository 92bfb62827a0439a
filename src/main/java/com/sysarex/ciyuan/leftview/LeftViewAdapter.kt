/*
 * Renders LeftViewBean entries as side-list rows with a title, a subtitle, a fixed icon and a
 * selection flag. Taps are reported back through clickItem with the row position. The adapter
 * keeps a reference to the caller's list, so the owner changes isSelect on those beans and then
 * notifies the adapter to rebind.
 */
package com.sysarex.ciyuan.leftview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.dp2pxInt
import com.app.helper.hide
import com.app.helper.loadImageRes
import com.app.helper.makeVisible
import com.app.helper.setLeftMargin
import com.app.helper.show
import com.sysarex.ciyuan.R
import com.sysarex.ciyuan.leftview.data.model.LeftViewBean

class LeftViewAdapter(private val data: List<LeftViewBean>, private val clickItem: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_view_left_main, parent, false)
        return LeftViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data[position]
        if (holder is LeftViewHolder) {
            // Margin and icon visibility are reapplied on every bind so a recycled row never keeps
            // another row's state.
            setLeftMargin(holder.clickItemView, dp2pxInt(10f))
            makeVisible(holder.img)
            holder.title.text = bean.title
            holder.subTitle.text = bean.subTitle
            holder.img.loadImageRes(2131623953)
            // Both branches are needed because a recycled holder may still show the flag from a
            // bean that was selected before.
            if (bean.isSelect) {
                show(holder.isSelect)
            } else {
                hide(holder.isSelect)
            }
            // The lambda captures the position at bind time, which stays correct only while the
            // list's order and size are unchanged between rebinds.
            holder.clickItemView.setOnClickListener { clickItem.invoke(position) }
        }
    }

    class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_left)
        val subTitle: TextView = itemView.findViewById(R.id.tv_sub_left)
        val img: ImageView = itemView.findViewById(R.id.iv_left)
        val isSelect: View = itemView.findViewById(R.id.tv_flag_left)
        val clickItemView: View = itemView.findViewById(R.id.cl_root)
    }
}
