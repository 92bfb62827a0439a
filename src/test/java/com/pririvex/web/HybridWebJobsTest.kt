package com.pririvex.web

import android.os.Looper
import android.webkit.JsPromptResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.pririvex.web.fragment.HybridWebFragment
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
import java.io.File

/** The hybrid page's app, page and file actions, sent as a page sends them to /probe/home. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class HybridWebJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() {
        RouteNavigator.init(app, false, "", "", "")
    }

    @Test
    fun deviceInfoIsAnsweredAtOnceAndOnTheCallback() {
        val page = openHybridPage()
        val answer = page.prompt("Common_Turbo", "getDeviceInfo")
        assertTrue(JSON.parseObject(answer).containsKey("nav_height"))
        assertTrue(page.lastScript()!!.startsWith("javascript:nativeCallback('cb_getDeviceInfo','0',"))
    }

    @Test
    fun tokenToastAndHeaderButtonReachTheApp() {
        val page = openHybridPage()
        page.prompt("Common_Turbo", "setToken", mapOf("token" to "t-42"))
        assertEquals("t-42", app.getSharedPreferences("dybx_sp_common_config", 0).getString("token", ""))

        page.prompt("Common_Turbo", "showToast", mapOf("content" to "你好"))
        assertEquals("你好", ShadowToast.getTextOfLatestToast())

        page.prompt("Common_Turbo", "setNavRightBtn", mapOf("title" to "规则", "titleColor" to "#FF0000"))
        val right = page.binding.chvHeader.tvRight
        assertEquals("规则", right.text.toString())
        right.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(callbackScript("setNavRightBtn", "0"), page.lastScript())
    }

    @Test
    fun netRequestByNativeCarriesTheLoginToTheServer() {
        loggedIn(backend, "13800000061", "小红")
        val page = openHybridPage()
        page.prompt("Common_Turbo", "netRequestByNative",
            mapOf("url" to backend.baseUrl() + "passport/v1/user/info", "method" to "get", "body" to "{}"))
        waitFor("the response") { page.lastScript()?.contains("cb_netRequestByNative") == true }
        assertTrue(page.lastScript()!!.contains("小红"))
    }

    @Test
    fun sseEventsReachThePageUntilTheStreamCloses() {
        loggedIn(backend, "13800000062")
        val page = openHybridPage()
        val seen = mutableListOf<String>()
        page.prompt("Common_Turbo", "sseRequest",
            mapOf("url" to backend.baseUrl() + "web/sse?text=你好%20世界", "id" to "s1"))
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15_000
        while (seen.none { it.startsWith("window:onClosed_s1") } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            while (!looper.isIdle) {
                looper.runOneTask()
                page.lastScript()?.let { if (seen.lastOrNull() != it) seen.add(it) }
            }
        }
        assertTrue(seen.toString(), seen.contains("window:onEvent_s1('你好');"))
        assertTrue(seen.toString(), seen.contains("window:onEvent_s1('世界');"))
        assertTrue(seen.last().startsWith("window:onClosed_s1"))
    }

    @Test
    fun filesStayInsideTheAppsFolder() {
        val page = openHybridPage()
        page.prompt("FileHandler_Turbo", "createFolder", mapOf("relativeFolderPath" to "notes"))
        page.prompt("FileHandler_Turbo", "writeToFile", mapOf("relativeFilePath" to "notes/a.txt", "content" to "一\n二"))
        page.prompt("FileHandler_Turbo", "readFromFile", mapOf("relativeFilePath" to "notes/a.txt"))
        assertEquals(callbackScript("readFromFile", "0", "一\\n二"), page.lastScript())
        page.prompt("FileHandler_Turbo", "ls", mapOf("relativeFolderPath" to "notes"))
        assertEquals(callbackScript("ls", "0", "a.txt"), page.lastScript())

        page.prompt("FileHandler_Turbo", "readFromFile", mapOf("relativeFilePath" to "../shared_prefs/sp_main.xml"))
        assertEquals(callbackScript("readFromFile", "1"), page.lastScript())
        page.prompt("FileHandler_Turbo", "deleteFileOrFolder", mapOf("relativePath" to "notes"))
        assertFalse(File(app.filesDir, "notes").exists())
    }

    @Test
    fun anOfflinePackageIsDownloadedAndUnzipped() {
        val page = openHybridPage()
        page.prompt("FileHandler_Turbo", "downloadToFolder", mapOf(
            "remoteFileUrl" to backend.baseUrl() + "h5/package/main-turbo_test.zip",
            "relativeFolderPath" to "", "id" to "p1", "autoUnzip" to "1"))
        waitFor("the package") { File(app.filesDir, "main-turbo_test/index.html").isFile }
        waitFor("the success event") { page.lastScript()?.contains("p1") == true }
    }

    @Test
    fun theChatPageAnswersLoginAndToken() {
        loggedIn(backend, "13800000063")
        val page = openChatPage(backend.baseUrl() + "h5/chat")
        val token = app.getSharedPreferences("dybx_sp_common_config", 0).getString("token", "")
        // the page is handed the login service's token, "Bearer <token>", as it sends it to the server
        for ((action, expected) in listOf("loginStatus" to "1", "getToken" to "Bearer $token")) {
            page.prompt("Common", action)
            assertEquals("javascript:cb('c1','$expected');", shadowOf(page.webView).lastEvaluatedJavascript)
        }
    }

    @Test
    fun theRankingChartShowsItsFilters() {
        val json = """{"gender":"男生","grade":"三年级","region":"北京","list":[{"name":"小明","dailyXp":30,"totalXp":120}]}"""
        ARouter.getInstance().build("/ladder/full").withString("jsonStr", json).navigation(app)
        val intent = waitForStart(com.pririvex.web.ui.BarchartActivity::class.java)
        val chart = Robolectric.buildActivity(com.pririvex.web.ui.BarchartActivity::class.java, intent).setup().get()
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
        page.prompt("PageHandler_Turbo", "showKeyboard", mapOf("defaultText" to "你", "placeHolder" to "说点什么"))
        val bar = page.binding.viewInputSuspension
        val input = bar.findViewById<android.widget.EditText>(R.id.top_view_et)
        assertEquals(android.view.View.VISIBLE, bar.visibility)
        assertEquals("你", input.text.toString())
        input.setText("你好")
        bar.findViewById<android.view.View>(R.id.top_view_commit_iv).performClick()
        val answer = page.scripts().single { it.startsWith("javascript:nativeCallback('cb_showKeyboard','0',") }
        assertTrue(answer, answer.contains("你好"))
        assertEquals(android.view.View.GONE, bar.visibility)
    }

    @Test
    fun theOtherHybridScreensHostThePageFromTheirRoutes() {
        loggedIn(backend, "13800000065")
        for ((path, screen) in listOf("/probe/openLandPage" to com.pririvex.web.hybrid.HybridWebLandActivity::class.java,
            "/probe/openPortraitPage" to com.pririvex.web.hybrid.HybridWebPortraitActivity::class.java,
            "/probe/cameraCorrection" to com.pririvex.web.hybrid.HybridWebCameraActivity::class.java)) {
            ARouter.getInstance().build(path).withInt("entry", 1).navigation(app)
            val activity = Robolectric.buildActivity(screen, waitForStart(screen)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val page = activity.supportFragmentManager.fragments.filterIsInstance<HybridWebFragment>().single()
            val loaded = shadowOf(page.webView).lastLoadedUrl.orEmpty()
            assertTrue("$path: $loaded", loaded.contains("index.html#/updater") && loaded.endsWith("entry=1"))
        }
    }

    @Test
    fun thePlainPagesLoadTheirAddress() {
        val url = backend.baseUrl() + "h5/about"
        ARouter.getInstance().build("/web/norm").withString("title", "关于").withString("url", url).navigation(app)
        val norm = Robolectric.buildActivity(com.tellatec.webservice.normal.NormalWebActivity::class.java,
            waitForStart(com.tellatec.webservice.normal.NormalWebActivity::class.java)).setup().get()
        assertEquals(url, shadowOf(webViewIn(norm.window.decorView)!!).lastLoadedUrl)

        ARouter.getInstance().build("/web/pure").withString("url", url).navigation(app)
        val pure = Robolectric.buildActivity(com.tellatec.webservice.pure.PureWebActivity::class.java,
            waitForStart(com.tellatec.webservice.pure.PureWebActivity::class.java)).setup().get()
        assertEquals(url, shadowOf(webViewIn(pure.window.decorView)!!).lastLoadedUrl)
    }

    private fun webViewIn(view: android.view.View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
