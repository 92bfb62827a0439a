/*
 * Builds a non-cancelable dialog with a centred spinner and an optional white text line below it,
 * on a transparent window. The content is assembled once in init; setMessage only fills and
 * reveals the text.
 */
package com.tellatec.uicomponent.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small modal spinner shown while a request runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    /**
     * Stays GONE until setMessage is called, so the dialog shows just the spinner.
     */
    private val message = TextView(context)

    init {
        val progress = ProgressBar(context)
        val container = FrameLayout(context)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        column.addView(progress)
        message.setTextColor(Color.WHITE)
        message.visibility = android.view.View.GONE
        column.addView(message)
        container.addView(column, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(container)
        // Removes the window's default frame so only the spinner and text appear over the dimmed
        // screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor a tap outside closes it; the caller must dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /** A line of text under the spinner. */
    fun setMessage(text: String) {
        message.text = text
        // Once shown, the text stays visible for the life of the dialog.
        message.visibility = android.view.View.VISIBLE
    }
}
