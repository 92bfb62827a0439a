/*
 * Checks the feedback and complaint pages, which share one layout and are chosen by the title
 * extra. Submitting with no text gives a toast and sends nothing. Submitting with text stores one
 * opinion in `MineEndpoints.opinions`, with type "1" for feedback and "2" for a complaint.
 */
package com.tellatec.minebusiness

import android.view.View
import android.widget.EditText
import backend.MineEndpoints
import com.tellatec.minebusiness.ui.SettingInnerActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule

/** Feedback (SettingInnerActivity by title, FeedbackFragment). */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    @get:Rule
    val backend = BackendRule()

    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun feedbackWithEmptyTextIsRefusedAndWithTextIsStored() {
        loggedIn(backend, "13800000013")
        val screen = openRoute("/mine/settings/inner", SettingInnerActivity::class.java) { withString("title", "意见反馈") }
        waitFor("the feedback page") { screen.findViewById<View>(R.id.feedback_commit) != null }
        // The test keeps a reference to the live list, so later reads see what the app posted.
        val opinions = backend.area(MineEndpoints::class.java).opinions

        screen.findViewById<View>(R.id.feedback_commit).performClick()
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast())
        // The empty submit is refused locally, so nothing reaches the backend.
        assertTrue(opinions.isEmpty())

        screen.findViewById<EditText>(R.id.feedback_edittext).setText("题目太难了")
        screen.findViewById<View>(R.id.feedback_commit).performClick()
        // Posting is asynchronous, so the test waits until exactly one opinion is stored.
        waitFor("the opinion stored") { opinions.size == 1 }
        assertEquals("题目太难了", opinions[0].getString("comment"))
        assertEquals("1", opinions[0].getString("type"))
        // After a successful submit the input field is cleared.
        waitFor("the input cleared") { screen.findViewById<EditText>(R.id.feedback_edittext).text.isEmpty() }
    }

    @Test
    fun aComplaintAsksForTheReasonAndIsStoredAsAReport() {
        loggedIn(backend, "13800000014")
        val screen = openRoute("/mine/settings/inner", SettingInnerActivity::class.java) { withString("title", "投诉举报") }
        waitFor("the complaint page") { screen.findViewById<View>(R.id.feedback_commit) != null }
        val input = screen.findViewById<EditText>(R.id.feedback_edittext)
        // The complaint page has its own hint text, which shows it was chosen by title.
        assertEquals("我们想知道你举报的原因，你可以描述你遇到的问题。", input.hint.toString())

        input.setText("有不良内容")
        screen.findViewById<View>(R.id.feedback_commit).performClick()
        val opinions = backend.area(MineEndpoints::class.java).opinions
        waitFor("the complaint stored") { opinions.size == 1 }
        assertEquals("2", opinions[0].getString("type"))
    }
}
