/*
 * Exposes two LiveData flags to the splash screen: the privacy-agreement flag stored in the
 * "sp_main" preferences, loaded at construction and refreshed by agreePrivacy, and a guide flag
 * that getCloneState sets true when logged out and otherwise takes from the clone-state response.
 */
package com.sysarex.ciyuan.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.image.data.repo.ImageSelectRepo
import com.tellatec.manager.AppServiceManager
import util.SpHelper

class SplashViewModel : BaseViewModel() {

    private val _showPrivacy: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var showPrivacy: LiveData<Boolean> = _showPrivacy

    private val _cloneStateResult = MutableLiveData<Boolean>()
    val isGuide: LiveData<Boolean> = _cloneStateResult

    init {
        _showPrivacy.value = hasAgreed()
    }

    private fun hasAgreed(): Boolean {
        return SpHelper.getInstance("sp_main").getBoolean("main_showPrivacy", false)
    }

    fun agreePrivacy() {
        SpHelper.getInstance("sp_main").put("main_showPrivacy", true)
        // Reads the stored flag back instead of posting true, so observers see what preferences
        // return.
        _showPrivacy.value = hasAgreed()
    }

    fun getCloneState(map: Map<String, String>) {
        launch({
            //未登录时直接展示引导
            if (!AppServiceManager.loginService.isLogin()) {
                _cloneStateResult.value = true
                return@launch
            }
            val cloneStateResponse = ImageSelectRepo.getCloneState(map)
            // A null response gives false, as does any failure sent to the error lambda.
            _cloneStateResult.value = cloneStateResponse?.isGuide() ?: false
        }, {
            _cloneStateResult.value = false
        })
    }
}
