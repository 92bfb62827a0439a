/*
 * Exercises the Common_Turbo, PageHandler_Turbo and FileHandler_Turbo bridge actions, plus the
 * plain Common handler, through the same prompt path a page uses. A BackendRule server answers the
 * network, SSE, download and upload actions. Tests check up to three things: the callback script
 * returned (callbackScript, with the status as second argument), the app state the action changed,
 * and the activities it started. App state covers preferences, window flags, files under filesDir
 * and event-bus messages. Tests that need a signed-in user call loggedIn before opening the page.
 * Asynchronous answers are awaited with waitFor or by running the main looper.
 */
package com.pririvex.web

import android.os.Looper
import android.webkit.JsPromptResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.HybridWebActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.robolectric.Robolectric
import com.tellatec.router.RouteNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import backend.ImageEndpoints
import java.io.File

/** The hybrid page's app, page and file actions, sent as a page sends them to /probe/home. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class HybridWebJobsTest {
    /**
     * Serves the addresses the actions call (user info, SSE, packages, credentials) and keeps the
     * files uploaded to it.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() {
        // Runs before each test, so routes can be navigated and pages opened.
        RouteNavigator.init(app, false, "", "", "")
    }

    @Test
    fun deviceInfoIsAnsweredAtOnceAndOnTheCallback() {
        val page = openHybridPage()
        // getDeviceInfo answers twice: the prompt's return value is JSON containing nav_height,
        // and a callback script is also sent.
        val answer = page.prompt("Common_Turbo", "getDeviceInfo")
        assertTrue(JSON.parseObject(answer).containsKey("nav_height"))
        // Only the prefix is compared, since the device values after it are not fixed.
        assertTrue(page.lastScript()!!.startsWith("javascript:nativeCallback('cb_getDeviceInfo','0',"))
    }

    @Test
    fun tokenToastAndHeaderButtonReachTheApp() {
        val page = openHybridPage()
        // setToken writes the token into the "dybx_sp_common_config" preferences under "token".
        page.prompt("Common_Turbo", "setToken", mapOf("token" to "t-42"))
        assertEquals("t-42", app.getSharedPreferences("dybx_sp_common_config", 0).getString("token", ""))

        page.prompt("Common_Turbo", "showToast", mapOf("content" to "你好"))
        assertEquals("你好", ShadowToast.getTextOfLatestToast())

        // setNavRightBtn puts the title on the header's right text view; the callback is sent only
        // when that view is clicked.
        page.prompt("Common_Turbo", "setNavRightBtn", mapOf("title" to "规则", "titleColor" to "#FF0000"))
        val right = page.binding.chvHeader.tvRight
        assertEquals("规则", right.text.toString())
        right.performClick()
        // Runs the work posted by the click before the callback is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(callbackScript("setNavRightBtn", "0"), page.lastScript())
    }

    @Test
    fun netRequestByNativeCarriesTheLoginToTheServer() {
        // Signs in with the display name 小红, so the user-info reply can only contain it if the
        // login went with the request.
        loggedIn(backend, "13800000061", "小红")
        val page = openHybridPage()
        page.prompt("Common_Turbo", "netRequestByNative",
            mapOf("url" to backend.baseUrl() + "passport/v1/user/info", "method" to "get", "body" to "{}"))
        // The request is answered asynchronously, so this polls until its callback becomes the
        // last script.
        waitFor("the response") { page.lastScript()?.contains("cb_netRequestByNative") == true }
        assertTrue(page.lastScript()!!.contains("小红"))
    }

    @Test
    fun sseEventsReachThePageUntilTheStreamCloses() {
        loggedIn(backend, "13800000062")
        val page = openHybridPage()
        // Keeps each new last script in order, skipping a repeat of the one just added.
        val seen = mutableListOf<String>()
        page.prompt("Common_Turbo", "sseRequest",
            mapOf("url" to backend.baseUrl() + "web/sse?text=你好%20世界", "id" to "s1"))
        val looper = shadowOf(Looper.getMainLooper())
        // A 15-second cap on the wait for the closing event.
        val end = System.currentTimeMillis() + 15_000
        while (seen.none { it.startsWith("window:onClosed_s1") } && System.currentTimeMillis() < end) {
            // Gives the stream time to post more work to the main looper.
            Thread.sleep(10)
            while (!looper.isIdle) {
                // Runs one task at a time and records the last script after each, so an event is
                // seen before a later task replaces it.
                looper.runOneTask()
                page.lastScript()?.let { if (seen.lastOrNull() != it) seen.add(it) }
            }
        }
        assertTrue(seen.toString(), seen.contains("window:onEvent_s1('你好');"))
        assertTrue(seen.toString(), seen.contains("window:onEvent_s1('世界');"))
        // The close event must come after all the word events.
        assertTrue(seen.last().startsWith("window:onClosed_s1"))
    }

    @Test
    fun filesStayInsideTheAppsFolder() {
        val page = openHybridPage()
        // Relative paths resolve under filesDir, as the existence check at the end of this test
        // shows.
        page.prompt("FileHandler_Turbo", "createFolder", mapOf("relativeFolderPath" to "notes"))
        page.prompt("FileHandler_Turbo", "writeToFile", mapOf("relativeFilePath" to "notes/a.txt", "content" to "一\n二"))
        page.prompt("FileHandler_Turbo", "readFromFile", mapOf("relativeFilePath" to "notes/a.txt"))
        // The newline written in the content comes back escaped as \n inside the script.
        assertEquals(callbackScript("readFromFile", "0", "一\\n二"), page.lastScript())
        page.prompt("FileHandler_Turbo", "ls", mapOf("relativeFolderPath" to "notes"))
        // ls answers with the names in the folder, here just a.txt.
        assertEquals(callbackScript("ls", "0", "a.txt"), page.lastScript())

        // A path that climbs out of the folder with ".." is refused with status "1".
        page.prompt("FileHandler_Turbo", "readFromFile", mapOf("relativeFilePath" to "../shared_prefs/sp_main.xml"))
        assertEquals(callbackScript("readFromFile", "1"), page.lastScript())
        // Deleting the folder also removes the file in it; the folder must be gone afterwards.
        page.prompt("FileHandler_Turbo", "deleteFileOrFolder", mapOf("relativePath" to "notes"))
        assertFalse(File(app.filesDir, "notes").exists())
    }

    @Test
    fun aPickedFileIsCopiedIntoTheAppsFolder() {
        // The same flow hosted in the plain hybrid page.
        aPickedFileComesBack(openHybridPage())
    }

    @Test
    fun aFilePickedOnTheMainScreensHomeTabComesBackWithItsSuffix() {
        loggedIn(backend, "13800000073")
        // The same flow, but hosted in the main screen's home tab, after signing in.
        val script = aPickedFileComesBack(openHomeTab())
        // Cuts the JSON out of the callback's third argument and removes backslash escapes, so
        // {\"path\":...} becomes {"path":...} before parsing.
        val data = JSON.parseObject(Regex("""\\(.)""").replace(script.substringAfter("'0','").substringBeforeLast("');")) { it.groupValues[1] })
        // The reported path is that of the single copied file under tempFile, and its suffix comes
        // from the picked name note.txt.
        assertEquals(File(app.filesDir, "tempFile").listFiles()!!.single().path, data.getString("path"))
        assertEquals("txt", data.getString("suffix"))
    }

    /** Picks a text file from [page]'s file picker; returns the page's answer. */
    private fun aPickedFileComesBack(page: HybridWebFragment): String {
        forgetFileProviderRoots()
        // Robolectric's MimeTypeMap has no mappings unless added, so "txt" is mapped to text/plain
        // for the picked file's type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        // The picked file sits in cacheDir, outside filesDir, so the file found under tempFile is
        // the copy.
        val picked = File(app.cacheDir, "note.txt").apply { writeText("一二三") }
        page.prompt("FileHandler_Turbo", "openFilePicker")
        // The picker starts a chooser; the GET_CONTENT intent is wrapped inside its EXTRA_INTENT.
        val chooser = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_GET_CONTENT,
            chooser.intent.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.action)
        // A content URI through the app's FileProvider, authority packageName + ".fileprovider",
        // as a real picker would return.
        val uri = androidx.core.content.FileProvider.getUriForFile(app, app.packageName + ".fileprovider", picked)
        // Hands the result back to the page as if the user had chosen the file.
        shadowOf(page.requireActivity()).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        val script = page.lastScript()!!
        assertTrue(script, script.startsWith("javascript:nativeCallback('cb_openFilePicker','0',"))
        // single fails if tempFile holds no file or more than one.
        val copied = File(app.filesDir, "tempFile").listFiles()!!.single()
        assertEquals("一二三", copied.readText())
        // The callback names the copy it made.
        assertTrue(script, script.contains(copied.name))
        return script
    }

    @Test
    fun anOfflinePackageIsDownloadedAndUnzipped() {
        val page = openHybridPage()
        // With an empty relative folder path and autoUnzip "1", the zip is expected to be unpacked
        // under filesDir into a folder named after it.
        page.prompt("FileHandler_Turbo", "downloadToFolder", mapOf(
            "remoteFileUrl" to backend.baseUrl() + "h5/package/main-turbo_test.zip",
            "relativeFolderPath" to "", "id" to "p1", "autoUnzip" to "1"))
        // Waits for the unpacked index.html, then for the event carrying the id p1.
        waitFor("the package") { File(app.filesDir, "main-turbo_test/index.html").isFile }
        waitFor("the success event") { page.lastScript()?.contains("p1") == true }
    }

    @Test
    fun theChatPageAnswersLoginAndToken() {
        loggedIn(backend, "13800000063")
        // The chat page uses the plain Common handler, which answers through the named callback
        // function with callbackId c1.
        val page = openChatPage(backend.baseUrl() + "h5/chat")
        val token = app.getSharedPreferences("dybx_sp_common_config", 0).getString("token", "")
        // the page is handed the login service's token, "Bearer <token>", as it sends it to the server
        for ((action, expected) in listOf("loginStatus" to "1", "getToken" to "Bearer $token")) {
            page.prompt("Common", action)
            // Checked through the web view shadow's last evaluated script, the way this handler
            // answers.
            assertEquals("javascript:cb('c1','$expected');", shadowOf(page.webView).lastEvaluatedJavascript)
        }
        // a page on another site, shown in the same web view, gets no answer
        val before = shadowOf(page.webView).lastEvaluatedJavascript
        // The raw bridge message: handler, action, params, callbackId, callbackFunction and
        // msgType.
        val message = """{"handler":"Common","action":"getToken","params":{},"callbackId":"c2","callbackFunction":"cb","msgType":"async"}"""
        // Feeds the prompt straight to the chrome client with a page address on another site.
        page.agentWebChromeClient!!.onJsPrompt(page.webView, "https://elsewhere.example/page", message, null, JsPromptResult { })
        shadowOf(Looper.getMainLooper()).idle()
        // No new script is evaluated, so the last one is still the answer from the loop above.
        assertEquals(before, shadowOf(page.webView).lastEvaluatedJavascript)
    }

    @Test
    fun theRankingChartShowsItsFilters() {
        val json = """{"gender":"男生","grade":"三年级","region":"北京","list":[{"name":"小明","dailyXp":30,"totalXp":120}]}"""
        // The ranking screen is reached by route, with the ranking JSON passed as jsonStr.
        ARouter.getInstance().build("/ladder/full").withString("jsonStr", json).navigation(app)
        // waitForStart returns the started intent, which is then used to build and set up the
        // activity.
        val intent = waitForStart(com.pririvex.web.ui.BarchartActivity::class.java)
        val chart = Robolectric.buildActivity(com.pririvex.web.ui.BarchartActivity::class.java, intent).setup().get()
        // The grade filter from the JSON is shown in its own text view.
        assertEquals("三年级", chart.findViewById<android.widget.TextView>(R.id.bar_char_grade_tv).text.toString())
    }

    @Test
    fun closePageFinishesTheScreen() {
        val page = openHybridPage()
        page.prompt("PageHandler_Turbo", "closePage")
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun theKeyboardBarHandsTheTypedTextBack() {
        val page = openHybridPage()
        // showKeyboard shows the input bar, prefilled with defaultText.
        page.prompt("PageHandler_Turbo", "showKeyboard", mapOf("defaultText" to "你", "placeHolder" to "说点什么"))
        val bar = page.binding.viewInputSuspension
        val input = bar.findViewById<android.widget.EditText>(R.id.top_view_et)
        assertEquals(android.view.View.VISIBLE, bar.visibility)
        assertEquals("你", input.text.toString())
        input.setText("你好")
        // Clicking commit sends the typed text to the page and hides the bar again.
        bar.findViewById<android.view.View>(R.id.top_view_commit_iv).performClick()
        val answer = page.scripts().single { it.startsWith("javascript:nativeCallback('cb_showKeyboard','0',") }
        assertTrue(answer, answer.contains("你好"))
        assertEquals(android.view.View.GONE, bar.visibility)
    }

    @Test
    fun theCashierDeskOpensOverTheMainScreen() {
        loggedIn(backend, "13800000066")
        val page = openHybridPage()
        // openCashierdesk answers at once; the main screen then starts, followed by the checkout
        // screen with sku_id.
        page.prompt("PageHandler_Turbo", "openCashierdesk", mapOf("skuId" to "9001"))
        assertEquals(callbackScript("openCashierdesk", "0"), page.lastScript())
        waitForStart(com.sysarex.ciyuan.MainActivity::class.java)
        val desk = waitForStart(com.tellatec.pay.ui.CheckoutActivity::class.java)
        assertEquals("9001", desk.getStringExtra("sku_id"))
    }

    @Test
    fun aPageThatReportsAnErrorGivesWayToTheErrorScreen() {
        val page = openHybridPage()
        // Status "3" finishes the page's activity and starts the error screen.
        page.prompt("Common_Turbo", "updateAliveStatus", mapOf("status" to "3"))
        assertTrue(page.requireActivity().isFinishing)
        val error = Robolectric.buildActivity(com.pririvex.web.hybrid.ErrorDialogActivity::class.java,
            waitForStart(com.pririvex.web.hybrid.ErrorDialogActivity::class.java)).setup().get()
        // The error screen shows a dialog whose ensure button reads "退出重试".
        val exit = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.ensure_button)
        assertEquals("退出重试", exit.text.toString())
        exit.performClick()
        // Moves the clock 500 ms, so work posted with a delay after the click runs.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The exit returns to the main screen and finishes the error screen.
        waitForStart(com.sysarex.ciyuan.MainActivity::class.java)
        assertTrue(error.isFinishing)
    }

    @Test
    fun theOtherHybridScreensHostThePageFromTheirRoutes() {
        loggedIn(backend, "13800000065")
        // Each route is paired with the screen it should start.
        for ((path, screen) in listOf("/probe/openLandPage" to com.pririvex.web.hybrid.HybridWebLandActivity::class.java,
            "/probe/openPortraitPage" to com.pririvex.web.hybrid.HybridWebPortraitActivity::class.java,
            "/probe/cameraCorrection" to com.pririvex.web.hybrid.HybridWebCameraActivity::class.java)) {
            // The entry extra, 1, must show up at the end of the loaded address.
            ARouter.getInstance().build(path).withInt("entry", 1).navigation(app)
            val activity = Robolectric.buildActivity(screen, waitForStart(screen)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Each screen hosts exactly one HybridWebFragment, which single checks.
            val page = activity.supportFragmentManager.fragments.filterIsInstance<HybridWebFragment>().single()
            val loaded = shadowOf(page.webView).lastLoadedUrl.orEmpty()
            // Every screen loads index.html on the updater route, with entry=1 as the last query
            // parameter.
            assertTrue("$path: $loaded", loaded.contains("index.html#/updater") && loaded.endsWith("entry=1"))
        }
    }

    @Test
    fun thePlainPagesLoadTheirAddress() {
        val url = backend.baseUrl() + "h5/about"
        // "/web/norm" takes a title and url; "/web/pure" below takes only the url.
        ARouter.getInstance().build("/web/norm").withString("title", "关于").withString("url", url).navigation(app)
        val norm = Robolectric.buildActivity(com.tellatec.webservice.normal.NormalWebActivity::class.java,
            waitForStart(com.tellatec.webservice.normal.NormalWebActivity::class.java)).setup().get()
        // webViewIn finds the web view inside the activity's decor view.
        assertEquals(url, shadowOf(webViewIn(norm.window.decorView)!!).lastLoadedUrl)

        ARouter.getInstance().build("/web/pure").withString("url", url).navigation(app)
        val pure = Robolectric.buildActivity(com.tellatec.webservice.pure.PureWebActivity::class.java,
            waitForStart(com.tellatec.webservice.pure.PureWebActivity::class.java)).setup().get()
        assertEquals(url, shadowOf(webViewIn(pure.window.decorView)!!).lastLoadedUrl)
    }

    @Test
    fun theSettingsPageHostsTheAgreementAndAnswersItsBridge() {
        loggedIn(backend, "13800000071")
        // The title 用户协议 is expected to make the settings page load the user agreement address.
        ARouter.getInstance().build("/mine/settings/inner").withString("title", "用户协议").navigation(app)
        val settings = Robolectric.buildActivity(com.tellatec.minebusiness.ui.SettingInnerActivity::class.java,
            waitForStart(com.tellatec.minebusiness.ui.SettingInnerActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = settings.supportFragmentManager.fragments
            .filterIsInstance<com.tellatec.webservice.fragment.MainWebFragment>().single()
        assertEquals(com.tellatec.commonservice.H5UrlConfig.userAgreementUrl(), shadowOf(page.webView).lastLoadedUrl)
        val message = """{"handler":"Common","action":"loginStatus","params":{},"callbackId":"c1","callbackFunction":"cb","msgType":"async"}"""
        // Sent with the web view's own address, unlike the other-site prompt in the chat test, so
        // this one is answered.
        shadowOf(page.webView).webChromeClient!!.onJsPrompt(page.webView, page.webView.url ?: "", message, null, JsPromptResult { })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:cb('c1','1');", shadowOf(page.webView).lastEvaluatedJavascript)
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null if there is
     * none.
     */
    private fun webViewIn(view: android.view.View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** Listens on the app's event bus under [code], keeping every message's data. */
    private fun events(code: Int): MutableList<Any?> {
        val seen = mutableListOf<Any?>()
        // Registered before the page acts, so a message posted during a prompt is already
        // recorded.
        component.event.EventDispatcher.getInstance().register(code) { seen.add(it.data) }
        return seen
    }

    @Test
    fun theAppActionsAnswerThePage() {
        loggedIn(backend, "13800000067")
        val sp = app.getSharedPreferences("dybx_sp_common_config", 0)
        // Sets the uid and realname that getUserInformation is expected to report.
        sp.edit().putString("uid", "42").putString("realname", "小红").commit()
        val page = openHybridPage()
        val window = page.requireActivity().window
        // disabled "1" sets FLAG_KEEP_SCREEN_ON on the activity's window, and "0" clears it.
        page.prompt("Common_Turbo", "idleTimerDisabled", mapOf("disabled" to "1"))
        assertEquals(callbackScript("idleTimerDisabled", "0"), page.lastScript())
        assertTrue(window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        page.prompt("Common_Turbo", "idleTimerDisabled", mapOf("disabled" to "0"))
        assertTrue(window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0)

        page.prompt("Common_Turbo", "getUserInformation")
        // Takes the third callback argument and turns \" back into " before parsing the JSON.
        val info = JSON.parseObject(page.lastScript()!!.substringAfter("'0','").substringBeforeLast("');").replace("\\\"", "\""))
        // The token is reported with the "Bearer " prefix added to the stored value.
        assertEquals("Bearer " + sp.getString("token", ""), info.getString("token"))
        assertEquals("42", info.getJSONObject("userInfo").getString("userId"))
        assertEquals("小红", info.getJSONObject("userInfo").getString("realname"))

        page.prompt("Common_Turbo", "isWechatInstalled")
        // In this environment the answer has status "1" and data "0".
        assertEquals(callbackScript("isWechatInstalled", "1", "0"), page.lastScript())

        page.prompt("Common_Turbo", "markSynced")
        assertEquals(callbackScript("markSynced", "0"), page.lastScript())
        // After markSynced, DownloadState gives the query suffix "&synced=1".
        assertEquals("&synced=1", state.DownloadState.getSyncedParam())

        // Starts a stream with id s2, waits for its callback, then closes it by the same id.
        page.prompt("Common_Turbo", "sseRequest", mapOf("url" to backend.baseUrl() + "web/sse?text=a%20b", "id" to "s2"))
        waitFor("the stream") { page.scripts().any { it.contains("cb_sseRequest") } }
        page.prompt("Common_Turbo", "closeSSERequest", mapOf("id" to "s2"))
        waitFor("the closeSSERequest answer") { page.scripts().contains(callbackScript("closeSSERequest", "0")) }

        // exeRouter takes an app-scheme address; its sku_id, 9002, must reach the checkout
        // screen's extras.
        page.prompt("Common_Turbo", "exeRouter", mapOf("url" to "appscheme://app.example/view/in/pay/cashierdesk?sku_id=9002"))
        waitFor("the exeRouter answer") { page.scripts().contains(callbackScript("exeRouter", "0")) }
        assertEquals("9002", waitForStart(com.tellatec.pay.ui.CheckoutActivity::class.java).getStringExtra("sku_id"))

        // loginExpired must answer "0" and leave the login service signed out.
        page.prompt("Common_Turbo", "loginExpired")
        // the closed stream's own failure answer may still come after it
        assertTrue(page.scripts().contains(callbackScript("loginExpired", "0")))
        assertFalse(com.tellatec.manager.AppServiceManager.loginService.isLoggedIn())
    }

    @Test
    fun thePageActionsReachTheScreenAndTheApp() {
        // All three listeners are registered before the page opens, so no event is missed.
        val tabbar = events(1048720)
        val switchStudy = events(1048721)
        val refreshStudy = events(1048722)
        val page = openHybridPage()
        // replace "0" loads the new address into the same web view.
        page.prompt("PageHandler_Turbo", "loadURL", mapOf("url" to backend.baseUrl() + "h5/about", "replace" to "0"))
        assertEquals(callbackScript("loadURL", "0"), page.scripts().first { it.contains("cb_loadURL") })
        assertTrue(shadowOf(page.webView).lastLoadedUrl, shadowOf(page.webView).lastLoadedUrl.endsWith("h5/about"))

        page.prompt("PageHandler_Turbo", "hideTabbar")
        page.prompt("PageHandler_Turbo", "showTabbar")
        page.prompt("PageHandler_Turbo", "needRefreshStudyTab")
        assertEquals(callbackScript("needRefreshStudyTab", "0"), page.lastScript())
        // hideTabbar then showTabbar post false then true under the tab-bar code.
        assertEquals(listOf<Any?>(false, true), tabbar)
        assertEquals(listOf<Any?>(true), refreshStudy)

        // A background address makes the background image visible; an empty address hides it
        // again.
        page.prompt("PageHandler_Turbo", "setBackground", mapOf("url" to backend.baseUrl() + "static/bg.png"))
        assertEquals(android.view.View.VISIBLE, page.binding.ivBridgeBg.visibility)
        page.prompt("PageHandler_Turbo", "setBackground", mapOf("url" to ""))
        assertEquals(android.view.View.GONE, page.binding.ivBridgeBg.visibility)

        page.prompt("PageHandler_Turbo", "scrollWebviewTo", mapOf("top" to "0.3", "bottom" to "0.6"))
        assertEquals(callbackScript("scrollWebviewTo", "0"), page.lastScript())
        // scrollWebviewTo stores the top value on PageBridge, where the test reads it back.
        assertEquals(0.3, com.pririvex.web.hybrid.bridge.PageBridge.topThreshold, 0.0)

        val json = """{"gender":"男生","grade":"三年级","region":"北京","list":[{"name":"小明","dailyXp":30,"totalXp":120}]}"""
        page.prompt("PageHandler_Turbo", "createLadderImage", mapOf("jsonStr" to json))
        // Checks that the image came back as data at least 100 characters longer than a bare
        // success callback.
        assertTrue(page.lastScript(), page.lastScript()!!.startsWith("javascript:nativeCallback('cb_createLadderImage','0','") &&
            page.lastScript()!!.length > callbackScript("createLadderImage", "0").length + 100)
        page.prompt("PageHandler_Turbo", "captureScreen")
        // The screen capture must carry more than 10 characters of data.
        assertTrue(page.lastScript(), page.lastScript()!!.startsWith("javascript:nativeCallback('cb_captureScreen','0','") &&
            page.lastScript()!!.length > callbackScript("captureScreen", "0").length + 10)

        // Without WeChat, sharing shows the "尚未安装微信!" toast but still answers "0".
        page.prompt("PageHandler_Turbo", "shareToWechat", mapOf("mediaType" to "text", "textContent" to "你好", "scene" to "0"))
        assertEquals("尚未安装微信!", ShadowToast.getTextOfLatestToast())
        assertEquals(callbackScript("shareToWechat", "0"), page.lastScript())

        page.prompt("PageHandler_Turbo", "quit")
        assertEquals(callbackScript("quit", "0"), page.lastScript())
        assertTrue(page.requireActivity().isFinishing)
        // A new page for each exit action, since the previous page's activity is already
        // finishing.
        val second = openHybridPage()
        second.prompt("PageHandler_Turbo", "removeFromStack")
        assertEquals(callbackScript("removeFromStack", "0"), second.lastScript())
        assertTrue(second.requireActivity().isFinishing)
        val third = openHybridPage()
        // quitAndSwitchStudy finishes the page and posts true under the switch-study code.
        third.prompt("PageHandler_Turbo", "quitAndSwitchStudy")
        assertTrue(third.requireActivity().isFinishing)
        assertEquals(listOf<Any?>(true), switchStudy)
    }

    @Test
    fun rechargeAndErrorEditionOpenOverTheMainScreen() {
        loggedIn(backend, "13800000068")
        val page = openHybridPage()
        // Numbers are passed as Ints; entry 3 is stored under "entry" in the "ROUTER_HYBRID_CONST"
        // preferences.
        page.prompt("PageHandler_Turbo", "openRecharge", mapOf("entry" to 3, "autoClosePage" to 0))
        assertEquals(callbackScript("openRecharge", "0"), page.lastScript())
        assertEquals(3, app.getSharedPreferences("ROUTER_HYBRID_CONST", 0).getInt("entry", 0))
        waitForStart(com.sysarex.ciyuan.MainActivity::class.java)
        waitForStart(com.tellatec.minebusiness.ui.MyBalanceActivity::class.java)

        // openErrorEdition starts a HybridWebActivity over the main screen, with errorEditionEntry
        // as its entry extra.
        page.prompt("PageHandler_Turbo", "openErrorEdition", mapOf("errorEditionEntry" to 2, "nextEntry" to 3))
        assertEquals(callbackScript("openErrorEdition", "0"), page.lastScript())
        waitForStart(com.sysarex.ciyuan.MainActivity::class.java)
        val edition = waitForStart(HybridWebActivity::class.java)
        assertEquals(2, edition.getIntExtra("entry", 0))
    }

    @Test
    fun filesAreAppendedCopiedAndUploaded() {
        loggedIn(backend, "13800000069")
        val page = openHybridPage()
        page.prompt("FileHandler_Turbo", "createFolder", mapOf("relativeFolderPath" to "notes"))
        page.prompt("FileHandler_Turbo", "writeToFile", mapOf("relativeFilePath" to "notes/a.txt", "content" to "一"))
        // appendToFile adds to the end of the file, so "一" then "二" reads back as "一二".
        page.prompt("FileHandler_Turbo", "appendToFile", mapOf("relativeFilePath" to "notes/a.txt", "content" to "二"))
        assertEquals(callbackScript("appendToFile", "0"), page.lastScript())
        assertEquals("一二", File(app.filesDir, "notes/a.txt").readText())
        // Copies the folder's files into "copy", creating a/copy.txt from notes/a.txt.
        page.prompt("FileHandler_Turbo", "copyFilesInFolderTo",
            mapOf("relativeSourceFolderPath" to "notes", "relativeTargetFolderPath" to "copy"))
        assertEquals(callbackScript("copyFilesInFolderTo", "0"), page.lastScript())
        assertEquals("一二", File(app.filesDir, "copy/a.txt").readText())
        // Copies a single file to a new name at the top of filesDir.
        page.prompt("FileHandler_Turbo", "copyFileOrFolderTo",
            mapOf("relativeSourceFileOrFolderPath" to "notes/a.txt", "relativeTargetFileOrFolderPath" to "b.txt"))
        assertEquals(callbackScript("copyFileOrFolderTo", "0"), page.lastScript())
        assertEquals("一二", File(app.filesDir, "b.txt").readText())

        // Fetches temporary storage credentials from the backend, using the stored token as the
        // Authorization header.
        val key = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(backend.baseUrl() + "ability/v1/auth/tencent?type=2")
            .header("Authorization", app.getSharedPreferences("dybx_sp_common_config", 0).getString("token", "")!!)
            .build()).execute().body()!!.string().let { JSON.parseObject(it).getJSONObject("data") }
        val local = File(app.filesDir, "b.txt").path
        // Each credential field from the backend's reply is passed under the parameter name
        // uploadFile expects.
        page.prompt("FileHandler_Turbo", "uploadFile", mapOf("localFileFullPath" to local,
            "regionName" to key.getString("region"), "bucketName" to key.getString("bucket"),
            "secretID" to key.getString("tmpSecretId"), "secretKey" to key.getString("tmpSecretKey"),
            "token" to key.getString("sessionToken"), "remoteFileName" to "notes/b.txt",
            "startTime" to key.getString("startTime"), "expiredTime" to key.getString("expiredTime")))
        waitFor("the upload") { page.lastScript()?.contains("cb_uploadFile") == true }
        // The callback's data is the remote file name.
        assertEquals(callbackScript("uploadFile", "0", "notes/b.txt"), page.lastScript())
        // The backend keeps each upload's bytes by name, so the content can be compared.
        val uploads = backend.area(ImageEndpoints::class.java).uploads
        assertEquals("一二", String(uploads["notes/b.txt"]!!))

        // The recognition upload puts the file under the given fileDir; its key must contain
        // "/rec/" and keep the ".txt" ending.
        page.prompt("FileHandler_Turbo", "uploadFileToRecognition", mapOf("fileDir" to "rec", "localFileFullPath" to local))
        waitFor("the recognition upload") { page.lastScript()?.contains("cb_uploadFileToRecognition") == true }
        assertTrue(page.lastScript()!!, page.lastScript()!!.startsWith("javascript:nativeCallback('cb_uploadFileToRecognition','0'"))
        assertTrue(uploads.keys.toString(), uploads.keys.any { it.contains("/rec/") && it.endsWith(".txt") })

        // a file gone before it is sent: the page hears that the upload failed
        page.prompt("FileHandler_Turbo", "uploadFileToRecognition", mapOf("fileDir" to "rec", "localFileFullPath" to File(app.filesDir, "gone.txt").path))
        // Waits for an exact match: status "1" with no data.
        waitFor("the failed upload") { page.lastScript() == callbackScript("uploadFileToRecognition", "1") }
    }
}
