package config

import android.net.Uri
import com.tellatec.commonservice.UrlConfig
import util.SpHelper

/** The hosts the web container may load: those of the configured servers. */
object HostConfig {

    fun getHosts(): ArrayList<String> {
        val hosts = ArrayList<String>()
        for (url in listOf(UrlConfig.h5BaseUrl, UrlConfig.loginBaseUrl, UrlConfig.businessBaseUrl)) {
            val host = Uri.parse(url).host
            if (host != null && !hosts.contains(host)) {
                hosts.add(host)
            }
        }
        return hosts
    }

    /** Page shown in place of a link to a host off the list. */
    fun getFallbackUrl(): String = UrlConfig.h5BaseUrl

    /** Extra hosts as (preferences name, ";"-separated keys); none on this build. */
    fun getHostMapping(): Pair<String, String>? = null

    /**
     * Whether a page may call the native bridges: local files (the H5 package), pages on these
     * hosts and, while its switch is on, on the temporary H5 address.
     */
    fun isAppPage(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        if (uri.scheme == "file") return true
        val hosts = getHosts()
        val sp = SpHelper.getPrefs("sp_main")
        if (sp.getBoolean("KEY_TEMP_H5_IP_SWITCH", false)) Uri.parse(sp.getString("KEY_TEMP_H5_IP", "")).host?.let { hosts.add(it) }
        return uri.host in hosts
    }
}
