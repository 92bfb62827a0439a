/*
 * Asks MineRepo to remove the child with childId, then stores only the response's inner data in
 * _removeChild, or null if the response is null.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun MineViewModel.loadRemoveChild(childId: String) {
    val data = MineRepo.getRemoveChild(childId)
    _removeChild.value = data?.data
}
