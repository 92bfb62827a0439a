/*
 * Checks the "mine" tab in both orientations by adding `MineFragment` or `MineLandFragment` to a
 * bare `FragmentActivity` with `commitNow`. Before the fragment is added, the tests seed backend
 * areas (balances, clone image, uploads) and the "config" preferences, whose JSON strings control
 * the grid and the equity card. They then check the balances, the avatar drawn from the uploaded
 * image, navigation to the web pages and the balance screen, and child switching. Child switching
 * is checked by resolving the stored token to the second role's sessions.
 */
package com.tellatec.minebusiness

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.ImageEndpoints
import backend.MineEndpoints
import backend.PayEndpoints
import com.tellatec.minebusiness.ui.AddChildDialogActivity
import com.tellatec.minebusiness.ui.MineFragment
import com.tellatec.minebusiness.ui.MineLandFragment
import com.tellatec.minebusiness.ui.MyBalanceActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.webservice.hybrid.HybridWebActivity
import com.tellatec.webservice.normal.NormalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testsupport.BackendRule
import java.io.ByteArrayOutputStream

/** The "mine" tab in portrait (MineFragment) and landscape (MineLandFragment). */
@RunWith(RobolectricTestRunner::class)
class MineTabJobTest {
    @get:Rule
    val backend = BackendRule()

    private val state get() = backend.backend().state
    private val app get() = RuntimeEnvironment.getApplication()
    private fun common() = app.getSharedPreferences("dybx_sp_common_config", 0)

    @Before
    fun start() = startMineApp()

