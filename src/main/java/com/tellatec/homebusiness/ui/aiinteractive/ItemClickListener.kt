/*
 * Debounced click handler for one course card: only when the model is not locked does it ask the
 * adapter to open the detail screen, with the holder's cover image as the shared element.
 */
package com.tellatec.homebusiness.ui.aiinteractive

import android.view.View
import app.click.DebouncedClickListener
import com.tellatec.homebusiness.data.model.AiCourseListModel

class ItemClickListener constructor (val model: AiCourseListModel, val adapter: AiCourseListAdapter, val holder: AiCourseListAdapter.UnitViewHolder) :
    DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        if (!model.aiCourseIsLock) {
            adapter.setTransAnima(holder.ivCoverImage, model)
        }
    }
}
