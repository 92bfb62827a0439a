package com.pririvex.web.hybrid.bridge

import app.AppHolder
import callback.JsCallback
import com.alibaba.fastjson.JSONObject
import upload.CosUploader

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
        CosUploader.setConfig(AppHolder.instance().app, map)
        CosUploader.upload(AppHolder.instance().app, map, callbackId, callbackFunction, comFlow)
        ""
    }
