/*
 * Calls LoginRepo's code and login requests directly, with no screens, against the BackendRule
 * backend. Only the login host needs setting before each test.
 */
package com.tellatec.passservice.login

import com.tellatec.archservice.data.net.DException
import com.tellatec.commonservice.UrlConfig
import com.tellatec.passservice.login.data.datasource.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule

/** Login by SMS code through the app's LoginRepo against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    @get:Rule
    val backend = BackendRule()

    private val phone = "13800000001"

    @Before
    fun pointLoginAtBackend() {
        // what AppInitializer does with the login host once the user has agreed to the privacy terms
        LoginManager.init2(UrlConfig.loginBaseUrl, emptyList(), emptyList())
    }

    @Test
    fun codeFromTheSmsLogsIn() = runBlocking {
        // runBlocking waits for the code request to return, so sentCode can be read at once
        // without polling.
        LoginRepo.getIdentifyCode(mapOf("phone" to phone))
        val response = LoginRepo.loginCommit(mapOf("identifier" to phone, "code" to backend.sentCode(phone)!!))

        val session = backend.backend().state.session(response.tokenInfo.token)
        assertEquals(phone, session.account.mobile)
        // A newly created account has an unfinished profile.
        assertEquals(false, response.isInfoFinish)
    }

    @Test
    fun wrongCodeIsRefused() {
        runBlocking { LoginRepo.getIdentifyCode(mapOf("phone" to phone)) }
        // This always differs from the sent code, because "999999" wraps round to "000000".
        val wrong = String.format("%06d", (backend.sentCode(phone)!!.toInt() + 1) % 1_000_000)

        val refusal = assertThrows(DException::class.java) {
            runBlocking { LoginRepo.loginCommit(mapOf("identifier" to phone, "code" to wrong)) }
        }
        // The backend's refusal arrives as a DException whose msg is the server's message.
        assertEquals("验证码错误", refusal.msg)
    }
}
