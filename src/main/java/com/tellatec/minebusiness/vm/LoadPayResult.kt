/*
 * Fetches the pay result for the given request map from MineRepo and stores it in _payResult.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun MineViewModel.loadPayResult(map: MutableMap<String, String>) {
    val data = MineRepo.getPayResult(map)
    _payResult.value = data
}
