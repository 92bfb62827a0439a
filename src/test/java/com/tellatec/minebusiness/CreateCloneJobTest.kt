package com.tellatec.minebusiness

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.tellatec.minebusiness.ui.CreateCloneActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import java.time.Duration

/** Recording the voice of a digital clone (CreateCloneActivity, /mine/createclone, fromType 3). */
@RunWith(RobolectricTestRunner::class)
class CreateCloneJobTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun start() = startMineApp()

    @Test
    fun theDefaultTextIsShownAndARecordingOfAThirdOfASecondIsRefused() {
        loggedIn(backend, "13800000051")
        val screen = openRoute("/mine/createclone", CreateCloneActivity::class.java) { withInt("fromType", 3) }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.record_audio_view).visibility)
        waitFor("the default text") {
            screen.findViewById<TextView>(R.id.create_clone_follow_tv).text.startsWith("春天来了")
        }

        val button = screen.findViewById<View>(R.id.create_clone_record_btn)
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))

        assertEquals("录音时间太短啦", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.create_clone_record_ing_ll).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.create_clone_record_end_ll).visibility)
    }
}
