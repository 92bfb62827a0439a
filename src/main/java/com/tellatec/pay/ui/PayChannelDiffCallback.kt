package com.tellatec.pay.ui

import androidx.recyclerview.widget.DiffUtil
import channel.PayChannel

/**
 * Treats two PayChannel values as the same item, with the same contents, only when they are equal
 * under ==.
 */
object PayChannelDiffCallback : DiffUtil.ItemCallback<PayChannel>() {
    override fun areItemsTheSame(oldItem: PayChannel, newItem: PayChannel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PayChannel, newItem: PayChannel): Boolean {
        return oldItem == newItem
    }
}
