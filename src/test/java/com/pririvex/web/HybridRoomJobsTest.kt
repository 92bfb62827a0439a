/*
 * Drives the page-to-native media bridge under Robolectric, with actions sent the way a page sends
 * them. Each test opens a hybrid page and sends "MediaHandler_Turbo" actions through prompt. It
 * then runs the main looper with collect and checks the scripts sent back to the page. The events
 * it looks for are named after the id the test passed, such as onEnterRoom_r1 for id "r1". RTM and
 * IM tests call their init or login action before the send or subscribe actions. The mute test
 * also reads private engine fields by reflection, to see that an action reached the engine and not
 * only the callback.
 */
package com.pririvex.web

import android.Manifest
import android.os.Looper
import com.pririvex.web.fragment.HybridWebFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.BackendRule
import java.util.concurrent.TimeUnit

/** Voice rooms, RTM and IM actions sent as a page sends them, with the page's events read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class HybridRoomJobsTest {
    /**
     * Gives baseUrl; the mute test uses it for the address of the audio file the Agora player is
     * told to play.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Runs before each test, so the router is initialised before any page is opened.
        RouteNavigator.init(app, false, "", "", "")
        // Holds the microphone permission before any room action is sent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /** Runs the main looper (for [millis] of its clock, or until [until] holds) and returns every script the page got. */
    private fun HybridWebFragment.collect(millis: Long = 0, until: (List<String>) -> Boolean = { false }): List<String> {
        // Caps the predicate-driven wait at five seconds of wall-clock time, so an until that
        // never holds ends the loop instead of hanging the test.
        val end = System.currentTimeMillis() + 5_000
        // The loop repeats only while millis is 0 and until is false; collect(500) makes a single
        // pass (idle, then 500 ms of looper clock), while collect { ... } keeps idling until the
        // predicate sees a matching script.
        do {
            // Runs the tasks already due on the paused main looper, including callbacks posted
            // from other threads since the last pass.
            shadowOf(Looper.getMainLooper()).idle()
            // Advances the looper clock, so tasks posted with a delay inside that window also run.
            if (millis > 0) ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
        } while (!until(scripts()) && millis == 0L && System.currentTimeMillis() < end)
        return scripts()
    }

    @Test
    fun aTrtcRoomReportsTheEntry() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "enterTRTCRoom",
            mapOf("id" to "r1", "appId" to "1400000001", "roomId" to "room", "userId" to "u1", "userSig" to "sig"))
        // Waits for the enterTRTCRoom callback, then searches everything received; the onEnterRoom
        // event is matched anywhere in the list, not only as the last script.
        val seen = page.collect { s -> s.any { it.contains("cb_enterTRTCRoom") } }
        assertTrue(seen.toString(), seen.any { it.contains("onEnterRoom_r1") })
        assertTrue(seen.toString(), seen.contains(callbackScript("enterTRTCRoom", "0")))
        // Leaves the room at the end; its answer is not checked.
        page.prompt("MediaHandler_Turbo", "leaveTRTCRoom")
    }

    @Test
    fun aVoiceRoomOnTrtcReportsTheEntryAndTheUsersOwnVolume() {
        val page = openHybridPage()
        // rtcType "0" sends the TRTC-style fields (roomId, userSig) to the voice-room action.
        page.prompt("MediaHandler_Turbo", "enterAgoraAudioRoom", mapOf("id" to "r2", "rtcType" to "0",
            "appId" to "1400000001", "roomId" to "room", "userId" to "u1", "userSig" to "sig"))
        // No predicate, so this is one pass that moves the clock 2.5 seconds for the volume report
        // to be produced.
        val seen = page.collect(2_500)
        assertTrue(seen.toString(), seen.any { it.contains("onEnterRoom_r2") })
        // Matches the event called with the argument 0, the closing bracket of the name followed
        // by "(0)".
        assertTrue(seen.toString(), seen.any { it.contains("onSelfAudioVolume_r2\"](0)") })
        page.prompt("MediaHandler_Turbo", "leaveAgoraAudioRoom")
    }

    @Test
    fun aVoiceRoomOnAgoraReportsTheEntryAndTheUsersOwnVolume() {
        val page = openHybridPage()
        // rtcType "1" takes Agora-style fields instead: channel and token, with a numeric userId
        // string.
        page.prompt("MediaHandler_Turbo", "enterAgoraAudioRoom", mapOf("id" to "a1", "rtcType" to "1",
            "appId" to "app", "channel" to "ch", "token" to "tok", "userId" to "7"))
        // A shorter clock advance than the TRTC case is enough for both Agora events here.
        val seen = page.collect(500)
        assertTrue(seen.toString(), seen.any { it.contains("onEnterRoom_a1") })
        assertTrue(seen.toString(), seen.any { it.contains("onSelfAudioVolume_a1\"](0)") })
        page.prompt("MediaHandler_Turbo", "leaveAgoraAudioRoom")
    }

    @Test
    fun anRtmMessageReachesTheSubscribedChannel() {
        val page = openHybridPage()
        // The id "m1" given at init names the receive event checked below, onReceiveRTMMessage_m1.
        page.prompt("MediaHandler_Turbo", "initRTM", mapOf("id" to "m1", "appid" to "app", "userId" to "u7"))
        page.prompt("MediaHandler_Turbo", "loginRTM", mapOf("token" to "tok"))
        // Read straight after the prompt with no looper run, so the login answer comes back during
        // the prompt call itself.
        assertEquals(callbackScript("loginRTM", "0"), page.lastScript())
        // Subscribes to c1 before sending, so the message sent on c1 is delivered back to this
        // page.
        page.prompt("MediaHandler_Turbo", "subscribeChannel", mapOf("channel" to "c1", "id" to "m1"))
        page.prompt("MediaHandler_Turbo", "sendRTMMessage", mapOf("channel" to "c1", "msg" to "{\"say\":\"hi\"}"))
        val seen = page.collect { s -> s.any { it.contains("onReceiveRTMMessage_m1") } }
        // single fails if the receive event arrived twice or not at all.
        val message = seen.single { it.contains("onReceiveRTMMessage_m1") }
        assertTrue(message, message.contains("\"say\":\"hi\"") && message.contains("\"channel\":\"c1\""))
    }

    @Test
    fun anRtmLoginWithoutTokenIsRefused() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "initRTM", mapOf("id" to "m2", "appid" to "app", "userId" to "u8"))
        // An empty token is answered with status "1" during the prompt, just like the successful
        // login above.
        page.prompt("MediaHandler_Turbo", "loginRTM", mapOf("token" to ""))
        assertEquals(callbackScript("loginRTM", "1"), page.lastScript())
    }

    @Test
    fun anImMessageToTheLoggedInUserReachesThePage() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "imLogin", mapOf("userID" to "u9", "userSig" to "sig", "id" to "i1"))
        // Runs the looper until status 2 for i1 is seen, then checks that status 1 was also sent.
        val status = page.collect { s -> s.any { it.contains("onReceiveIMStatus_i1\"](2") } }
        assertTrue(status.toString(), status.any { it.contains("onReceiveIMStatus_i1\"](1") })
        // The receiver is the logged-in user itself, so the sent message comes back as a
        // one-to-one message from u9.
        page.prompt("MediaHandler_Turbo", "sendIMMsg", mapOf("receiverID" to "u9", "msg" to "你好"))
        val seen = page.collect { s -> s.any { it.contains("onReceiveIMC2CMsg_i1") } }
        val message = seen.single { it.contains("onReceiveIMC2CMsg_i1") }
        assertTrue(message, message.contains("\"msg\":\"你好\"") && message.contains("\"senderID\":\"u9\""))
        page.prompt("MediaHandler_Turbo", "imLogout")
    }

    /** A private field of an engine, as the engine holds it. */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun theMuteActionsReachBothRoomEngines() {
        val page = openHybridPage()
        page.prompt("MediaHandler_Turbo", "enterTRTCRoom",
            mapOf("id" to "r3", "appId" to "1400000001", "roomId" to "room", "userId" to "u1", "userSig" to "sig"))
        page.collect { s -> s.any { it.contains("cb_enterTRTCRoom") } }
        // The shared TRTC instance, whose private mute flags are read after each action.
        val trtc = com.tencent.trtc.TRTCCloud.sharedInstance(app)
        page.prompt("MediaHandler_Turbo", "muteTRTCMic", mapOf("isMute" to "1"))
        assertEquals(callbackScript("muteTRTCMic", "0"), page.lastScript())
        // The bridge's mute action must have set the engine's local mute flag, not only answered
        // the page.
        assertEquals(true, trtc.field("localMuted"))
        page.prompt("MediaHandler_Turbo", "muteTRTCRemoteAudio", mapOf("isMute" to "1"))
        assertEquals(callbackScript("muteTRTCRemoteAudio", "0"), page.lastScript())
        assertEquals(true, trtc.field("remoteMuted"))

        // The Agora room is entered while the TRTC room from above is still entered.
        page.prompt("MediaHandler_Turbo", "enterAgoraAudioRoom", mapOf("id" to "a2", "rtcType" to "1",
            "appId" to "app", "channel" to "ch", "token" to "tok", "userId" to "7"))
        page.collect(500)
        val agora = com.pririvex.web.data.utils.AgoraRtcManager
        page.prompt("MediaHandler_Turbo", "muteAgoraAudio", mapOf("mute" to "0"))
        assertEquals(callbackScript("muteAgoraAudio", "0"), page.lastScript())
        // Reads the Agora manager's engine, then that engine's recordingMuted field.
        assertEquals(true, agora.field("rtcEngine")!!.field("recordingMuted"))
        page.prompt("MediaHandler_Turbo", "agoraAudioPlayMute", mapOf("url" to backend.baseUrl() + "static/a.mp3"))
        // Picks the first agoraAudioPlayMute callback, since later scripts may come after it.
        assertEquals(callbackScript("agoraAudioPlayMute", "0"), page.scripts().first { it.contains("cb_agoraAudioPlayMute") })
        // Gives the player 100 ms of looper time to reach its playing state.
        page.collect(100)
        // The state is compared by its toString, as the field's type is not referenced here.
        assertEquals("PLAYER_STATE_PLAYING", agora.field("mediaPlayer")!!.field("state").toString())
        page.prompt("MediaHandler_Turbo", "leaveAgoraAudioRoom")
    }
}
