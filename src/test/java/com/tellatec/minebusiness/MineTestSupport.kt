package com.tellatec.minebusiness

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.commonservice.UrlConfig
import com.tellatec.config.ConfigManager
import com.tellatec.passservice.pointPassAtBackend
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import com.tellatec.router.RouteNavigator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.goOnline

/** What the app starts before the "mine" screens: the router (and its services) and the pass hosts, on a device that is online. */
fun startMineApp() {
    RouteNavigator.init(RuntimeEnvironment.getApplication(), false, "", "", "")
    pointPassAtBackend()
    goOnline()
}

/** The config fetch AppInitializer starts (online, as startMineApp makes the device), from the stand-in's seed; waits till it is kept. */
fun fetchConfig() {
    ConfigManager.withName("config").withRequestUrl(UrlConfig.getCommonBaseUrl() + "common/config")
        .addKey("cyaxz_android_all_single_details_config").addKey("cyaxz_android_home_config").fetchConfig()
    waitFor("the config") { RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).contains("stamp") }
}

/** Opens an ARouter path as the app does and brings up the activity the router started. */
fun <T : Activity> openRoute(path: String, type: Class<T>, extras: Postcard.() -> Unit = {}): T {
    val postcard = ARouter.getInstance().build(path)
    postcard.extras()
    postcard.navigation(RuntimeEnvironment.getApplication())
    return Robolectric.buildActivity(type, waitForStart(type)).setup().get()
}

/** The row view of a list, laid out as on screen. */
fun RecyclerView.row(position: Int): View {
    waitFor("row $position") { (adapter?.itemCount ?: 0) > position }
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The dialog on screen now. */
fun shownDialog(): Dialog {
    waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog()
}
