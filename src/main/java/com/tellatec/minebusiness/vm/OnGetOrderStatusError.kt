/*
 * Shows the exception's message as a toast, passing it on even when it is null.
 */
package com.tellatec.minebusiness.vm

import utils.ToastUtils

suspend fun MineViewModel.onGetOrderStatusError(e: Exception) {
    ToastUtils.show(e.message)
}
