package com.pririvex.web

import android.Manifest
import com.alibaba.fastjson.JSON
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.BackendRule
import java.io.File
import java.util.concurrent.TimeUnit

/** Recording, speech and audio actions sent as a page sends them, on Robolectric's recorder and player. */
@RunWith(RobolectricTestRunner::class)
class HybridMediaJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        RouteNavigator.init(app, false, "", "", "")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(800, 0) }
    }

    @Test
    fun playAudioAnswersWhenTheSoundHasPlayed() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "playAudio", mapOf("fullUrl" to backend.baseUrl() + "static/a.mp3", "id" to "a1"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(callbackScript("playAudio", "0"), page.lastScript())
    }

    @Test
    fun aRecordingIsKeptUnderTheAppsFolder() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "startAudioRecord", mapOf("relativePath" to "rec"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.prompt("MediaHandler_Turbo", "stopAudioRecord", mapOf("executeCode" to "0"))
        val script = page.lastScript()!!
        assertTrue(script, script.startsWith("javascript:nativeCallback('cb_stopAudioRecord','0',"))
        val data = JSON.parseObject(script.substringAfter("'0','").substringBeforeLast("');").replace("\\\"", "\""))
        assertTrue(data.getString("fullUrl"), data.getString("fullUrl").startsWith(File(app.filesDir, "rec").path))
    }

    @Test
    fun spokenTextIsPlayedThenAnswered() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "startSpeakText",
            mapOf("content" to "你好", "secretID" to "id", "secretKey" to "key", "token" to "t"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(callbackScript("startSpeakText", "0"), page.lastScript())

        page.prompt("MediaHandler_Turbo", "startSpeakText", mapOf("content" to "你好"))
        assertEquals(callbackScript("startSpeakText", "1"), page.lastScript())
    }
}
