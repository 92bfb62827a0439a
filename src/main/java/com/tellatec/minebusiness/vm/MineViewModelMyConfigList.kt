/*
 * Handles errors for the config-list request by logging the exception message through Logger.e.
 */
package com.tellatec.minebusiness.vm

import util.Logger

fun MineViewModel.onMyConfigListError(e: Exception) {
    Logger.e("getMineData --- 异常 - ${e.message}")
}
