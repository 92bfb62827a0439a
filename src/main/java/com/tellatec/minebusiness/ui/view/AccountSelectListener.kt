/*
 * Callback contract through which a picker reports the id of the account the user chose.
 */
package com.tellatec.minebusiness.ui.view

interface AccountSelectListener {
    //选择账号
    fun onAccountSelected(accountId: String)
}
