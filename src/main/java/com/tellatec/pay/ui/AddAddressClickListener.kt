/*
 * Debounced click handler that opens the "/pay/addressadd" route with "from" set to "2".
 */
package com.tellatec.pay.ui

import android.view.View
import app.click.DebouncedClickListener
import router.Router

class AddAddressClickListener() : DebouncedClickListener() {

    override fun onSafeClick(view: View) {
        Router.getInstance().build("/pay/addressadd").withString("from","2").navigation();
    }
}
