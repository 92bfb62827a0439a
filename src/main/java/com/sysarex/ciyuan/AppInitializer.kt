/*
 * Sets up app-wide services in one pass: activity lifecycle tracking, a remote config fetch for a
 * fixed set of keys, the login module with its agreement links, user info hosts, a network state
 * receiver and WeChat API registration. getProcessName lets a caller find which process it runs in
 * before calling init.
 */
package com.sysarex.ciyuan

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.app.helper.NetWorkStateReceiver
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.commonservice.UrlConfig
import com.tellatec.config.ConfigManager
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.user.UserInfoManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * What the app starts once the user has agreed to the privacy terms, in the main process only.
 */
object AppInitializer {

    fun getProcessName(context: Context, pid: Int): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns null when the process list is unavailable or no entry has the given pid.
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(ActivityLifeCycle)
        // The request URL is the common base URL plus common/config, and fetchConfig runs only
        // after every key has been added.
        ConfigManager.withName("config")
            .withRequestUrl(UrlConfig.getCommonBaseUrl() + "common/config")
            .addKey("cyaxz_android_splashs")
            .addKey("cyaxz_android_all_single_details_config")
            .addKey("cyaxz_android_home_config")
            .addKey("cyaxz_android_mine_config")
            .addKey("cyaxz_android_equitylevel_config")
            .fetchConfig()
        // The two lists pair by position: each title goes with the H5 URL at the same index.
        LoginManager.init2(
            UrlConfig.loginBaseUrl(),
            listOf("《用户协议》", "《隐私政策》", "《儿童隐私政策》"),
            listOf(H5UrlConfig.getUserProtocolUrl(), H5UrlConfig.getPrivacyUrl(), H5UrlConfig.getChildProtocolUrl())
        )
        UserInfoManager.setHostUrls(listOf(UrlConfig.getCommonBaseUrl(), UrlConfig.getBusinessBaseUrl()))
        NetWorkStateReceiver().register(app)
        WXAPIFactory.createWXAPI(app, "YOUR_WECHAT_APP_ID", true).registerApp("YOUR_WECHAT_APP_ID")
    }
}
