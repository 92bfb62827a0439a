/*
 * Checks the developer entry on the about page. `SettingInnerActivity` shows the about page when
 * opened with its title. Five taps on the version open a password dialog: a wrong entry gives a
 * toast, and an accepted one starts `DeveloperActivity`. There, picking a preset, typing a login
 * address and committing writes the server prefixes into the "sp_main" preferences.
 */
package com.tellatec.minebusiness

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.tellatec.minebusiness.ui.DeveloperActivity
import com.tellatec.minebusiness.ui.SettingInnerActivity
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule

/** About page and the developer screen it opens (AboutFragment, DevDialog, DeveloperActivity). */
@RunWith(RobolectricTestRunner::class)
class DeveloperJobTest {
    @get:Rule
    val backend = BackendRule()

    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun fiveTapsOnTheVersionOpenTheDeveloperScreenWhichSetsTheServers() {
        val about = openRoute("/mine/settings/inner", SettingInnerActivity::class.java) { withString("title", "关于我们") }
        // The page's views appear later than the activity, so the test polls until the version
        // view exists.
        waitFor("the about page") { about.findViewById<View>(R.id.about_version) != null }
        // Exactly five taps on the version open the dialog.
        repeat(5) { about.findViewById<View>(R.id.about_version).performClick() }
        val dialog = shownDialog()
        dialog.findViewById<EditText>(R.id.dev_edit).setText("wrong")
        dialog.findViewById<View>(R.id.dev_confirm).performClick()
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.dev_edit).setText("a12345")
        dialog.findViewById<View>(R.id.dev_confirm).performClick()

        // `waitForStart` only returns the intent, so the developer activity is built from that
        // intent to run with the same extras.
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java, waitForStart(DeveloperActivity::class.java)).setup().get()
        // The business prefix comes from the selected preset, while the typed login address takes
        // the place of the login prefix.
        developer.findViewById<RadioButton>(R.id.rb_test2).isChecked = true
        developer.findViewById<EditText>(R.id.et_login).setText("http://127.0.0.1:9/")
        developer.findViewById<View>(R.id.btn_commit).performClick()

        val main = app.getSharedPreferences("sp_main", 0)
        assertEquals("http://127.0.0.1:9/", main.getString("common_prefix_login", ""))
        assertEquals("https://business-test2.example/", main.getString("common_prefix_business", ""))
        assertEquals("3", main.getString("", ""))
    }
}
