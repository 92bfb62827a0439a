package com.pririvex.web.hybrid.util

import android.content.Intent
import common.AppHolder
import utils.ToastUtils

/**
 * After the environment settings are reset away from a test environment, counts down and restarts
 * the app from its launcher screen so the production settings take effect.
 */
class ResetEnvThread : Thread() {
    override fun run() {
        val app = AppHolder.getInstance().app
        for (second in COUNTDOWN_SECONDS downTo 1) {
            ToastUtils.show("环境已重置，${second}秒后重启")
            sleep(1000)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        app.startActivity(launch)
    }

    private companion object {
        const val COUNTDOWN_SECONDS = 3
    }
}
