/*
 * Answers JS with status "1" and empty data; the exception itself is not used.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback

internal fun reportUploadException(
    comFlow: JsCallback?,
    callbackId: String,
    callbackFunction: String,
    e: Exception
) {
    comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
}
