package com.tellatec.passservice

import android.content.Intent
import android.os.Looper
import com.tellatec.commonservice.UrlConfig
import com.tellatec.router.RouteNavigator
import common.AppHolder
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.user.UserInfoManager
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import testsupport.BackendRule

/**
 * What the app sets at start (APP: AppHolder, the router) where the test runs without it, and what
 * AppInitializer sets once the privacy terms are agreed: the login and business hosts.
 */
fun pointPassAtBackend() {
    val app = RuntimeEnvironment.getApplication()
    AppHolder.getInstance().app = app
    RouteNavigator.init(app, false, UrlConfig.loginBaseUrl, UrlConfig.h5BaseUrl, "")
    // the router keeps the first test's application; each test has its own
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    LoginManager.init2(UrlConfig.loginBaseUrl, listOf("《用户协议》", "《隐私政策》"), listOf("h5/user", "h5/privacy"))
    UserInfoManager.setHostUrls(listOf(UrlConfig.loginBaseUrl, UrlConfig.businessBaseUrl))
}

/** Runs the main looper (and lets the network threads work) until the condition holds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
        // also lets the frames come (layout of lists and dialogs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Waits for the app to start an activity of that class and returns its intent. */
fun waitForStart(activity: Class<*>): Intent = waitForStart(activity.name)

fun waitForStart(className: String): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitFor("start of $className") {
        intent = app.nextStartedActivity
        while (intent != null && intent!!.component?.className != className) intent = app.nextStartedActivity
        intent != null
    }
    return intent!!
}

/** Logs the number in at the stand-in with a complete profile and stores the token as a login does. */
fun loggedIn(backend: BackendRule, mobile: String, name: String = "小明"): backend.State.Role {
    val state = backend.backend().state
    val account = state.accountForLogin(mobile)
    val role = state.liveRoles(account)[0]
    role.realname = name
    val token = state.issue(account, role, "")
    RuntimeEnvironment.getApplication().getSharedPreferences("dybx_sp_common_config", 0)
        .edit().putString("token", token).commit()
    return role
}
