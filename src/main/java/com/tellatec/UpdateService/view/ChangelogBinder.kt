/*
 * Fills the update dialog once its content view exists. For optional updates it shows the close
 * control. It then rebuilds the changelog list with one inflated row per message.
 */
package com.tellatec.UpdateService.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tellatec.UpdateService.R

class ChangelogBinder(
    private val isForceUpdate: Boolean,
    private val activity: UpdateActivity,
    private val messages: List<String>
) : UpdateDialog.ContentReadyListener {
    override fun onContentReady() {
        if (!isForceUpdate) {
            val mViewClose = activity.mUploadDialog?.findCachedView<View>(R.id.mViewClose)
            mViewClose?.visibility = View.VISIBLE
        }
        activity.mUploadDialog?.apply {
            val mLinearLayout = this.findCachedView<LinearLayout>(R.id.mLinearLayout)
            // The list is emptied first so rows do not pile up if this callback runs more than
            // once for the same dialog.
            mLinearLayout?.removeAllViews()
            messages.forEach {
                // Each row is inflated without a parent and added in message order, so the list
                // shows the messages top to bottom as split.
                val item = LayoutInflater.from(activity.baseContext).inflate(R.layout.layout_update_dialog_item, null)
                item?.findViewById<TextView>(R.id.changelog)?.text = it
                mLinearLayout?.addView(item)
            }
        }
    }
}
