/*
 * Passes userId, token and is_reminder to MineRepo.getRoleLogin and stores the returned result
 * unchanged in _roleLoginResult.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun MineViewModel.loadRoleLogin(
    userId: String,
    token: String,
    is_reminder: String
) {
    val data = MineRepo.getRoleLogin(userId, token, is_reminder)
    _roleLoginResult.value = data
}
