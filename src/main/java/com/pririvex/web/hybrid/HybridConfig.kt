/*
 * Holds shared hybrid settings that the URL interceptor copies when constructed.
 */
package com.pririvex.web.hybrid

object HybridConfig {
    var urlPair: Pair<String, String>? = null
    val urls: ArrayList<String> = ArrayList<String>()
    var baseUrl: String = ""
}
