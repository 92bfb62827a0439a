package config

import android.net.Uri
import com.tellatec.commonservice.UrlConfig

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
}
