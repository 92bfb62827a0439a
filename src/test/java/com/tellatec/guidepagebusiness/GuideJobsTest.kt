/*
 * Opens the guide activities through their routes and steps them as a user would. The clone
 * guide's skip path must reach the backend's skip record and start MainActivity. The same guide's
 * audio run must end with the tap animation and the exit shown. The card guide and the question
 * guide must end by starting MainActivity. Before each test, startRouterAndAudio initialises
 * RouteNavigator and registers all six audio parts with ShadowMediaPlayer.
 */
package com.tellatec.guidepagebusiness

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.ImageEndpoints
import com.airbnb.lottie.LottieAnimationView
import com.tellatec.guidepagebusiness.ui.GuidePageActivity
import com.tellatec.guidepagebusiness.ui.GuidePageNewActivity
import com.tellatec.guidepagebusiness.ui.GuidePageDigitalCloneActivity
import com.tellatec.guidepagebusiness.ui.view.GuideStepView
import com.tellatec.minebusiness.openRoute
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.router.RouteNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.BackendRule
import testsupport.layOut

/** The guides from their routes: the digital-clone voice guide against the backend stand-in, the card and Q&A guides. */
@RunWith(RobolectricTestRunner::class)
class GuideJobsTest {
    /**
     * loggedIn and backend.area both work through this rule's backend.
     */
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouterAndAudio() {
        // Runs before each test, so every openRoute call in this class finds RouteNavigator
        // initialised.
        RouteNavigator.init(app, false, "", "", "")
        for (id in listOf(R.raw.part1, R.raw.part2, R.raw.part3, R.raw.part4, R.raw.part5, R.raw.part6)) {
            val uri = Uri.parse("android.resource://${app.packageName}/$id")
            // Gives each raw part a 3000 ms duration and no preparation delay, so the shadow
            // player can prepare and finish each part as the clock advances.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(3000, 0))
        }
    }

    @Test
    fun cancellingTheCloneGuideReportsTheSkipAndOpensTheMainScreen() {
        val role = loggedIn(backend, "13800000051")
        val guide = openRoute("/guide/PageDigitalClone", GuidePageDigitalCloneActivity::class.java)

        // Moves the step view to step 6 before the exit is tapped.
        guide.findViewById<GuideStepView>(R.id.guide_step_view).setNextStep(6)
        guide.findViewById<View>(R.id.tv_goto_main).performClick()
        // Confirms the dialog that the exit tap shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_tv_confirm).performClick()

        val images = backend.area(ImageEndpoints::class.java)
        // The backend records the skip under the logged-in user's id, which loggedIn returned.
        waitFor("the skip report") { images.skipped.contains(role.userId) }
        val started = shadowOf(app)
        waitFor("the main screen") {
            // Drains every queued start, because activities started before MainActivity stay ahead
            // of it in the queue; the sequence ends at the first null.
            generateSequence { started.nextStartedActivity }.any { it.component?.className?.endsWith("MainActivity") == true }
        }
    }

    @Test
    fun theCloneGuidePlaysItsSixPartsToTheEndShowingTheTapAnimation() {
        loggedIn(backend, "13800000052")
        val guide = openRoute("/guide/PageDigitalClone", GuidePageDigitalCloneActivity::class.java)

        // each part's audio lasts 3 s; part 6's tap animation starts 1 s after it appears
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        // Twenty one-second steps pass the 6 × 3 s = 18 s of audio.
        val tap = guide.findViewById<LottieAnimationView>(R.id.guide_page6_click_view)
        // The composition is non-null only once the Lottie animation has loaded.
        waitFor("the tap animation") { tap.composition != null }
        // Five more seconds past the end, after which the exit and the tap animation must still be
        // shown.
        repeat(5) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }

        assertTrue(guide.findViewById<View>(R.id.tv_goto_main).isShown)
        assertTrue(tap.isShown)
    }

    /**
     * Takes every queued start off the queue and is true if any of them ends in MainActivity. Once
     * called, those starts cannot be checked again.
     */
    private fun mainStarted() = generateSequence { shadowOf(app).nextStartedActivity }
        .any { it.component?.className?.endsWith("MainActivity") == true }

    @Test
    fun theCardGuideTypesItsCardsThenOpensTheMainScreen() {
        val guide = openRoute("/guide/page", GuidePageActivity::class.java)
        val pager = guide.findViewById<ViewPager2>(R.id.guide_page_viewpager)
        waitFor("the main screen after the last card") {
            // Each poll advances the clock 500 ms and lays the window out, so ViewPager2's
            // RecyclerView has a view holder for the current page.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            layOut(guide.window.decorView)
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
                ?.findViewById<View>(R.id.tv_guide_page_bottom_btn)?.takeIf { it.isShown && it.isEnabled }?.performClick()
            mainStarted()
        }
        // The main screen opened from position 7, the eighth card.
        assertEquals(7, pager.currentItem)
    }

    @Test
    fun theQuestionGuideTypesItsStepsThenOpensTheMainScreen() {
        val guide = openRoute("/guide/newpage", GuidePageNewActivity::class.java)
        val next = guide.findViewById<TextView>(R.id.tv_btn_next)
        for (answer in listOf("很认同，确实如此", "我也存在这个情况", "我要尝试练习一下")) {
            // The next button takes each answer's text in turn, and is tapped only when it shows
            // that text and is enabled.
            waitFor("the answer $answer") { next.text.toString() == answer && next.isEnabled && next.isShown }
            next.performClick()
        }
        waitFor("the main screen") { mainStarted() }
    }
}
