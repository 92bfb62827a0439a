/*
 * Drives the child-management list against the test backend, covering deleting a role, the refused
 * deletions, deleting the current role, and the edit and add rows. Each test logs in a fresh
 * number with loggedIn and may add a role to that account through the backend state. It then opens
 * /mine/mychildlist with openRoute and clicks views in laid-out rows (row) and in the latest
 * dialog (shownDialog). Results are read from the backend's live roles and from the common shared
 * preferences. The JUnit rule runs before start, so the backend exists when startMineApp sets up
 * the router and pass hosts.
 */
package com.tellatec.minebusiness

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.minebusiness.ui.MyChildListActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.user.ui.UserInfoActivity
import com.tellatec.passservice.user.ui.UserInfoMineAddChildActivity
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule

/** Manage children (MyChildListActivity, /mine/mychildlist). */
@RunWith(RobolectricTestRunner::class)
class MyChildListJobTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each access goes back through the rule instead of holding a value taken when
     * the test object was built.
     */
    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file that keeps the session token, opened with mode 0 (private).
     */
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun deletingASecondChildRemovesItFromTheRoleList() {
        val first = loggedIn(backend, "13800000011")
        state.newRole(first.account).realname = "小红"
        val screen = openRoute("/mine/mychildlist", MyChildListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.my_child_list)

        // Row 1 is the role added above, and row 0 is the logged-in one, so this deletion does not
        // touch the current session.
        list.row(1).findViewById<View>(R.id.iv_del).performClick()
        // Confirming the dialog sends the delete; nothing changes on the backend before this
        // click.
        shownDialog().findViewById<View>(R.id.privacy_tv_close).performClick()

        // Awaited because the delete runs asynchronously; the one role left must be the logged-in
        // role, matched by user id.
        waitFor("the role gone") { state.liveRoles(first.account).size == 1 }
        assertEquals(first.userId, state.liveRoles(first.account)[0].userId)
        // With one role left the adapter reports 2 items, so the list holds one item beyond the
        // roles (the add row clicked in the last test).
        waitFor("the list reloaded") { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun aChildWithBenefitsOrTheOnlyChildIsNotDeleted() {
        val first = loggedIn(backend, "13800000012")
        val screen = openRoute("/mine/mychildlist", MyChildListActivity::class.java)
        // With the logged-in role as the only one, the click is refused at once with a toast,
        // before any dialog.
        screen.findViewById<RecyclerView>(R.id.my_child_list).row(0).findViewById<View>(R.id.iv_del).performClick()
        assertEquals("至少保留一个孩子", ShadowToast.getTextOfLatestToast())

        // A second role with hasBenefits set is refused by a dialog instead, and both roles must
        // still be live afterwards.
        state.newRole(first.account).apply { realname = "小红"; hasBenefits = true }
        // Opened again so the list loads the role added after the first screen was built.
        val again = openRoute("/mine/mychildlist", MyChildListActivity::class.java)
        again.findViewById<RecyclerView>(R.id.my_child_list).row(1).findViewById<View>(R.id.iv_del).performClick()
        val tips = shownDialog().findViewById<TextView>(R.id.privacy_tv_tips).text.toString()
        assertTrue(tips, tips.contains("不可删除"))
        assertEquals(2, state.liveRoles(first.account).size)
    }

    @Test
    fun deletingTheCurrentChildEndsTheSession() {
        val first = loggedIn(backend, "13800000013")
        state.newRole(first.account).realname = "小红"
        val screen = openRoute("/mine/mychildlist", MyChildListActivity::class.java)

        // Row 0 is the current role, and its dialog text warns that a new login is needed.
        screen.findViewById<RecyclerView>(R.id.my_child_list).row(0).findViewById<View>(R.id.iv_del).performClick()
        val dialog = shownDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.privacy_tv_tips).text.contains("删除后需要重新登录"))
        dialog.findViewById<View>(R.id.privacy_tv_close).performClick()

        // The session counts as ended once the kept token is empty; a missing token also passes
        // isNullOrEmpty.
        waitFor("the token dropped") { common().getString("token", "").isNullOrEmpty() }
        assertFalse(state.liveRoles(first.account).contains(first))
    }

    @Test
    fun aChildIsEditedAndAddedFromTheList() {
        val first = loggedIn(backend, "13800000010")
        val list = openRoute("/mine/mychildlist", MyChildListActivity::class.java).findViewById<RecyclerView>(R.id.my_child_list)

        list.row(0).findViewById<View>(R.id.iv_change).performClick()
        // The edit icon starts the user-info screen with the role's user id as the roleId extra.
        assertEquals(first.userId, waitForStart(UserInfoActivity::class.java).getStringExtra("roleId"))
        // With a single role, row 1 is the add row.
        list.row(1).performClick()
        waitForStart(UserInfoMineAddChildActivity::class.java)
    }
}
