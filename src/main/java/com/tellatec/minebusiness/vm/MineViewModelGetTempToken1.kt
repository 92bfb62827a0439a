/*
 * Gets a temporary token from the image repository, passing useNewUrl through, and stores the
 * response on the model.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.image.data.repo.ImageSelectRepo

suspend fun fetchTempToken(
	map: Map<String, String>,
	useNewUrl: Boolean,
	model: MineViewModel
) {
	val response = ImageSelectRepo.getTempToken(map, useNewUrl)
	model._tempTokenResult.value = response
}
