/*
 * Shows a list of child entries and an add tile in a RecyclerView, choosing each row's layout from
 * the viewType stored on its bean. Child rows show an avatar, a name and a current-user marker.
 * Their change and delete buttons pass the item and its bound position to the caller's callbacks.
 * The add tile calls a no-argument callback. The adapter never changes the list, so the caller
 * owns it and must notify the adapter after editing it.
 */
package com.tellatec.minebusiness.ui.adapter

import channel.ChannelUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.app.helper.loadImageWithOptions
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListBean

/**
 * The list mixes child rows and add tiles, and each entry's viewType decides which it becomes; the
 * three lambdas hand every click back to the caller.
 */
class MyChildListAdapter(
    private val data: List<AddChildListBean>,
    private val onItemClickChange: (item: AddChildListBean, position: Int) -> Unit,
    private val onItemClickDel: (item: AddChildListBean, position: Int) -> Unit,
    private val onItemClickAdd: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The count includes add-tile entries, because they live in the same list as the child rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The bean supplies the type directly, and onCreateViewHolder treats only 1 as a child row;
     * for example, a viewType of 2 or 0 both inflate the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is MyChildViewHolder) {
            // Holders are recycled, so the old avatar is reset before the new load; otherwise a
            // previous child's picture could show until the new one arrives.
            ViewUtils.resetImage(holder.img)
            holder.img.loadImageWithOptions(item.iconUrl)
            holder.name.text = item.text
            // Both branches set visibility on every bind, so a recycled holder that once showed
            // the current user does not keep its marker on another row.
            if (item.isCurrentUser) {
                holder.currentBgView.visibility = View.VISIBLE
                holder.currentText.visibility = View.VISIBLE
            } else {
                holder.currentBgView.visibility = View.GONE
                holder.currentText.visibility = View.GONE
            }
            // The lambda captures the position at bind time, and that value is what the change and
            // delete callbacks receive.
            holder.change.setOnClickListener {
                onItemClickChange.invoke(item, position)
            }
            holder.del.setOnClickListener {
                onItemClickDel.invoke(item, position)
            }
        } else if (holder is BottomViewHolder) {
            // On the add tile the whole row is clickable, not a single button inside it.
            holder.itemView.setOnClickListener {
                onItemClickAdd.invoke()
            }
        }

    }

    private fun setPadAddParam(holder: BottomViewHolder) {
        holder.clickItemView?.apply {
            val context = this.context
            val screenWidth = ChannelUtils.screenWidth(context)
            val addViewHeight = screenWidth * 208 / 360
            holder.clickItemView.layoutParams.height = addViewHeight
            holder.clickItemView.layoutParams.width = addViewHeight * 155 / 208

            val imgViewWidth = screenWidth * 17 / 360
            holder.img.layoutParams.width = imgViewWidth
            holder.img.layoutParams.height = imgViewWidth

            val imgAddWidth = screenWidth * 63 / 360
            holder.llYuan.layoutParams.width = imgAddWidth
            holder.llYuan.layoutParams.height = imgAddWidth
        }
    }

    private fun setPadParam(holder: MyChildViewHolder) {
        holder.name?.apply {
            val context = this.context
            val screenWidth = ChannelUtils.screenWidth(context)
            val addViewHeight = screenWidth * 208 / 360
            holder.clickItemView.layoutParams.height = addViewHeight
            holder.clickItemView.layoutParams.width = addViewHeight * 155 / 208

            val imgViewWidth = screenWidth * 73 / 360
            holder.img.layoutParams.width = imgViewWidth
            holder.img.layoutParams.height = imgViewWidth

            val imgLtLp = holder.img.layoutParams as FrameLayout.LayoutParams
            imgLtLp.setMargins(0, screenWidth * 30 / 360, 0, 0)

            if (ChannelUtils.isPad(context)) {
                this.setTextSize(16.5f)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only viewType 1 inflates the child row layout, and every other value falls through to
        // the bottom add layout.
        return if (1 == viewType) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_my_child_list, parent, false)
            MyChildViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_my_child_bottom, parent, false)
            BottomViewHolder(view)
        }
    }


    /**
     * Looks up the child row's views once per holder, so binds reuse these references instead of
     * searching the view tree again.
     */
    class MyChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.iv_avatar)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val change: ImageView = itemView.findViewById(R.id.iv_change)
        val del: ImageView = itemView.findViewById(R.id.iv_del)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
        val currentBgView: View = itemView.findViewById(R.id.current_bg_view)
        val currentText: View = itemView.findViewById(R.id.current_text)
    }

    /**
     * Holds the add tile's views; only itemView's click listener is used during binding.
     */
    class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llYuan: View = itemView.findViewById(R.id.item_click_layout)
        val img: ImageView = itemView.findViewById(R.id.iv_add)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
    }

}
