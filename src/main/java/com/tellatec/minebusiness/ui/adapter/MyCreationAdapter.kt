/*
 * Shows the user's creation entries as cards in a RecyclerView, all built from one layout. Each
 * card fills its tag type, tag title and content, and shows a date only when one exists. A tap on
 * any card opens the same share route, without passing the item. The adapter only reads the list
 * it is given.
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
import com.app.helper.dp2pxInt
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MyCreationModel
import router.Router

class MyCreationAdapter(
    private val data: List<MyCreationModel>
) : RecyclerView.Adapter<MyCreationAdapter.MineViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every field is set on each bind, so no text from a recycled card carries over to the next
     * item.
     */
    override fun onBindViewHolder(holder: MineViewHolder, position: Int) {
        val item = data[position]
        // The corner radius is 10 dp converted to pixels, and it is reapplied on each bind rather
        // than once at creation.
        ViewUtils.setRoundRadius(holder.img, dp2pxInt(10F))
        holder.text.text = item.tagType
        holder.tips.text = item.tagTitle
        holder.content.text = item.content
        // TextUtils.isEmpty is true for both null and an empty string, so either hides the date
        // row.
        if (TextUtils.isEmpty(item.time)) {
            holder.time.visibility = View.GONE
        } else {
            // A recycled holder may have had its date hidden, so the view is made visible again
            // before the text is set.
            holder.time.visibility = View.VISIBLE
            holder.time.text = item.time
        }
        holder.clickItemView.setOnClickListener {
            //clickItemView Router jump
            Router.getInstance().build("/mine/share").navigation(holder.clickItemView.context)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_my_creation_view, parent, false)
        return MineViewHolder(view)
    }


    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.item_date)
        val img: ImageView = itemView.findViewById(R.id.item_cover)
        val text: TextView = itemView.findViewById(R.id.item_tag_type)
        val tips: TextView = itemView.findViewById(R.id.item_tag_title)
        val content: TextView = itemView.findViewById(R.id.item_content)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
    }

}
