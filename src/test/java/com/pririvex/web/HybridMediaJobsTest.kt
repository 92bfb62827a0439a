/*
 * Robolectric tests that drive the hybrid page's media bridge the way a web page does. Each test
 * opens a page and sends an action with its parameters through prompt. It then advances the main
 * looper or polls with waitFor, and checks the JavaScript the page evaluated in reply. Most
 * replies are compared with callbackScript(action, code): "0" for the success paths tested, and
 * "1" when speech credentials are missing. Other checks read the page's window[...] event calls,
 * the views the bridge added, and files under the app's folders. They also read the state of
 * Robolectric's shadow player, vibrator, sensors and audio manager.
 */
package com.pririvex.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.os.Vibrator
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.alibaba.fastjson.JSON
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.video.CprobeVideoPlayerActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowView
import testsupport.BackendRule
import java.io.File
import java.util.concurrent.TimeUnit

/** Recording, speech and audio actions sent as a page sends them, on Robolectric's recorder and player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class, WritingMediaRecorder::class])
class HybridMediaJobsTest {
    /**
     * Serves the media files and pages the tests fetch through baseUrl(), and is passed to
     * loggedIn by the tests that need a signed-in user.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use returns the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The router is set up before any page opens.
        RouteNavigator.init(app, false, "", "", "")
        // The recording tests need RECORD_AUDIO granted up front; tests that use the camera or
        // storage grant those permissions themselves.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every media file is taken as 800 ms long and ready at once, so a play started by a test
        // ends inside the 2-second idles. Tests that need a sound still playing set 60 s or 3 s
        // themselves.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(800, 0) }
        forgetFileProviderRoots()
    }

    @Test
    fun playAudioAnswersWhenTheSoundHasPlayed() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "playAudio", mapOf("fullUrl" to backend.baseUrl() + "static/a.mp3", "id" to "a1"))
        // Idling for 2 s covers the 800 ms clip, so the completion answer is the last script
        // evaluated.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(callbackScript("playAudio", "0"), page.lastScript())
    }

    @Test
    fun aRecordingIsKeptUnderTheAppsFolder() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "startAudioRecord", mapOf("relativePath" to "rec"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // One second of recording runs before the stop. With executeCode "0" the answer is checked
        // only for the file; aStoppedRecordingIsRecognised sends "1" with credentials and also
        // gets text.
        page.prompt("MediaHandler_Turbo", "stopAudioRecord", mapOf("executeCode" to "0"))
        val script = page.lastScript()!!
        assertTrue(script, script.startsWith("javascript:nativeCallback('cb_stopAudioRecord','0',"))
        // The answer's third argument is JSON inside a JS string with its quotes escaped. The text
        // between '0',' and the last '); has every backslash-quote turned back into a plain quote
        // before parsing.
        val data = JSON.parseObject(script.substringAfter("'0','").substringBeforeLast("');").replace("\\\"", "\""))
        // The file must be under filesDir/rec, the relativePath sent when recording started.
        assertTrue(data.getString("fullUrl"), data.getString("fullUrl").startsWith(File(app.filesDir, "rec").path))
    }

    @Test
    fun realTimeRecognitionHandsTheTextToThePage() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "startRealTimeAudioRecord",
            mapOf("relativePath" to "asr", "appId" to "1", "secretID" to "id", "secretKey" to "key", "token" to "t"))
        // The start is answered before any audio is handled, and other scripts follow it, so it is
        // searched for among all scripts.
        assertTrue(page.scripts().contains(callbackScript("startRealTimeAudioRecord", "0")))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.prompt("MediaHandler_Turbo", "stopRealTimeAudioRecord")
        // The recognised result reaches the page as a window:onRecorderResultStable call, whose
        // text is expected to begin with "audio:".
        assertTrue(page.scripts().toString(), page.scripts().any { it.startsWith("window:onRecorderResultStable(\"audio:") })
    }

    @Test
    fun spokenTextIsPlayedThenAnswered() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "startSpeakText",
            mapOf("content" to "你好", "secretID" to "id", "secretKey" to "key", "token" to "t"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(callbackScript("startSpeakText", "0"), page.lastScript())

        page.prompt("MediaHandler_Turbo", "startSpeakText", mapOf("content" to "你好"))
        // Without secretID, secretKey and token, the same action answers "1" at once, with no
        // idling needed.
        assertEquals(callbackScript("startSpeakText", "1"), page.lastScript())
    }

    @Test
    fun byteTextIsSpokenThenAnswered() {
        val page = openHybridPage()
        // Only a token is sent here, while startSpeakText also takes secretID and secretKey.
        page.prompt("MediaHandler_Turbo", "startSpeakByteText", mapOf("token" to "t", "id" to "b1", "content" to "你好"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(callbackScript("startSpeakByteText", "0"), page.lastScript())
    }

    @Test
    fun aVideoPlaysFullScreenAndClosesAtItsEnd() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "playVideo",
            mapOf("id" to "v1", "playUrl" to backend.baseUrl() + "static/v.mp4", "watermarkTip" to "小明", "autoClose" to "1"))
        // The action is answered before the player screen opens. Robolectric only records started
        // activities, so waitForStart yields the Intent and the test builds
        // CprobeVideoPlayerActivity from it.
        assertEquals(callbackScript("playVideo", "0"), page.lastScript())
        val intent = waitForStart(CprobeVideoPlayerActivity::class.java)
        val video = Robolectric.buildActivity(CprobeVideoPlayerActivity::class.java, intent).setup().get()
        // With autoClose "1", the player is expected to finish itself when the 800 ms video ends.
        waitFor("the end of the video") { video.isFinishing }
    }

    /** Takes a shot with the camera app from [page]; returns the photo the page gets back. */
    private fun aShotComesBack(page: HybridWebFragment): String {
        // Grants camera and storage permissions and declares a camera, so the page's capture
        // request can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // shared storage mounted, with its public folders on it, as on a device
        val storage = Environment.getExternalStorageDirectory()
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        ShadowEnvironment.setExternalStorageState(storage, Environment.MEDIA_MOUNTED)
        page.prompt("MediaHandler_Turbo", "takeOrSelectPhotos", mapOf("type" to "1"))
        // Robolectric records the capture intent instead of running a camera app, and the test
        // then plays that app's part.
        val camera = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // the camera app writes its shot where it is asked to
        app.contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            // A 40 by 30 JPEG at quality 90 goes to the EXTRA_OUTPUT URI that the page put in the
            // intent.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result is RESULT_OK with an empty Intent, as a camera returns when it has already
        // written to the output URI.
        shadowOf(page.requireActivity()).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        return answeredPhoto(page)
    }

    /** The photo in the page's last takeOrSelectPhotos answer, a file under the app's photos folder. */
    private fun answeredPhoto(page: HybridWebFragment): String {
        val script = page.lastScript()!!
        assertTrue(script, script.startsWith("javascript:nativeCallback('cb_takeOrSelectPhotos','0',"))
        // the data as the page reads it: a JS string literal holding a JSON array
        val data = Regex("""\\(.)""").replace(script.substringAfter("'0','").substringBeforeLast("');")) { it.groupValues[1] }
        // The regex above replaces each backslash-escaped character with the character itself,
        // undoing the JS string escaping. The array's first item is the saved path.
        val saved = JSON.parseArray(data).getString(0)
        assertTrue(saved, saved.startsWith(File(app.filesDir, "photos").path) && File(saved).isFile)
        return saved
    }

    @Test
    fun aCameraShotIsSavedUnderTheAppsFolder() {
        aShotComesBack(openHybridPage())
    }

    @Test
    fun photosTakenOrPickedOnTheMainScreensHomeTabComeBackToThePage() {
        // A signed-in user is set up on the backend before the main screen opens.
        loggedIn(backend, "13800000072")
        val page = openHomeTab()
        val shot = aShotComesBack(page)
        val picture = File(app.cacheDir, "picture.jpg")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        page.prompt("MediaHandler_Turbo", "takeOrSelectPhotos", mapOf("type" to "2"))
        val gallery = shadowOf(page.requireActivity()).nextStartedActivityForResult
        // The gallery pick is a 40 by 30 JPEG in the cache, returned as a file URI in the result's
        // data.
        shadowOf(page.requireActivity()).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        // The picked photo is saved as its own file under the photos folder and does not overwrite
        // the earlier shot.
        assertTrue(answeredPhoto(page) != shot)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [WindowSurfaceView::class])
    fun aPhotoFromTheCameraViewReachesThePageUntilTheViewIsRemoved() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Real draw traversals let the preview and the window surface draw in native graphics
        // mode. The setting is static, so the finally block turns it off again for the tests that
        // follow.
        ShadowView.setUseRealDrawTraversals(true)
        try {
            val page = openHybridPage()
            // Position and size are fractions of the page container: centred at 0.5, 0.5, with
            // half its width and half its height.
            page.prompt("MediaHandler_Turbo", "showCameraView",
                mapOf("id" to "c1", "centerX" to 0.5, "centerY" to 0.5, "width" to 0.5, "height" to 0.5))
            assertEquals(callbackScript("showCameraView", "0"), page.lastScript())
            // The preview TextureView is taken before takePhoto so that its height can be compared
            // with the photo's width.
            val preview = page.cameraView!!.findViewById<View>(R.id.textureView)
            page.prompt("MediaHandler_Turbo", "takePhoto", mapOf("quality" to "1"))
            val script = page.lastScript()!!
            assertTrue(script, script.startsWith("javascript:nativeCallback('cb_takePhoto','0','"))
            // For takePhoto, the third argument is the photo's path itself, not JSON.
            val photo = script.substringAfter("'0','").substringBeforeLast("');")
            assertTrue(photo, photo.startsWith(File(app.filesDir, "webcameratemp").path))
            // the frame is turned upright: its width is the preview's height
            assertEquals(preview.height, android.graphics.BitmapFactory.decodeFile(photo).width)

            page.prompt("MediaHandler_Turbo", "removeCameraView", mapOf("id" to "c1"))
            assertEquals(0, page.binding.floatingMagnetView.childCount)
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
        }
    }

    @Test
    fun vibrationFeedbackVibratesTheDevice() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "vibrationFeedback", mapOf("level" to "1"))
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        assertTrue(vibrator.isVibrating)
        // The vibrator shadow records the last vibration; level "1" is expected to last 20 ms.
        assertEquals(20L, vibrator.milliseconds)
        assertEquals(callbackScript("vibrationFeedback", "0"), page.lastScript())
    }

    @Test
    fun theChatPageSpeaksTextThenAnswers() {
        loggedIn(backend, "13800000064")
        val page = openChatPage(backend.baseUrl() + "h5/chat")
        // The chat page goes through the MediaBridge handler with a JSON string argument instead
        // of a map.
        page.prompt("MediaBridge", "startSpeechSynthesis", """{"text":"你好"}""")
        // Speech ends asynchronously, so the test polls for the page's cb('c1') callback instead
        // of idling for a fixed time.
        waitFor("the end of the speech") { shadowOf(page.webView).lastEvaluatedJavascript == "javascript:cb('c1');" }
    }

    @Test
    fun anInlineVideoPlaysOnThePageToItsEnd() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "showLiveVideoView",
            mapOf("playerId" to "p1", "centerX" to 0.5, "centerY" to 0.5, "width" to 0.6, "height" to 0.3))
        assertEquals(callbackScript("showLiveVideoView", "0"), page.lastScript())
        page.prompt("MediaHandler_Turbo", "playLiveVideo",
            mapOf("playerId" to "p1", "id" to "v2", "playUrl" to backend.baseUrl() + "static/v.mp4"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Only the status calls for video id v2 are kept, each cut down to its argument and
        // closing parenthesis. The 800 ms clip plays to its end within the 2 s idle, giving 1, 2,
        // then 4.
        val statuses = page.scripts().filter { it.startsWith("window[\"videoPlayStatus_v2\"]") }.map { it.substringAfterLast("(") }
        assertEquals(listOf("1)", "2)", "4)"), statuses)
    }

    @Test
    fun theInputBarReportsAHoldToTalkUntilItIsRemoved() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "showUserInputView",
            mapOf("id" to "u1", "initType" to 1, "centerX" to 0.5, "centerY" to 0.9, "width" to 0.9, "height" to 0.08))
        val bar = page.binding.aiRecordView2
        assertEquals("按住发言", bar.infoText!!.text.toString())
        // A press on the bar's label at 0 ms reports onUserBeginRecord_u1 at once.
        bar.infoTextLayout!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals("window[\"onUserBeginRecord_u1\"]()", page.lastScript())
        // A release 300 ms later, with no recogniser parameters sent for this bar, reports
        // onUserCancelRecord_u1.
        bar.infoTextLayout!!.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals("window[\"onUserCancelRecord_u1\"]()", page.lastScript())

        page.prompt("MediaHandler_Turbo", "removeUserInputView")
        // removeUserInputView hides the bar rather than detaching it.
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun aPdfIsDownloadedAndHandedToTheShareSheet() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "printPDF", mapOf("url" to backend.baseUrl() + "static/doc.pdf", "isShare" to 1))
        // The answer waits for the download, so the test polls for it instead of reading it
        // straight after prompt.
        waitFor("the document") { page.lastScript()?.contains("cb_printPDF") == true }
        assertEquals(callbackScript("printPDF", "0"), page.lastScript())
        // With isShare 1, the file goes to a chooser whose wrapped intent carries the PDF MIME
        // type.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun aPlayingSoundIsPausedResumedMutedAndStopped() {
        // A 60 s sound keeps playing through the pause and resume checks, where the 800 ms default
        // would already have ended.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "playAudio", mapOf("fullUrl" to backend.baseUrl() + "static/a.mp3", "id" to "a2"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The player is held on MediaBridge itself, so the test reads it there instead of through
        // the page.
        val player = com.pririvex.web.hybrid.bridge.MediaBridge.mediaPlayer!!
        assertTrue(player.isPlaying)
        page.prompt("MediaHandler_Turbo", "pauseAudio")
        assertEquals(callbackScript("pauseAudio", "0"), page.lastScript())
        assertTrue(!player.isPlaying)
        page.prompt("MediaHandler_Turbo", "resumeAudio")
        assertEquals(callbackScript("resumeAudio", "0"), page.lastScript())
        assertTrue(player.isPlaying)

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
        // Volume 5 is set first, so the unmute can be shown to restore it.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 5, 0)
        // Here mute "0" silences the music stream, and mute "1" brings back the earlier 5.
        page.prompt("MediaHandler_Turbo", "muteAudio", mapOf("mute" to "0"))
        assertEquals(callbackScript("muteAudio", "0"), page.lastScript())
        assertEquals(0, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC))
        page.prompt("MediaHandler_Turbo", "muteAudio", mapOf("mute" to "1"))
        assertEquals(5, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC))

        page.prompt("MediaHandler_Turbo", "stopAudio")
        assertEquals(callbackScript("stopAudio", "0"), page.lastScript())
        // stopAudio drops the player entirely, leaving MediaBridge.mediaPlayer null.
        assertEquals(null, com.pririvex.web.hybrid.bridge.MediaBridge.mediaPlayer)

        val sound = backend.baseUrl() + "static/s.mp3"
        page.prompt("MediaHandler_Turbo", "playShortAudio", mapOf("fullUrl" to sound))
        assertEquals(callbackScript("playShortAudio", "0"), page.lastScript())
        // Short sounds go through SoundPoolUtil, which lists loaded sounds by URL; the test waits
        // for that load before pausing all of them.
        waitFor("the short sound") { com.app.helper.SoundPoolUtil.getLoadedSounds().containsKey(sound) }
        page.prompt("MediaHandler_Turbo", "pauseAllShortAudio")
        assertEquals(callbackScript("pauseAllShortAudio", "0"), page.lastScript())
    }

    @Test
    fun anInlineVideoIsPausedResumedSeekedAndRemoved() {
        // Sixty seconds of video keep playback running through the pause, the resume and the seek
        // to 30.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "showLiveVideoView",
            mapOf("playerId" to "p2", "centerX" to 0.5, "centerY" to 0.5, "width" to 0.6, "height" to 0.3))
        page.prompt("MediaHandler_Turbo", "playLiveVideo",
            mapOf("playerId" to "p2", "id" to "v3", "playUrl" to backend.baseUrl() + "static/v.mp4"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val parent = page.binding.webVideoParent
        // The bridge adds the player to webVideoParent as an OriginalVideoPlayerView, and exactly
        // one is expected.
        val view = (0 until parent.childCount).map { parent.getChildAt(it) }
            .filterIsInstance<com.pririvex.web.ui.OriginalVideoPlayerView>().single()
        val player = view.mVodPlayer!!
        page.prompt("MediaHandler_Turbo", "pauseLiveVideo", mapOf("playerId" to "p2"))
        // Each control reports through videoPlayStatus_v3: 3 after pause, 2 after resume and 6
        // after stop, each checked on the latest such call.
        assertEquals("window[\"videoPlayStatus_v3\"](3)", page.scripts().last { it.contains("videoPlayStatus_v3") })
        assertTrue(!player.isPlaying)
        page.prompt("MediaHandler_Turbo", "resumeLiveVideo", mapOf("playerId" to "p2"))
        assertEquals("window[\"videoPlayStatus_v3\"](2)", page.scripts().last { it.contains("videoPlayStatus_v3") })
        assertTrue(player.isPlaying)
        page.prompt("MediaHandler_Turbo", "seekLiveVideoTo", mapOf("playerId" to "p2", "seekTime" to 30))
        assertEquals(callbackScript("seekLiveVideoTo", "0"), page.lastScript())
        // The position may differ from the 30 asked for by up to 1.
        assertEquals(30f, player.currentPlaybackTime, 1f)
        // muteVideo and setVideoVolume are checked only for their "0" answers.
        for ((action, params) in listOf("muteVideo" to mapOf("playerId" to "p2", "mute" to "0"),
            "setVideoVolume" to mapOf("playerId" to "p2", "volume" to 30))) {
            page.prompt("MediaHandler_Turbo", action, params)
            assertEquals(callbackScript(action, "0"), page.lastScript())
        }
        page.prompt("MediaHandler_Turbo", "stopLiveVideo", mapOf("playerId" to "p2"))
        assertEquals("window[\"videoPlayStatus_v3\"](6)", page.scripts().last { it.contains("videoPlayStatus_v3") })
        page.prompt("MediaHandler_Turbo", "removeVideoPlayerView", mapOf("playerId" to "p2"))
        assertEquals(callbackScript("removeVideoPlayerView", "0"), page.lastScript())
        // -1 shows that the view is no longer a child of webVideoParent.
        assertEquals(-1, parent.indexOfChild(view))
    }

    @Test
    fun aPreloadedVideoIsCachedOnTheDevice() {
        val url = backend.baseUrl() + "static/v.mp4"
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "preloadVideo", mapOf("url" to url, "preSize" to 1))
        assertEquals(callbackScript("preloadVideo", "0"), page.lastScript())
        // The cache file is expected under PlayerCache in the external files folder, named by the
        // URL's hashCode in hex. For example, a hashCode of 255 gives "ff".
        val cached = File(app.getExternalFilesDir(null), "PlayerCache/" + Integer.toHexString(url.hashCode()))
        // The file fills after prompt returns, so the test polls until it exists and holds data.
        waitFor("the cached start of the video") { cached.isFile && cached.length() > 0 }
    }

    @Test
    fun aStoppedRecordingIsRecognised() {
        // The recording is taken as 3,000 ms long, which the answer reports as audioLength 3, in
        // whole seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "startAudioRecord", mapOf("relativePath" to "rec"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.prompt("MediaHandler_Turbo", "stopAudioRecord",
            mapOf("executeCode" to "1", "appId" to "1", "secretID" to "id", "secretKey" to "key", "token" to "t"))
        // Recognition can add scripts after the answer, so the latest cb_stopAudioRecord script is
        // found by search rather than taken as the last script.
        val script = page.scripts().last { it.contains("cb_stopAudioRecord") }
        assertTrue(script, script.startsWith("javascript:nativeCallback('cb_stopAudioRecord','0',"))
        val data = JSON.parseObject(script.substringAfter("'0','").substringBeforeLast("');").replace("\\\"", "\""))
        assertEquals(3, data.getIntValue("audioLength"))
        assertTrue(data.toString(), data.getString("text").startsWith("audio:"))
    }

    @Test
    fun aSentenceSpokenOnTheInputBarReachesThePage() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "showUserInputView",
            mapOf("id" to "u2", "initType" to 1, "centerX" to 0.5, "centerY" to 0.9, "width" to 0.9, "height" to 0.08))
        page.prompt("MediaHandler_Turbo", "oneSentenceRecognizerParam",
            mapOf("appId" to "1", "secretId" to "id", "secretKey" to "key", "token" to "t", "relativePath" to "one"))
        assertTrue(page.scripts().contains(callbackScript("oneSentenceRecognizerParam", "0")))
        val bar = page.binding.aiRecordView2
        // The press is held through 1 s of looper time, with a move at 900 ms and the release at
        // 1000 ms. With recogniser parameters sent for this bar, the recognised text reaches
        // onUserInputText_u2.
        bar.infoTextLayout!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        bar.infoTextLayout!!.dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_MOVE, 5f, 5f, 0))
        bar.infoTextLayout!!.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(page.scripts().toString(), page.scripts().any { it.startsWith("window[\"onUserInputText_u2\"](\"audio:") })

        page.prompt("MediaHandler_Turbo", "enableRecordingInput", mapOf("isEnable" to "0"))
        assertEquals(callbackScript("enableRecordingInput", "0"), page.lastScript())
        bar.infoTextLayout!!.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // With recording disabled, a new press adds no second onUserBeginRecord_u2 call, so the
        // count stays at 1.
        assertEquals(1, page.scripts().count { it == "window[\"onUserBeginRecord_u2\"]()" })
        page.prompt("MediaHandler_Turbo", "enableUserInput", mapOf("isEnable" to "0"))
        assertEquals(callbackScript("enableUserInput", "0"), page.lastScript())
        // enableUserInput "0" goes further and disables the label's layout itself.
        assertTrue(!bar.infoTextLayout!!.isEnabled)
    }

    @Test
    fun aPhotoIsShrunkAndAnImageSavedToTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val storage = Environment.getExternalStorageDirectory()
        // Shared storage is mounted with its public folders, so the saved image can land under
        // DCIM.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        ShadowEnvironment.setExternalStorageState(storage, Environment.MEDIA_MOUNTED)
        val photo = File(app.filesDir, "big.jpg")
        photo.outputStream().use { Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val page = openHybridPage()
        // The photo is 2000 px wide against a 500 px limit, so it has to shrink; only the width of
        // the result is checked.
        page.prompt("MediaHandler_Turbo", "resizeImageIfNeeded", mapOf("path" to photo.path, "maxSizeW" to 500, "maxSizeH" to 500))
        waitFor("the smaller photo") { page.lastScript()?.contains("cb_resizeImageIfNeeded") == true }
        val resized = page.lastScript()!!.substringAfter("'0','").substringBeforeLast("');")
        assertTrue(page.lastScript()!!, android.graphics.BitmapFactory.decodeFile(resized).width <= 500)

        page.prompt("MediaHandler_Turbo", "saveImageToPhotoLibrary", mapOf("imageURL" to backend.baseUrl() + "static/share.png"))
        assertEquals(callbackScript("saveImageToPhotoLibrary", "0"), page.lastScript())
        // The save ends with a toast, which the test polls for before looking in DCIM/Camera,
        // where exactly one non-empty file is expected.
        waitFor("the saved image") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        assertTrue(camera.listFiles()!!.single().length() > 0)
    }

    @Test
    fun theChatPageRecordsThenFillsTheInputWithTheRecognisedText() {
        loggedIn(backend, "13800000070")
        val page = openChatPage(backend.baseUrl() + "h5/chat")
        page.prompt("MediaBridge", "startRecord")
        // The chat page's record start is answered with cb('c1','0') straight away.
        assertEquals("javascript:cb('c1','0');", shadowOf(page.webView).lastEvaluatedJavascript)
        // the user holds the input box to talk, and the page asks for the text
        val box = page.binding.customViewInputBox.findViewById<View>(R.id.tv_long_press_to_speak)
        // A press on the input box's long-press-to-speak view starts the recording that the page
        // then asks to recognise.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.prompt("MediaBridge", "startRecognize")
        // Recognition finishes asynchronously, so the test waits for evaluated JavaScript
        // containing "audio:".
        waitFor("the recognised text") { shadowOf(page.webView).lastEvaluatedJavascript?.contains("audio:") == true }
    }

    @Test
    fun speechIsPausedResumedAndStopped() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "startSpeakByteText", mapOf("token" to "t", "id" to "b2", "content" to "你好"))
        page.prompt("MediaHandler_Turbo", "pauseSpeakByteText")
        assertEquals(callbackScript("pauseSpeakByteText", "0"), page.lastScript())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Pausing right after the start holds the speech back: 2 s of idling bring no
        // startSpeakByteText answer.
        assertTrue(page.scripts().none { it.contains("cb_startSpeakByteText") })
        page.prompt("MediaHandler_Turbo", "resumeSpeakByteText")
        assertEquals(callbackScript("resumeSpeakByteText", "0"), page.lastScript())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // After the resume, the speech completes and the start action is finally answered with
        // "0".
        assertEquals(callbackScript("startSpeakByteText", "0"), page.lastScript())

        page.prompt("MediaHandler_Turbo", "startSpeakByteText", mapOf("token" to "t", "id" to "b3", "content" to "再见"))
        page.prompt("MediaHandler_Turbo", "stopSpeakByteText")
        // A stop sent right after a new start is answered at once.
        assertEquals(callbackScript("stopSpeakByteText", "0"), page.lastScript())
        page.prompt("MediaHandler_Turbo", "startSpeakText",
            mapOf("content" to "你好", "secretID" to "id", "secretKey" to "key", "token" to "t"))
        page.prompt("MediaHandler_Turbo", "stopSpeakText")
        assertEquals(callbackScript("stopSpeakText", "0"), page.lastScript())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Two more seconds bring no late answer from the stopped speech, so the stop answer is
        // still the last script.
        assertEquals(callbackScript("stopSpeakText", "0"), page.lastScript())
    }

    @Test
    fun theCameraViewIsMovedAndResizedWhereThePageAsks() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "showCameraView",
            mapOf("id" to "c2", "centerX" to 0.5, "centerY" to 0.5, "width" to 0.5, "height" to 0.5))
        assertEquals(callbackScript("showCameraView", "0"), page.lastScript())
        page.prompt("MediaHandler_Turbo", "resetCameraViewFrame",
            mapOf("centerX" to 0.25, "centerY" to 0.5, "width" to 0.2, "height" to 0.4))
        // Sizes are fractions of mSwipeRefreshContainer's measured size, which has to be non-zero
        // for the checks below to mean anything.
        val container = page.mSwipeRefreshContainer
        val frame = page.binding.floatingMagnetView.layoutParams as android.widget.RelativeLayout.LayoutParams
        assertTrue(container.measuredWidth > 0)
        assertEquals((container.measuredWidth * 0.2f).toInt(), frame.width)
        assertEquals((container.measuredHeight * 0.4f).toInt(), frame.height)
        // The frame is centred on centerX: the left margin is centerX times the container width,
        // minus half the frame width. For example, a 1000 px container gives a 200 px frame and a
        // margin of 250 - 100 = 150.
        assertEquals((0.25f * container.measuredWidth - (container.measuredWidth * 0.2f).toInt() / 2).toInt(), frame.leftMargin)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [WindowSurfaceView::class])
    fun theHomeTabsFaceCheckTellsThePageWhetherTheFrameShowsSomeoneUntilItIsStopped() {
        // The privacy flag is stored in sp_main before the main screen opens.
        app.getSharedPreferences("sp_main", 0).edit().putBoolean("main_showPrivacy", true).commit()
        loggedIn(backend, "13800000072")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowView.setUseRealDrawTraversals(true)
        try {
            val page = openHomeTab()
            val main = page.requireActivity()
            page.prompt("MediaHandler_Turbo", "showCameraView",
                mapOf("id" to "c3", "centerX" to 0.5, "centerY" to 0.5, "width" to 0.5, "height" to 0.5))
            // the camera's frame is the window's surface: the home tab's content
            page.prompt("MediaHandler_Turbo", "beginCheckFace", mapOf("id" to "f1", "quality" to "0.2", "interval" to 1))
            assertTrue(page.scripts().contains(callbackScript("beginCheckFace", "0")))
            // The home tab's drawn content, taken as the camera frame, is expected to be reported
            // as showing someone, '1'.
            waitFor("a frame with someone") { page.scripts().contains("window[\"onReceiveCheckFaceResult_f1\"]('1')") }
            // a flat grey wall before the lens
            main.window.decorView.foreground = android.graphics.drawable.ColorDrawable(android.graphics.Color.GRAY)
            // Once the grey foreground covers the window, a later check is expected to report '0'.
            waitFor("a blank frame") { page.scripts().contains("window[\"onReceiveCheckFaceResult_f1\"]('0')") }

            page.prompt("MediaHandler_Turbo", "stopCheckFace")
            assertEquals(callbackScript("stopCheckFace", "0"), page.lastScript())
            // the checks under way end within the first wait; none starts after it
            val stopped = System.currentTimeMillis()
            // The count is taken 2.5 s after the stop and again at 5 s. With an interval of 1, any
            // check still being started would raise the count in between.
            waitFor("the checks under way") { System.currentTimeMillis() > stopped + 2500 }
            val heard = page.scripts().count { it.contains("onReceiveCheckFaceResult_f1") }
            waitFor("more intervals") { System.currentTimeMillis() > stopped + 5000 }
            assertEquals(heard, page.scripts().count { it.contains("onReceiveCheckFaceResult_f1") })
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
        }
    }

    @Test
    fun theDevicesMovesReachThePageUntilTheListenerIsRemoved() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        val accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
        // The shadow sensor manager is given an accelerometer for addAccListener to register on.
        shadowOf(sensors).addSensor(accelerometer)
        val page = openHybridPage()
        // updateSecond 0.1 is 100 ms, so the 150 ms idle below passes one such interval.
        page.prompt("MediaHandler_Turbo", "addAccListener", mapOf("updateSecond" to 0.1))
        assertEquals(callbackScript("addAccListener", "0"), page.lastScript())
        val event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
            .setSensor(accelerometer).setValues(floatArrayOf(1f, 2f, 9.8f)).setTimestamp(1).build()
        shadowOf(sensors).sendSensorEventToListeners(event)
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        // The x and y values reach the page as sent, while the z value of 9.8 arrives as 1.0.
        assertTrue(page.scripts().toString(), page.scripts().contains("window[\"onDeviceMove\"](1.0,2.0,1.0)"))

        page.prompt("MediaHandler_Turbo", "removeAccListener")
        assertEquals(callbackScript("removeAccListener", "0"), page.lastScript())
        val sent = page.scripts().size
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // Another 500 ms of idling, five 100 ms intervals, adds no scripts once the listener is
        // removed.
        assertEquals(sent, page.scripts().size)
    }
}
