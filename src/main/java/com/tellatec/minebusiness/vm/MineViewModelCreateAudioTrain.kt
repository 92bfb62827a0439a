/*
 * Asks MineRepo to create audio training from the map and stores the result in _audioTrainResult;
 * if the call throws, the assignment never runs and the old value stays.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun MineViewModel.getCreateAudioTrain(map: @JvmSuppressWildcards Map<String, String>) {
    val result = MineRepo.getCreateAudioTrain(map)
    _audioTrainResult.value = result
}
