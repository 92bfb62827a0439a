/*
 * Binds course rows, each with a title and an optional study-progress badge. Tapping a row opens
 * the "/study/commonPlayer" route with the course URL, id and stored progress. The badge reads
 * "已完成" when the course is complete, shows a percentage when there is a duration, and is hidden
 * otherwise. The bind step resets a completed model's progress to 0, and the click handler reads
 * that same value, so completed courses open at zero.
 */
package com.tellatec.homebusiness.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.helper.ScaleHelper
import com.app.helper.gone
import com.app.helper.setBackgroundRes
import com.app.helper.visible
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.CourseListModel

class CourseListAdapter(private val data: List<CourseListModel>) :
    RecyclerView.Adapter<CourseListAdapter.UnitViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(
        holder: UnitViewHolder,
        position: Int
    ) {

        val model = data[position]
        // Each branch sets visibility explicitly, because recycled holders may still carry GONE
        // from an earlier row.
        if (model.isShowProgress()) { // 显示进度
            holder.tvProgress.visible()
            holder.tvProgress.setTextSize(ScaleHelper.scaleFloat(10f))
            if (model.isProgressComplete()) {
                // This overwrites the model in place, so the later click passes progress 0 to the
                // player.
                model.progress = 0
                holder.tvProgress.setText("已完成")
                holder.tvProgress.setTextColor(Color.WHITE)
                holder.tvProgress.setBackgroundRes(R.drawable.shape_course_item_progress_bg2)
            } else {
                val duration = model.duration
                // A zero duration hides the badge instead of showing text from dividing by zero,
                // which would be Infinity or NaN.
                if (duration == 0) {
                    holder.tvProgress.gone()
                } else {
                    // For example, progress 45 and duration 120 give 37.5, which "%.0f" rounds
                    // half-up to "38", so the badge reads "已学习38%".
                    val ratio = model.progress * 100f / duration
                    val progress = "%.0f".format(ratio)
                    holder.tvProgress.setText("已学习$progress%")
                    holder.tvProgress.setTextColor(Color.parseColor("#41FFEC"))
                    holder.tvProgress.setBackgroundRes(R.drawable.shape_course_item_progress_bg1)
                }
            }
        } else {
            holder.tvProgress.gone()
        }
        holder.tvTitle.setText(model.courseName)
        holder.tvTitle.setTextSize(ScaleHelper.scaleFloat(13f))
        holder.itemView.setOnClickListener {
            // 跳转课程播放器
            ARouter.getInstance().build("/study/commonPlayer")
                .withString("url", model.couseUrl)
                .withInt("courseId", model.courseId)
                .withBoolean("progressReport", true) // 开启进度上报
                .withInt("progress", model.progress)
                .navigation()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UnitViewHolder {
        return UnitViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_course_list, parent, false
            )
        )
    }

    class UnitViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val llOuter: View = item.findViewById(R.id.ll_outer)
        val tvTitle: TextView = item.findViewById(R.id.tv_title)
        val tvProgress: TextView = item.findViewById(R.id.tv_progress)
    }
}
