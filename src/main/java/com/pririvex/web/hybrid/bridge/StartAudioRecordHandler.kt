/*
 * Handles the bridge call that starts recording microphone audio to an AAC file. It requests
 * RECORD_AUDIO through PermissionRequest and shows the tips text in both the rationale dialog and
 * the settings dialog. All work happens in the request result callback, after invoke has already
 * returned. When permission is granted, it stops any recording flagged in MediaBridge, configures
 * a MediaRecorder, and stores the flag, output path and recorder in MediaBridge for
 * StopAudioRecordHandler. It replies 0 or 1 with empty data; on denial it replies 0 with an error
 * JSON.
 */
package com.pririvex.web.hybrid.bridge

import android.media.MediaRecorder
import android.text.format.DateFormat
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.R
import com.pririvex.web.fragment.HybridWebFragment
import permission.ui.PermissionRationaleDialog
import java.io.File
import java.util.Calendar
import java.util.Locale
import jsbridge.JsCallback
import app.permission.PermissionRequest
import common.AppHolder
import util.Logger

/**
 * description ： 开始录音
 */

object StartAudioRecordHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {

        // Casting here means a null callback, or one that is not a HybridWebFragment, throws
        // before any permission request is made.
        val callback = callback as HybridWebFragment

        val tips = "是否允许" + AppHolder.getInstance().app.getString(R.string.app_name) + "APP\n申请录音权限用于语音输入"
        PermissionRequest.with(callback)
            .permission(android.Manifest.permission.RECORD_AUDIO)
            .build()
            .onExplainRequestReason { scope, deniedList, allGranted ->
                if (allGranted) {
                    scope.showRequestReasonDialog(deniedList, tips, "确定", "取消")
                }
            }
            .onForwardToSettings { scope, deniedList ->
                val rationaleDialog = PermissionRationaleDialog(
                    callback.requireActivity(), tips, deniedList
                )
                scope.showForwardToSettingsDialog(rationaleDialog)
            }
            .request { allGranted, grantedList, deniedList ->
                var errorStr = "0"
                if (allGranted) {
                    //有录音权限该干啥就干啥
                    if (MediaBridge.isRecording) {
                        MediaBridge.stopRecording()
                    }
                    val mediaBridge = MediaBridge
                    // The flag is set before setup, so it is true while preparing; the catch block
                    // resets it to false if any step fails.
                    MediaBridge.isRecording = true

                    val relativePath = params?.getString("relativePath")
                    var createdRecorder: MediaRecorder? = null

                    // MediaRecorder calls must follow this order: source, output format, encoder
                    // and its settings, output file, prepare, start. Out of order they throw
                    // IllegalStateException, which the catch turns into error code 1.
                    try {
                        val mMediaRecorder = MediaRecorder()
                        createdRecorder = mMediaRecorder
                        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        // Encodes AAC at 128000 bit/s, 32000 Hz and two channels; a device that
                        // rejects these may fail in prepare or start, which is reported as code 1.
                        mMediaRecorder.setAudioEncodingBitRate(128000)
                        mMediaRecorder.setAudioSamplingRate(32000)
                        mMediaRecorder.setAudioChannels(2)
                        // The name uses a timestamp to the second, so two starts within the same
                        // second use the same file name.
                        val fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString() + ".aac"
                        val baseDir = AppHolder.getInstance().app.filesDir
                        // A null relativePath is concatenated as the text "null", which gives a
                        // subdirectory named null.
                        val fileDir =
                            baseDir.absolutePath + File.separator + relativePath
                        val file = File(fileDir)
                        // Comparing canonical paths resolves ".." segments and symlinks, so a
                        // relativePath such as "../x" resolves outside filesDir and is rejected
                        // below.
                        val basePath = baseDir.canonicalPath
                        val targetPath = file.canonicalPath
                        if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
                            throw IllegalArgumentException("relativePath must stay inside the files directory")
                        }
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        // recordPath keeps the non-canonical fileDir form; StopAudioRecordHandler
                        // reads it back to report fullUrl and measure duration.
                        MediaBridge.recordPath = fileDir + File.separator + fileName
                        mMediaRecorder.setOutputFile(MediaBridge.recordPath)
                        mMediaRecorder.prepare()
                        mMediaRecorder.start()

                        // The recorder is stored only after start succeeds.
                        MediaBridge.recorder = mMediaRecorder
                    } catch (e1: Exception) {
                        val mediaBridge = MediaBridge
                        MediaBridge.isRecording = false
                        // createdRecorder lets a recorder that failed during setup be released
                        // even though it never reached MediaBridge.recorder.
                        createdRecorder?.release()
                        MediaBridge.recordPath = ""
                        errorStr = "1"
                        Logger.error("call startAmr(File mRecAudioFile) failed!" + e1.message)
                    } finally {

                        // Runs after both success and failure, reporting errorStr as 0 or 1 with
                        // empty data.
                        callback?.onJsCallback(
                            callbackId,
                            errorStr,
                            handlerName,
                            ""
                        )
                    }
                } else {
                    // A denial is reported with code 0 and an error field in the JSON, so the page
                    // must check error rather than the code.
                    val result = JSONObject()
                    result["fullUrl"] = ""
                    result["audioLength"] = 0
                    result["text"] = ""
                    result["error"] = "没有录音权限"
                    callback?.onJsCallback(
                        callbackId,
                        "0",
                        handlerName,
                        result.toJSONString()
                    )

                }
            }
        // Returns at once; the result arrives later through onJsCallback.
        return ""
    }

}
