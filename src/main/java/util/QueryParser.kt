package util

import android.net.Uri

object QueryParser {
    /** The key=value pairs of a query string ("a=1&b=2", with or without a leading "?" or URL), decoded. */
    @JvmStatic
    fun parse(query: String?): Map<String, String>? {
        if (query.isNullOrEmpty()) return null
        val uri = Uri.parse(if (query.contains("?")) query else "?$query")
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
    }
}
