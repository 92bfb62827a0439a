/*
 * Opens the AI course screens through ARouter and the home tiles against the BackendRule backend.
 * Each step follows the same pattern: waitForStart picks up the intent that the previous tap
 * started, and launch builds that activity from it, so extras pass along the chain. The first test
 * goes from the course card gallery to the detail page and on to StudyActivity with the lesson's
 * id. The second goes from the AI tile of HomeNewFragment through the course list to a detail page
 * whose note view opens MyCreationActivity.
 */
package com.tellatec.homebusiness

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.homebusiness.ui.HomeNewFragment
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseDetailActivity
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseListActivity
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseListView
import com.tellatec.homebusiness.ui.aiviewpager.ViewpagerActivity
import com.tellatec.minebusiness.fetchConfig
import com.tellatec.minebusiness.startMineApp
import com.tellatec.minebusiness.ui.MyCreationActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.studybusiness.home.ui.StudyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule
import testsupport.item
import testsupport.launch
import testsupport.texts

/** The AI course jobs (nightStar gallery, course detail, the AI tile's course list) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiCourseJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() {
        // also hands ARouter this test's application (it keeps the first test's)
        pointPassAtBackend()
    }

    @Test
    fun anAiCourseCardOpensItsDetailWhoseStartButtonGoesToTheLesson() {
        // The grade is set on the role that loggedIn returns, before any screen loads its courses.
        loggedIn(backend, "13800000026").gradeId = "1"
        ARouter.getInstance().build("/home/aiViewpagerActivity").navigation(app)
        val activity = launch(waitForStart(ViewpagerActivity::class.java), ViewpagerActivity::class.java)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // Waits until the backend's courses have bound to the pager; exactly one card is expected.
        waitFor("AI course cards") { (pager.adapter?.itemCount ?: 0) == 1 }
        // item returns the view at position 0 of the pager's inner RecyclerView, and its cover is
        // what opens the detail page.
        item(activity, pager.getChildAt(0) as RecyclerView, 0)
            .findViewById<View>(R.id.iv_cover_item_theme_lesson_list).performClick()

        val detail = launch(waitForStart(AiCourseDetailActivity::class.java), AiCourseDetailActivity::class.java)
        assertTrue(texts(detail).contains("星空下的童话"))
        val start = detail.findViewById<TextView>(R.id.course_btn_iv)
        // The start button gets this text only after the course state has loaded, so an earlier
        // tap would not start the lesson.
        waitFor("course state") { start.text.toString() == "开始上课" }
        start.performClick()
        // The lesson id 5005 comes from the backend's course data.
        assertEquals("5005", waitForStart(StudyActivity::class.java).getStringExtra("lessonId"))
    }

    @Test
    fun theAiTileListsItsCoursesAndARowOpensItsDetailWhoseNoteTapOpensMyCreations() {
        // Done before the login and the config fetch, so the tiles that HomeNewFragment builds
        // come from the fetched config.
        startMineApp()
        loggedIn(backend, "13800000027")
        fetchConfig()
        // A plain FragmentActivity hosts the fragment, so the test does not depend on
        // MainActivity's tabs.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its views exist when the tiles are polled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeNewFragment()).commitNow()
        waitFor("tiles") { texts(host).contains("AI 伴学") }
        host.findViewById<View>(R.id.iv_bg2).performClick()

        val activity = launch(waitForStart(AiCourseListActivity::class.java), AiCourseListActivity::class.java)
        waitFor("courses") { texts(activity).containsAll(listOf("AI伴学", "小星星的旅行", "让句子动起来")) }
        val rows = activity.findViewById<AiCourseListView>(R.id.view_ai_list).findViewById<RecyclerView>(R.id.rv)
        // Tapping row 0 starts the detail page for that course.
        item(activity, rows, 0).performClick()
        val detail = launch(waitForStart(AiCourseDetailActivity::class.java), AiCourseDetailActivity::class.java)
        // The text must match exactly, including the two spaces.
        waitFor("the course time") { texts(detail).contains("上课时间  20:00") }
        detail.findViewById<View>(R.id.view_upload_note).performClick()
        waitForStart(MyCreationActivity::class.java)
    }
}
