/*
 * Exposes account-management actions to the UI as LiveData: binding and unbinding WeChat, sending
 * and checking a phone-change code, and reading the current WeChat binding. Each action calls
 * AccountRepo inside launch, which takes a success block and a failure block. The longer actions
 * set the loading state and dialog flag before the call and reset them in both blocks, so progress
 * is cleared whatever the outcome. Bind and unbind also write a status to shared preferences
 * before they publish their result.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyBean
import com.tellatec.minebusiness.data.model.UserAuthModel
import com.tellatec.minebusiness.data.repo.AccountRepo
import com.tellatec.uicomponent.view.LoadState
import kotlinx.coroutines.delay
import util.Logger
import util.SpHelper
import utils.ToastUtils

class AccountManageViewModel : BaseViewModel() {
    private val TAG: String = "AccountManageViewModel"
    private val _resultCode = MutableLiveData<AccountModel>()
    val resultCode: LiveData<AccountModel> = _resultCode

    private val _resultPhoneCode = MutableLiveData<Any>()
    val resultPhoneCode: LiveData<Any> = _resultPhoneCode

    private val _toastSuccess = MutableLiveData<Int>()
    val toastSuccess: LiveData<Int> = _toastSuccess

    private val _tokenVerify = MutableLiveData<PhoneReplaceVerifyBean>()
    val tokenVerify: LiveData<PhoneReplaceVerifyBean> = _tokenVerify

    private val _wxStatue = MutableLiveData<Boolean>()
    val wxState: LiveData<Boolean> = _wxStatue

    /**
     * Writes the given status under wx_bind_status and blanks wei_xin_openid in the same
     * preferences file. bindWeiXin passes "200" and unbindWeiXin passes "1".
     */
    private fun save(status: String) {
        SpHelper.getInstance("dybx_sp_common_config").put("wx_bind_status", "$status")
        SpHelper.getInstance("dybx_sp_common_config").put("wei_xin_openid", "")
    }

    /**
     * 绑定微信
     */
    fun bindWeiXin(params: Map<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val accountModel = AccountRepo.bindWX(params)
            Logger.debug(TAG, "设置 - 请求结果 - 成功")
            // The status is saved before _resultCode is set, so an observer that reads preferences
            // when the result arrives already sees the new value.
            save("200")
            _resultCode.value = accountModel
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.error(TAG, "error=" + it.message)
            ToastUtils.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * This counter only increases, so each delayedGoneView call emits a new number. For example,
     * the first call posts 1 after 2000 ms and the second posts 2.
     */
    private var toastSuccessCount: Int = 0

    fun delayedGoneView() {
        launch({
            delay(2000L)
            toastSuccessCount++
            _toastSuccess.value = toastSuccessCount
        }, {
        })
    }

    /**
     * 获取发送的短信
     */
    fun tokenSend() {
        // Sends the request without touching the loading state or the dialog. A failure is only
        // logged and shown as a toast.
        launch({
            val responseToken = AccountRepo.tokenSend()
            _resultPhoneCode.value = responseToken
        }, {
            Logger.error(TAG, "error=" + it.message)
            ToastUtils.show(it.message)
        })
    }


    /**
     * 更换手机号验证
     */
    fun tokenVerify(code: String) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val response =
                AccountRepo.tokenVerify(mapOf("code" to code, "send_from" to "3"))
            _tokenVerify.value = response
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.error(TAG, "error=" + it.message)
            ToastUtils.show(it.message)
            _showDialog.value = false
            // Unlike bind and unbind, a failed verification returns to CONTENT rather than
            // NET_ERROR.
            _loadingState.value = LoadState.CONTENT
        })
    }

    /**
     * 解绑微信
     */
    fun unbindWeiXin() {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val accountModel = AccountRepo.unbindWX()
            Logger.debug(TAG, "设置 - 请求结果 - 成功")
            save("1")
            _resultCode.value = accountModel
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.error(TAG, "error=" + it.message)
            ToastUtils.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * 获取用户绑定信息列表
     */
    fun userAuth() {
        launch({
            val accountModel = AccountRepo.userAuth()
            val authData = accountModel?.user_auth
            // identity_type 2 marks a WeChat binding
            val userAuthModel: UserAuthModel? = authData?.firstOrNull {
                it.identity_type == 2
            }
            // A null or empty list gives false. A list with entries but none of identity_type 2
            // also gives false, because userAuthModel is null. Any type 2 entry gives true.
            if (authData.isNullOrEmpty()) {
                // 无绑定数据
                _wxStatue.value = false
            } else {
                _wxStatue.value = userAuthModel != null
            }
        }, {
        })
    }
}
