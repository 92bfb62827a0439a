/*
 * Wraps each account call to AccountApi in withContext, so the call runs on the given dispatcher
 * and the suspended caller gets its result back unchanged. Every method takes a dispatcher that
 * defaults to Dispatchers.IO, and passing another, such as a test dispatcher, moves the work
 * without other changes. The object keeps no state between calls.
 */
package com.tellatec.minebusiness.data.repo

import account.AccountApi
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyBean
import com.tellatec.minebusiness.data.model.UserAuthResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A singleton object, so all callers share the same stateless functions.
 */
object AccountRepo {

    /**
     * The params map goes to AccountApi as is, and any exception it throws is rethrown to the
     * caller by withContext.
     */
    suspend fun bindWX(params: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): AccountModel? {
        return withContext(dispatcher) {
            AccountApi.bindWechat(params)
        }
    }

    suspend fun mobileSave(params: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): Any? {
        return withContext(dispatcher) {
            AccountApi.changeMobile(params)
        }
    }

    suspend fun newMobileVerify(params: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): Any? {
        return withContext(dispatcher) {
            AccountApi.verifyNewMobile(params)
        }
    }

    suspend fun sendCode(params: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): Any? {
        return withContext(dispatcher) {
            AccountApi.sendSms(params)
        }
    }

    /**
     * Takes no params, so only the dispatcher can be chosen.
     */
    suspend fun tokenSend(dispatcher: CoroutineDispatcher = Dispatchers.IO): Any? {
        return withContext(dispatcher) {
            AccountApi.sendTokenSms()
        }
    }

    suspend fun tokenVerify(params: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): PhoneReplaceVerifyBean? {
        return withContext(dispatcher) {
            AccountApi.verifyToken(params)
        }
    }

    suspend fun unbindWX(dispatcher: CoroutineDispatcher = Dispatchers.IO): AccountModel? {
        return withContext(dispatcher) {
            AccountApi.unbindWechat()
        }
    }

    /**
     * The declared result is nullable, so callers must handle null.
     */
    suspend fun userAuth(dispatcher: CoroutineDispatcher = Dispatchers.IO): UserAuthResponse? {
        return withContext(dispatcher) {
            AccountApi.getUserAuth()
        }
    }
}
