/*
 * Backs the phone replacement submit step with three coroutine jobs started through the inherited
 * launch, each publishing to its own LiveData: saving the mobile number, a per-second countdown,
 * and requesting a verification code. Only the save touches the inherited loading state and dialog
 * flag. Every failure path logs the error and shows it as a toast.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.repo.AccountRepo
import com.tellatec.uicomponent.view.LoadState
import kotlinx.coroutines.delay
import util.Logger
import utils.ToastUtils

/**
 * 描述: 手机号替换方式viewModel
 *
 */
class PhoneReplaceSubmitViewModel : BaseViewModel() {

    /**
     * Milliseconds waited before each countdown value is emitted.
     */
    private val delayTime = 1_000L

    private val TAG = "PhoneReplaceSubmitViewModel"

    private val _resultCode = MutableLiveData<Any>()
    val resultCode: LiveData<Any> = _resultCode

    private val _resultMobileSava = MutableLiveData<Any>()
    val resultMobileSava: LiveData<Any> = _resultMobileSava

    private val _resultTime = MutableLiveData<Int>()
    val resultTime: LiveData<Int> = _resultTime

    fun mobileSave(params: Map<String, String>) {
        launch({
            // Both the success branch and the error branch reset the dialog flag and loading
            // state, so the save cannot leave them raised.
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val mobileSave = AccountRepo.mobileSave(params)
            _resultMobileSava.value = mobileSave
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.log(TAG, "error=${it.message}")
            ToastUtils.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        })
    }

    /**
     * 开始计时 倒计时
     */
    fun resultTimer(time: Long) {
        launch({
            for (i in 0 until time.toInt()) {
                delay(delayTime)
                // Example: time = 3 emits 2, 1, 0, one per second. A time of 0 or below emits
                // nothing, and time.toInt() truncates large values.
                _resultTime.value = (time - i - 1).toInt()
            }
        }, {
            Logger.log(TAG, "error=${it.message}")
            ToastUtils.show(it.message)
        })
    }

    /**
     * 发送验证码
     */
    fun sendCode(params: Map<String, String>) {
        launch({
            val sendCode = AccountRepo.sendCode(params)
            // On failure nothing is posted, so resultCode keeps its previous value.
            _resultCode.value = sendCode
        }, {
            Logger.log(TAG, "error=${it.message}")
            ToastUtils.show(it.message)
        })
    }
}