    @Test
    fun theMineTabShowsBalancesAndTheChildSwitch() {
        val role = loggedIn(backend, "13800000019")
        // The gold balance is keyed by account id and must appear unchanged as "12.5".
        backend.area(MineEndpoints::class.java).goldBalances[role.account.id] = "12.5"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // `commitNow` attaches the fragment synchronously into the content view, so its views can
        // be found straight away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()

        waitFor("the achievement money") { host.findViewById<TextView>(R.id.mine_chengguojin_tv).text.toString() == "12.5" }
        // The unseeded stone balance shows "0".
        assertEquals("0", host.findViewById<TextView>(R.id.mine_wuxingshi).text.toString())
        // With only one role, the child switch shows its add label.
        assertEquals("添加孩子", host.findViewById<TextView>(R.id.mine_children_status_tv).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMineTabShowsStonesGridAndCloneAndLeadsToEquitiesServiceAchievementMoneyAndRecharge() {
        val role = loggedIn(backend, "13800000025")
        backend.area(PayEndpoints::class.java).balances[role.account.id] = 120
        backend.area(MineEndpoints::class.java).cloneImages[role.userId] = "digital/face.png"
        // The 40x80 face is one solid colour, so the avatar's top-left pixel must be that colour
        // whatever scaling is applied.
        val face = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(18, 171, 52)) }
        backend.area(ImageEndpoints::class.java).uploads["digital/face.png"] =
            ByteArrayOutputStream().also { face.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        fetchConfig()
        // `commit()` writes synchronously, so both config entries are in place before the fragment
        // is created.
        app.getSharedPreferences("config", 0).edit()
            .putString("cyaxz_android_equitylevel_config", """{"router":"https://equity.example/card","iconUrl":"","isShowing":true}""")
            .putString("cyaxz_android_mine_config", """[[{"id":"1","title":"我的余额","router":"","isShowing":true}]]""").commit()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()

        waitFor("the stone balance") { host.findViewById<TextView>(R.id.mine_wuxingshi).text.toString() == "120" }
        val avatar = host.findViewById<ImageView>(R.id.mine_user_avatar)
        waitFor("the digital human") {
            (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(0, 0) == Color.rgb(18, 171, 52) } == true
        }
        // The config grid becomes the first child of the content layout.
        assertTrue(host.findViewById<LinearLayout>(R.id.mine_content_ll).getChildAt(0) is RecyclerView)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.mine_quanyi_rl).visibility)
        host.findViewById<View>(R.id.mine_quanyi_rl).performClick()
        assertEquals("https://equity.example/card", waitForStart(NormalWebActivity::class.java).getStringExtra("url"))
        host.findViewById<View>(R.id.mine_kefu_iv).performClick()
        // The customer-service and achievement-money pages are backend URLs built from the current
        // backend's address.
        assertEquals(backend.backend().url("static/customer_service.html"), waitForStart(HybridWebActivity::class.java).getStringExtra("url"))
        host.findViewById<View>(R.id.mine_chengguojin_ll).performClick()
        assertEquals(backend.backend().url("static/cheng_jiu_jin.html"), waitForStart(HybridWebActivity::class.java).getStringExtra("url"))
        host.findViewById<View>(R.id.mine_wuxingshi_ll).performClick()
        waitForStart(MyBalanceActivity::class.java)
    }

    @Test
    fun theChildIsSwitchedThroughTheDialog() {
        val first = loggedIn(backend, "13800000021")
        val second = state.newRole(first.account).apply { realname = "小红" }
        // This refreshes the cached user info. The wait ensures the first role's name is stored
        // before the tab reads it.
        UserInfoManager.requestUserInfo()
        waitFor("the user info") { common().getString("realname", "") == "小明" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        waitFor("the child label") { host.findViewById<TextView>(R.id.mine_children_status_tv).text.toString() == "小明" }

        host.findViewById<View>(R.id.mine_children_status_ll).performClick()
        val rows = shownDialog().findViewById<LinearLayout>(R.id.ll_content)
        // The dialog lists both roles, filled in asynchronously.
        waitFor("both children in the dialog") { rows.childCount == 2 }
        // The second row is the second role.
        rows.getChildAt(1).performClick()
        waitFor("the second child's token") {
            // Switching succeeded once the stored token belongs to one of the second role's
            // sessions.
            state.sessionsOf(second).any { it.token == common().getString("token", "") }
        }
    }

    @Test
    fun theLandscapeMineTabShowsTheConfigGrid() {
        loggedIn(backend, "13800000020")
        // One of the two grid entries has `isShowing` false, so only one item is expected below.
        app.getSharedPreferences("config", 0).edit().putString("cyaxz_android_mine_config",
            """[[{"id":"1","title":"我的余额","router":"","isShowing":true},{"id":"2","title":"隐藏","router":"","isShowing":false}]]""").commit()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineLandFragment()).commitNow()

        val grid = host.findViewById<LinearLayout>(R.id.mine_content_ll)
        waitFor("the config grid") { grid.childCount > 0 && grid.getChildAt(0) is RecyclerView }
        assertEquals(1, (grid.getChildAt(0) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun theLandscapeTabSwitchesTheChildOnItsOwnScreen() {
        val first = loggedIn(backend, "13800000024")
        val second = state.newRole(first.account).apply { realname = "小红" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineLandFragment()).commitNow()
        // With two roles on the account, the landscape tab shows its switch label instead of the
        // add label.
        waitFor("the switch state") { host.findViewById<TextView>(R.id.tv_add_or_change).text.toString() == "切换学习者" }

        host.findViewById<View>(R.id.ll_add_or_change).performClick()
        // The landscape tab switches children on a separate activity, built here from its started
        // intent.
        val screen = Robolectric.buildActivity(AddChildDialogActivity::class.java, waitForStart(AddChildDialogActivity::class.java)).setup().get()
        val children = screen.findViewById<LinearLayout>(R.id.ll_content)
        // Both roles are listed right after setup, without waiting.
        assertEquals(2, children.childCount)
        children.getChildAt(1).performClick()
        waitFor("the second child's token") {
            state.sessionsOf(second).any { it.token == common().getString("token", "") }
        }
    }
}
