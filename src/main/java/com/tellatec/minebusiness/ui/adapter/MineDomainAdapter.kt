/*
 * Binds MineConfigModel entries to the item_mine_top_domain layout, with an icon, a title and an
 * optional corner badge, and opens model.router through RouteNavigator on tap. Unlike MineAdapter,
 * it sets no tips, divider or position-based background, so every row is bound the same way
 * whatever its position or the list size.
 */
package com.tellatec.minebusiness.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.app.helper.loadImageWithOptions
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.router.RouteNavigator
import util.Logger

class MineDomainAdapter(private val data: List<MineConfigModel>) :
    RecyclerView.Adapter<MineDomainAdapter.MineViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MineViewHolder, position: Int) {
        val model = data[position]
        // The badge is shown only for a non-empty cornerMark and hidden otherwise, so a recycled
        // holder does not keep an old badge.
        if (!TextUtils.isEmpty(model.cornerMark)) {
            ViewUtils.show(holder.mark)
            holder.mark.text = model.cornerMark
        } else {
            ViewUtils.hide(holder.mark)
        }
        holder.img.loadImageWithOptions(model.iconUrl)
        holder.text.text = model.title
        holder.clickItemView.setOnClickListener {
            // Logs the router value just before navigating with the image view's context.
            Logger.log("~~~item跳转~~${model.router}")
            RouteNavigator.navigate(holder.img.context, model.router)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MineViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mine_top_domain, parent, false)
        return MineViewHolder(itemView)
    }

    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.iv_icon)
        val text: TextView = itemView.findViewById(R.id.tv_title)
        val mark: TextView = itemView.findViewById(R.id.mine_item_mark)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
    }
}
