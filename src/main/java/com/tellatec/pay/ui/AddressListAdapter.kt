/*
 * RecyclerView adapter that renders address rows from a caller-owned list and reports taps back
 * through three callbacks, for row, edit and delete. Each callback gets the bean and the index it
 * was bound at. The list is read live through data, so the owner must call a notify method after
 * changing it.
 */
package com.tellatec.pay.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.DebouncedClickListener
import com.tellatec.pay.R
import com.tellatec.pay.data.model.AddressBean

class AddressListAdapter(private val data: MutableList<AddressBean>,
                         private val onItemClick: (bean: AddressBean, index: Int) -> Unit,
                         private val onItemEdit: (bean: AddressBean, index: Int) -> Unit,
                         private val onItemDel: (bean: AddressBean, index: Int) -> Unit) : RecyclerView.Adapter<AddressListAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The index parameter is captured by the three click closures below, so each callback reports
     * the position from the row's last bind, not its position at the time of the tap.
     */
    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") index: Int) {
        val bean = data[index]
        // For example, name "Li" and phone "138" display as "Li 138".
        holder.name.text = bean.name + " " + bean.phone
        // The parts are joined with no separator, so province, city, district and street run
        // together as one string.
        holder.detail.text = bean.province + bean.city + bean.district + bean.address
        // Only the exact string "1" shows the selected box; any other value shows the unselected
        // one.
        if (bean.isDefault.equals("1")) {
            holder.status.setImageResource(R.drawable.check_box_select)
        } else {
            holder.status.setImageResource(R.drawable.check_box_default)
        }
        // Listeners are replaced on every bind, so a recycled holder never keeps the previous
        // row's bean.
        holder.itemView.setOnClickListener(object :DebouncedClickListener(){
            override fun onSafeClick(v: View) {
                onItemClick.invoke(bean, index);
            }
        })

        holder.edit.setOnClickListener(object :DebouncedClickListener(){
            override fun onSafeClick(v: View) {
                onItemEdit.invoke(bean,index)
            }
        })

        holder.del.setOnClickListener(object :DebouncedClickListener(){
            override fun onSafeClick(v: View) {
                onItemDel.invoke(bean,index)
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_adress_list, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Looks up each child view once per holder, so binding reuses these references instead of
     * searching the layout again.
     */
    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val name : TextView = itemView.findViewById(R.id.item_address_name)
        val status : ImageView = itemView.findViewById(R.id.item_address_status)
        val detail : TextView = itemView.findViewById(R.id.item_address_detail)
        val edit : View = itemView.findViewById(R.id.item_address_edit)
        val del : View = itemView.findViewById(R.id.item_address_del)
    }
}
