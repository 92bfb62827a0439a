/*
 * Requests share data with the given parameters and publishes the repository's response on the
 * model.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun fetchShareData(
	map: Map<String, String>,
	model: MineViewModel
) {
	val response = MineRepo.getShareData(map)
	model._shareResult.value = response
}
