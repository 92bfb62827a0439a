/*
 * Logs a share data failure and shows its message as a toast.
 */
package com.tellatec.minebusiness.vm

import util.Logger
import utils.ToastUtils

suspend fun onShareDataError(e: Exception) {
	Logger.e("getMineData --- 异常 - ${e.message}")
	ToastUtils.show(e.message)
}
