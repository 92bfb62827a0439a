package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import kotlinx.coroutines.CoroutineScope

/** The block run on the main thread after a failed recognition upload: tells the page "1". */
@Suppress("FunctionName")
fun UploadFileToRecognitionCallback(
    comFlow: JsCallback?,
    callbackId: String,
    callbackFunction: String
): suspend CoroutineScope.() -> Unit = {
    comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
}
