/*
 * Binds one PayChannel to a row: icon, name, a message shown only when the type is 4, and a
 * checked or unchecked box taken from selected. The tap handler reads adapterPosition when the tap
 * happens rather than the bound position, so it reports where the row is now. Taps are ignored
 * while the row has no position, for example while it is being removed.
 */
package com.tellatec.pay.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.tellatec.pay.R
import channel.PayChannel

class PayChannelViewHolder(private val itemView: View) :RecyclerView.ViewHolder(itemView) {
    private val channelName: TextView = itemView.findViewById(R.id.tv_item_pay_name)
    private val channelMsg: TextView = itemView.findViewById(R.id.tv_item_pay_msg)
    private val channelIcon: ImageView = itemView.findViewById(R.id.iv_item_pay_img)
    private val channelSelectedStatus: ImageView = itemView.findViewById(R.id.iv_item_pay_radio)

    internal fun bind(position : Int,channel: PayChannel,onSelected: (Int, PayChannel) -> Unit) {
        channelIcon.setImageResource(channel.iconRes)
        channelName.text = channel.name
        if (channel.type == 4) {
            ViewUtils.show(channelMsg)
            channelMsg.text = channel.message
        } else {
            ViewUtils.hide(channelMsg)
        }

        if (channel.selected) {
            channelSelectedStatus.setImageResource(R.drawable.check_box_select)
        } else {
            channelSelectedStatus.setImageResource(R.drawable.check_box_default)
        }


        itemView.setOnClickListener {
            // If a row bound at position 2 moves to position 1 without being rebound, a tap
            // reports 1, not the stale 2.
            val current = adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onSelected.invoke(current,channel)
            }
        }
    }
}
