/*
 * Shows a list of child cards followed by an "add" card in a RecyclerView, with the row kind taken
 * from each bean's viewType. onCreateViewHolder inflates the child layout for viewType 1 and the
 * add-card layout for any other value, and onBindViewHolder fills whichever holder type it
 * receives. Taps are not handled here: a child card reports its bean and position through
 * onItemClickChange, and the add card calls onItemClickAdd. The adapter reads isChecked but never
 * changes it, so the selection state lives in the caller's list.
 */
package com.tellatec.minebusiness.ui.adapter

import channel.ChannelUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.app.helper.loadImageWithOptions
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListBean
import common.AppHolder
import utils.DeviceUtils

class AddChildListAdapter(
    private val data: List<AddChildListBean>,
    private val onItemClickChange: (item: AddChildListBean, position: Int) -> Unit,
    private val onItemClickAdd: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the bean's own viewType, which onCreateViewHolder maps to a layout: 1 gives a child
     * card and any other value gives the add card.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is AddChildViewHolder) {
            holder.apply {
                // Holders are reused across positions, so the image is cleared before the new icon
                // URL is loaded.
                ViewUtils.clearImage(img)
                img.loadImageWithOptions(item.iconUrl)
                name.text = "${item.text}"
                grade.text = "${item.gradeName}"
                // The isSelected flags let the card and the sex icon switch drawable state: the
                // card follows isChecked and the icon follows isMan().
                clickItemView.isSelected = item.isChecked
                sex.isSelected = item.isMan()
                holder.itemView.setOnClickListener {
                    // Passes the position captured when this row was bound.
                    onItemClickChange.invoke(item, position)
                }
            }
        } else if (holder is AddBottomViewHolder) {
            holder.apply {
                clickItemView.setOnClickListener {
                    onItemClickAdd.invoke()
                }
                // The "add" card is sized from the screen; tablets use a narrower aspect ratio
                clickItemView.layoutParams.height = (DeviceUtils.screenWidth() * 0.444).toInt()
                if (ChannelUtils.isTablet(AppHolder.getInstance().app)) {
                    clickItemView.layoutParams.width =
                        (clickItemView.layoutParams.height * 0.78).toInt()
                } else {
                    clickItemView.layoutParams.width =
                        (clickItemView.layoutParams.height * 0.831).toInt()
                    // Only phones enlarge the add card's label to 18; tablets keep the size from
                    // the layout.
                    grade.textSize = 18f
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only viewType 1 selects the child layout; every other value falls through to the bottom
        // card.
        return if (1 == viewType) {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add_child_list, parent, false)
            AddChildViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add_child_bottom, parent, false)
            AddBottomViewHolder(itemView)
        }
    }

    class AddChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.iv_avatar)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val grade: TextView = itemView.findViewById(R.id.tv_grade)
        val sex: View = itemView.findViewById(R.id.iv_sex)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
    }

    class AddBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.iv_add)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
        val grade: TextView = itemView.findViewById(R.id.tv_grade)
    }
}
