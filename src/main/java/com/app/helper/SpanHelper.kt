/*
 * Builds a SpannableStringBuilder with bold, color or absolute-size styling on the first
 * occurrence of a target substring, and returns null for a null or empty string. If the target is
 * absent, indexOf gives -1, setSpan throws, and the exception is printed. The text is then
 * returned unstyled.
 */
package com.app.helper

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanHelper {
    fun boldSpan(str: String?, changeText: String): SpannableStringBuilder? {
        if (str == null || "" == str) {
            return null
        }
        // Only the first match is styled: for "Pay 12 of 12" and "12", start is 4 and end is 6.
        val start = str.indexOf(changeText)
        val end = start + changeText.length
        val span = SpannableStringBuilder(str)
        try {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge outside
            // the bold range.
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return span
    }

    fun colorSpan(str: String?, colorText: String, colorValue: Int): SpannableStringBuilder? {
        if (str == null || "" == str) {
            return null
        }
        val start = str.indexOf(colorText)
        val end = start + colorText.length
        val span = SpannableStringBuilder(str)
        try {
            span.setSpan(ForegroundColorSpan(colorValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return span
    }

    fun twoColorSpan(str: String?, colorText1: String, colorText2: String, colorValue1: Int, colorValue2: Int): SpannableStringBuilder? {
        if (str == null || "" == str) {
            return null
        }
        val start = str.indexOf(colorText1)
        val end = start + colorText1.length
        // Both targets are searched from the start of the string, so identical targets put both
        // colors on one range.
        val start2 = str.indexOf(colorText2)
        val end2 = start2 + colorText2.length
        val span = SpannableStringBuilder(str)
        try {
            // Both spans share one try block, so when the first target is missing the second span
            // is not applied either.
            span.setSpan(ForegroundColorSpan(colorValue1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(colorValue2), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return span
    }

    fun sizeSpan(str: String?, changeText: String, sizeInt: Int): SpannableStringBuilder? {
        if (str == null || "" == str) {
            return null
        }
        val start = str.indexOf(changeText)
        val end = start + changeText.length
        val span = SpannableStringBuilder(str)
        try {
            // AbsoluteSizeSpan(Int) treats sizeInt as pixels, not dp or sp.
            span.setSpan(AbsoluteSizeSpan(sizeInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return span
    }
}
