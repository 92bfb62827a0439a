/*
 * Drives the profile screens for nickname, city and child forms with Robolectric against the
 * BackendRule backend. Results are checked both in the backend's roles and in the app's stored
 * preferences. Most tests first call loggedIn to seed a session and a token. Screens load their
 * rows over the network, so every step waits with waitFor before touching a view. The dialog and
 * clickItem helpers find pickers and list rows by id or text, and fillChild fills the child form
 * that both child screens share.
 */
package com.tellatec.passservice.user

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.passservice.R
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.user.ui.UserInfoActivity
import com.tellatec.passservice.user.ui.UserInfoAddChildActivity
import com.tellatec.passservice.user.ui.UserInfoChangeNameActivity
import com.tellatec.passservice.user.ui.UserInfoMineAddChildActivity
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.uicomponent.CommonHeader2View
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendRule

/** The profile jobs from their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val phone = "13800000003"

    @Before
    fun setUp() = pointPassAtBackend()

    /**
     * Each pair is put into the intent as a string extra.
     */
    private fun intent(type: Class<*>, vararg extras: Pair<String, String>) =
        Intent(RuntimeEnvironment.getApplication(), type).apply { extras.forEach { putExtra(it.first, it.second) } }

    /** Waits for a shown dialog that holds that view and returns it. */
    private fun dialog(withView: Int = R.id.dialog_btn): Dialog {
        var dialog: Dialog? = null
        // Keeps polling until the latest dialog is both showing and holds the view, so a dialog
        // still closing from an earlier step is skipped.
        waitFor("a dialog") {
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(withView) != null }
            dialog != null
        }
        return dialog!!
    }

    /** Clicks the row (or cell) of a list whose text is that label. */
    private fun clickItem(root: View, label: String) {
        val views = ArrayList<View>()
        root.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT)
        // first() throws when no view carries the label.
        var view: View = views.first()
        // Rows take their clicks on the row, not on the label, so this climbs to the nearest
        // ancestor with a click listener. If none has one, it stops at the top view and clicks
        // that.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    @Test
    fun changedNicknameComesBackFromUserInfo() {
        loggedIn(backend, phone)
        val screen = Robolectric.buildActivity(UserInfoChangeNameActivity::class.java,
            intent(UserInfoChangeNameActivity::class.java, "changeType" to "0", "currentName" to "旧昵称")).setup().get()
        screen.findViewById<EditText>(R.id.et_num_input).setText("新昵称")
        // The save action sits on the header's right text, not on a separate button.
        screen.findViewById<CommonHeader2View>(R.id.user_header).rightText.performClick()
        waitFor("the screen to close") { screen.isFinishing }

        // Reads the profile back from the server, and the new nickname reaches the stored username
        // only after that reply.
        UserInfoManager.requestUserInfo()
        waitFor("the user info") { RuntimeEnvironment.getApplication().getSharedPreferences("dybx_sp_common_config", 0).getString("username", "") == "新昵称" }
        assertEquals("新昵称", backend.backend().state.account(phone).let { backend.backend().state.liveRoles(it)[0].username })
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height, where all seven rows show
    fun cityPickedOnTheProfileIsSaved() {
        val role = loggedIn(backend, phone)
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.user_recycler_view)
        // RecyclerView lays out only the rows that fit, so the tall screen qualifier is what makes
        // all seven rows exist.
        waitFor("the profile rows") { rows.childCount == 7 }
        clickItem(rows, "所在城市")
        // Confirms the picker's preselected place without changing it, and the asserts below show
        // that place.
        dialog().findViewById<View>(R.id.dialog_btn).performClick()

        waitFor("the saved city") { role.districtName == "东城区" }
        assertEquals("北京市", role.provinceName)
        // The row shows province, city and district run together.
        waitFor("the row") { (rows.findViewWithText("北京市北京市东城区")) != null }
    }

    @Test
    fun firstChildProfileEndsOnTheChildList() {
        val state = backend.backend().state
        val account = state.accountForLogin(phone)
        // Issues a session without storing its token, as a login leaves it for the first-guide
        // flow. The screen gets the token only through the tempToken extra.
        val tempToken = state.issue(account, state.liveRoles(account)[0], "")
        val screen = Robolectric.buildActivity(UserInfoAddChildActivity::class.java,
            intent(UserInfoAddChildActivity::class.java, "isFirstGuide" to "1", "tempToken" to tempToken)).setup().get()
        fillChild(screen.findViewById(android.R.id.content), screen.findViewById(R.id.head_image))
        screen.findViewById<View>(R.id.tv_goto).performClick()

        val list = waitForStart("com.tellatec.minebusiness.ui.AddChildListActivity")
        assertEquals("1", list.getStringExtra("type"))
        val role = state.liveRoles(account)[0]
        assertEquals("小红", role.realname)
        assertEquals("2", role.gender)
        // Finishing the first child stores the temporary token as the login token.
        assertEquals(tempToken, RuntimeEnvironment.getApplication()
            .getSharedPreferences("dybx_sp_common_config", 0).getString("token", ""))
    }

    @Test
    fun childAddedFromMineIsRegistered() {
        loggedIn(backend, phone)
        val events = ArrayList<Int>()
        val listener = object : EventListener {
            override fun onEvent(event: EventMessage?) { events.add(event!!.code) }
        }
        // Registered before the screen opens so the creation event cannot be missed.
        EventDispatcher.getInstance().register(1048705, listener)
        val screen = Robolectric.buildActivity(UserInfoMineAddChildActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.user_recycler_view)
        fillChild(rows, null)
        screen.findViewById<View>(R.id.btn_commit).performClick()

        waitFor("the child created event") { events.contains(1048705) }
        val roles = backend.backend().state.liveRoles(backend.backend().state.account(phone))
        // loggedIn named the first role 小明, so the new child is added as a second role after it.
        assertEquals(listOf("小明", "小红"), roles.map { it.realname })
        EventDispatcher.getInstance().unregister(1048705, listener)
    }

    /** Picks the first default avatar, types the name, picks 女 and 三年级. */
    private fun fillChild(root: View, avatar: View?) {
        waitFor("the form rows") { root.findViewWithText("性别") != null }
        // The first-guide screen has its own head image view, while the mine screen has an avatar
        // row instead.
        if (avatar != null) avatar.performClick() else clickItem(root, "头像")
        val avatars = dialog()
        val grid = avatars.findViewById<RecyclerView>(R.id.select_recycler_view)
        waitFor("the avatars") { grid.childCount > 0 }
        // The click goes to the cl_avatar view inside the first grid cell, and then the dialog is
        // confirmed.
        grid.getChildAt(0).findViewById<View>(R.id.cl_avatar).performClick()
        avatars.findViewById<View>(R.id.dialog_btn).performClick()
        (root as ViewGroup).editOfRow("孩子姓名").setText("小红")
        clickItem(root, "性别")
        val sex = dialog()
        waitFor("the genders") { sex.window!!.decorView.findViewWithText("女") != null }
        clickItem(sex.window!!.decorView, "女")
        sex.findViewById<View>(R.id.dialog_btn).performClick()
        clickItem(root, "年级")
        // The grade picker confirms with tv_commit rather than dialog_btn, so the dialog is looked
        // up by that id.
        val grades = dialog(R.id.tv_commit)
        waitFor("the grades") { grades.window!!.decorView.findViewWithText("三年级") != null }
        clickItem(grades.window!!.decorView, "三年级")
        grades.findViewById<View>(R.id.tv_commit).performClick()
    }
}

private fun View.findViewWithText(text: String): View? {
    val views = ArrayList<View>()
    findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
    return views.firstOrNull()
}

/** The edit text in the row whose label is that text. */
private fun ViewGroup.editOfRow(label: String): EditText {
    // Assumes the label and its EditText are siblings in one row. A missing label throws through
    // !!, and a row without an EditText throws from first.
    val row = findViewWithText(label)!!.parent as ViewGroup
    return (0 until row.childCount).map { row.getChildAt(it) }.first { it is EditText } as EditText
}
