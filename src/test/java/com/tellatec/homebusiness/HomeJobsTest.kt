/*
 * Opens the home screens through their routes or ARouter, and calls HomeRepo and HomeRepository
 * directly, against the BackendRule backend. Most tests log a user in and wait for the backend
 * data to bind to a RecyclerView or ViewPager2. They then tap an item and check the intent that
 * waitForStart picks up. The config tests write cyaxz_android_home_config through SpHelper before
 * HomeNewFragment or getLocalHomeConfig reads it. page() reads the word cards straight from
 * HomeRepo, so the collection test can check the state the backend holds as well as the icon.
 */
package com.tellatec.homebusiness

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.tellatec.homebusiness.ui.CourseListActivity
import com.tellatec.homebusiness.ui.HomeActivity
import com.tellatec.homebusiness.ui.HomeNewFragment
import com.tellatec.homebusiness.ui.ThemeLessonListActivity
import com.tellatec.homebusiness.ui.ThemeListActivity
import com.tellatec.minebusiness.openRoute
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.studybusiness.home.ui.StudyActivity
import com.tellatec.studybusiness.home.ui.VideoPlayerActivity
import home.api.HomeRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.findText
import testsupport.item
import testsupport.launch
import testsupport.texts
import util.SpHelper

/** The home jobs from their routes against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() {
        // also hands ARouter this test's application (it keeps the first test's)
        pointPassAtBackend()
    }

    @Test
    fun themePacksLockTheLockedOneAndOpenTheUnlockedOne() {
        loggedIn(backend, "13800000021")
        val activity = openRoute("/home/home", ThemeListActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // Four packs are expected from the backend: position 1 is locked and position 0 is
        // unlocked.
        waitFor("theme packs") { rv.adapter?.itemCount == 4 }
        assertTrue(texts(activity).containsAll(listOf("春天的诗", "温暖的家", "秋天的图画")))

        item(activity, rv, 1).performClick()
        // Tapping the locked pack shows the unlock dialog instead of starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_unlock).isShown)

        item(activity, rv, 0).performClick()
        val next = waitForStart(ThemeLessonListActivity::class.java)
        assertEquals("301", next.getStringExtra("theme_id"))
    }

    @Test
    fun withEveryPackUnlockedTheUnlockDialogShowsOnce() {
        // Giving the user benefits makes the list show the unlock dialog as soon as it opens.
        loggedIn(backend, "13800000028").hasBenefits = true
        openRoute("/home/home", ThemeListActivity::class.java)
        waitFor("unlock dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_unlock).performClick()
        assertEquals("星眸黑，已解锁", ShadowToast.getTextOfLatestToast())

        val again = openRoute("/home/home", ThemeListActivity::class.java)
        waitFor("theme packs") { again.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 4 }
        // ShadowDialog keeps every dialog shown during the test, so a count of 1 means that the
        // second opening showed no new dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aThemeLessonOpensTheStudyPageWithItsIds() {
        loggedIn(backend, "13800000022")
        ARouter.getInstance().build("/home/themelessonlist")
            .withString("theme_id", "301").withString("theme_name", "春天的诗").navigation(app)
        val activity = launch(waitForStart(ThemeLessonListActivity::class.java), ThemeLessonListActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        waitFor("lessons") { rv.adapter?.itemCount == 2 }
        assertTrue(texts(activity).containsAll(listOf("春天来了", "找春天")))

        item(activity, rv, 1).performClick()
        val study = waitForStart(StudyActivity::class.java)
        // Row 1, the second lesson, carries lesson id 5002.
        assertEquals("5002", study.getStringExtra("lessonId"))
    }

    @Test
    fun pickingAGradeReloadsTheCoursesAndACourseOpensThePlayerAtItsProgress() {
        // With grade 1 the backend returns two courses; after grade 2 is picked it returns one.
        loggedIn(backend, "13800000023").gradeId = "1"
        val activity = openRoute("/home/courselist", CourseListActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        waitFor("grade 1 courses") { rv.adapter?.itemCount == 2 }
        assertTrue(texts(activity).containsAll(listOf("认识春天", "我的家")))

        val gradeLabel = activity.findViewById<TextView>(R.id.tv_grade)
        waitFor("the grade list") { gradeLabel.text.isNotEmpty() }
        gradeLabel.performClick()
        val picker = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle() // the grade rows are added as it shows
        val grade2 = findText(picker.window!!.decorView, "二年级")!!
        (grade2.parent as View).performClick()
        waitFor("grade 2 courses") { rv.adapter?.itemCount == 1 }
        assertTrue(texts(activity).contains("四季的故事"))

        item(activity, rv, 0).performClick()
        val player = waitForStart(VideoPlayerActivity::class.java)
        // The player gets course id 1003 and progressReport true. A missing extra would read as
        // the defaults 0 and false.
        assertEquals(1003, player.getIntExtra("courseId", 0))
        assertTrue(player.getBooleanExtra("progressReport", false))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun collectingAndUncollectingACardTogglesItsIconAndItsState() {
        loggedIn(backend, "13800000024")
        val activity = openRoute("/home/homeold", HomeActivity::class.java)
        val pager = activity.findViewById<ViewPager2>(R.id.home_view_pager)
        waitFor("word cards") { (pager.adapter?.itemCount ?: 0) == 6 }
        val rv = pager.getChildAt(0) as RecyclerView
        // These are functions, not values, so each call fetches the card and icon bound at that
        // moment; a click may rebind the view holder.
        fun card() = item(activity, rv, pager.currentItem)
        fun icon() = card().findViewById<ImageView>(R.id.home_item_collection)
        // null when the drawable is not a GradientDrawable, and then the wait keeps polling.
        fun iconColor() = (icon().drawable as? GradientDrawable)?.color?.defaultColor
        val word = card().findViewById<TextView>(R.id.home_item_word).text.toString()
        waitFor("the uncollected icon") { iconColor() == 0xFFCCCCCC.toInt() }

        icon().performClick()
        waitFor("the collected icon") { iconColor() == 0xFFFFB300.toInt() }
        // Checks the backend's copy of the card, matched by its word, not just the icon.
        assertTrue(page().first { it.word == word }.isCollection())
        icon().performClick()
        waitFor("the uncollected icon") { iconColor() == 0xFFCCCCCC.toInt() }
        assertFalse(page().first { it.word == word }.isCollection())
    }

    @Test
    fun theNewHomeShowsTheConfiguredTilesAndATileOpensItsRoute() {
        // Two groups with one shown tile each. The second tile's route is /home/courselist, which
        // is what the iv_bg3 tap must start.
        SpHelper.getInstance("config").put(
            "cyaxz_android_home_config",
            """[[{"title":"阅读理解","subTitle":"读懂一篇文章","router":"/home/home","isShowing":true}],""" +
                """[{"title":"写作","router":"/home/courselist","isShowing":true}]]"""
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeNewFragment()).commitNow()
        waitFor("tiles") { texts(host).containsAll(listOf("阅读理解", "读懂一篇文章", "写作")) }

        host.findViewById<View>(R.id.iv_bg3).performClick()
        waitForStart(CourseListActivity::class.java)
    }

    @Test
    fun theHotUpdateVersionAndTheBenefitPopupAreServed() = runBlocking {
        loggedIn(backend, "13800000025")
        // HomeRepo's calls suspend, so runBlocking runs the whole test body on the test thread.
        assertEquals("1.0.0", HomeRepo.getNewestHotUpdateVersion(mapOf("key" to "turbo_test", "sign" to "")).value)

        val popup = HomeRepo.getOpenRightsList(mapOf())
        assertEquals("摘抄积累全年课", popup.list[0].contentModelList[0].benefitsName)
        // Reporting the popup's traceId makes the next list come back empty.
        HomeRepo.getReportEquity(mapOf("traceId" to popup.traceId))
        assertTrue(HomeRepo.getOpenRightsList(mapOf()).list.isEmpty())
    }

    @Test
    fun theLocalHomeConfigKeepsOnlyShownTilesAndDropsEmptiedGroups() {
        SpHelper.getInstance("config").put(
            "cyaxz_android_home_config",
            """[[{"title":"a","isShowing":true},{"title":"b","isShowing":false}],[{"title":"c","isShowing":false}]]"""
        )
        val groups = HomeRepository.getLocalHomeConfig()
        assertEquals(1, groups.size)
        assertEquals(listOf("a"), groups[0].map { it.title })

        SpHelper.getInstance("config").put("cyaxz_android_home_config", "not json")
        // Config text that is not JSON gives an empty list instead of an exception.
        assertTrue(HomeRepository.getLocalHomeConfig().isEmpty())
    }

    /**
     * Asks for page 1 with up to 100 cards, enough to hold all six cards in one page.
     */
    private fun page() = runBlocking { HomeRepo.getHomeData(mapOf("page" to "1", "page_size" to "100")).data }
}
