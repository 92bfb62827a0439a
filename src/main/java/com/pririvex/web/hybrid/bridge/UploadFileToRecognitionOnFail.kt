/*
 * Sends an upload record built by FileBridge.buildUploadRepoMap through
 * ImageSelectRepo.getUploadRepo inside NetLaunch. Both outcomes report code "1" to the page: after
 * the repo call, with fileId on the main thread; on error, with empty data.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.tellatec.archservice.data.net.NetLaunch
import com.tellatec.image.data.repo.ImageSelectRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadFileToRecognitionOnFail(newFileDir: String,localFileFullPath: String,comFlow: JsCallback?, callbackId: String,callbackFunction: String,fileId:String){
    NetLaunch.launch(
        block = {
            val map = FileBridge.buildUploadRepoMap(
                newFileDir,
                localFileFullPath,
                2
            )

            ImageSelectRepo.getUploadRepo(map)

            withContext(Dispatchers.Main) {
                // The code stays "1" even when the repo call succeeds; only the data differs from
                // the error path.
                comFlow?.onJsCallback(callbackId, "1", callbackFunction, fileId)
            }
        },
        error = {
            comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
        }
    )
}
