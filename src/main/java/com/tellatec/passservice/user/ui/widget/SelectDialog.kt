/*
 * Shows a list of SelectItemModel items in a bottom sheet, where the list grows with its content
 * up to a fixed height. SelectAdapter renders the items and reports taps straight to the listener
 * given by the caller.
 */
package com.tellatec.passservice.user.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.ui.SelectAdapter
import utils.DensityUtils
import utils.DeviceUtils
import listener.ItemSelectListener

class SelectDialog (context: Context, private val items: List<SelectItemModel>,
                    private val listener: ItemSelectListener
) : BaseDialog<SelectDialog?>(context) {

    /**
     * Holds the cancel settings that onCreate applies; both default to true.
     */
    class SelectDialogFlags {
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
    }

    private val flags= SelectDialogFlags()

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.select_recycler_view)
        recyclerView.setLayoutManager (LinearLayoutManager(getContext()))
        val params = recyclerView.getLayoutParams()
        // Six items or fewer wrap their content; with seven or more, the list is capped at 330dp
        // and scrolls.
        if (items.size < 7) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = DensityUtils.dpToPx(330f)
        }
        recyclerView.setLayoutParams(params)
        val adapter = SelectAdapter(items)
        adapter.setOnSelectItemClickListener(listener)
        recyclerView.setAdapter(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_list)

        setupRecyclerView()

        // Applied after the content is set up, so tapping back or outside the sheet closes it with
        // the default flags.
        setCancelable(flags.cancelable)
        setCanceledOnTouchOutside(flags.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            // Bottom-anchored at the width DeviceUtils reports for the screen, with the sheet
            // height following the list.
            getWindow()?.setGravity(Gravity.BOTTOM)
            getWindow()?.setLayout(
                DeviceUtils
                    .screenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            getWindow()?.setWindowAnimations(R.style.SelectDialogBottom)
        }
    }
}
