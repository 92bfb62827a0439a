/*
 * Requests a temporary token for image selection through ImageSelectRepo and exposes it as
 * tempTokenResult. Failures are only logged and clear the loading flag, so observers get no value
 * on error.
 */
package com.tellatec.image.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.image.data.repo.ImageSelectRepo
import util.Logger

class ImageSelectViewModel : BaseViewModel() {
    private val TAG = "UserInfoViewModel"

    private val _tempTokenResult = MutableLiveData<TempTokenResponse>()
    val tempTokenResult: LiveData<TempTokenResponse> = _tempTokenResult

    /**
     * 获取临时 token
     */
    fun getTempToken(params: Map<String, String>, userNewUrl: Boolean) {
        launch(
            {
                // This method never sets the dialog flag to true itself; callers control it with
                // showLoadingDialog.
                val result = ImageSelectRepo.getTempToken(params, userNewUrl)
                _tempTokenResult.value = result
            },
            {
                Logger.e("-----获取临时token失败：${it.message}")
                // The failure path clears the flag through showLoadingDialog, which starts a
                // second launch.
                showLoadingDialog(false)
            }
        )
    }

    /**
     * 显示Loading对话框
     */
    fun showLoadingDialog(showLoadingDialog: Boolean) {
        launch({
            _showDialog.value = showLoadingDialog
        }, {})
    }
}
