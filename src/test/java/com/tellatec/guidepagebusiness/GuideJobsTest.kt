package com.tellatec.guidepagebusiness

import android.net.Uri
import android.view.View
import android.widget.TextView
import backend.ImageEndpoints
import com.tellatec.guidepagebusiness.ui.GuidePageDigitalCloneActivity
import com.tellatec.guidepagebusiness.ui.view.GuideStepView
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.router.RouteNavigator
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.BackendRule

/** The digital-clone voice guide against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GuideJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouterAndAudio() {
        RouteNavigator.init(app, false, "", "", "")
        for (id in listOf(R.raw.part1, R.raw.part2, R.raw.part3, R.raw.part4, R.raw.part5, R.raw.part6)) {
            val uri = Uri.parse("android.resource://${app.packageName}/$id")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(3000, 0))
        }
    }

    @Test
    fun cancellingTheCloneGuideReportsTheSkipAndOpensTheMainScreen() {
        val role = loggedIn(backend, "13800000051")
        val guide = Robolectric.buildActivity(GuidePageDigitalCloneActivity::class.java).setup().get()

        guide.findViewById<GuideStepView>(R.id.guide_step_view).setNextStep(6)
        guide.findViewById<View>(R.id.tv_goto_main).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_tv_confirm).performClick()

        val images = backend.area(ImageEndpoints::class.java)
        waitFor("the skip report") { images.skipped.contains(role.userId) }
        val started = shadowOf(app)
        waitFor("the main screen") {
            generateSequence { started.nextStartedActivity }.any { it.component?.className?.endsWith("MainActivity") == true }
        }
    }
}
