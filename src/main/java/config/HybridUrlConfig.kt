package config

import com.tellatec.commonservice.ServerConfig

/** The URL form by which a page calls the native bridge: <scheme>://<host>/<pathSegment>?data=... */
object HybridUrlConfig {

    class UrlSpec(private val scheme: String, private val host: String, private val pathSegment: String) {
        fun scheme(): String = scheme
        fun host(): String = host
        fun pathSegment(): String = pathSegment
    }

    val urlSpec = UrlSpec(ServerConfig.scheme.removeSuffix("://"), ServerConfig.host, "bridge")
}
