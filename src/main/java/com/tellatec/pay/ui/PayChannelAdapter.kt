/*
 * Lists PayChannel items through ListAdapter, so each submitted list is diffed with
 * PayChannelDiffCallback. Rows are inflated from item_pay_channel, and PayChannelViewHolder binds
 * each one and passes taps on to onSelected.
 */
package com.tellatec.pay.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.pay.R
import channel.PayChannel

class PayChannelAdapter(private val onSelected: (Int, PayChannel) -> Unit) : ListAdapter<PayChannel, PayChannelViewHolder>(PayChannelDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayChannelViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pay_channel, parent, false)
        return PayChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: PayChannelViewHolder, position: Int) {
        holder.bind(position, getItem(position), onSelected)
    }
}
