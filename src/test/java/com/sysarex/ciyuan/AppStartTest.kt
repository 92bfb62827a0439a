/*
 * Drives the app's start-up under Robolectric. SplashActivity shows PrivacyProtocolDialog unless
 * the sp_main flag main_showPrivacy is already true. Agreeing stores that flag, fetches the config
 * and then starts the next screen, while closing the dialog finishes the splash. Each test first
 * prepares shared preferences and the login against the BackendRule backend, then builds an
 * activity and reads the result from the shown dialogs, the preferences or the next started
 * activity. The MainActivity tests also cover tab switching, recreation and an index extra that
 * picks the opening tab.
 */
package com.sysarex.ciyuan

import android.view.View
import com.sysarex.ciyuan.splash.SplashActivity
import com.tellatec.minebusiness.ui.MineFragment
import com.tellatec.minebusiness.ui.MineLandFragment
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.studybusiness.home.ui.StudyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendRule
import testsupport.goOnline

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, not a stored value, so each use reads the application of the Robolectric
     * environment that is current for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The class name of the next activity the app starts, after the start-up flow has run. */
    private fun nextScreen(): String {
        // Set from inside the polling block, because a lambda cannot return a value through
        // waitFor's Boolean condition.
        var name: String? = null
        waitFor("the next screen") {
            // nextStartedActivity takes the entry off Robolectric's queue, so each poll looks at a
            // newer start and an entry already taken is not seen again.
            name = shadowOf(app).nextStartedActivity?.component?.className
            name != null
        }
        // Relies on waitFor returning only after the block has seen a non-null class name.
        return name!!
    }

    private fun agreedBefore() {
        // Writes the flag that the splash reads to skip the dialog; commit writes synchronously,
        // so an activity built straight after sees it. Mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("sp_main", 0).edit().putBoolean("main_showPrivacy", true).commit()
    }

    @Test
    fun firstStartAsksForThePrivacyTermsThenGoesToLogin() {
        // on a device that is online
        goOnline()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // single() fails the test if no PrivacyProtocolDialog was shown, or more than one.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<PrivacyProtocolDialog>().single()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.privacy_tv_confirm).performClick()

        // Agreeing stores the flag after the click returns, so the test polls for it instead of
        // reading it once.
        waitFor("the agreement") { app.getSharedPreferences("sp_main", 0).getBoolean("main_showPrivacy", false) }
        // the start-up that agreeing runs fetches the app's config
        waitFor("the config") { app.getSharedPreferences("config", 0).contains("cyaxz_android_home_config") }
        // the update check finds none; logged out, the login page comes next
        assertTrue(nextScreen().contains(".login."))
    }

    @Test
    fun closingThePrivacyDialogLeaves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Taps the dialog's close view instead of confirm.
        ShadowDialog.getShownDialogs().filterIsInstance<PrivacyProtocolDialog>().single()
            .findViewById<View>(R.id.privacy_tv_close).performClick()
        assertTrue(splash.isFinishing)
        // Closing stores nothing, so the read falls back to its default of false.
        assertFalse(app.getSharedPreferences("sp_main", 0).getBoolean("main_showPrivacy", false))
    }

    @Test
    fun aLaterStartSkipsTheDialogAndGoesToTheMainScreenWhenLoggedIn() {
        agreedBefore()
        loggedIn(backend, "13800000001")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // none() also passes when no dialog was shown at all.
        assertTrue(ShadowDialog.getShownDialogs().none { it is PrivacyProtocolDialog })
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun theMainScreenSwitchesItsTabs() {
        agreedBefore()
        loggedIn(backend, "13800000002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_view_mine_layout).performClick()
        // Runs the main-looper tasks queued by the click, which include the fragment transaction
        // that shows the tab.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Either fragment class counts as the mine tab, as long as it is not hidden.
        assertTrue(main.supportFragmentManager.fragments.any { (it is MineFragment || it is MineLandFragment) && !it.isHidden })
        // the study tab is offered only when the config says so
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab_view_study).visibility)
    }

    @Test
    fun aRecreatedMainScreenShowsOneTab() {
        agreedBefore()
        loggedIn(backend, "13800000004")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.tab_view_mine_layout).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val main = controller.recreate().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After recreation, exactly one unhidden fragment may sit in nav_host_fragment. A restored
        // tab and a freshly added one both showing would count 2.
        assertEquals(1, main.supportFragmentManager.fragments.count { it.id == R.id.nav_host_fragment && !it.isHidden })
    }

    @Test
    fun theRouteNamesTheTabToOpen() {
        agreedBefore()
        loggedIn(backend, "13800000003")
        // Committed before MainActivity is built, so the activity reads isShowStudyTab as true
        // when it creates its tabs.
        app.getSharedPreferences("config", 0).edit()
            .putString("cyaxz_android_all_single_details_config", "{\"isShowStudyTab\":true}").commit()
        // With the extra set to 1, the study tab shows and the StudyFragment is the visible
        // fragment.
        val intent = android.content.Intent(app, MainActivity::class.java).putExtra("index", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab_view_study).visibility)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<StudyFragment>().single().isVisible)
    }
}
