/*
 * Listens for connectivity broadcasts, records whether the active network is both connected and
 * available, and posts event 1048617 with that boolean through EventDispatcher on every broadcast,
 * not only when the state changes. register must come before unregister with the same context,
 * since unregistering a receiver that is not registered throws IllegalArgumentException.
 */
package com.app.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import util.Logger
import utils.NetworkUtils
import component.event.EventDispatcher
import event.EventMessage

class NetWorkStateReceiver : BroadcastReceiver() {
    /**
     * Stays true until the first broadcast arrives; only onReceive changes it.
     */
    var isConnected = true
        private set
    private var wasConnected = NetworkUtils.isNetworkConnected()


    fun register(context: Context) {
        context.registerReceiver(
            this,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var message: String?
        val networkInfo = manager.activeNetworkInfo
        // 1048617: network state change event
        if (networkInfo != null) {
            // Both flags must hold, so a network that is present but not connected or not
            // available counts as disconnected.
            if (networkInfo.isConnected && networkInfo.isAvailable) {
                isConnected = true
                message = "网络已连接"
                EventDispatcher.getInstance().sendMsgDelayed(EventMessage(1048617, true))
            } else {
                isConnected = false
                message = "网络已断开"
                EventDispatcher.getInstance().sendMsgDelayed(EventMessage(1048617, false))
            }
        } else {
            // Having no active network at all is reported the same way as a dropped connection.
            isConnected = false
            message = "网络已断开"
            EventDispatcher.getInstance().sendMsgDelayed(EventMessage(1048617, false))
        }
        Logger.error("auth ---- net msg - $message")
        if (isConnected != wasConnected) {
            wasConnected = isConnected
        }
    }
}
