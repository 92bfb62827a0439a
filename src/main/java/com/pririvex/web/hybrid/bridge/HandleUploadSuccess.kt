/*
 * Runs the follow-up work after a successful file upload through NetLaunch: uploadAndReport
 * requests upload-address data and answers JS. Any exception from that work goes to
 * reportUploadException, which answers JS with status "1".
 */
package com.pririvex.web.hybrid.bridge

import com.tellatec.archservice.data.net.NetLaunch
import kotlin.jvm.internal.Ref
import jsbridge.JsCallback

internal suspend fun handleUploadSuccess(
    newFileDir: Ref.ObjectRef<String>,
    localFileFullPath: Ref.ObjectRef<String>,
    comFlow: JsCallback?,
    callbackId: String,
    callbackFunction: String
) {
    NetLaunch.launch(
        block = {
            uploadAndReport(
                newFileDir,
                localFileFullPath,
                comFlow,
                callbackId,
                callbackFunction
            )
        },
        error = { e ->
            reportUploadException(comFlow, callbackId, callbackFunction, e)
        }
    )
}
