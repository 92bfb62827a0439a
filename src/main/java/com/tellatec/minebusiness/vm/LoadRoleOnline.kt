/*
 * Queries MineRepo.getRoleOnline with userId and token, and stores the returned result unchanged
 * in _roleOnlineResult.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun MineViewModel.loadRoleOnline(userId: String, token: String) {
    val data = MineRepo.getRoleOnline(userId, token)
    _roleOnlineResult.value = data
}
