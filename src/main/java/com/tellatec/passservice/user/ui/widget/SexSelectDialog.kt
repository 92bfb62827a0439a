/*
 * Lets the user pick one SelectItemModel from a list in a bottom sheet and reports it only when
 * the submit button is tapped. SexAdapter reports taps to an inner listener that stores the item
 * in selectedItem and shows the button. onSubmitClick then passes that stored item to the caller's
 * listener.
 */
package com.tellatec.passservice.user.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.ui.SexAdapter
import utils.DeviceUtils
import utils.ToastUtils
import listener.ItemSelectListener

class SexSelectDialog (
    context: Context, private val items: List<SelectItemModel>,
    private val listener: ItemSelectListener
) : BaseDialog<SexSelectDialog?>(context) {
    class SexDialogFlags {
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
    }

    private val flags= SexDialogFlags()
    /**
     * Starts as the item flagged isSelect, if any, and is replaced on each tap; null means nothing
     * has been picked yet.
     */
    private var selectedItem: SelectItemModel? = null

    private fun setSelectedItem(item: SelectItemModel) {
        this.selectedItem = item
    }

    /**
     * Submitting with nothing picked shows a toast and returns without calling the listener.
     */
    protected fun onSubmitClick(v: View?) {
        if (selectedItem == null) {
            ToastUtils.showToast("请选择性别")
            return
        }

        listener.onItemSelected(this.selectedItem!!)
    }

    private fun setupSexList() {
        val recyclerView = findViewById<RecyclerView>(R.id.dialog_sex_rv)
        val submitBtn = findViewById<View>(R.id.dialog_btn)

        val adapter = SexAdapter(items)
        // If several items are flagged isSelect, the last one wins, because each match overwrites
        // the previous one.
        for (item in items) {
            if (item.isSelect) {
                selectedItem = item
            }
        }
        // Taps only record the choice and reveal the button; the caller's listener is not called
        // until submit.
        adapter.setOnSelectItemClickListener(object : ItemSelectListener {
            override fun onItemSelected(item: SelectItemModel) {
                setSelectedItem(item)

                submitBtn.setVisibility(View.VISIBLE)
            }
        })

        recyclerView.setAdapter(adapter)

        submitBtn.setOnClickListener { v: View? ->
            onSubmitClick(v)
        }

        // A preselected item makes the button visible at once; otherwise it keeps the visibility
        // set in the layout until the first tap.
        for (item in items) {
            if (item.isSelect) {
                submitBtn.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sex_select)

        setupSexList()

        setCancelable(flags.cancelable)
        setCanceledOnTouchOutside(flags.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            // Same bottom-anchored, screen-width placement as SelectDialog.
            getWindow()?.setGravity(Gravity.BOTTOM)
            getWindow()?.setLayout(
                DeviceUtils
                    .screenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            getWindow()?.setWindowAnimations(R.style.SelectDialogBottom)
        }
    }
}
