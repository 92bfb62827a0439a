/*
 * Drives the checkout and address screens through their routes, opened with openRoute as the app
 * opens them, against the pay area of the BackendRule backend. Each test seeds a logged-in role
 * and sometimes puts address JSONObjects straight into pay.addresses. It then clicks through the
 * screens and checks both the views and the backend's address and order records. The seeded
 * JSONObjects are the ones the backend keeps, so assertions on them see the backend's changes.
 * startMineApp runs before each test, ahead of any route.
 */
package com.tellatec.pay

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.PayEndpoints
import com.alibaba.fastjson.JSONObject
import com.tellatec.minebusiness.openRoute
import com.tellatec.minebusiness.startMineApp
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.pay.ui.AddressAddActivity
import com.tellatec.pay.ui.AddressListActivity
import com.tellatec.pay.ui.CheckoutActivity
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.item
import testsupport.texts

/** Checkout and addresses from their routes against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The backend's pay area, whose addresses (keyed by account id) and orders the tests seed and
     * inspect.
     */
    private val pay get() = backend.area(PayEndpoints::class.java)

    @Before
    fun startOnline() {
        startMineApp()
    }

    @Test
    fun aNewAddressAppearsInTheListAndBecomesTheCheckoutAddress() {
        // A fresh account has no address, so the checkout's address button offers to add one.
        val role = loggedIn(backend, "13800000031")
        val checkout = open("/pay/cashierdesk?sku_id=9002", CheckoutActivity::class.java)
        val addressButton = checkout.findViewById<TextView>(R.id.tv_address_btn)
        // The button text stays empty until the checkout's data has loaded.
        waitFor("the checkout") { addressButton.text.isNotEmpty() }
        assertEquals("+ 添加地址", addressButton.text.toString())
        addressButton.performClick()
        val add = Robolectric.buildActivity(AddressAddActivity::class.java, waitForStart(AddressAddActivity::class.java)).setup().get()
        add.findViewById<EditText>(R.id.et_user_name).setText("王小明")
        add.findViewById<EditText>(R.id.et_phone_num).setText("13800000031")
        // Sets the region directly on the activity, skipping the picker dialog, which the last
        // test goes through instead.
        add.setEtRegion("广东省", "广州市", "天河区")
        add.findViewById<EditText>(R.id.et_address).setText("体育西路1号")
        add.findViewById<TextView>(R.id.tv_address_confirm).performClick()
        waitFor("the address saved") { add.isFinishing }
        // The new address is stored under the role's account id.
        assertEquals("王小明", pay.addresses[role.account.id]!![0].getString("name"))

        // the checkout reloads on the address event
        val user = checkout.findViewById<TextView>(R.id.tv_address_user)
        waitFor("the checkout address") { user.text.isNotEmpty() }
        // The user line joins name and phone, then puts province, city, district and street on a
        // new line.
        assertEquals("王小明 13800000031\n广东省广州市天河区体育西路1号", user.text.toString())

        val list = open("/pay/addresslist", AddressListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.address_rv)
        // Exactly one item: the address just added.
        waitFor("the address list") { rv.adapter?.itemCount == 1 }
        assertEquals("王小明 13800000031", item(list, rv, 0).findViewById<TextView>(R.id.item_address_name).text.toString())
    }

    @Test
    fun aBalancePaymentWithZeroBalanceOffersTheRecharge() {
        loggedIn(backend, "13800000032")
        val checkout = open("/pay/cashierdesk?sku_id=9001", CheckoutActivity::class.java)
        val rv = checkout.findViewById<RecyclerView>(R.id.rv_pay_channel)
        // Three pay channels. Item 0 is the balance and item 2 is Alipay, as the later steps pick
        // them.
        waitFor("the pay channels") { rv.adapter?.itemCount == 3 }
        // a balance short of the stone price starts on the next channel
        assertEquals("立即支付", checkout.findViewById<TextView>(R.id.tv_pay_btn).text.toString())

        item(checkout, rv, 0).performClick()
        val payButton = checkout.findViewById<TextView>(R.id.tv_pay_btn)
        // With the balance channel picked and zero stones, the pay button turns into the recharge
        // link.
        assertEquals("余额不足，前往充值", payButton.text.toString())
        assertTrue(texts(checkout).contains("剩余0悟性石"))
        payButton.performClick()
        val started = shadowOf(app)
        waitFor("the recharge screen") {
            // Drains the started-activity queue until the balance screen is found or the queue
            // returns null, then polls again if it was not there yet.
            generateSequence { started.nextStartedActivity }
                .any { it.component?.className == "com.tellatec.minebusiness.ui.MyBalanceActivity" }
        }
    }

    /** A phone display of the size the screen is laid out at (the confirm dialog blurs the screen through its drawing cache). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anAlipayPaymentIsCreatedAndAnsweredUnpaid() {
        val role = loggedIn(backend, "13800000035")
        val checkout = open("/pay/cashierdesk?sku_id=9001", CheckoutActivity::class.java)
        val rv = checkout.findViewById<RecyclerView>(R.id.rv_pay_channel)
        waitFor("the pay channels") { rv.adapter?.itemCount == 3 }
        // Item 2 is Alipay, and the payable 99.00 is the price of sku 9001.
        item(checkout, rv, 2).performClick()
        assertTrue(texts(checkout).contains("实付：¥99.00"))
        checkout.findViewById<TextView>(R.id.tv_pay_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_tv_close).performClick()
        // The order is created on the backend but left unpaid, and the app reports the Alipay
        // payment as failed.
        waitFor("the pay answer") { ShadowToast.getTextOfLatestToast() == "支付宝支付失败" }
        val order = pay.orders.values.single()
        assertEquals(role.account.id, order.accountId)
        assertEquals(PayEndpoints.CHANNEL_ALIPAY, order.channel)
        assertFalse(order.paid)
        // The checkout stays open after the failure.
        assertFalse(checkout.isFinishing)
    }

    @Test
    fun anAddressWithoutItsNameIsRefused() {
        loggedIn(backend, "13800000033")
        // from=1 reaches the screen as a string extra through open.
        val add = open("/pay/addressadd?from=1", AddressAddActivity::class.java)
        add.findViewById<EditText>(R.id.et_phone_num).setText("13800000033")
        // The checks run during the click itself, so each toast is read without waiting: first for
        // the missing name, then for a ten-digit number.
        add.findViewById<TextView>(R.id.tv_address_confirm).performClick()
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.et_user_name).setText("王小明")
        add.findViewById<EditText>(R.id.et_phone_num).setText("1380000003")
        add.findViewById<TextView>(R.id.tv_address_confirm).performClick()
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openingTheListKeepsTheDefaultAddress() {
        val role = loggedIn(backend, "13800000034")
        val first = address("1")
        val second = address("2")
        // Two addresses: the first is the default ("1") and the second is not ("2").
        pay.addresses[role.account.id] = mutableListOf(first, second)

        // addressId=2 names the second address, and opening the list with it must not move the
        // default.
        val list = open("/pay/addresslist?addressId=2", AddressListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.address_rv)
        waitFor("the address list") { rv.adapter?.itemCount == 2 }
        assertEquals("1", first.getString("isDefault"))
        assertEquals("2", second.getString("isDefault"))
    }

    @Test
    fun aTappedAddressBecomesTheDefaultAndADeletedOneLeavesTheList() {
        val role = loggedIn(backend, "13800000036")
        val first = address("1")
        val second = address("2")
        pay.addresses[role.account.id] = mutableListOf(first, second)

        val list = open("/pay/addresslist", AddressListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.address_rv)
        waitFor("the address list") { rv.adapter?.itemCount == 2 }
        // Tapping a row makes it the default, and the backend flips the flags on the seeded
        // objects themselves.
        item(list, rv, 1).performClick()
        waitFor("the new default") { second.getString("isDefault") == "1" }
        assertEquals("2", first.getString("isDefault"))

        // Deleting row 0 removes the first address, leaving only the second one, both in the
        // backend and in the list.
        item(list, rv, 0).findViewById<View>(R.id.item_address_del).performClick()
        waitFor("the list without it") { rv.adapter?.itemCount == 1 }
        assertEquals(listOf(second), pay.addresses[role.account.id])
        assertEquals("收货人2 13800000000", item(list, rv, 0).findViewById<TextView>(R.id.item_address_name).text.toString())
    }

    /** A phone display of the size the screen is laid out at (the region picker blurs the screen through its drawing cache). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anAddressEditedThroughTheRegionPickerIsSavedAndTheListReloads() {
        val role = loggedIn(backend, "13800000037")
        val first = address("1")
        pay.addresses[role.account.id] = mutableListOf(first)
        val list = open("/pay/addresslist", AddressListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.address_rv)
        waitFor("the address list") { rv.adapter?.itemCount == 1 }
        item(list, rv, 0).findViewById<View>(R.id.item_address_edit).performClick()

        val edit = Robolectric.buildActivity(AddressAddActivity::class.java, waitForStart(AddressAddActivity::class.java)).setup().get()
        val region = edit.findViewById<EditText>(R.id.et_region)
        // The region field fills once the address has loaded and becomes clickable once the area
        // data has loaded. Both must be true before the picker is opened.
        waitFor("the address and the areas") { region.text.isNotEmpty() && region.hasOnClickListeners() }
        assertEquals("收货人1", edit.findViewById<EditText>(R.id.et_user_name).text.toString())
        assertEquals("北京市 北京市 海淀区", region.text.toString())
        region.performClick()
        // Confirming the picker unchanged puts 东城区 in place of the seeded 海淀区.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn).performClick()
        assertEquals("北京市 北京市 东城区", region.text.toString())
        edit.findViewById<TextView>(R.id.tv_address_confirm).performClick()
        waitFor("the address saved") { edit.isFinishing }
        assertEquals("东城区", first.getString("district"))

        waitFor("the list reloaded") {
            // After the edit, the list reloads and shows the new district in front of the street.
            item(list, rv, 0).findViewById<TextView>(R.id.item_address_detail).text.toString() == "北京市北京市东城区中关村1号"
        }
    }

    /**
     * A seeded address in the shape the pay backend keeps, where only id "1" is marked as the
     * default.
     */
    private fun address(id: String) = JSONObject().apply {
        put("id", id); put("name", "收货人$id"); put("phone", "13800000000"); put("province", "北京市")
        put("city", "北京市"); put("district", "海淀区"); put("address", "中关村${id}号"); put("remark", "")
        put("isDefault", if (id == "1") "1" else "2")
    }

    /** Opens the route as the app does and returns the started screen. */
    private fun <T : Activity> open(path: String, type: Class<T>): T {
        // Adding a scheme and host lets Uri split the route path from its query. For example,
        // "/pay/addresslist?addressId=2" gives the path "/pay/addresslist" and the parameter
        // addressId "2".
        val uri = Uri.parse("app://route$path")
        // Each query parameter is passed to the route as a string extra through withString.
        return openRoute(uri.path!!, type) { uri.queryParameterNames.forEach { withString(it, uri.getQueryParameter(it)) } }
    }
}
