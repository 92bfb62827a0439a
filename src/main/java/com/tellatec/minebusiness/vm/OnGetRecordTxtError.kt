/*
 * Logs the exception message through Logger.e; the string template turns a null message into the
 * text null.
 */
package com.tellatec.minebusiness.vm

import util.Logger

suspend fun MineViewModel.onGetRecordTxtError(e: Exception) {
    Logger.e("${e.message}")

}
