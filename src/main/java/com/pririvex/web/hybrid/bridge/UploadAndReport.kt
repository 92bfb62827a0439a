/*
 * Requests upload-address data for a file that has already been uploaded, then reports the outcome
 * to JS.
 */
package com.pririvex.web.hybrid.bridge

import com.tellatec.image.data.model.UploadRepoResponse
import com.tellatec.image.data.repo.ImageSelectRepo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jsbridge.JsCallback

internal suspend fun uploadAndReport(
    newFileDir: Ref.ObjectRef<String>,
    localFileFullPath: Ref.ObjectRef<String>,
    comFlow: JsCallback?,
    callbackId: String,
    callbackFunction: String
) {
    val params =
        FileBridge.buildUploadRepoMap(newFileDir.element, localFileFullPath.element, 3,)
    // The response goes in an ObjectRef because reportUploadSuccess takes one; a null response is
    // reported as status "1".
    val res = Ref.ObjectRef<UploadRepoResponse?>()
    res.element = ImageSelectRepo.getUploadRepo(params)
    // Only the JS callback is switched to the main thread; the request runs in the caller's
    // context.
    withContext(Dispatchers.Main) {
        reportUploadSuccess(comFlow, callbackId, res, callbackFunction)
    }
}
