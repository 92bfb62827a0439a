package com.tellatec.homebusiness

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseDetailActivity
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseListActivity
import com.tellatec.homebusiness.ui.aiviewpager.ViewpagerActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule
import testsupport.item
import testsupport.launch
import testsupport.texts

/** The AI course jobs (nightStar gallery, course detail, course list) against the backend stand-in. */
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
        loggedIn(backend, "13800000026").gradeId = "1"
        ARouter.getInstance().build("/home/aiViewpagerActivity").navigation(app)
        val activity = launch(waitForStart(ViewpagerActivity::class.java), ViewpagerActivity::class.java)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        waitFor("AI course cards") { (pager.adapter?.itemCount ?: 0) == 1 }
        item(activity, pager.getChildAt(0) as RecyclerView, 0)
            .findViewById<View>(R.id.iv_cover_item_theme_lesson_list).performClick()

        val detail = launch(waitForStart(AiCourseDetailActivity::class.java), AiCourseDetailActivity::class.java)
        assertTrue(texts(detail).contains("星空下的童话"))
        val start = detail.findViewById<TextView>(R.id.course_btn_iv)
        waitFor("course state") { start.text.toString() == "开始上课" }
        start.performClick()
        assertEquals("5005", waitForStart(StudyActivity::class.java).getStringExtra("lessonId"))
    }

    @Test
    fun theAiCourseListShowsTheThemesLessons() {
        loggedIn(backend, "13800000027")
        ARouter.getInstance().build("/home/aicourselist")
            .withString("theme_id", "301").withString("theme_name", "春天的诗").navigation(app)
        val activity = launch(waitForStart(AiCourseListActivity::class.java), AiCourseListActivity::class.java)
        waitFor("lessons") { texts(activity).containsAll(listOf("春天来了", "找春天")) }
        assertTrue(texts(activity).contains("春天的诗"))
    }
}
