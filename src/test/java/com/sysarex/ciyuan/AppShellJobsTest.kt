/*
 * Checks the app shell's behaviour after start-up with Robolectric, each test against a
 * BackendRule server whose request log proves which calls were made. A typical test first writes
 * the privacy flag (and usually a login) into shared preferences, then builds the screens it
 * needs. It then drives them with clicks, key events, codes posted to the process-wide
 * EventDispatcher, or prompt messages. Because replies and screen starts arrive asynchronously,
 * results are polled with waitFor or waitForStart rather than read at once. Listeners and the
 * static pay handler set here are removed again, since the dispatcher and holder outlive a single
 * test.
 */
package com.sysarex.ciyuan

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pririvex.web.openHomeTab
import com.pririvex.web.prompt
import com.sysarex.ciyuan.leftview.TopViewMain
import com.sysarex.ciyuan.splash.SplashActivity
import com.sysarex.ciyuan.wxapi.WXEntryActivity
import com.sysarex.ciyuan.wxapi.WXPayEntryActivity
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.minebusiness.ui.AddChildListActivity
import com.tellatec.minebusiness.ui.CreateCloneActivity
import com.tellatec.minebusiness.ui.DeleteAccountActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.studybusiness.home.ui.StudyFragment
import com.tellatec.webservice.hybrid.HybridWebActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import pay.PayHandlerHolder
import testsupport.BackendRule
import testsupport.findText
import testsupport.layOut

/** The shell's jobs past the start: the timed splash, the drawer, the equity pop-up, the lifecycle's events, WeChat's answers. */
@RunWith(RobolectricTestRunner::class)
class AppShellJobsTest {
    /**
     * JUnit only finds a Kotlin property's rule through its getter, hence the get: target.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun agreedBefore() {
        // commit() writes synchronously, so the flag is stored before any activity built next
        // reads it.
        app.getSharedPreferences("sp_main", 0).edit().putBoolean("main_showPrivacy", true).commit()
    }

    @Test
    fun theTimedSplashFromTheConfigCountsDownAndSkips() {
        agreedBefore()
        loggedIn(backend, "13800000011")
        val now = System.currentTimeMillis() / 1000
        // The window runs from a minute ago to ten minutes ahead, so the current time falls inside
        // it and this 3-second entry is the one the splash shows.
        app.getSharedPreferences("config", 0).edit().putString("cyaxz_android_splashs",
            "{\"isOpen\":true,\"splashs\":[{\"startTime\":${now - 60},\"endTime\":${now + 600},\"image\":\"${backend.baseUrl()}static/splash.png\",\"padImage\":\"\",\"seconds\":3}]}").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val skip = splash.findViewById<TextView>(R.id.tv_skip)
        // The config asks for 3 seconds, so seeing the 2s label shows the count-down is actually
        // ticking.
        waitFor("the count-down") { skip.text.toString() == "2s 跳过" }
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.splashAdLayout).visibility)

        // Skipping hides the ad at once, then the main screen starts and the splash finishes.
        skip.performClick()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.splashAdLayout).visibility)
        waitForStart(MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theBackKeyOnTheSplashLeavesTheApp() {
        agreedBefore()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Robolectric records the process kill instead of ending the JVM, so it can be polled for.
        splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(splash.isFinishing)
        waitFor("the process to end") { ShadowProcess.wasKilled(Process.myPid()) }
    }

    @Test
    fun aSlowUpdateCheckTellsTheUserToWait() {
        agreedBefore()
        // a server that takes the call and never answers
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            BackendRule.pointAppAt(app, "http://127.0.0.1:${silent.localPort}/")
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            waitFor("the tip") { ShadowToast.getTextOfLatestToast() == "当前网络不佳，请稍等~" }
        }
    }

    @Test
    fun theDrawerListsTheBackendsEntriesAndTheChosenOneTitlesTheScreen() {
        agreedBefore()
        loggedIn(backend, "13800000012")
        // The drawer's entries come from the backend, so the title is only set once that reply
        // arrives.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val top = main.findViewById<TopViewMain>(R.id.top_view_main)
        val drawer = main.findViewById<View>(R.id.left_view_main)
        val title = top.findViewById<TextView>(R.id.tv_title_top_view)
        // the first entry is chosen once the list comes
        waitFor("the drawer's entries") { title.text.toString() == "AI 伴学" }

        top.findViewById<View>(R.id.iv_left).performClick()
        assertEquals(View.VISIBLE, drawer.visibility)
        // Without a layout pass the RecyclerView has no child rows, and childCount would be 0.
        layOut(main.window.decorView)
        val rows = drawer.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("AI 伴学", "AI 课程"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_left).text.toString() })
        // Row 1 is the second entry, so its text becomes the title.
        rows.getChildAt(1).performClick()
        assertEquals("AI 课程", title.text.toString())

        drawer.findViewById<View>(R.id.tv_left_close).performClick()
        assertEquals(View.GONE, drawer.visibility)
        // a later start keeps the choice
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val againTitle = again.findViewById<TopViewMain>(R.id.top_view_main).findViewById<TextView>(R.id.tv_title_top_view)
        waitFor("the kept choice") { againTitle.text.toString() == "AI 课程" }
    }

    @Test
    fun theMainScreenShowsTheNewRightsOnceAndConfirmReportsThemRead() {
        agreedBefore()
        loggedIn(backend, "13800000013")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var dialog: Dialog? = null
        // Other dialogs may be showing, so only one holding confirm_view counts as the pop-up.
        waitFor("the rights pop-up") { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.confirm_view) != null }; dialog != null }
        layOut(dialog!!.window!!.decorView)
        assertNotNull(findText(dialog!!.window!!.decorView, "摘抄积累全年课"))

        dialog!!.findViewById<View>(R.id.confirm_view).performClick()
        assertFalse(dialog!!.isShowing)
        waitFor("the report") { backend.backend().logLines().any { it.contains("/ability/v1/notify/readNotifyNew") } }
        // the next main screen asks again and gets nothing to show
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Two requests to this path mean both main screens asked for the pop-up.
        waitFor("the second ask") { backend.backend().logLines().count { it.contains("/ability/v1/notify/homepagePopup") } == 2 }
        // Lets the second reply be handled on the main thread before checking that no dialog came
        // of it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theTabBarsCreateButtonOpensCloneCreation() {
        agreedBefore()
        loggedIn(backend, "13800000014")
        pointPassAtBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_create_clone).performClick()
        waitForStart(CreateCloneActivity::class.java)
    }

    @Test
    fun theHomePageHidesAndShowsTheTabBar() {
        agreedBefore()
        loggedIn(backend, "13800000074")
        val page = openHomeTab()
        val bar = page.requireActivity().findViewById<View>(R.id.tab_view_main)
        // The prompt helper idles the main looper itself, so the bar's visibility can be checked
        // straight after.
        page.prompt("PageHandler_Turbo", "hideTabbar")
        assertEquals(View.GONE, bar.visibility)
        page.prompt("PageHandler_Turbo", "showTabbar")
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun theHomePageSwitchesToTheStudyTab() {
        agreedBefore()
        loggedIn(backend, "13800000075")
        val page = openHomeTab()
        // Afterwards the home page is hidden, the study fragment in the same manager is visible,
        // and the study tab is selected.
        page.prompt("PageHandler_Turbo", "quitAndSwitchStudy")
        assertTrue(page.isHidden)
        assertTrue(page.parentFragmentManager.fragments.filterIsInstance<StudyFragment>().single().isVisible)
        assertTrue(page.requireActivity().findViewById<View>(R.id.tab_view_study).isSelected)
    }

    /** What APP does at start once the terms were agreed before (the flag is written after this test's APP started). */
    private fun startedAfterAgreement() {
        agreedBefore()
        pointPassAtBackend()
        AppInitializer.init(app)
    }

