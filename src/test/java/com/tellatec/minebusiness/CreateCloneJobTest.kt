/*
 * Drives the clone-creation screen through its photo step (camera or gallery, then crop) and its
 * voice step (hold to record, short presses refused, a 30-second cap with playback, upload and
 * training). The screen is opened by route, with `fromType` 3 starting at the voice, 2 at the
 * photo, and no value doing the photo and then the voice. `RecordingMediaRecorder` is enabled per
 * test through `@Config`, so a stopped recording leaves a 2048-byte file for upload and playback.
 * The helpers run in order: grant the camera, take and crop a photo, hold to record, then release.
 */
package com.tellatec.minebusiness

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.MineEndpoints
import com.component.audioplayer.manager.AudioPlayerController
import com.component.audioplayer.manager.PlayListManager
import com.sysarex.ciyuan.MainActivity
import com.tellatec.image.clip.ClipImageActivity
import com.tellatec.minebusiness.ui.CreateCloneActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import java.io.File
import java.time.Duration

/** The microphone of the tests: a recording leaves some sound in its output file when it stops. */
@Implements(MediaRecorder::class)
class RecordingMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        // The parent shadow's own stop bookkeeping runs first, then the output file is filled in.
        super.stop()
        // This writes 2048 bytes repeating 0..63 to the path the app set as output; the playback
        // test checks the length of 2048.
        File(outputPath).writeBytes(ByteArray(2048) { (it % 64).toByte() })
    }
}

