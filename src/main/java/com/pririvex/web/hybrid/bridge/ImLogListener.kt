/*
 * Prints each IM SDK log entry and its level to standard output.
 */
package com.pririvex.web.hybrid.bridge

import com.tencent.imsdk.v2.V2TIMLogListener

class ImLogListener : V2TIMLogListener() {
    override fun onLog(
        logLevel: Int,
        logContent: String
    ) {
        println("~~~IM~~~日志~~$logLevel~~$logContent")
    }
}