    /** The shown dialog that offers to log in again. */
    private fun shownRelogin(): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no showing dialog, or more than one, has the tv_left button.
        return ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.tv_left) != null }
    }

    @Test
    fun anAccountConflictOrALoginExpiryGoesBackToTheSplashWithItsDialog() {
        startedAfterAgreement()
        loggedIn(backend, "13800000015", "小红")
        // the splash stays under a screen opened from it
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        // Posting this code must finish the main screen and bring the splash back with a dialog
        // whose tip is checked below.
        EventDispatcher.getInstance().post(EventMessage(1048706, null))
        waitForStart(SplashActivity::class.java)
        assertTrue(main.get().isFinishing)
        // The finished screen is moved out of the foreground, as the system would do once the
        // splash covers it.
        main.pause().stop()
        val conflict = shownRelogin()
        assertTrue(conflict.findViewById<TextView>(R.id.tv_tip).text.contains("已在其他设备登录"))
        // The left button starts another splash, and the one built above must close along with the
        // dialog.
        conflict.findViewById<View>(R.id.tv_left).performClick()
        waitForStart(SplashActivity::class.java)
        waitFor("the old splash to close") { splash.isFinishing && !conflict.isShowing }

        // events within 3 s of the last one are dropped
        Thread.sleep(3000)
        // The earlier splashes are finished, so a new one is built to host the second dialog.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        EventDispatcher.getInstance().post(EventMessage(5242881, null))
        val expiry = shownRelogin()
        assertEquals("请先登录再继续操作", expiry.findViewById<TextView>(R.id.tv_tip).text.toString())
        expiry.findViewById<View>(R.id.tv_right).performClick()
        // isNullOrEmpty covers both a removed token, read as the "" default, and a null one.
        waitFor("the logout") { app.getSharedPreferences("dybx_sp_common_config", 0).getString("token", "").isNullOrEmpty() }
    }

    @Test
    fun theChildPickerOpensOnItsEvent() {
        startedAfterAgreement()
        loggedIn(backend, "13800000016")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        EventDispatcher.getInstance().post(EventMessage(1048704, "{\"from\":\"h5\"}"))
        val picker = waitForStart(AddChildListActivity::class.java)
        // The picker gets type "0" and the event's data string unchanged under the params key.
        assertEquals("0", picker.getStringExtra("type"))
        assertEquals("{\"from\":\"h5\"}", picker.getStringExtra("/addchildlist/params"))
        main.pause().stop()
    }

    @Test
    fun theAppComingBackToTheForegroundChecksTheHotUpdateVersion() {
        startedAfterAgreement()
        loggedIn(backend, "13800000017")
        val fronts = mutableListOf<Any?>()
        val listener = object : EventListener {
            override fun onEvent(event: EventMessage?) { fronts.add(event?.data) }
        }
        // The dispatcher is shared by the whole process, so the listener is removed before the
        // assertions.
        EventDispatcher.getInstance().register(1048688, listener)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        main.restart().resume()
        main.pause().stop()
        EventDispatcher.getInstance().unregister(1048688, listener)
        // Trace: setup brings the screen forward (true), stop sends it back (false), restart and
        // resume bring it forward again (true), and the last stop gives false.
        assertEquals(listOf<Any?>(true, false, true, false), fronts)
        // One dictionary request per return to the foreground, so two in all.
        waitFor("a check at each coming to the foreground") { backend.backend().logLines().count { it.contains("/ability/v1/dict/get") } == 2 }
    }

    @Test
    fun aPageAskingToCloseIsClosed() {
        startedAfterAgreement()
        ARouter.getInstance().build("/web/hybrid").withString("url", backend.baseUrl() + "h5/chat").navigation(app)
        val page = Robolectric.buildActivity(HybridWebActivity::class.java, waitForStart(HybridWebActivity::class.java)).setup()
        // The page's chrome client receives the Common/closePage message and must finish the
        // activity.
        page.get().prompt("Common", "closePage")
        assertTrue(page.get().isFinishing)
        page.pause().stop()
    }

    /** The intent WeChat sends back to an entry activity, built by the SDK's own sender. */
    private fun fromWeChat(entry: Class<out Activity>, answer: BaseResp): android.content.Intent {
        val args = MMessageActV2.Args()
        args.targetPkgName = app.packageName
        args.targetClassName = entry.name
        args.content = "weixin://sendresp"
        // The answer writes its own fields into the bundle, and the token key is added beside
        // them.
        args.bundle = Bundle().also { answer.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, args)
        // Robolectric records the start instead of launching, so the intent the SDK built can be
        // taken back and fed to buildActivity.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theWeChatEntriesHandTheAuthCodeAndThePayResultOn() {
        val codes = mutableListOf<Any?>()
        val listener = object : EventListener {
            override fun onEvent(event: EventMessage?) { codes.add(event?.data) }
        }
        // The auth code is expected to reach listeners of code -101 as the event's data.
        EventDispatcher.getInstance().register(-101, listener)
        val auth = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, auth)).setup().get()
        EventDispatcher.getInstance().unregister(-101, listener)
        assertEquals(listOf<Any?>("wx-code-1"), codes)
        assertTrue(entry.isFinishing)

        val paid = mutableListOf<Int>()
        // The pay entry hands the decoded reply to this static handler, so it must be set before
        // the entry is built.
        PayHandlerHolder.handler = object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}
            override fun onResp(resp: BaseResp) { paid.add(resp.errCode) }
        }
        val pay = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = "p1" }
        val payEntry = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, pay)).setup().get()
        assertEquals(listOf(BaseResp.ErrCode.ERR_USER_CANCEL), paid)
        assertTrue(payEntry.isFinishing)
        // Cleared so the handler does not leak into later tests.
        PayHandlerHolder.handler = null
    }

    @Test
    fun aLargerSystemFontLeavesTheScreensAtTheDefaultDensity() {
        // Font scale and default density are global to the run, so both are restored in finally
        // whatever the assertions do.
        RuntimeEnvironment.setFontScale(1.3f)
        BaseActivity.setDefaultDensityDpi(240)
        try {
            val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
            // Even with the system font scale at 1.3, the screen's configuration must use 1 and
            // density 240.
            assertEquals(1f, screen.resources.configuration.fontScale)
            assertEquals(240, screen.resources.displayMetrics.densityDpi)
        } finally {
            BaseActivity.setDefaultDensityDpi(0)
            RuntimeEnvironment.setFontScale(1f)
        }
    }
}
