/*
 * Checks a new mobile number through AccountRepo and publishes that number on success. The loading
 * state and dialog flag are raised during the call and cleared on both success and failure. Errors
 * are logged and toasted.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.repo.AccountRepo
import com.tellatec.uicomponent.view.LoadState
import util.Logger
import utils.ToastUtils

/**
 * 描述: 手机替换viewModel
 *
 */
class PhoneReplaceViewModel : BaseViewModel() {

    private val TAG = "PhoneReplaceViewModel"

    private val _result = MutableLiveData<String>()
    val result: LiveData<String> = _result

    fun newMobileVerify(mobile: String) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val params = mapOf("mobile" to mobile)
            AccountRepo.newMobileVerify(params)
            // The repository's return value is ignored, and observers receive the input number. It
            // is posted only if newMobileVerify returned without throwing.
            _result.value = mobile
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.log(TAG, "error=${it.message}")
            ToastUtils.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        })
    }


}
