/*
 * Turns one substring of a TextView's text into a tappable, colored, underlined link that forwards
 * taps to the given listener, leaving the rest as plain text; a null or empty string leaves the
 * view untouched.
 */
package com.app.helper

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

/**
 * @param s 需要显示的完整字符串 **
 * @param changeText 需要设置点击事件的文本 **
 * @param color 要显示的文本颜色 **
 * @param click 点击事件 **
 */
fun TextView.setClickableSpan(
    s: String?,
    changeText: String,
    color: Int,
    click: View.OnClickListener
) {
    if (s == null || s == "") return
    // If changeText is absent, start is -1, setSpan throws, and the catch shows the full string
    // without spans.
    var start = s.indexOf(changeText)
    // Only the first occurrence of changeText is styled. Example: "Agree to Terms" with "Terms"
    // gives start 9 and end 14.
    val end = changeText.length + start
    val spanableInfo = SpannableStringBuilder(s)
    try {
        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) { // 去除链接的下划线
                ds.isUnderlineText = false
                super.updateDrawState(ds)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val txt = this
        txt.text = spanableInfo
        txt.highlightColor = Color.TRANSPARENT //设置点击后的颜色为透明
        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires.
        txt.movementMethod = LinkMovementMethod.getInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        // The fallback shows the plain string, so no span is kept.
        text = s
    }
}
