/*
 * Checks that ARouter's route tables for the app and GuidePageBusiness resolve: each provider path
 * yields an instance of its class, and each other path starts its activity. It also checks how
 * RouteNavigator handles links that need login and web addresses. routes() rebuilds the path map
 * from the Root tables. nextStartedActivity() pops one recorded start at a time, so each
 * navigation is followed by one poll.
 */
package com.tellatec.router

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$GuidePageBusiness`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.tellatec.minebusiness.ui.MyBalanceActivity
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.webservice.hybrid.HybridWebActivity
import com.tellatec.webservice.normal.NormalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    /**
     * A getter, so each access asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startRouter() {
        RouteNavigator.init(app, false, "", "", "")
    }

    /** Every route of the groups the Root tables name, as ARouter loads them. */
    private fun routes(): Map<String, RouteMeta> {
        // Root tables map a group name to its group class, and each group class then adds the
        // RouteMeta of every path in that group.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        `ARouter$$Root$$GuidePageBusiness`().loadInto(groups)
        val atlas = sortedMapOf<String, RouteMeta>()
        groups.values.forEach { it.getConstructor().newInstance().loadInto(atlas) }
        return atlas
    }

    /** Runs the main looper until an activity start is recorded (interceptors run on ARouter's pool). */
    private fun nextStartedActivity(): String? {
        // Polls for up to 5 seconds, idling the main looper and checking every 10 ms; null means
        // nothing started in that time.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(app).nextStartedActivity
            if (intent != null) return intent.component?.className
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun everyPathInTheTablesOpensItsClass() {
        val routes = routes()
        // Guards against an empty or partly loaded table, which would let the loop pass without
        // checking anything.
        assertTrue(routes.size > 40)
        for ((path, meta) in routes) {
            // Providers are not started: navigation() without a context returns the provider,
            // which must be an instance of the declared class.
            if (meta.type == RouteType.PROVIDER) {
                val provider = ARouter.getInstance().build(path).navigation()
                assertTrue(path, meta.destination.isInstance(provider))
            } else {
                ARouter.getInstance().build(path).navigation(app)
                assertEquals(path, meta.destination.name, nextStartedActivity())
            }
        }
        assertTrue(ARouter.getInstance().navigation(ILoginService::class.java) is ILoginService)
    }

    @Test
    fun appLinkNeedingLoginSendsALoggedOutUserToLogin() {
        val link = "zmex://com.cyaxz.app/view/in/mine/mybalance?requireLogin=1"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouteNavigator.navigate(activity, link)
        val opened = nextStartedActivity()
        // With no token stored, the requireLogin flag diverts the user to a login screen instead
        // of the balance page.
        assertNotEquals(MyBalanceActivity::class.java.name, opened)
        assertTrue("$opened", opened!!.contains("Login"))

        // A stored token counts as logged in; commit() writes synchronously, so the next
        // navigation sees it.
        app.getSharedPreferences("dybx_sp_common_config", 0).edit().putString("token", "t1").commit()
        RouteNavigator.navigate(activity, link)
        assertEquals(MyBalanceActivity::class.java.name, nextStartedActivity())
    }

    @Test
    fun aWebAddressOpensTheHybridScreenOnTheAppsH5HostAndTheNormalOneElsewhere() {
        // With this H5 prefix, a URL on that host must open the hybrid screen and any other host
        // the normal web screen.
        RouteNavigator.init(app, false, "", "https://h5.example.test/", "")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouteNavigator.navigate(activity, "https://h5.example.test/page?id=1")
        assertEquals(HybridWebActivity::class.java.name, nextStartedActivity())
        RouteNavigator.navigate(activity, "https://other.example.test/page")
        assertEquals(NormalWebActivity::class.java.name, nextStartedActivity())
    }
}
