/*
 * Receives the new and previous horizontal and vertical scroll offsets from
 * WebViewOnScrollChanged.
 */
package com.tellatec.webservice.view

interface ScrollListener {
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
