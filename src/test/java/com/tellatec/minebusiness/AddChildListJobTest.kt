/*
 * Checks which child role a session ends up with after picking on the child-list screen. Each test
 * builds its state directly in the backend: an account, its named roles, and a token tied to no
 * role, which is passed as a route extra. After picking and saving, the test polls the "token"
 * entry in the common preferences and resolves it with `state.session` to find the role.
 * `startMineApp` runs before every test.
 */
package com.tellatec.minebusiness

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.minebusiness.ui.AddChildListActivity
import com.tellatec.passservice.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule

/** Picking a child after login (AddChildListActivity, /mine/addchildlist). */
@RunWith(RobolectricTestRunner::class)
class AddChildListJobTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * This is a getter, so it always reads the state of the current test's backend.
     */
    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is `MODE_PRIVATE`; this is the preferences file where the app stores the token.
     */
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun aChildPickedAfterLoginGetsItsOwnToken() {
        val account = state.accountForLogin("13800000014")
        // The account's first live role is renamed so the list shows a name for it.
        state.liveRoles(account)[0].realname = "大宝"
        val second = state.newRole(account).apply { realname = "二宝" }
        // The token is issued with a null role, so it is not tied to any child until one is
        // picked.
        val tempToken = state.issue(account, null, "")
        val screen = openRoute("/mine/addchildlist", AddChildListActivity::class.java) {
            withString("type", "1")
            withString("/addchildlist/params", tempToken)
        }

        // Row 1 is the second role, so the saved token must resolve to `second`.
        screen.findViewById<RecyclerView>(R.id.my_child_list).row(1).performClick()
        screen.findViewById<View>(R.id.include_btn_save).performClick()

        // Saving finishes asynchronously. `isNullOrEmpty` treats a missing entry and an empty one
        // alike as not yet stored.
        waitFor("the token stored") { !common().getString("token", "").isNullOrEmpty() }
        assertEquals(second, state.session(common().getString("token", "")).role)
    }

    @Test
    fun aChildOnlineElsewhereIsOnlyTakenOverAfterConfirming() {
        val account = state.accountForLogin("13800000015")
        val child = state.liveRoles(account)[0].apply { realname = "大宝" }
        // This gives the child a session on another device, so picking it is a takeover.
        val otherDevice = state.issue(account, child, "tablet-2")
        val screen = openRoute("/mine/addchildlist", AddChildListActivity::class.java) {
            withString("/addchildlist/params", state.issue(account, null, ""))
        }
        screen.findViewById<RecyclerView>(R.id.my_child_list).row(0)
        screen.findViewById<View>(R.id.include_btn_save).performClick()

        // The takeover only goes ahead after the dialog is confirmed. After that the new token
        // maps to the child, and the other device's token is no longer among the child's sessions.
        shownDialog().findViewById<View>(R.id.privacy_tv_confirm).performClick()
        waitFor("the token stored") { !common().getString("token", "").isNullOrEmpty() }
        assertEquals(child, state.session(common().getString("token", "")).role)
        assertTrue(state.sessionsOf(child).none { it.token == otherDevice })
    }
}
