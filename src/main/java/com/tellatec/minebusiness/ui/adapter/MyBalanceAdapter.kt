/*
 * Lists ProductListBean options, each showing its value, its price with a ¥ prefix and an optional
 * tag. The selected look comes from isChecked, and taps go to onItemClick with the bean and its
 * bound position. The adapter never changes isChecked itself, so the caller updates the beans and
 * refreshes the list.
 */
package com.tellatec.minebusiness.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.ProductListBean

class MyBalanceAdapter(
    private val data: List<ProductListBean>,
    private val onItemClick: (item: ProductListBean, position: Int) -> Unit
) :
    RecyclerView.Adapter<MyBalanceAdapter.MyBalanceViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyBalanceViewHolder, position: Int) {
        val item = data[position]
        holder.apply {
            wuxingshi.text = item.value
            // For a price of 30 the label reads ¥30.
            rmb.text = "¥${item.price}"
            // An empty or null tag hides the label; the show branch brings it back when a holder
            // is reused.
            if (TextUtils.isEmpty(item.tag)) {
                ViewUtils.hide(tag)
            } else {
                ViewUtils.show(tag)
                tag.text = "${item.tag}"
            }
            clickItemView.isSelected = item.isChecked
            clickItemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyBalanceViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_balance, parent, false)
        return MyBalanceViewHolder(itemView)
    }

    class MyBalanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val wuxingshi: TextView = itemView.findViewById(R.id.tv_wuxingshi)
        val rmb: TextView = itemView.findViewById(R.id.tv_rmb)
        val tag: TextView = itemView.findViewById(R.id.tv_tag)
        val clickItemView: View = itemView.findViewById(R.id.item_click_layout)
    }
}
