/*
 * Debounced click handler that opens the balance page through ARouter; checkout uses it when the
 * stone balance is too low.
 */
package com.tellatec.pay.ui

import android.view.View
import app.click.DebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter

class BalanceRechargeClickListener : DebouncedClickListener(){
    override fun onSafeClick(v: View) {
        ARouter.getInstance().build("/mine/mybalance").navigation()
    }

}
