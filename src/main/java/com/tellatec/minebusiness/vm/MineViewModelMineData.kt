package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo
import util.Logger

/**
 * _result is replaced only when MineRepo.getMineData returns without throwing.
 */
suspend fun MineViewModel.getMineData(map: @JvmSuppressWildcards Map<String, String>) {
    val result = MineRepo.getMineData(map)
    _result.value = result
}

fun MineViewModel.onMineDataError(e: Exception) {
    Logger.e("getMineData --- 异常 - ${e.message}")
}
