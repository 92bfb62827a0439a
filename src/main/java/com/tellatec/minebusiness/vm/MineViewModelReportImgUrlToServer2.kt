/*
 * Shows the message of an image URL report failure as a toast.
 */
package com.tellatec.minebusiness.vm

import utils.ToastUtils

suspend fun onReportImgUrlError(e: Exception) {
	ToastUtils.show(e.message)
}
