/*
 * Reports an image URL through the repository, then publishes the caller's imgKey, not the
 * response, on the model.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun reportImgUrlToServer(
	map: Map<String, String>,
	model: MineViewModel,
	imgKey: String
) {
	val response = MineRepo.reportImgUrlToServer(map)
	model._cloneImgResult.value = imgKey
}
