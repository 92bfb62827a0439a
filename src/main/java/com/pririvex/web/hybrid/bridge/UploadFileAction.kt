/*
 * Gathers COS upload settings from the page's params, with each missing one becoming "", and hands
 * the local file to CosUploader. The cast to HybridWebFragment throws if comFlow is null or of
 * another type. The lambda returns "" right away. The page learns the outcome later, through the
 * listener: "0" with fileId on success, "1" with fileId on failure.
 */
package com.pririvex.web.hybrid.bridge

import common.AppHolder
import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import com.tellatec.image.data.model.TempTokenResponse
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import cos.CosUploadListener
import cos.CosUploader

internal val UploadFileAction:(Boolean, String, String, JSONObject?, JsCallback?) -> String
    get() = { _, callbackId, callbackFunction, params, comFlow ->
        //上传文件
        val map = HashMap<String, String>()
        val localFileFullPath = params?.getString("localFileFullPath") ?: ""
        map["localFileFullPath"] = localFileFullPath //文件路径
        val regionName = params?.getString("regionName") ?: ""
        map["regionName"] = regionName//地域
        val bucketName = params?.getString("bucketName") ?: ""
        map["bucketName"] = bucketName//桶
        val secretID = params?.getString("secretID") ?: ""
        map["secretID"] = secretID//secretId
        val secretKey = params?.getString("secretKey") ?: ""
        map["secretKey"] = secretKey//secretKey
        val token = params?.getString("token") ?: ""
        map["token"] = token//token
        val remoteFileName = params?.getString("remoteFileName") ?: ""
        map["remoteFileName"] = remoteFileName//文件名
        val startTime = params?.getString("startTime") ?: ""
        map["startTime"] = startTime//startTime
        val expiredTime = params?.getString("expiredTime") ?: ""
        map["expiredTime"] = expiredTime//expiredTime

        //日志中不输出密钥和token
        println("map初始内容~~~~${map.filterKeys { it != "secretID" && it != "secretKey" && it != "token" }}")
        // The page's COS key and target go into the uploader as a temporary key; the result goes back to the page.
        val config = TempTokenResponse().apply {
            // The param names map onto the config fields: regionName→region, secretID→tmpSecretId,
            // and so on.
            region = regionName; bucket = bucketName; tmpSecretId = secretID; tmpSecretKey = secretKey
            // The local vals startTime and expiredTime shadow the config's properties inside
            // apply, so "this." is required; unqualified, the assignment would target the local
            // val. remoteFileName becomes fileDir.
            sessionToken = token; this.startTime = startTime; this.expiredTime = expiredTime; fileDir = remoteFileName
        }
        CosUploader((comFlow as HybridWebFragment).requireActivity(), config, object : CosUploadListener {
            // After the cast above, comFlow is smart-cast to non-null, so the listener calls need
            // no null check.
            override fun onSuccess(result: COSXMLUploadTask.COSXMLUploadTaskResult, fileId: String) {
                comFlow.onJsCallback(callbackId, "0", callbackFunction, fileId)
            }

            override fun onFailed(fileId: String) {
                comFlow.onJsCallback(callbackId, "1", callbackFunction, fileId)
            }

            // Progress updates are not forwarded to the page.
            override fun onProgress(current: Long, total: Long) {
            }
        }).upload(localFileFullPath)
        ""
    }
