package com.tellatec.minebusiness.vm

/**
 * Unlike the other handlers here, nothing is logged or shown.
 */
fun MineViewModel.onBalanceError(e: Exception) {
    // Failures are ignored.
}
