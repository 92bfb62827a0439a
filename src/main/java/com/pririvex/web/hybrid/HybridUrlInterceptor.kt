/*
 * Decides which WebView navigations load normally and which are handled as bridge calls. At
 * construction the interceptor takes the allowed-URL list and base URL from HybridConfig and
 * appends hosts read from stored preferences. During navigation it checks each URL: plain http or
 * https links that are not bridge URIs go to the base client, and everything else is kept from
 * loading.
 */
package com.pririvex.web.hybrid

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import util.SpHelper
import web.hybrid.HybridWebViewClient
import java.net.URL

internal class HybridUrlInterceptor : HybridWebViewClient() {
    @JvmField
    val allowedUrls: ArrayList<String>

    @JvmField
    val baseUrl: String

    init {
        // This is the same ArrayList object as HybridConfig.urls, so hosts added below also appear
        // there and build up with each new instance.
        allowedUrls = HybridConfig.urls
        baseUrl = HybridConfig.baseUrl
        try {
            val urlPair: Pair<String, String>? = HybridConfig.urlPair
            val authPath: String? = urlPair?.first
            val hosts: String? = urlPair?.second
            // Both halves of the pair must be set; otherwise only the configured list is used.
            if (authPath != null && hosts != null) {
                // each ";"-separated entry is read from the stored preferences
                for (host in hosts.split(";")) {
                    allowedUrls.add(SpHelper.getInstance(authPath).getString(host))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isHttpUrl(url: String?): Boolean {
        try {
            val parsedUrl: URL = URL(url)
            return (parsedUrl.protocol == "http" || parsedUrl.protocol == "https")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        "----shouldOverrideUrlLoading :" + request.url.toString().length
        "----shouldOverrideUrlLoading :" + request.url
        val url: String = request.url.toString()
        // Ordinary links load in the WebView; bridge calls (same scheme and host) are handled below.
        if (isHttpUrl(url) && !super.isBridgeUri(Uri.parse(url))) {
            return super.shouldOverrideUrlLoading(view, request)
        }

        val uri: Uri = Uri.parse(url)
        if (super.isBridgeUri(uri)) {
            super.handleUri(uri)
        }

        // Returning true stops the WebView from loading this URL, including non-http schemes that
        // are not bridge URIs.
        return true
    }
}
