/*
 * Turns LogUploader's events for a recognition file into JS answers. On success it launches
 * handleUploadSuccess, which requests upload-address data before answering. On failure it answers
 * status "1", and progress is only logged.
 */
package com.pririvex.web.hybrid.bridge

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.Logger
import jsbridge.JsCallback
import callback.PictureSelectCallback

/**
 * The ObjectRefs are shared with uploadRecognitionFile, so onSuccess sees the newFileDir it filled
 * in.
 */
class UploadRecognitionCallback(
    private val newFileDir: Ref.ObjectRef<String>,
    private val localFileFullPath: Ref.ObjectRef<String>,
    val comFlow: JsCallback?,
    val callbackId: String,
    val callbackFunction: String
) : PictureSelectCallback {
    override fun onSuccess(responseBeanJson: String) {
        Logger.e("~~~~上传成功了：${responseBeanJson}")
        GlobalScope.launch {
            handleUploadSuccess(newFileDir, localFileFullPath, comFlow, callbackId, callbackFunction)
        }
    }

    override fun onFailure(fileId: String) {
        Logger.e("~~~~上传失败了：${fileId}")
        GlobalScope.launch {
            reportUploadFailure(comFlow, callbackId, callbackFunction)
        }
    }

    override fun onProgress(current: Long, total: Long) {
        Logger.e("~~~~上传进度中：${current}~~~${total}")
    }
}
