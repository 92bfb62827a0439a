/*
 * Submits feedback with the given parameters and publishes the repository's response on the model.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun submitFeedback(
	map: Map<String, String>,
	model: MineViewModel
) {
	val response = MineRepo.submitFeedback(map)
	model._feedbackResult.value = response
}
