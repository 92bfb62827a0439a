/*
 * Walks a phone-number change against the test backend, from the account-management page through
 * the code dialog and two further screens. The test waits until user info is kept in common prefs
 * and opens /mine/settings/inner with the account-management title. It clicks the phone row,
 * enters the code the backend sent to the old number, and then types a new number and the code
 * sent to that one. The backend account moving to the new number and the kept mobile changing are
 * both awaited. The second test only checks that the account rows still appear when the kept
 * mobile is empty.
 */
package com.tellatec.minebusiness

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.minebusiness.ui.PhoneReplaceActivity
import com.tellatec.minebusiness.ui.PhoneReplaceSubmitActivity
import com.tellatec.minebusiness.ui.SettingInnerActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule

/** Changing the phone number from account management (PhoneReplaceDialog, PhoneReplaceActivity, PhoneReplaceSubmitActivity). */
@RunWith(RobolectricTestRunner::class)
class PhoneChangeJobTest {
    @get:Rule
    val backend = BackendRule()

    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun thePhoneNumberIsChangedWithCodesToTheOldAndTheNewNumber() {
        loggedIn(backend, "13800000017")
        UserInfoManager.requestUserInfo()
        // requestUserInfo answers asynchronously, and a non-empty kept mobile shows that an answer
        // was kept.
        waitFor("the user info") { !common().getString("mobile", "").isNullOrEmpty() }
        val settings = openRoute("/mine/settings/inner", SettingInnerActivity::class.java) { withString("title", "账号管理") }
        // Two account rows are expected, with the phone row at position 0.
        waitFor("the account rows") { settings.findViewById<RecyclerView>(R.id.account_recycler_view)?.adapter?.itemCount == 2 }
        // a user-info answer of the test before may be kept late, over this one: ask again until this number's is kept
        var asked = 0L
        // asked starts at 0, so the first check requests at once; after that at most one request
        // per second is sent until the kept username equals this test's number.
        waitFor("this number's user info") {
            if (System.currentTimeMillis() - asked > 1000) {
                asked = System.currentTimeMillis()
                UserInfoManager.requestUserInfo()
            }
            common().getString("username", "") == "13800000017"
        }
        // Clicking the phone row brings up the code dialog for the old number.
        settings.findViewById<RecyclerView>(R.id.account_recycler_view).row(0).performClick()

        val dialog = shownDialog()
        assertEquals("已向13800000017发送验证码，输入后方可继续更换手机号", dialog.findViewById<TextView>(R.id.auth_code_tips_text).text.toString())
        // sentCode stays null until the backend has sent a code to that number, so this wait puts
        // the send before the code is typed.
        waitFor("a code to the old number") { backend.sentCode("13800000017") != null }
        dialog.findViewById<EditText>(R.id.pay_pwd_et).setText(backend.sentCode("13800000017"))
        dialog.findViewById<View>(R.id.confirm_text).performClick()

        // The confirm click only starts an intent, and the activity is built from that intent so
        // its views can be driven.
        val step1 = Robolectric.buildActivity(PhoneReplaceActivity::class.java, waitForStart(PhoneReplaceActivity::class.java)).setup().get()
        step1.findViewById<EditText>(R.id.view_input).setText("13900000017")
        step1.findViewById<View>(R.id.view_submit).performClick()

        val step2 = Robolectric.buildActivity(PhoneReplaceSubmitActivity::class.java, waitForStart(PhoneReplaceSubmitActivity::class.java)).setup().get()
        // The code to the new number is awaited after step 2 starts, because it is sent after the
        // new number is submitted.
        waitFor("a code to the new number") { backend.sentCode("13900000017") != null }
        step2.findViewById<EditText>(R.id.view_input).setText(backend.sentCode("13900000017"))
        step2.findViewById<View>(R.id.view_submit).performClick()

        // The account is found under the new number and no longer under the old one.
        waitFor("the number moved") { state.account("13900000017") != null }
        assertNull(state.account("13800000017"))
        // Awaited because the client stores the new mobile only after its own request completes.
        waitFor("the new number kept") { common().getString("mobile", "") == "13900000017" }
    }

    @Test
    fun anAccountWithoutAPhoneNumberOpensAccountManagement() {
        loggedIn(backend, "13800000076")
        // a user-info answer without a phone number (a WeChat account) keeps an empty mobile
        common().edit().putString("mobile", "").commit()
        val settings = openRoute("/mine/settings/inner", SettingInnerActivity::class.java) { withString("title", "账号管理") }
        // Passing means the page still builds both rows when the kept mobile is empty.
        waitFor("the account rows") { settings.findViewById<RecyclerView>(R.id.account_recycler_view)?.adapter?.itemCount == 2 }
    }
}
