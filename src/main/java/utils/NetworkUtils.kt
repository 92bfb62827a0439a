/*
 * Checks connectivity through the active network's capabilities, using the application context
 * unless another one is passed.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import common.AppHolder

object NetworkUtils {

    @JvmStatic
    @JvmOverloads
    fun isConnected(context: Context = AppHolder.getInstance().app): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // True when the active network claims internet capability, which is not proof that it has
        // been validated. No service or no active network gives false.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context = AppHolder.getInstance().app): Boolean = isConnected(context)

    @JvmStatic
    fun isNetworkConnected(): Boolean = isConnected()
}
