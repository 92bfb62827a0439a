/*
 * Shows a full-screen, transparent, undimmed dialog that hosts a CSPWebView and passes a ticket
 * and randstr back to the caller. When the web view reports a click, the message is parsed as
 * key-value pairs into the ticket and randStr fields. The callback runs only if a non-empty ticket
 * was found, and the dialog is dismissed either way. show() calls the web view's c() before
 * showing the dialog.
 */
package com.tellatec.passservice.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import com.tellatec.passservice.R
import com.tellatec.passservice.login.ui.view.CSPWebView
import h8.SdkInitializer
import util.QueryParser

class CSPDialog(context: Context) : Dialog(context, R.style.MyDialog) {
    interface ResultCallback2 {
        fun onResult(ticket: String?, randStr: String?)
    }

    private var webView: CSPWebView? = null
    var callback: ResultCallback2? = null

    /**
     * These fields are never reset, so a later message without a ticket key keeps the ticket from
     * an earlier one.
     */
    private var ticket: String? = null
    private var randStr: String? = null

    init {
        val window = getWindow()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_csp, null)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(view)
        // The transparent color resource set on the next line replaces this drawable as the window
        // background.
        window?.setBackgroundDrawable(BitmapDrawable())
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0f) //去掉dialog灰色背景
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        webView = view.findViewById(R.id.web_view)
        webView?.setBackgroundColor(0)
        initBridge()
    }

    private fun initBridge() {

        webView?.setOnCSPClick(object : CSPWebView.ClickListener {
            override fun onClick(msg: String?) {
                SdkInitializer.c().e {
                    parseResult(msg!!)
                    // Dismissal below happens whether or not a ticket was found, so an empty
                    // ticket closes the dialog without notifying the caller.
                    if (callback != null && !TextUtils.isEmpty(ticket)) {
                        callback!!.onResult(ticket, randStr)
                    }
                    dismiss()
                }.e().c()
            }

        })

    }

    override fun show() {
        webView?.c()
        super.show()
    }

    /**
     * Key matching is exact: for a parsed map holding "ticket" to "abc", "randstr" to "xy" and
     * "other" to "z", ticket becomes "abc", randStr becomes "xy" and "other" is ignored. A null or
     * empty map leaves both fields unchanged.
     */
    private fun parseResult(msg: String?) {
        val params = QueryParser.parse(msg)
        if (params != null && !params.isEmpty()) {
            for (entry in params.entries) {
                // 获取键
                val key = entry.key
                // 获取值
                val value = entry.value
                if ("ticket" == key) {
                    ticket = value
                } else if ("randstr" == key) {
                    randStr = value
                }
            }
        }
    }

}
