/*
 * Keeps a WebView on whitelisted servers. The allowed hosts come from HostConfig, plus extra hosts
 * that the init block reads from SpHelper preferences. Both shouldOverrideUrlLoading overloads
 * pass each navigation URL to isAllowedUrl. A URL is allowed only if it is http or https and its
 * host exactly equals a listed entry. Any other URL is replaced by a load of fallbackUrl.
 */
package com.tellatec.webservice.hybrid

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.RequiresApi
import config.HostConfig
import util.SpHelper
import java.net.URL
import web.TimeoutWebViewClient

/**
 * 自定义的WebViewClient，通过它来实现Url白名单机制
 */
class HostWhitelistWebClient : TimeoutWebViewClient() {
    /**
     * 这个集合表示服务器域名白名单
     */
    @JvmField
    val allowedHosts: ArrayList<String> = HostConfig.getHosts()
    @JvmField
    val fallbackUrl: String = HostConfig.getFallbackUrl()

    init {
        try {
            val hostMapping = HostConfig.getHostMapping()
            val pkg = hostMapping?.first
            val hostKeys = hostMapping?.second
            if (pkg != null && hostKeys != null) {
                // The keys string is split on ";", so "a;b" adds two hosts, each read from the
                // preferences of pkg. If a lookup throws, the hosts added before it stay in the
                // list.
                for (key in hostKeys.split(";")) {
                    allowedHosts.add(SpHelper.getInstance(pkg).getString(key))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断url是否在白名单中
     */
    fun isAllowedUrl(url: String?): Boolean {
        try {
            // An empty whitelist rejects every URL.
            if (allowedHosts.size == 0) {
                return false
            }
            // A null or malformed string throws here and ends in the false below. Other schemes,
            // such as file or javascript, also return false.
            val subject = URL(url) // 解析字符串
            if ("http" == subject.protocol || "https" == subject.protocol) {
                val host: String = subject.host
                // The match is an exact, case-sensitive string comparison on the host only, so the
                // port and path are ignored.
                return allowedHosts.contains(host)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 监听html加载
     *
     * @return 返回true，表示不继续加载; 否则返回false
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        "----shouldOverrideUrlLoading  url:$url"
        return if (isAllowedUrl(url)) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            //不在白名单中，禁止跳转，也可以加载一个空网页
            view.loadUrl(fallbackUrl)
            // Returning true stops the WebView from loading the rejected URL after fallbackUrl has
            // been requested.
            true
        }
    }


    /**
     * 监听html加载
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        "----shouldOverrideUrlLoading url>23:${request.url}"
        val url: String = request.url.toString()
        return if (isAllowedUrl(url)) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            view.loadUrl(fallbackUrl)
            true
        }
    }
}
