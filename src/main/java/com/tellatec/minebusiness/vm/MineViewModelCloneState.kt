/*
 * Asks ImageSelectRepo for the clone state using the given map and stores the result in
 * _cloneStateResult. On failure, the handler only logs the exception message.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.image.data.repo.ImageSelectRepo
import util.Logger

suspend fun MineViewModel.getCloneState(map: @JvmSuppressWildcards Map<String, String>) {
    val result = ImageSelectRepo.getCloneState(map)
    _cloneStateResult.value = result
}

fun MineViewModel.onCloneStateError(e: Exception) {
    Logger.e("${e.message}")
}
