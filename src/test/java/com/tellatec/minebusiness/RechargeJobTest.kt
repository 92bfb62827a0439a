/*
 * Exercises the recharge centre and the pay-result page against the test backend.
 * PayTask.answerForTests sets the Alipay result code the app reads. The recharge helper opens
 * /mine/mybalance, picks the second pack and a payment method, confirms the notice, and waits
 * until the PayEndpoints area records an order. The tests then check that order, the intent that
 * starts PayResultActivity, the views and the backend log. pollFor moves the main looper forward
 * one second at a time, so the result page's delayed status queries run without waiting in real
 * time. The @After method resets the static pay answer so one test's value does not leak into the
 * next.
 */
package com.tellatec.minebusiness

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.PayEndpoints
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.pririvex.web.hybrid.HybridWebActivity
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.minebusiness.ui.MyBalanceActivity
import com.tellatec.minebusiness.ui.PayResultActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.uicomponent.CommonHeader2View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import java.time.Duration

/** The recharge centre (MyBalanceActivity, /mine/mybalance) and the pay result (PayResultActivity, /mine/payresult). */
@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Orders are keyed by trade number, as the paid-order test shows when it stores its order
     * under T-33.
     */
    private val orders get() = backend.area(PayEndpoints::class.java).orders

    @Before
    fun start() = startMineApp()

    @After
    fun billingAnswersUnpaidAgain() {
        // answerForTests is static, so without this reset the value set by the first test would
        // still hold in later tests.
        PayTask.answerForTests = "4000"
    }

    /** Picks the second stone pack and the payment method (0 WeChat, 1 Alipay), confirms the notice. */
    private fun recharge(method: Int = 1): MyBalanceActivity {
        // Every open of this screen passes requireLogin as the string 1.
        val screen = openRoute("/mine/mybalance", MyBalanceActivity::class.java) { withString("requireLogin", "1") }
        val packs = screen.findViewById<RecyclerView>(R.id.my_child_list)
        // Three packs must load; row 1 is the second pack, whose sku id the first test checks.
        waitFor("the stone packs") { packs.adapter!!.itemCount == 3 }
        packs.row(1).findViewById<View>(R.id.item_click_layout).performClick()
        val methods = screen.findViewById<RecyclerView>(R.id.my_recharge_mode)
        // Method rows follow the titles asserted in the balance test: row 0 is WeChat and row 1 is
        // Alipay.
        methods.row(method).findViewById<View>(R.id.item_click_layout).performClick()
        screen.findViewById<View>(R.id.btn_recharge_now).performClick()
        // The order is awaited only after the notice dialog is confirmed.
        shownDialog().findViewById<View>(R.id.privacy_tv_close).performClick()
        waitFor("the order") { orders.isNotEmpty() }
        return screen
    }

    /** Lets the result page poll (1 s, then every 3 s) until it gives up. */
    private fun pollFor(seconds: Long) = repeat(seconds.toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRechargeEndsOnThePayResultShowingUnpaid() {
        loggedIn(backend, "13800000031")
        PayTask.answerForTests = "9000"
        recharge()
        // The first order recorded is taken, since only this recharge placed one in this test.
        val order = orders.values.first()
        assertEquals("8002", order.sku.getString("id"))
        assertEquals(PayEndpoints.CHANNEL_ALIPAY, order.channel)

        // The result page must be started with the trade number of the order just placed.
        val intent = waitForStart(PayResultActivity::class.java)
        assertEquals(order.tradeNo, intent.getStringExtra("key_trade_no"))
        val result = Robolectric.buildActivity(PayResultActivity::class.java, intent).setup().get()
        // After these 12 s the assertions expect the fail view shown, the details block hidden and
        // exactly 3 status queries.
        pollFor(12)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.ll_pay_fail).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.ll_top).visibility)
        // Counts logged requests by path prefix, so every status query this test made is included.
        assertEquals(3, backend.backend().logLines().count { it.startsWith("POST /ability/v1/order/status") })
        assertFalse(order.paid)
    }

    @Test
    fun aFailingStatusQueryEndsOnThePayResultShowingUnpaid() {
        loggedIn(backend, "13800000038")
        val result = openRoute("/mine/payresult", PayResultActivity::class.java) {
            // A trade number with no entry in orders, so the status queries find no order.
            withString("key_trade_no", "T-none")
        }
        pollFor(12)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.ll_pay_fail).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.ll_pay_loading).visibility)
    }

    @Test
    fun anUnpaidAlipayAnswerStaysOnTheRechargeCentre() {
        loggedIn(backend, "13800000032")
        recharge()
        // Waited for because the toast appears only after the order is placed and the pay answer
        // is handled.
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == "支付宝支付失败" }
    }

    @Test
    fun aWeChatRechargeWithoutWeChatInstalledFailsAndStaysUnpaid() {
        loggedIn(backend, "13800000036")
        recharge(method = 0)
        // This test expects the same toast text on the WeChat path, and the order still records
        // the WeChat channel and stays unpaid.
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == "支付宝支付失败" }
        assertEquals(PayEndpoints.CHANNEL_WECHAT, orders.values.first().channel)
        assertFalse(orders.values.first().paid)
    }

    @Test
    fun aPaidOrderShowsItsDetails() {
        val role = loggedIn(backend, "13800000033")
        // Placed straight into the orders map under its trade number, owned by this account and
        // already paid, so the result page can show details without any recharge.
        orders["T-33"] = PayEndpoints.Order().apply {
            tradeNo = "T-33"
            accountId = role.account.id
            sku = JSONObject().fluentPut("name", "300悟性石").fluentPut("value", "300")
            channel = PayEndpoints.CHANNEL_WECHAT
            amount = "30.00"
            paid = true
        }
        val result = openRoute("/mine/payresult", PayResultActivity::class.java) {
            withString("key_trade_no", "T-33")
            withInt("key_biz_type", 1)
        }
        // 2 s of polling covers the first query, which the helper's comment puts at 1 s.
        pollFor(2)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.ll_top).visibility)
        assertEquals("订单名称：300悟性石", result.findViewById<TextView>(R.id.tv_order_name).text.toString())
        assertEquals("支付方式：微信支付", result.findViewById<TextView>(R.id.tv_pay_way).text.toString())
    }

    @Test
    fun theRechargeCentreShowsTheBalanceAndOpensDetailsAndCustomerService() {
        val role = loggedIn(backend, "13800000035")
        // Balances are keyed by account id, and the screen must show this value as the text 50.
        backend.area(PayEndpoints::class.java).balances[role.account.id] = 50
        // fetchConfig waits until the config preferences hold a stamp, so the config is kept
        // before the screen opens.
        fetchConfig()
        val screen = openRoute("/mine/mybalance", MyBalanceActivity::class.java) { withString("requireLogin", "1") }
        waitFor("the balance") { screen.findViewById<TextView>(R.id.tv_balance).text.toString() == "50" }
        val methods = screen.findViewById<RecyclerView>(R.id.my_recharge_mode)
        assertEquals(listOf("微信支付", "支付宝支付"), (0..1).map { methods.row(it).findViewById<TextView>(R.id.tv_title).text.toString() })

        // The header's right text opens the hybrid web page at H5UrlConfig.getUrl().
        screen.findViewById<CommonHeader2View>(R.id.common_header).tvRight.performClick()
        assertEquals(H5UrlConfig.getUrl(),
            waitForStart(com.tellatec.webservice.hybrid.HybridWebActivity::class.java).getStringExtra("url"))
        val link = screen.findViewById<TextView>(R.id.tv_kefu)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        assertEquals(backend.backend().url("static/customer_service.html"),
            waitForStart(com.tellatec.webservice.hybrid.HybridWebActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun leavingTheRechargeCentreGoesBackToTheRecordedEntry() {
        loggedIn(backend, "13800000034")
        val hybrid = RuntimeEnvironment.getApplication().getSharedPreferences("ROUTER_HYBRID_CONST", 0)
        // commit writes synchronously, so entry 6 and direction 0 are stored before the screen
        // opens.
        hybrid.edit().putInt("entry", 6).putInt("direction", 0).commit()
        val screen = openRoute("/mine/mybalance", MyBalanceActivity::class.java) { withString("requireLogin", "1") }

        // Back is sent as a key-down event; the screen must then start the hybrid activity with
        // entry 6, overwrite the stored entry with -2 and finish.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(6, waitForStart(HybridWebActivity::class.java).getIntExtra("entry", 0))
        assertEquals(-2, hybrid.getInt("entry", 0))
        assertTrue(screen.isFinishing)
    }
}
