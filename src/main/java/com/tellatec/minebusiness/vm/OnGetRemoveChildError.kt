/*
 * Toasts the exception message; toString turns a null message into the text null.
 */
package com.tellatec.minebusiness.vm

import utils.ToastUtils

suspend fun MineViewModel.onGetRemoveChildError(e: Exception) {
    ToastUtils.show(e.message.toString())

}
