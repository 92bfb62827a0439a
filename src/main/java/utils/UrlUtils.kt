package utils

import java.security.MessageDigest

object UrlUtils {
    /** A file-name stem for [url] (its MD5), without suffix: the same URL always gives the same name. */
    @JvmStatic
    fun toFileName(url: String?): String =
        MessageDigest.getInstance("MD5").digest((url ?: "").toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun getFileName(url: String?): String = toFileName(url)
}
