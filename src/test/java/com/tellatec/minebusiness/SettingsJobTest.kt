/*
 * Checks the settings hub and its inner pages against the test backend: the account rows and
 * masked phone, logout, account deletion, the user agreement, the about page, and a notice that
 * depends on the build channel. Most tests log in, request user info and wait until common prefs
 * hold it before opening a page with openRoute. Child activities are either read from the intents
 * that waitForStart returns or built from them with Robolectric so their views can be clicked. Two
 * private helpers walk a page's view tree, one to find a WebView and one to collect TextView
 * texts.
 */
package com.tellatec.minebusiness

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.minebusiness.ui.DeleteAccountActivity
import com.tellatec.minebusiness.ui.SettingInnerActivity
import com.tellatec.minebusiness.ui.SettingsActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.webservice.hybrid.HybridWebActivity
import com.tellatec.webservice.normal.NormalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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

        // The exit button is asserted visible for a logged-in user.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.account_exit).visibility)
        waitFor("the account rows") { screen.findViewById<RecyclerView>(R.id.account_recycler_view)?.adapter?.itemCount == 2 }
        val phoneRow = screen.findViewById<RecyclerView>(R.id.account_recycler_view).row(0)
        // The phone row masks the middle four digits, so 13800000016 shows as 138****0016.
        assertEquals("138****0016", phoneRow.findViewById<TextView>(R.id.settings_item_tips).text.toString())

        // Row 6 of the settings list opens the inner page whose title extra is asserted below; the
        // channel test at the end clicks the same row.
        screen.findViewById<RecyclerView>(R.id.settings_recycler_view).row(6).performClick()
        val inner = waitForStart(SettingInnerActivity::class.java)
        assertEquals("关于我们", inner.getStringExtra("title"))
    }

    @Test
    fun logoutAfterConfirmingEndsTheSessionAndClosesSettings() {
        val role = loggedIn(backend, "13800000022")
        val token = common().getString("token", "")
        UserInfoManager.requestUserInfo()
        waitFor("the user info") { !common().getString("mobile", "").isNullOrEmpty() }
        val screen = openRoute("/mine/settings", SettingsActivity::class.java)

        screen.findViewById<View>(R.id.account_exit).performClick()
        shownDialog().findViewById<View>(R.id.privacy_tv_close).performClick()
        // The kept token must be empty and the backend must hold no session with the old token.
        waitFor("the token dropped") { common().getString("token", "").isNullOrEmpty() }
        assertTrue(state.sessionsOf(role).none { it.token == token })
        // Awaited because the activity finishes only after the logout completes.
        waitFor("the settings closed") { screen.isFinishing }
    }

    @Test
    fun deletingTheAccountLeadsToCustomerService() {
        loggedIn(backend, "13800000023")
        // The config is fetched and kept before the pages open, as in the balance test that also
        // reaches the customer-service page.
        fetchConfig()
        UserInfoManager.requestUserInfo()
        waitFor("the user info") { !common().getString("mobile", "").isNullOrEmpty() }
        val screen = openRoute("/mine/settings", SettingsActivity::class.java)
        waitFor("the account rows") { screen.findViewById<RecyclerView>(R.id.account_recycler_view)?.adapter?.itemCount == 2 }

        // Row 1 of the account rows leads to the delete page; row 0 is the phone row.
        screen.findViewById<RecyclerView>(R.id.account_recycler_view).row(1).performClick()
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java, waitForStart(DeleteAccountActivity::class.java)).setup().get()
        // Committing must end on the hybrid page at the backend's customer-service URL.
        delete.findViewById<View>(R.id.tv_commit).performClick()
        assertEquals(backend.backend().url("static/customer_service.html"), waitForStart(HybridWebActivity::class.java).getStringExtra("url"))
    }

    /**
     * Depth-first search: returns this view if it is a WebView, otherwise the first WebView found
     * among its children in order, or null if there is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun theUserAgreementOpensInItsSettingsPage() {
        // No login here, so the agreement row is reached without a session.
        val screen = openRoute("/mine/settings", SettingsActivity::class.java)
        screen.findViewById<RecyclerView>(R.id.settings_recycler_view).row(1).performClick()

        val inner = Robolectric.buildActivity(SettingInnerActivity::class.java, waitForStart(SettingInnerActivity::class.java)).setup().get()
        // lastLoadedUrl comes from Robolectric's WebView shadow, and the wait lasts until the
        // first WebView in the window has loaded the agreement URL.
        waitFor("the agreement") {
            inner.window.decorView.webView()?.let { shadowOf(it).lastLoadedUrl } == H5UrlConfig.userAgreementUrl()
        }
    }

    @Test
    fun aboutShowsTheUidChecksForAnUpdateAndOpensTheFilingSiteAndTheAgreement() {
        val role = loggedIn(backend, "13800000026")
        UserInfoManager.requestUserInfo()
        // Waits for this role's uid rather than for any user info, since the about page shows the
        // kept uid.
        waitFor("the user info") { common().getString("uid", "") == role.userId }
        val about = openRoute("/mine/settings/inner", SettingInnerActivity::class.java) { withString("title", "关于我们") }
        waitFor("the about page") { about.findViewById<View>(R.id.about_uid) != null }
        assertEquals("用户ID：${role.userId}", about.findViewById<TextView>(R.id.about_uid).text.toString())

        about.findViewById<View>(R.id.about_update).performClick()
        waitFor("the update answer") { ShadowToast.getTextOfLatestToast() == "已是最新版本！" }
        about.findViewById<View>(R.id.icp_filing_number).performClick()
        // The filing number opens the plain web activity, not the hybrid one.
        assertEquals("https://beian.miit.gov.cn/#/home", waitForStart(NormalWebActivity::class.java).getStringExtra("url"))
        about.findViewById<View>(R.id.about_protocol_user).performClick()
        // Opened from the about page, the agreement URL gets &show=false appended.
        assertEquals(H5UrlConfig.userAgreementUrl() + "&show=false",
            waitForStart(HybridWebActivity::class.java).getStringExtra("url"))
    }

    /**
     * Collects the text of every TextView under this view, depth-first in child order; a view that
     * is neither a TextView nor a group gives an empty list.
     */
    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    @Test
    fun theOppoBuildShowsTheModelFilingNotice() {
        // Replaces the package's meta-data with a single CHANNEL entry, and with it row 6 must
        // open a page whose title differs from the one in the first test.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("CHANNEL", "oppo") }
        val screen = openRoute("/mine/settings", SettingsActivity::class.java)
        screen.findViewById<RecyclerView>(R.id.settings_recycler_view).row(6).performClick()

        val inner = Robolectric.buildActivity(SettingInnerActivity::class.java, waitForStart(SettingInnerActivity::class.java)).setup().get()
        assertEquals("模型备案公示", inner.intent.getStringExtra("title"))
        // The notice text is searched across the whole view tree of the fragment container.
        waitFor("the notice") { "模型备案公示" in inner.findViewById<View>(R.id.fl_fragment).texts() }
    }
}
