/*
 * Feeds hand-made LoginResponse objects straight into LoginManager.handleLoginResponse and checks
 * where each answer leads. A complete profile stores the token and starts the main activity. A
 * role choice passes the token on through the event bus without storing it. It also checks that
 * UserInfoManager.saveUserInfo keeps nothing while no token is stored.
 */
package com.tellatec.passservice.login

import com.tellatec.passservice.R
import com.tellatec.passservice.login.data.model.LoginResponse
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.model.UserInfoResponse
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule

/** Where a login answer leads, and what the user cache keeps. */
@RunWith(RobolectricTestRunner::class)
class LoginResponseRulesTest {
    @get:Rule
    val backend = BackendRule()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun setUp() = pointPassAtBackend()

    /**
     * A login answer with the given flags and the token "t-1", so each test varies only the two
     * flags.
     */
    private fun answer(chooseRole: Boolean, infoFinish: Boolean) = LoginResponse().apply {
        isNeedChooseRole = chooseRole
        isInfoFinish = infoFinish
        tokenInfo = LoginResponse.TokenInfo().apply { token = "t-1" }
    }

    @Test
    fun completeProfileStoresTheTokenAndOpensMain() {
        LoginManager.handleLoginResponse(answer(chooseRole = false, infoFinish = true))

        waitForStart("com.sysarex.ciyuan.MainActivity")
        // getToken returns the stored token with a Bearer prefix, so "t-1" reads back as "Bearer
        // t-1".
        assertEquals("Bearer t-1", LoginServiceImpl().getToken())
        waitFor("the login toast") {
            ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.toast_login_succeed)
        }
    }

    @Test
    fun severalRolesHandTheTokenToTheRoleChoice() {
        val tokens = ArrayList<Any?>()
        val listener = object : EventListener {
            override fun onEvent(event: EventMessage?) { tokens.add(event!!.data) }
        }
        EventDispatcher.getInstance().register(1048704, listener)

        LoginManager.handleLoginResponse(answer(chooseRole = true, infoFinish = false))

        waitFor("the choose-role event") { tokens == listOf<Any?>("t-1") }
        // When a role must be chosen, the token goes only into the event's data and nothing is
        // written to the preferences.
        assertEquals("", prefs.getString("token", ""))
        EventDispatcher.getInstance().unregister(1048704, listener)
    }

    @Test
    fun savingWithoutATokenClearsTheCache() {
        // No token is stored in this test, so the username is not kept and reads back as the ""
        // default.
        UserInfoManager.saveUserInfo(UserInfoResponse().apply { username = "昵称" })

        assertEquals("", prefs.getString("username", ""))
    }
}
