/*
 * Fetches record text for the given request map from MineRepo and stores the whole result in
 * _recordTextResult.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.data.repo.MineRepo

suspend fun MineViewModel.loadRecordTxt(map: MutableMap<String, String>) {
    val data = MineRepo.getRecordTxt(map)
    _recordTextResult.value = data
}
