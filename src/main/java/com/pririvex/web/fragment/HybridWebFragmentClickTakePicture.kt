/*
 * Wraps a picture result string as a JS callback: invoking it sends the string to comFlow under
 * the stored id and function name, with status "0".
 */
package com.pririvex.web.fragment

import jsbridge.JsCallback

internal class HybridWebFragmentClickTakePicture(
    private val comFlow: JsCallback?, private val callbackId: String,
    private val callbackFunction: String
    ) : (String) -> Unit {
    override operator fun invoke(str: String) {
        // Nothing is sent when comFlow is null.
        comFlow?.onJsCallback(
            callbackId,
            "0",
            callbackFunction,
            "" + str
        )
    }
}
