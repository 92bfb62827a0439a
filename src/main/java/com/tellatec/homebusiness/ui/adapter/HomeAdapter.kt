/*
 * Binds home-screen entries whose style depends on the model's type string. A non-empty router
 * takes the user to that route when the entry is tapped; otherwise a non-empty toastStr is shown.
 * Every tap is also reported to AnalyticsHelper with the entry's title. Any view property set in
 * only some branches is reset first, because holders are recycled.
 */
package com.tellatec.homebusiness.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHelper
import com.app.helper.dp2pxInt
import com.app.helper.invisible
import com.app.helper.loadImageWithOptions
import com.app.helper.roundCorner
import com.app.helper.visible
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.HomeConfigModel
import com.tellatec.router.RouteNavigator
import utils.ToastUtils

class HomeAdapter(private val data: List<HomeConfigModel>) :
    RecyclerView.Adapter<HomeAdapter.HomeViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val model = data[position]
        // Hiding the top tag first means that only type "0" rows show it after recycling.
        holder.topTag.invisible()
        // Type "0" gets the top tag, background bg4 and an amber tag. Type "1" gets background
        // new_bg2 and a blue tag. Any other value, including null, gets background new_bg3 and the
        // same amber tag as "0".
        if (model.type == "0") {
            holder.topTag.visible()
            holder.clickItemView.setBackgroundResource(R.drawable.home_item_bg4)
            holder.tag.setBackgroundColor(Color.parseColor("#26F8B107"))
            holder.tag.setTextColor(Color.parseColor("#F8B107"))
        } else if (model.type == "1") {
            holder.clickItemView.setBackgroundResource(R.drawable.home_item_new_bg2)
            holder.tag.setBackgroundColor(Color.parseColor("#EAF7FF"))
            holder.tag.setTextColor(Color.parseColor("#64BFFA"))
        } else {
            holder.clickItemView.setBackgroundResource(R.drawable.home_item_new_bg3)
            holder.tag.setBackgroundColor(Color.parseColor("#26F8B107"))
            holder.tag.setTextColor(Color.parseColor("#F8B107"))
        }

        if (!TextUtils.isEmpty(model.tag)) {
            holder.tag.visible()
            holder.tag.setText(model.tag)
        } else {
            holder.tag.invisible()
        }

        // The tag's corners are rounded by 7dp converted to whole pixels.
        dp2pxInt(7F).let {
            holder.tag.roundCorner(it)
        }

        holder.img.loadImageWithOptions(model.iconUrl)
        // The template shows the text "null" when the title is null.
        holder.title.setText("${model.title}")

        if (TextUtils.isEmpty(model.subTitle)) {
            holder.subtitle.setText("")
        } else {
            // This turns literal backslash-n sequences from the data into real line breaks. The
            // branch runs only for a non-empty subtitle, so the safe call here never yields null.
            holder.subtitle.setText("" + model.subTitle?.replace("\\n", "\n"))
        }

        // Routing takes priority over the toast. The analytics report below is sent on every tap,
        // even when neither router nor toastStr is set.
        holder.clickItemView.setOnClickListener {
            if (!TextUtils.isEmpty(model.router)) {
                RouteNavigator.navigate(holder.img.context, model.router)
            } else if (!TextUtils.isEmpty(model.toastStr)) {
                ToastUtils.show("" + model.toastStr)
            }

            val hashMap = HashMap<String, Any>()
            // Prefixing "" turns a null title into the text "null" instead of a null map value.
            hashMap.put("name", "" + model.title)
            AnalyticsHelper.reportClick(hashMap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        return HomeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_home, parent, false)
        )
    }

    class HomeViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val img: ImageView = item.findViewById(R.id.iv_img)
        val title: TextView = item.findViewById(R.id.tv_title)
        val subtitle: TextView = item.findViewById(R.id.tv_subtitle)
        val tag: TextView = item.findViewById(R.id.tv_tag)
        val topTag: View = item.findViewById(R.id.iv_top_tag)
        val clickItemView: View = item.findViewById(R.id.item_click_layout)
    }
}
