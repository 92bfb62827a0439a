/*
 * Each public call passes its params to one LoginRepo call through request, which wraps it in
 * launch, shows the loading dialog and stores the reply in a LiveData of its own. Screens can
 * therefore observe the code, voice-code, login, WeChat login and WeChat phone-binding results
 * separately. setSecretPolicyInfo builds the clickable agreement text from LoginManager's two
 * parallel lists.
 */
package com.tellatec.passservice.login.vm

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import com.tellatec.router.RouteNavigator
import utils.ToastUtils

/**
 * Code requests and logins of the login and bind-phone screens. A failed request shows the
 * server's message and hides the loading dialog.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Only this class writes the mutable holders; screens see them through the read-only LiveData
     * getters.
     */
    private val _resultCode = MutableLiveData<IdentifyCodeResponse>()
    val resultCode: LiveData<IdentifyCodeResponse>
        get() = _resultCode

    private val _voiceResultCode = MutableLiveData<IdentifyCodeResponse>()
    val voiceResultCode: LiveData<IdentifyCodeResponse>
        get() = _voiceResultCode

    private val _resultLogin = MutableLiveData<LoginResponse>()
    val resultLogin: LiveData<LoginResponse>
        get() = _resultLogin

    private val _resultLoginWx = MutableLiveData<LoginResponse>()
    val resultLoginWx: LiveData<LoginResponse>
        get() = _resultLoginWx

    private val _resultLoginWxBindMobile = MutableLiveData<LoginResponse>()
    val resultLoginWxBindMobile: LiveData<LoginResponse>
        get() = _resultLoginWxBindMobile

    fun getIdentifyCode(params: Map<String, String>) =
        request(params) { _resultCode.value = LoginRepo.getIdentifyCode(it) }

    fun getVoiceCode(params: Map<String, String>) =
        request(params) { _voiceResultCode.value = LoginRepo.getVoiceCode(it) }

    fun loginCommit(params: Map<String, String>) =
        request(params) { _resultLogin.value = LoginRepo.loginCommit(it) }

    fun loginWeiXin(params: Map<String, String>) =
        request(params) { _resultLoginWx.value = LoginRepo.loginWeiXin(it) }

    fun wxBindMobile(params: Map<String, String>) =
        request(params) { _resultLoginWxBindMobile.value = LoginRepo.wxBindMobile(it) }

    /**
     * launch must run call on the main thread: each call sets a LiveData through value, which
     * LiveData permits only there.
     */
    private fun request(params: Map<String, String>, call: suspend (Map<String, String>) -> Unit) {
        launch({
            _showDialog.value = true
            call(params)
            // Cleared only after call returns; if call fails, the dialog is hidden in the second
            // block instead.
            _showDialog.value = false
        }, {
            _showDialog.value = false
            ToastUtils.show(it.message)
        })
    }

    /**
     * Shows the agreement names (LoginManager.init2) in the text view, each opening its page.
     */
    fun setSecretPolicyInfo(textView: TextView) {
        val text = SpannableStringBuilder()
        // Names are appended back to back with no separator; name i links to URL i of
        // userProtocolUrlList.
        LoginManager.userProtocolTextList.forEachIndexed { index, name ->
            val start = text.length
            text.append(name)
            // A name without a URL at its index is still shown, only not clickable: names [A, B]
            // with urls [u1] give the text AB with only A linked.
            val url = LoginManager.userProtocolUrlList.getOrNull(index) ?: return@forEachIndexed
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteNavigator.navigate(widget.context, url)
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
