/*
 * Binds each GuidePageBean to one digital-clone card layout with a single view type; binding reads
 * the bean but sets nothing on the holder.
 */
package com.tellatec.guidepagebusiness.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.guidepagebusiness.R
import com.tellatec.guidepagebusiness.data.model.GuidePageBean

class GuidePageCardDigitalCloneAdapter(private val context: Context, private val list: List<GuidePageBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        if (holder is GuidePageCard1Holder) {

        }
    }

    /**
     * viewType is ignored, so every position gets a GuidePageCard1Holder and the type check in
     * onBindViewHolder always passes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide_page_digital_clone, parent, false)
        return GuidePageCard1Holder(view)
    }

    class GuidePageCard1Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up R.id.test once at creation, so binding need not search the view again.
         */
        val ivTest: View = itemView.findViewById(R.id.test)
    }
}
