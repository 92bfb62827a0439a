/*
 * Uploads a recognition file in three steps. It fetches a temporary token, requests upload-address
 * data for the target path, then hands the file to LogUploader with an UploadRecognitionCallback.
 * The computed path is stored in the shared newFileDir.
 */
package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import com.tellatec.image.data.repo.ImageSelectRepo
import com.pririvex.web.fragment.HybridWebFragment
import upload.LogUploader
import kotlin.jvm.internal.Ref
import jsbridge.JsCallback

/**
 * 识别文件上传：请求上传临时token、上传地址后上传文件
 */
suspend fun uploadRecognitionFile(
    newFileDir: Ref.ObjectRef<String>,
    fileDir: Ref.ObjectRef<String>,
    suffix: String,
    localFileFullPath: Ref.ObjectRef<String>,
    comFlow: JsCallback?,
    callbackId: String,
    callbackFunction: String
) {
    // 1、获取上传临时token
    val param = hashMapOf<String, String>()
    param["type"] = "2"
    val tempTokenBean = ImageSelectRepo.getTempToken(param, true)
    System.out.println("~~~ImageSelectRepo.getTempToken请求成功~~~" + tempTokenBean)
    // A null token ends the upload without any JS callback.
    if (tempTokenBean == null) {
        return
    }
    // An empty tempFileDir falls back to fileDir before the bean reaches the uploader.
    if (TextUtils.isEmpty(tempTokenBean.tempFileDir)) {
        tempTokenBean.tempFileDir = tempTokenBean.fileDir
    }
    // With fileDir "a", subdirectory "b", requestId "r" and suffix "jpg", the path is "a/b/r.jpg".
    // With an empty subdirectory it is "a/r.jpg".
    newFileDir.element =
        "${tempTokenBean.fileDir}/${if (fileDir.element == "") "" else fileDir.element + "/"}${tempTokenBean.requestId}.$suffix"

    System.out.println("~~~newFileDir赋值~~~" + newFileDir.element)

    // 2、请求上传地址信息
    val params =
        FileBridge.buildUploadRepoMap(newFileDir.element, localFileFullPath.element, 1)
    val uploadRepoBean = ImageSelectRepo.getUploadRepo(params)
    // Only a non-null repoId starts the upload; comFlow must then be a HybridWebFragment, which
    // supplies the Activity.
    if (uploadRepoBean?.repoId != null) {
        // 3、开始上传文件
        LogUploader.upload(
            (comFlow as HybridWebFragment).requireActivity(),
            tempTokenBean,
            localFileFullPath.element!!,
            UploadRecognitionCallback(newFileDir, localFileFullPath, comFlow, callbackId, callbackFunction),
            newFileDir.element
        )
    } else {
        // 请求上传地址失败
        comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
    }
}
