/*
 * Fetches the mine data from MineRepo with the caller's map and posts the response to result. A
 * failure is only logged, so result keeps its old value and no loading or dialog state changes.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.model.MineResponse
import com.tellatec.minebusiness.data.repo.MineRepo
import util.Logger

/**
 * 描述: 设置viewmodel
 *
 */
class SettingsViewModel : BaseViewModel() {
    private val _result = MutableLiveData<MineResponse>()
    val result: LiveData<MineResponse> = _result

    fun getMineData(map: Map<String, String>) {
        launch({
            val mineData = MineRepo.getMineData(map)
            _result.value = mineData
        }, {
            Logger.error("getMineData --- 异常 - ${it.message}")
        })
    }
}
