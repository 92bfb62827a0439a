package com.tellatec.minebusiness

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.minebusiness.ui.SettingInnerActivity
import com.tellatec.minebusiness.ui.SettingsActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule

/** The settings hub (SettingsActivity, /mine/settings) and its account rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @get:Rule
    val backend = BackendRule()

    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun settingsShowAccountManagementAndOpenPagesByTitle() {
        loggedIn(backend, "13800000016")
        UserInfoManager.requestUserInfo()
        waitFor("the user info") { !common().getString("mobile", "").isNullOrEmpty() }
        val screen = openRoute("/mine/settings", SettingsActivity::class.java)

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.account_exit).visibility)
        waitFor("the account rows") { screen.findViewById<RecyclerView>(R.id.account_recycler_view)?.adapter?.itemCount == 2 }
        val phoneRow = screen.findViewById<RecyclerView>(R.id.account_recycler_view).row(0)
        assertEquals("138****0016", phoneRow.findViewById<TextView>(R.id.settings_item_tips).text.toString())

        screen.findViewById<RecyclerView>(R.id.settings_recycler_view).row(6).performClick()
        val inner = waitForStart(SettingInnerActivity::class.java)
        assertEquals("关于我们", inner.getStringExtra("title"))
    }
}