/** Recording the voice of a digital clone (CreateCloneActivity, /mine/createclone, fromType 3). */
@RunWith(RobolectricTestRunner::class)
class CreateCloneJobTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun start() = startMineApp()

    /**
     * Besides the permissions, a front-facing camera is registered, so the screen finds a camera
     * to open.
     */
    private fun allowTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT,
            Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    /** Takes a photo with the clone's camera and answers for the crop screen with the key it uploaded it under. */
    private fun takeAndCropAPhoto(screen: CreateCloneActivity) {
        waitFor("the camera") { screen.findViewById<View>(R.id.btn_take_picture) != null }
        screen.findViewById<View>(R.id.btn_camera).performClick()
        // `waitForStart` gives back the intent that started the crop screen.
        val crop = waitForStart(ClipImageActivity::class.java)
        // This answers the crop request with the same data and the fixed key "digital/face.png",
        // which later checks look for in `cloneImages`.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK,
            Intent().setData(crop.data).putExtra("imgKey", "digital/face.png"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.commit_img_view).visibility)
    }

    /** Holds the record button until the recording runs, then for [seconds] more; returns the press time. */
    private fun holdToRecord(screen: CreateCloneActivity, seconds: Long): Long {
        // DOWN and UP share this down time, so they form one gesture.
        val down = SystemClock.uptimeMillis()
        screen.findViewById<View>(R.id.create_clone_record_btn)
            .dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // This advances the main looper's fake clock by 600 ms, longer than the 300 ms press the
        // first test shows being refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitFor("the recording") { screen.findViewById<View>(R.id.create_clone_record_ing_ll).visibility == View.VISIBLE }
        // More fake time lets the recording run for `seconds`; passing 30 reaches the cap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        // The press time is returned so `release` can send an UP that belongs to the same gesture.
        return down
    }

    private fun release(screen: CreateCloneActivity, down: Long) {
        screen.findViewById<View>(R.id.create_clone_record_btn)
            .dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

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
        // The press is held for only 300 ms before the UP below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))

        assertEquals("录音时间太短啦", ShadowToast.getTextOfLatestToast())
        // After a second of fake time, neither the recording panel nor the finished panel may be
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.create_clone_record_ing_ll).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.create_clone_record_end_ll).visibility)
    }

    @Test
    @Config(shadows = [RecordingMediaRecorder::class])
    fun aHeldRecordingIsUploadedCheckedAndTrained() {
        val role = loggedIn(backend, "13800000052")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every media source reports a 2000 ms duration with no preparation delay, so playing back
        // the recording can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val screen = openRoute("/mine/createclone", CreateCloneActivity::class.java) { withInt("fromType", 3) }
        waitFor("the default text") {
            screen.findViewById<TextView>(R.id.create_clone_follow_tv).text.startsWith("春天来了")
        }

        // Holds for two seconds past the start of recording, then lets go.
        release(screen, holdToRecord(screen, 2))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.create_clone_record_end_ll).visibility)

        screen.findViewById<View>(R.id.create_clone_record_end_commit_btn).performClick()
        // Upload and training finish asynchronously; the voice is recorded under the user's id
        // before the screen closes.
        waitFor("the voice trained") { backend.area(MineEndpoints::class.java).cloneVoices[role.userId] != null }
        waitFor("the screen closed") { screen.isFinishing }
        assertTrue(backend.area(MineEndpoints::class.java).cloneVoices[role.userId]!!.endsWith(".aac"))
    }

    @Test
    @Config(shadows = [RecordingMediaRecorder::class])
    fun aRecordingStopsAtThirtySecondsAndIsPlayedBack() {
        loggedIn(backend, "13800000055")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The reported duration of 30000 ms matches the 30-second recording.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30000, 0) }
        val screen = openRoute("/mine/createclone", CreateCloneActivity::class.java) { withInt("fromType", 3) }

        // There is no release: after 30 seconds the screen itself ends the recording and shows the
        // finished panel.
        holdToRecord(screen, 30)

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.create_clone_record_end_ll).visibility)
        waitFor("the playback") { AudioPlayerController.isPlaying() == true }
        val played = File(PlayListManager.getCurrentEntity()!!.url)
        assertEquals(RuntimeEnvironment.getApplication().cacheDir, played.parentFile)
        // The file being played sits in the cache directory and has the 2048 bytes the shadow
        // wrote, so it is the recording itself.
        assertEquals(2048L, played.length())
    }

    @Test
    fun aPhotoTakenAndCroppedBecomesTheCloneImage() {
        val role = loggedIn(backend, "13800000053")
        allowTheCamera()
        // With `fromType` 2 the screen opens on the photo step.
        val screen = openRoute("/mine/createclone", CreateCloneActivity::class.java) { withInt("fromType", 2) }
        takeAndCropAPhoto(screen)

        screen.findViewById<View>(R.id.iv_start).performClick()
        waitFor("the clone image") { backend.area(MineEndpoints::class.java).cloneImages[role.userId] == "digital/face.png" }
        waitFor("the screen closed") { screen.isFinishing }
    }

    @Test
    fun aPhotoPickedFromTheGalleryGoesToTheCrop() {
        loggedIn(backend, "13800000054")
        allowTheCamera()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "album.png").apply {
            // A blank 600x800 PNG is written to the cache directory as the gallery's answer.
            outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val screen = openRoute("/mine/createclone", CreateCloneActivity::class.java) { withInt("fromType", 2) }

        screen.findViewById<View>(R.id.btn_photo).performClick()
        var picker: Intent? = null
        waitFor("the gallery") { shadowOf(screen).peekNextStartedActivityForResult()?.let { picker = it.intent } != null }
        // The gallery request must be wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, picker!!.action)
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = waitForStart(ClipImageActivity::class.java)
        assertEquals(2, crop.getIntExtra("type", 0))
        // The crop receives a non-empty copy of the picked photo.
        assertTrue(File(crop.data!!.path!!).length() > 0)
    }

    @Test
    @Config(shadows = [RecordingMediaRecorder::class])
    fun theWholeCloneTakesThePhotoThenTheVoiceAndGoesHome() {
        val role = loggedIn(backend, "13800000056")
        allowTheCamera()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // With no `fromType` the screen runs the photo step first and then the voice step.
        val screen = openRoute("/mine/createclone", CreateCloneActivity::class.java)
        takeAndCropAPhoto(screen)
        screen.findViewById<View>(R.id.iv_start).performClick()
        // Starting moves the screen to the recorder, and by then the image key is already stored.
        waitFor("the recorder") { screen.findViewById<View>(R.id.record_audio_view).visibility == View.VISIBLE }
        assertEquals("digital/face.png", backend.area(MineEndpoints::class.java).cloneImages[role.userId])
        waitFor("the default text") {
            screen.findViewById<TextView>(R.id.create_clone_follow_tv).text.startsWith("春天来了")
        }

        release(screen, holdToRecord(screen, 2))
        screen.findViewById<View>(R.id.create_clone_record_end_commit_btn).performClick()
        // Committing the voice ends on `MainActivity`, and the voice must already be stored as an
        // .aac key.
        waitForStart(MainActivity::class.java)
        assertTrue(backend.area(MineEndpoints::class.java).cloneVoices[role.userId]!!.endsWith(".aac"))
        waitFor("the screen closed") { screen.isFinishing }
    }
}
