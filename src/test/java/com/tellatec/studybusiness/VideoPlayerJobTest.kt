/*
 * Checks that the course player resumes near the saved progress and reports where play stopped
 * when paused. It registers the video's duration with ShadowMediaPlayer and opens
 * /study/commonPlayer with url, courseId, progressReport and progress extras. It waits on
 * PlayerController's shared state, pauses with the player view's button, then polls the course
 * list until the backend holds the reported second.
 */
package com.tellatec.studybusiness

import com.alibaba.android.arouter.launcher.ARouter
import com.component.videoplayer.manager.PlayerController
import com.component.videoplayer.view.VideoPlayerView
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.studybusiness.home.ui.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.BackendRule
import testsupport.launch

/** The course video player (/study/commonPlayer) on the player stand-in, reporting to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerJobTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() {
        // also hands ARouter this test's application (it keeps the first test's)
        pointPassAtBackend()
    }

    @Test
    fun thePlayerStartsTwoSecondsBeforeTheProgressAndReportsWherePlayStoppedWhenPaused() {
        // Grade 1 matches the grade the course list is queried with below.
        loggedIn(backend, "13800000034").gradeId = "1"
        val url = backend.baseUrl() + "static/course_1001.mp4"
        // Gives the URL a 600 000 ms duration, so the saved place lies inside the media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 0))
        ARouter.getInstance().build("/study/commonPlayer").withString("url", url).withInt("courseId", 1001)
            .withBoolean("progressReport", true).withInt("progress", 30).navigation(app)
        val activity = launch(waitForStart(VideoPlayerActivity::class.java), VideoPlayerActivity::class.java)
        // Progress is in ms and the extra says 30 s; starting two seconds earlier gives 28 000 as
        // the lowest accepted value.
        waitFor("playing from the saved place") { PlayerController.isPlaying == true && (PlayerController.progress ?: 0) >= 28_000 }
        // Whole seconds, the unit the course list's progress is compared in.
        val stoppedAt = PlayerController.progress!! / 1000

        activity.findViewById<VideoPlayerView>(R.id.videoUi).controlView.operationStateView.playButton.performClick()

        waitFor("progress reported") {
            val course = runBlocking { HomeRepo.getCourseList(mapOf("grade" to "1")) }.list.first { it.courseId == 1001 }
            // The report must equal the stopped second and must not mark the course complete.
            course.progress.toLong() == stoppedAt && !course.isProgressComplete
        }
    }
}
