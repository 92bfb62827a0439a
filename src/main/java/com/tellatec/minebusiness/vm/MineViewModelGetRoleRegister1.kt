/*
 * Fetches role registration data for the given parameters and stores the repository's response on
 * the model.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun fetchRoleRegister(
	map: Map<String, String>,
	model: MineViewModel
) {
	val response = MineRepo.getRoleRegister(map)
	model._roleRegisterResult.value = response
}
