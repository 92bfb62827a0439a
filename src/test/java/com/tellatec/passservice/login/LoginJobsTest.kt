/*
 * Drives each login path through the pass module's real screens. Every test builds an activity
 * with Robolectric, fills in and clicks its views, then uses waitFor to run the main looper until
 * the network calls to the BackendRule backend have returned. Results are checked in three places:
 * the intent of the next started activity, the "token" entry in the dybx_sp_common_config
 * preferences, and the sessions and accounts in the backend's state. setUp runs pointPassAtBackend
 * before any screen is built, so the login and user hosts point at that backend.
 */
package com.tellatec.passservice.login

import android.app.Activity
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.tellatec.passservice.R
import com.tellatec.passservice.bindPhoneNumber.ui.BindPhoneNumberActivity
import com.tellatec.passservice.login.ui.LoginActivity
import com.tellatec.passservice.login.ui.LoginLoadingActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.user.ui.UserInfoAddChildActivity
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import backend.PassportEndpoints
import backend.Refusal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rich.TokenUtils
import testsupport.BackendRule
import java.time.Duration

/** The login jobs from their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * The tests read and seed the server side through this rule's sentCode, area(...) and
     * backend().state.
     */
    @get:Rule
    val backend = BackendRule()

    private val phone = "13800000002"
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = pointPassAtBackend()

    /**
     * Opens the login screen with the test number typed in and the agreement box already ticked,
     * so clicks on the code and login buttons go straight to the network. Tests that need other
     * input change those views afterwards.
     */
    private fun loginScreen(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_num_input).setText(phone)
        activity.findViewById<CheckBox>(R.id.passCheckBox).isChecked = true
        return activity
    }

    /**
     * getString falls back to "" when nothing is stored, so "" means there is no token and the !!
     * cannot fail.
     */
    private fun token(): String = app.getSharedPreferences("dybx_sp_common_config", 0).getString("token", "")!!

    @Test
    fun smsCodeFromTheStandInLogsInAndAsksForTheFirstChild() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.tv_identify_get).performClick()
        // The code request runs off the main thread, so the test polls the backend until a code
        // exists for this number before typing it in.
        waitFor("the SMS code") { backend.sentCode(phone) != null }
        activity.findViewById<EditText>(R.id.et_identify).setText(backend.sentCode(phone))
        activity.findViewById<View>(R.id.tv_login_common).performClick()

        val next = waitForStart(UserInfoAddChildActivity::class.java)
        // A fresh account has no complete profile, so login leads to the first-child form flagged
        // as the first guide. The form carries a temporary token that the backend maps to this
        // number's account.
        assertEquals("1", next.getStringExtra("isFirstGuide"))
        assertEquals(phone, backend.backend().state.session(next.getStringExtra("tempToken")).account.mobile)
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.tv_identify_get).performClick()
        waitFor("the SMS code") { backend.sentCode(phone) != null }
        // Builds a six-digit code that always differs from the sent one. toInt drops leading
        // zeros, the modulo wraps 999999 round to 0, and %06d pads back to six digits. For
        // example, "000123" gives "000124" and "999999" gives "000000".
        val wrong = String.format("%06d", (backend.sentCode(phone)!!.toInt() + 1) % 1_000_000)
        activity.findViewById<EditText>(R.id.et_identify).setText(wrong)
        activity.findViewById<View>(R.id.tv_login_common).performClick()

        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused login stores no token.
        assertEquals("", token())
    }

    @Test
    fun anUntickedAgreementAsksFirstAndAgreeingTicksItAndSendsTheCode() {
        val activity = loginScreen()
        // Unticking the box after loginScreen makes the code button open the agreement dialog
        // instead of requesting a code, which the null sentCode confirms.
        val box = activity.findViewById<CheckBox>(R.id.passCheckBox).apply { isChecked = false }
        activity.findViewById<View>(R.id.tv_identify_get).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNull(backend.sentCode(phone))

        // Agreeing in the dialog ticks the box and then sends the code request, so the code
        // appears without a second click.
        dialog.findViewById<View>(R.id.tv_resume).performClick()
        assertTrue(box.isChecked)
        waitFor("the SMS code") { backend.sentCode(phone) != null }
    }

    @Test
    fun shortNumberIsRefusedBeforeAnyCodeIsSent() {
        val activity = loginScreen()
        // A seven-digit number fails the check on the main thread before any request, so the toast
        // is already there without waiting.
        activity.findViewById<EditText>(R.id.et_num_input).setText("1380000")
        activity.findViewById<View>(R.id.tv_identify_get).performClick()

        assertEquals(activity.getString(R.string.check_phone_number_tips), ShadowToast.getTextOfLatestToast())
        assertNull(backend.sentCode("1380000"))
    }

    @Test
    fun voiceCodeIsSent() {
        loginScreen().findViewById<View>(R.id.tv_voice_code).performClick()

        waitFor("the voice code") { backend.sentCode(phone) != null }
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.voice_identify_code_send_tips) }
    }

    @Test
    fun oneClickLoginWithTheSimsNumber() {
        // The shadow TelephonyManager gets a SIM operator and a line number so the one-click path
        // sees a SIM. The no-SIM test below leaves them unset.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
            setSimOperator("46000")
            setLine1Number(phone)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // login starts LoginLoadingActivity from the host. The test builds that screen from the
        // host's started intent and idles the looper so it can go on to the SDK's auth page.
        LoginServiceImpl().login(host)
        val loading = Robolectric.buildActivity(LoginLoadingActivity::class.java,
            shadowOf(host).nextStartedActivity).setup()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val authPage = waitForStart(GenLoginAuthActivity::class.java)
        // the operator's server: the token the SDK hands back belongs to the SIM's number
        backend.area(PassportEndpoints::class.java).operatorNumbers[TokenUtils.getPhoneScrip(app)] = phone
        // The auth page builds its views in code, so its button is found by content description
        // and its agreement box by a tree walk. The box is ticked before the button is clicked.
        val page = Robolectric.buildActivity(GenLoginAuthActivity::class.java, authPage).setup().get()
        val views = ArrayList<View>()
        page.window.decorView.findViewsWithText(views, "本机号码一键登录", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        findCheckBox(page.window.decorView)!!.isChecked = true
        views[0].performClick()

        val next = waitForStart(UserInfoAddChildActivity::class.java)
        assertEquals(phone, backend.backend().state.session(next.getStringExtra("tempToken")).account.mobile)
        // Destroys the loading screen the test built, once the login has finished.
        loading.destroy()
    }

    @Test
    fun withoutASimTheScreenFallsBackToTheSmsLogin() {
        // No SIM is set up here, so after the same idle the loading screen's next started activity
        // is the SMS login screen.
        val loading = Robolectric.buildActivity(LoginLoadingActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertEquals(LoginActivity::class.java.name, shadowOf(loading).nextStartedActivity.component?.className)
    }

    @Test
    fun wechatLoginWithoutWechatSaysSo() {
        loginScreen().findViewById<View>(R.id.iv_wx_login).performClick()

        // Robolectric has no WeChat app installed, so the click answers with a toast at once.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wechatCodeOfANewUserLeadsToBindingThePhone() {
        // The backend maps the auth code "wx-code" to an open id that no account holds yet, so the
        // login must go through phone binding.
        backend.area(PassportEndpoints::class.java).wechatOpenIds["wx-code"] = "openid-1"
        // the auth code as WXEntryActivity posts it
        loginScreen().onEvent(EventMessage(-101, "wx-code"))
        val bind = Robolectric.buildActivity(BindPhoneNumberActivity::class.java,
            waitForStart(BindPhoneNumberActivity::class.java)).setup().get()
        bind.findViewById<EditText>(R.id.et_num_input).setText(phone)
        bind.findViewById<View>(R.id.tv_identify_get).performClick()
        waitFor("the SMS code") { backend.sentCode(phone) != null }
        bind.findViewById<EditText>(R.id.et_identify).setText(backend.sentCode(phone))
        bind.findViewById<View>(R.id.tv_login_common).performClick()

        waitForStart(UserInfoAddChildActivity::class.java)
        // Binding stores the WeChat open id on the account of the bound number.
        assertEquals("openid-1", backend.backend().state.account(phone).wechatOpenId)
    }

    @Test
    fun logoutEndsTheSessionAndTellsTheApp() {
        // Seeds a session and stores its token, so logout has a live session to end.
        loggedIn(backend, phone)
        val session = token()
        val events = ArrayList<Int>()
        val listener = object : EventListener {
            override fun onEvent(event: EventMessage?) { events.add(event!!.code) }
        }
        // The listener is registered before logout so it cannot miss the event.
        EventDispatcher.getInstance().register(5242881, listener)

        LoginServiceImpl().logout(true)

        waitFor("the logout event") { events.contains(5242881) }
        assertEquals("", token())
        assertFalse(LoginServiceImpl().isLogin())
        // The old token no longer names a session, so the backend's lookup throws Refusal.
        assertThrows(Refusal::class.java) { backend.backend().state.session(session) }
        EventDispatcher.getInstance().unregister(5242881, listener)
    }

    /**
     * Depth-first search that returns the first CheckBox in child order, or null when the tree has
     * none.
     */
    private fun findCheckBox(view: View): CheckBox? {
        if (view is CheckBox) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findCheckBox(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
