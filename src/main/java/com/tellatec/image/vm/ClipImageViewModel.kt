/*
 * Drives an image upload flow: it fetches a temporary token through ImageSelectRepo, then reports
 * the uploaded image address, and publishes each outcome through read-only LiveData. Both calls go
 * through the base class launch, which takes a work block and an error block that receives the
 * exception. Both methods also change the shared _showDialog flag.
 */
package com.tellatec.image.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.image.data.model.CloneImgResponse
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.image.data.repo.ImageSelectRepo
import util.Logger
import utils.ToastUtils

class ClipImageViewModel : BaseViewModel() {
    private val TAG = "UserInfoViewModel"

    private val _cloneImgResult = MutableLiveData<CloneImgResponse>()
    val cloneImgResult: LiveData<CloneImgResponse> = _cloneImgResult

    private val _tempTokenResult = MutableLiveData<TempTokenResponse>()
    val tempTokenResult: LiveData<TempTokenResponse> = _tempTokenResult

    fun getTempToken(params: Map<String, String>, userNewUrl: Boolean) {
        launch(
            {
                // The loading dialog is shown before the request, and only the error block below
                // hides it again.
                _showDialog.value = true
                val result = ImageSelectRepo.getTempToken(params, userNewUrl)
                _tempTokenResult.value = result
            },
            {
                setShowDialog(false)
                _showDialog.value = false
                Logger.e("-----获取临时token失败：${it.message}")
                ToastUtils.d("${it.message}")
            }
        )
    }

    /**
     * 将图片地址进行上报
     */
    fun reportImgUrlToServer(map: Map<String, String>, imgKey: String) {
        launch(
            {
                ImageSelectRepo.reportImgUrlToServer(map)
                // Success and failure both emit a CloneImgResponse carrying the same imgKey, so
                // observers can match the result to its image. Failures also carry the exception
                // message in errorStr.
                val response = CloneImgResponse()
                response.imgKey = imgKey
                response.isSuccess = true
                // The dialog flag is cleared before the result is emitted, so observers of
                // _showDialog see it close before they get the response.
                setShowDialog(false)
                _cloneImgResult.value = response
            },
            {
                setShowDialog(false)
                val failResponse = CloneImgResponse()
                failResponse.imgKey = imgKey
                failResponse.errorStr = it.message
                failResponse.isSuccess = false
                _cloneImgResult.value = failResponse
            }
        )
    }

    fun setShowDialog(showDialog: Boolean = true) {
        _showDialog.value = showDialog
    }
}
