/*
 * Sets up the application when its process starts: onCreate stores the instance in AppHolder,
 * copies the debug flag and initialises the router with the server hosts. The heavier
 * AppInitializer runs only once the privacy flag is stored, and only in the main process. A
 * background thread then sets the default density.
 */
package com.sysarex.ciyuan

import channel.ChannelUtils
import android.app.Application
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.commonservice.EnvConfig
import com.tellatec.commonservice.ServerConfig
import com.tellatec.config.ConfigManager
import com.tellatec.router.RouteNavigator
import config.AppConfig
import common.AppHolder
import util.Logger
import util.SpHelper

class APP : Application() {

    fun initWxSdk() {
        RouteNavigator.init(
            AppHolder.getInstance().app,
            EnvConfig.isDebug(),
            ServerConfig.apiHost,
            ServerConfig.h5Host,
            "YOUR_WECHAT_APP_ID"
        )
    }

    fun initApp() {
        println("App oncreate")
        // Set first, because initWxSdk reads the app back from AppHolder.
        AppHolder.getInstance().app = this
        AppConfig.debug = EnvConfig.isDebug()
        initWxSdk()
        ConfigManager.resetOpenInstallBind()
        // Until main_showPrivacy is stored as true in sp_main, AppInitializer is skipped on this
        // launch.
        if (SpHelper.getSp("sp_main").getBoolean("main_showPrivacy", false)) {
            val initializer = AppInitializer
            // 仅在主进程中初始化
            if ("com.sysarex.ciyuan" == initializer.getProcessName(
                    this,
                    android.os.Process.myPid()
                )
            ) {
                initializer.init(this)
            }
        }
    }

    companion object {

        private fun warmUpServices() {
            BaseActivity.setDefaultDensityDpi(ChannelUtils.getDensityDpi())
        }
    }

    fun startBackgroundTask() {
        Thread { warmUpServices() }.start()
    }

    override fun onCreate() {
        super.onCreate()
        initApp()
        startBackgroundTask()
        Logger.info("-------启动时间------Application-------")
    }
}
