/*
 * Answers JS with status "0" when the response has a repoId, and "1" when the response or its
 * repoId is null.
 */
package com.pririvex.web.hybrid.bridge

import com.tellatec.image.data.model.UploadRepoResponse
import kotlin.jvm.internal.Ref
import jsbridge.JsCallback

internal fun reportUploadSuccess(
    comFlow: JsCallback?,
    callbackId: String,
    res: Ref.ObjectRef<UploadRepoResponse?>,
    callbackFunction: String
) {
    comFlow?.onJsCallback(
        callbackId,
        if (res.element?.repoId != null) "0" else "1",
        callbackFunction,
        ""
    )
}
