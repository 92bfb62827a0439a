/*
 * Binds and unbinds WeChat on the account-management page by dispatching auth-code events
 * directly, with no WeChat client involved. The backend maps a code to an open id. Event -101 with
 * a mapped code binds the account, and a second code while the account is bound brings up a
 * confirm dialog that unbinds it. Each step awaits both the account in the backend and the
 * wx_bind_status kept in common prefs.
 */
package com.tellatec.minebusiness

import android.view.View
import backend.PassportEndpoints
import com.tellatec.minebusiness.ui.SettingInnerActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.waitFor
import component.event.EventDispatcher
import event.EventMessage
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule

/** WeChat bind and unbind in account management (auth code event -101). */
@RunWith(RobolectricTestRunner::class)
class WeChatBindJobTest {
    @get:Rule
    val backend = BackendRule()

    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun weChatIsBoundByTheAuthCodeAndUnboundAfterConfirming() {
        val role = loggedIn(backend, "13800000018")
        UserInfoManager.requestUserInfo()
        waitFor("the user info") { !common().getString("mobile", "").isNullOrEmpty() }
        val screen = openRoute("/mine/settings/inner", SettingInnerActivity::class.java) { withString("title", "账号管理") }
        // The page must exist before any event is dispatched, since its handling of -101 is what
        // the test checks.
        waitFor("the account page") { screen.findViewById<View>(R.id.account_recycler_view) != null }
        // Only wx-code-1 is mapped to an open id; wx-code-2 is sent later while the account is
        // bound.
        backend.area(PassportEndpoints::class.java).wechatOpenIds["wx-code-1"] = "openid-18"

        EventDispatcher.getInstance().dispatch(EventMessage(-101, "wx-code-1"))
        waitFor("the bind") { role.account.wechatOpenId == "openid-18" }
        // The kept status must read 200 after binding and 1 after unbinding.
        waitFor("the bind state kept") { common().getString("wx_bind_status", "") == "200" }

        EventDispatcher.getInstance().dispatch(EventMessage(-101, "wx-code-2"))
        // Confirming the dialog is what sends the unbind; the open id stays set until then.
        shownDialog().findViewById<View>(R.id.privacy_tv_confirm).performClick()
        waitFor("the unbind") { role.account.wechatOpenId == null }
        waitFor("the unbind state kept") { common().getString("wx_bind_status", "") == "1" }
    }
}
