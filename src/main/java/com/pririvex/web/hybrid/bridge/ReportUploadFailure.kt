/*
 * Answers JS with status "1" and empty data after an upload fails.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback

internal fun reportUploadFailure(
    comFlow: JsCallback?,
    callbackId: String,
    callbackFunction: String
) {
    comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
}
