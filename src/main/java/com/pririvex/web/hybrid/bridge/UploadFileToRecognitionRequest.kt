/*
 * Holds the paths and callback details of one recognition upload and, when invoked as a suspending
 * block, passes them to uploadRecognitionFile together with the page callback target.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import kotlin.jvm.internal.Ref

/**
 * The request block UploadFileToRecognitionHandler hands to NetLaunch: the recognition upload with the
 * page's paths.
 */
class UploadFileToRecognitionRequest(
    private val newFileDir: String,
    private val fileDir: String,
    private val suffix: String,
    private val localFileFullPath: String,
    private val comFlow: JsCallback?,
    private val callbackId: String,
    private val callbackFunction: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The three paths are wrapped in Ref.ObjectRef holders, the form uploadRecognitionFile
        // takes; new holders are made on each invoke, so every run starts from the constructor
        // values.
        val newFileDirRef = Ref.ObjectRef<String>().apply { element = newFileDir }
        val fileDirRef = Ref.ObjectRef<String>().apply { element = fileDir }
        val localFileRef = Ref.ObjectRef<String>().apply { element = localFileFullPath }
        uploadRecognitionFile(newFileDirRef, fileDirRef, suffix, localFileRef, comFlow, callbackId, callbackFunction)
    }
}
