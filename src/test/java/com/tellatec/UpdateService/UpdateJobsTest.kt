/*
 * Exercises UpdateManager.checkUpdate against the BackendRule backend and records which of its
 * three callbacks (force, normal, none) ran. With the backend's default update answer the none
 * callback runs. Once the update map is set to a forced update, the force callback runs and
 * UpdateActivity is started. The activity shows the changelog rows from the backend. Confirming
 * leads to a dialog that offers a retry, and the activity stays open.
 */
package com.tellatec.UpdateService

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.UpdateEndpoints
import com.tellatec.UpdateService.view.UpdateActivity
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendRule

/** The update check, download and its verification against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun noUpdateGoesOn() {
        // The empty string means that no callback has run yet; waitFor polls until one of them
        // sets a label.
        var answer = ""
        UpdateManager.checkUpdate({ answer = "force" }, { answer = "normal" }, { answer = "none" })
        waitFor("the version check") { answer.isNotEmpty() }
        assertEquals("none", answer)
    }

    @Test
    fun anUpdateThatFailsItsCheckOffersTheRetry() {
        // Edits the backend's update answer before the check, so the response reports an update
        // that must be taken.
        backend.area(UpdateEndpoints::class.java).update.apply {
            put("isUpdate", true)
            put("isForceUpdate", true)
        }
        var answer = ""
        UpdateManager.checkUpdate({ answer = "force" }, { answer = "normal" }, { answer = "none" })
        // waitForStart supplies the intent that UpdateManager started, and the activity is built
        // from it, so it gets the same extras.
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, waitForStart(UpdateActivity::class.java)).setup().get()
        assertEquals("force", answer)
        val changelog = ShadowDialog.getLatestDialog()
        val rows = changelog.findViewById<android.widget.LinearLayout>(R.id.mLinearLayout)
        // The changelog rows are read in the order they were added to mLinearLayout.
        assertEquals(listOf("1. 修复已知问题", "2. 体验优化"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })

        // Lets the queued main-looper work finish before the confirm click.
        shadowOf(Looper.getMainLooper()).idle()
        changelog.findViewById<View>(R.id.ensure_button).performClick()
        // Polls until the latest dialog is one that has the dialog_normal_tv_sure view, because
        // the changelog dialog stays the latest until the failure dialog appears.
        waitFor("the failure dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_normal_tv_sure) != null }
        val failure = ShadowDialog.getLatestDialog()
        assertEquals("重试", failure.findViewById<TextView>(R.id.dialog_normal_tv_sure).text.toString())
        assertTrue(failure.findViewById<TextView>(R.id.dialog_normal_tv_title).text.endsWith("是否重新下载"))
        // The activity must still be open so the retry can run.
        assertTrue(!activity.isFinishing)
    }
}
