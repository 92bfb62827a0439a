/*
 * Fetches MineRepo's add-child list, sending an empty string when the token is null; the matching
 * error handler ignores every failure.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun MineViewModel.getAddChildList(token: String?) {
    val result = MineRepo.getAddChildList(token ?: "")
    _addChildList.value = result
}

fun MineViewModel.onAddChildListError(e: Exception) {
    // Failures are ignored.
}
