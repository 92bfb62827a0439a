/*
 * Reports an audio URL through the repository and publishes the response, tagged with the caller's
 * audioUrl.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun reportAudioUrlToServer(
	map: Map<String, String>,
	audioUrl: String,
	model: MineViewModel
) {
	// If the response is null, apply is skipped and the model receives null, not a tagged object.
	val response = MineRepo.reportAudioUrlToServer(map)?.apply{
		this.audioUrl = audioUrl
	}
	model._cloneAudioResult.value = response
}
