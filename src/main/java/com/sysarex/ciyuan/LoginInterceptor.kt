/*
 * Checks each routed navigation: if the postcard's extras mark it as needing login and the login
 * service reports no logged-in user, the route is stopped and login is started on the main thread;
 * otherwise routing continues unchanged.
 */
package com.sysarex.ciyuan

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.tellatec.manager.AppServiceManager

/**
 * A route whose extras hold requireLogin=1 opens only for a logged-in user; a logged-out user is
 * sent to login instead.
 */
@Interceptor(priority = 1)
class LoginInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // toString() lets both the string "1" and the integer 1 match below; a missing extra gives
        // null and the route continues.
        val requireLogin = postcard.extras?.get("requireLogin")?.toString()
        if (requireLogin == "1" && !AppServiceManager.getLoginService().isLogin()) {
            val activity = postcard.context as? Activity
            // Interceptors may run off the main thread, so the login call is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                AppServiceManager.getLoginService().login(activity)
            }
            // Interrupting ends this navigation, and the route's interrupt callback receives the
            // exception naming the path.
            callback.onInterrupt(IllegalStateException("login required: " + postcard.path))
        } else {
            callback.onContinue(postcard)
        }
    }
}
