/*
 * String helpers: a 32-digit lowercase MD5 hex digest, date formatting, replacing the last match
 * of a substring, Glide preloading, stripping tab, CR and LF, a file extension with its dot, and
 * copying to the clipboard with a toast. The preload and clipboard helpers take their context from
 * AppHolder's app. FileNameUtils forwards to these through several static names each, so Java code
 * can call them without the Kt file class; md5, digest, hash, hashName and sign all return the
 * same MD5 value.
 */
package com.app.helper

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.Glide
import common.AppHolder
import utils.ToastUtils
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

fun String.md5() : String {
    val instance = MessageDigest.getInstance("MD5")//获取MD5摘要对象
    val digest = instance.digest(this.toByteArray())//计算字符串摘要，返回字节数组
    val bigInteger = BigInteger(1, digest)
    // BigInteger(1, digest) keeps the value positive, and toString(16) drops leading zeros; a
    // digest whose first byte is 0x0f yields 31 hex digits, so the loop below prepends one 0 to
    // reach 32.
    var md5 = bigInteger.toString(16)
    while (md5.length < 32) {
        md5 = "0$md5"
    }
    return md5
}

@SuppressLint("SimpleDateFormat")
fun formatDate(time: Long, pattern:String):String {
    val date = Date(time)
    val sdf = SimpleDateFormat(pattern)
    var datestring: String
    try {
        datestring = sdf.format(date)
    } catch (e: Exception) {
        // A failure while formatting yields an empty string rather than an exception.
        datestring = ""
    }
    return datestring
}

fun String.replaceLastOccurrence(oldChar: String, newChar: String): String {
    // A string no longer than oldChar is returned as is, even when it equals oldChar: "ab" with
    // oldChar "ab" stays "ab".
    if(this.length<=oldChar.length) return this

    val index = lastIndexOf(oldChar)
    if (index == -1) return this

    // Example: "a.b.c" with "." and "_" gives index 3, the else branch, and "a.b_c".
    return when (index) {
        0 -> newChar + substring(oldChar.length)
        this.length - oldChar.length -> substring(0, index) + newChar
        else -> substring(0, index)+newChar+substring(index + oldChar.length)
    }
}

fun String.loadImage(){
    if (!TextUtils.isEmpty(this)) {
        Glide.with(AppHolder.getInstance().app).load(this).preload()
    }
}

/**
 * 去掉制表符、回车、换行符
 */
fun String.removeWhitespaceChars(): String {
    return this.replace("\n", "").replace("\t", "").replace("\r", "")
}

fun String.fileExtension(): String{
    // "dir/a.tar.gz" gives ".gz", since only the text after the last dot counts; a name with no
    // dot gives "." alone.
    return "."+File(this).extension
}

fun String.copyToClipboard() {
    val clip = ClipData.newPlainText("Label", this)
    val clipboardManager = AppHolder.instance().app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(clip)
    ToastUtils.show("已复制到剪贴板")
}

/** The helpers above, for callers that name them through FileNameUtils. */
object FileNameUtils {
    @JvmStatic
    fun md5(s: String): String = s.md5()

    @JvmStatic
    fun digest(s: String): String = s.md5()

    @JvmStatic
    fun hash(s: String): String = s.md5()

    @JvmStatic
    fun hashName(s: String): String = s.md5()

    @JvmStatic
    fun sign(s: String): String = s.md5()

    @JvmStatic
    fun getExtension(path: String): String = path.fileExtension()

    @JvmStatic
    fun getFileSuffix(path: String): String = path.fileExtension()

    @JvmStatic
    fun getSuffix(path: String): String = path.fileExtension()

    @JvmStatic
    fun extension(path: String): String = path.fileExtension()

    @JvmStatic
    fun replace(s: String, oldChar: String, newChar: String): String = s.replaceLastOccurrence(oldChar, newChar)

    @JvmStatic
    fun copyToClipboard(s: String) = s.copyToClipboard()

    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = com.app.helper.formatDate(time, pattern)

    /**
     * Null becomes an empty string before tabs, carriage returns and line feeds are removed.
     */
    @JvmStatic
    fun sanitize(s: String?): String = (s ?: "").removeWhitespaceChars()

    @JvmStatic
    fun encode(s: String?): String = sanitize(s)

    @JvmStatic
    fun encodeString(s: String?): String = sanitize(s)
}
