/*
 * Lists payment methods for a recharge screen, titling each row with the method name followed by
 * 支付. Two recognised methods get a bundled icon, and any other method has its icon cleared. A
 * row's selected state mirrors the bean's isChecked flag. A tap passes the item and its position
 * to the caller, which must update the flags and notify the adapter so the selection redraws.
 */
package com.tellatec.minebusiness.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.app.helper.loadImageRes
import com.tellatec.minebusiness.R
import com.tellatec.pay.data.model.PaymentMethodBean

class RechargeMethodAdapter(
    private val data: List<PaymentMethodBean>,
    private val onItemClick: (item: PaymentMethodBean, position: Int) -> Unit
) : RecyclerView.Adapter<RechargeMethodAdapter.RechargeMethodViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RechargeMethodViewHolder, position: Int) {
        val item = data[position]
        // The name is concatenated with the suffix, so a name "X" gives the title "X支付"; a null
        // name would produce "null支付".
        holder.title.text = item.name + "支付"
        // Only these two methods load an icon here; any other method has its icon cleared.
        if (item.isZhiFuBao()) {
            holder.icon_ic.loadImageRes(R.drawable.pay_ali_ic)
        } else if (item.isWeiXin()) {
            holder.icon_ic.loadImageRes(R.drawable.pay_wx_ic)
        } else {
            // Clearing through Glide cancels any load still pending on this view and empties it,
            // so a recycled row cannot keep another method's icon.
            Glide.with(holder.icon_ic).clear(holder.icon_ic)
        }
        // This is set on every bind, so a recycled row does not keep an earlier row's selection;
        // selection changes come from the caller, not from this adapter.
        holder.clickItemView.setSelected(item.isChecked)
        holder.clickItemView.setOnClickListener {
            onItemClick.invoke(item, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeMethodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_recharge_method, parent, false)
        return RechargeMethodViewHolder(view)
    }


    class RechargeMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val icon_ic: ImageView = itemView.findViewById(R.id.iv_avatar)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
    }

}
