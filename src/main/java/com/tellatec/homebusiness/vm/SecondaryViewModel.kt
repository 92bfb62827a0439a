/*
 * Holds a nullable home response as read-only LiveData and reports the load through the loading
 * state from the base view model.
 */
package com.tellatec.homebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.uicomponent.view.LoadState

class SecondaryViewModel : BaseViewModel() {
    private val _result = MutableLiveData<HomeResponse?>()
    val result: LiveData<HomeResponse?> = _result

    /**
     * The first lambda given to launch sets LOADING and then CONTENT, and the second sets
     * NET_ERROR; the map argument is not read here.
     */
    fun getHomeData(map: Map<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _loadingState.value = LoadState.CONTENT
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })

    }
}
