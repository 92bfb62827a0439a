/*
 * Drives the study screens under Robolectric against the test backend, which BackendRule resets
 * before each test. Each test logs a user in, opens a lesson route with a lessonId extra and
 * launches the activity whose start was recorded. It then waits until the expected texts, extras,
 * log lines or saved state appear. The last test instead hosts StudyFragment directly and checks
 * that goLogin starts a login activity.
 */
package com.tellatec.studybusiness

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.studybusiness.home.ui.StudyFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.studybusiness.home.ui.GoodWordsActivity
import com.tellatec.studybusiness.home.ui.StudyActivity
import com.tellatec.studybusiness.home.ui.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule
import testsupport.findText
import testsupport.item
import testsupport.launch
import testsupport.texts

/** The study jobs from their routes against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    /**
     * A JUnit rule on a Kotlin property needs the getter as its target, or JUnit does not find it.
     */
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() {
        // also hands ARouter this test's application (it keeps the first test's)
        pointPassAtBackend()
    }

    /**
     * Navigation only records the start; callers then fetch the intent with waitForStart and build
     * the activity with launch.
     */
    private fun openLesson(path: String, lessonId: String) =
        ARouter.getInstance().build(path).withString("lessonId", lessonId).navigation(app)

    @Test
    fun theLessonPageShowsTheLessonsNameAndSentencesAndTheAiWritesForTheStep() {
        loggedIn(backend, "13800000031")
        openLesson("/study/study", "5001")
        val activity = launch(waitForStart(StudyActivity::class.java), StudyActivity::class.java)
        // The screen fills in from network answers, so the test waits for one text before
        // asserting on the others.
        waitFor("lesson info") { texts(activity).contains("春天来了") }
        assertTrue(texts(activity).containsAll(listOf("春天来了，小草从地里钻了出来。", "桃花笑红了脸。")))
        // Waited for separately, so the click below happens only once this text is shown.
        waitFor("apply info") { texts(activity).contains("春风轻轻地抚摸着我的脸。") }

        // tv_left asks for the AI text of the shown step; the wait checks only how the answer
        // begins.
        activity.findViewById<View>(R.id.tv_left).performClick()

        waitFor("the AI's answer") { texts(activity).any { it.startsWith("仿照“春天来了，小燕子从南方飞回来了。”") } }
    }

    @Test
    fun theUseTabShowsItsStepsAndTheAiWritesForTheChosenOne() {
        loggedIn(backend, "13800000034")
        openLesson("/study/study", "5001")
        val activity = launch(waitForStart(StudyActivity::class.java), StudyActivity::class.java)
        waitFor("the use tab's steps") { texts(activity).containsAll(listOf("生用", "化用")) }

        // Finds the second step's tab by its text anywhere in the window; !! fails the test if the
        // tab is not there.
        findText(activity.window.decorView, "化用")!!.performClick()
        activity.findViewById<View>(R.id.tv_left).performClick()

        // Checked through the backend's log rather than the screen: a line must contain step_id
        // s2, the chosen step.
        waitFor("the AI's answer for the second step") {
            backend.backend().logLines().any { it.contains("\"step_id\":\"s2\"") }
        }
    }

    @Test
    fun theVideoCoverOpensThePlayerWithTheLessonsSignedVideo() {
        loggedIn(backend, "13800000032")
        openLesson("/study/study", "5002")
        val activity = launch(waitForStart(StudyActivity::class.java), StudyActivity::class.java)
        waitFor("lesson info") { texts(activity).contains("找春天") }

        // The cover click starts the player, whose fileId extra must be the video id the backend
        // gives lesson 5002.
        activity.findViewById<View>(R.id.iv_video_cover).performClick()
        val player = waitForStart(VideoPlayerActivity::class.java)
        assertEquals("vod_5002", player.getStringExtra("fileId"))
    }

    @Test
    fun goodWordsShowTheCardsAndCollectOne() {
        loggedIn(backend, "13800000033")
        openLesson("/study/goodwords", "5001")
        val activity = launch(waitForStart(GoodWordsActivity::class.java), GoodWordsActivity::class.java)
        val pager = activity.findViewById<ViewPager2>(R.id.word_card_view_pager)
        // A pager with no adapter yet counts as zero cards.
        waitFor("word cards") { (pager.adapter?.itemCount ?: 0) == 6 }
        // ViewPager2's first child is its inner RecyclerView; item lays the window out and returns
        // the first card.
        val card = item(activity, pager.getChildAt(0) as RecyclerView, 0)
        val word = card.findViewById<TextView>(R.id.home_item_word).text.toString()

        card.findViewById<View>(R.id.home_item_collection).performClick()

        // Each poll reloads up to 100 home entries and checks the one with the card's word;
        // first() throws if no entry has it.
        waitFor("collection saved") {
            runBlocking { HomeRepo.getHomeData(mapOf("page" to "1", "page_size" to "100")) }.data.first { it.word == word }.isCollection()
        }
    }

    @Test
    fun theStudyTabSendsALoggedOutUserToLogin() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = StudyFragment()
        // commitNow attaches the fragment synchronously, so goLogin can run right away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        tab.goLogin()

        // Read without polling: the start must already be recorded when goLogin returns.
        val opened = shadowOf(app).nextStartedActivity
        assertTrue("$opened", opened!!.component!!.className.contains("Login"))
    }
}
