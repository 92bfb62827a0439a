/*
 * Asks the server whether a newer build exists, downloads it into app-private storage, verifies it
 * and hands it to ApkInstaller. checkUpdate runs the request in a coroutine, stores the result in
 * updateEntity and, when an update applies, calls one of the caller's lambdas on the main thread
 * and opens UpdateActivity. startDownload depends on that result: it returns at once while
 * updateEntity is null, picks either a notification (notifier) or an in-app TransferCallback
 * (updateCallback), resets progress throttling and calls downloadApk. downloadApk reuses a file
 * already on disk when its MD5 and signature match, otherwise downloads and verifies it, and can
 * delay installation while isSplashActive reports a splash screen.
 */
package com.tellatec.UpdateService

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.ServerConfig
import com.tellatec.passservice.login.LoginManager
import com.tellatec.UpdateService.data.model.SplashTimerBean
import com.tellatec.UpdateService.data.model.UpdateEntity
import com.tellatec.UpdateService.view.UpdateActivity
import com.tellatec.UpdateService.widget.NotifyOreoProgressBar
import com.tellatec.UpdateService.widget.NotifyProgressBar
import common.AppHolder
import util.SpHelper
import util.Logger
import utils.DeviceUtils
import listener.DownloadCallback
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifier.ProgressNotifier
import notification.NotifyProgress
import parser.ResponseParser
import transfer.callback.TransferCallback
import util.FileUtils
import java.io.File
import kotlin.math.max

/**
 * Проверка обновлений, загрузка и установка APK.
 */
object UpdateManager {

    /**
     * The path is fixed, so each download replaces the same default.apk and downloadApk can reuse
     * a previous one.
     */
    private val downloadDir: String = AppHolder.getInstance().app.filesDir.absolutePath
    private val apkPath: String = downloadDir + File.separator + "default.apk"

    /**
     * lastProgress and lastProgressTime throttle onProgress; startDownload sets both to zero
     * before each download.
     */
    private var lastProgress = 0
    private var lastProgressTime = 0L
    /**
     * startDownload sets only one of notifier and updateCallback and clears the other, so calls
     * through the cleared one are skipped by the safe calls.
     */
    private var notifier: NotifyProgress? = null
    private var updateCallback: TransferCallback? = null
    private var updateEntity: UpdateEntity? = null
    /**
     * Filled by isSplashActive and read by downloadApk to compute the install delay.
     */
    private var splashTimer = SplashTimerBean()

    fun checkUpdate(forceUpdate: () -> Unit, normUpdate: () -> Unit, noUpdate: () -> Unit) {
        try {
            // The outer try only covers launching; errors inside the coroutine reach the inner
            // catch.
            GlobalScope.launch {
                try {
                    // ABIs are joined with a trailing '#', e.g. arm64-v8a and armeabi-v7a give
                    // "arm64-v8a#armeabi-v7a#"; an empty list gives "".
                    val abis = Build.SUPPORTED_ABIS
                    val builder = StringBuilder()
                    if (abis.isNotEmpty()) {
                        for (abi in abis) {
                            builder.append(abi)
                            builder.append("#")
                        }
                    }
                    val model = HttpClient.getInstance().doPost()
                        .addParam("supportedABIs", builder.toString())
                        .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
                        .addHeader("Authorization", LoginManager.authToken)
                        .url(ServerConfig.getBaseUrl() + "common/version")
                        .mediaType("application/json; charset=utf-8")
                        .execute(UpdateEntity::class.java)
                    // The as UpdateEntity? cast keeps a null result as null; a non-null value of
                    // another type throws and ends in noUpdate.
                    updateEntity = ResponseParser.parse(model) as UpdateEntity?
                    withContext(Dispatchers.Main) {
                        if (updateEntity == null) {
                            noUpdate()
                            return@withContext
                        }
                        // A null result and isUpdate false both call noUpdate and open no
                        // UpdateActivity.
                        if (updateEntity?.isUpdate == false) {
                            noUpdate()
                            return@withContext
                        }
                        // Only isForceUpdate true calls forceUpdate; false takes the normal path,
                        // and either way UpdateActivity opens afterwards.
                        if (updateEntity?.isForceUpdate == true) {
                            forceUpdate()
                        } else {
                            normUpdate()
                        }
                        val intent = Intent(AppHolder.getInstance().app, UpdateActivity::class.java)
                        // The entity goes to UpdateActivity as an extra while the same reference
                        // stays in updateEntity for startDownload and getEntity.
                        intent.putExtra("updateEntity", updateEntity)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppHolder.getInstance().app.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Network, parse and callback errors inside the coroutine all end in noUpdate,
                    // called on the main thread.
                    withContext(Dispatchers.Main) {
                        noUpdate()
                    }
                }
            }
        } catch (e: Exception) {
            noUpdate()
        }
    }

    fun downloadApk(entity: UpdateEntity) {
        val file = File(apkPath)
        // entity.md5 is compared with == to FileUtils.getFileMd5, so both must use the same text
        // form.
        val md5 = FileUtils.getFileMd5(file)
        // Уже скачанный APK с верным MD5 и подписью ставим сразу
        if (file.exists() && md5 == entity.md5) {
            // If the signature check fails, the code falls through and downloads the file again.
            if (ApkInstaller.checkSignature(file)) {
                // Finishes the notification with code 1 and a pending intent that opens the
                // installer, as after a fresh verified download.
                notifier?.finish(1001, 1, ApkInstaller.installPendingIntent(apkPath, 3000))
                if (entity.isForceUpdate) {
                    // The -2 failure reaches updateCallback one second later whatever the install
                    // outcome; for a notification download updateCallback is null and nothing is
                    // reported.
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateCallback?.onFailure(-2, "\u5b89\u88c5\u5931\u8d25")
                    }, 1000L)
                    ApkInstaller.install(file)
                } else {
                    var delay = 0L
                    // Ждём окончания заставки перед установкой
                    if (isSplashActive() && splashTimer.seconds < 15 && BaseActivity.isAppForeground()) {
                        delay = (splashTimer.seconds * 1000).toLong()
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateCallback?.onFailure(-2, "\u5b89\u88c5\u5931\u8d25")
                    }, 4000 + delay)
                    Handler(Looper.getMainLooper()).postDelayed({
                        ApkInstaller.install(file)
                    }, 3000 + delay)
                }
                return
            }
        }
        // Reached with no reusable file; an empty or null downloadUrl finishes the notification
        // with code 2 and a relaunch intent and reports -1.
        if (TextUtils.isEmpty(entity.downloadUrl)) {
            notifier?.finish(1001, 2, ApkInstaller.launchPendingIntent(3000))
            updateCallback?.onFailure(-1, "\u4e0b\u8f7d\u5730\u5740\u9519\u8bef")
            return
        }
        // fileName and savePath repeat apkPath, so file in the callback refers to the downloaded
        // result.
        HttpClient.getInstance().download()
            .fileName("default.apk")
            .savePath(downloadDir)
            .url(entity.downloadUrl)
            .build()
            .overwrite(true)
            .start(object : DownloadCallback() {
                override fun onSuccess() {
                    // The signature is checked before the MD5; a failure of either finishes with
                    // code 3 and reports -1.
                    if (!ApkInstaller.checkSignature(file)) {
                        notifier?.finish(1001, 3, ApkInstaller.launchPendingIntent(3000))
                        updateCallback?.onFailure(-1, "apk\u6821\u9a8c\u5931\u8d25")
                        return
                    }
                    try {
                        // Any exception while hashing or starting the installer is handled as an
                        // MD5 failure by the catch below.
                        val downloadedMd5 = FileUtils.getFileMd5(file)
                        if (file.exists() && downloadedMd5 == entity.md5) {
                            notifier?.finish(1001, 1, ApkInstaller.installPendingIntent(apkPath, 3000))
                            ApkInstaller.install(file)
                            // Unlike the reused-file path, the installer starts at once with no
                            // splash delay and the -2 follows one second later.
                            Handler(Looper.getMainLooper()).postDelayed({
                                updateCallback?.onFailure(-2, "\u5b89\u88c5\u5931\u8d25")
                            }, 1000L)
                        } else {
                            onMd5Failed()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onMd5Failed()
                    }
                }

                override fun onFailure(e: Exception?) {
                    notifier?.finish(1001, 2, ApkInstaller.launchPendingIntent(3000))
                    Logger.e("XPage----onFail---\u4e0b\u8f7d\u5931\u8d25----" + e?.message)
                    updateCallback?.onFailure(-1, "\u4e0b\u8f7d\u5931\u8d25")
                }

                override fun onProgress(current: Long, total: Long, speed: Long) {
                    if (current > 0L && total > 0L) {
                        // Integer percentage, floored, then raised to at least 1: 5 MB of 200 MB
                        // gives 2, 1 MB of 300 MB gives 0 and becomes 1.
                        val progress = max((100 * current / total).toInt(), 1)
                        val elapsed = System.currentTimeMillis() - lastProgressTime
                        // Обновляем не чаще раза в секунду
                        if (progress - lastProgress >= 1 && elapsed > 1000L) {
                            lastProgress = progress
                            lastProgressTime = System.currentTimeMillis()
                            notifier?.updateProgress(1001, progress)
                            updateCallback?.onProgress(current, total)
                        }
                    }
                }

                // Helper on the anonymous callback, shared by both MD5 failure branches of
                // onSuccess.
                fun onMd5Failed() {
                    notifier?.finish(1001, 3, ApkInstaller.launchPendingIntent(3000))
                    updateCallback?.onFailure(-1, "apk\u7684Md5\u6821\u9a8c\u5931\u8d25")
                }
            })
    }

    /**
     * Returns whatever the last checkUpdate stored; it stays null until a check gets as far as
     * parsing.
     */
    fun getEntity(): UpdateEntity? {
        return updateEntity
    }

    fun isSplashActive(): Boolean {
        try {
            // The splash settings are a JSON string in the "config" preferences; an empty value
            // means no splash.
            val json = SpHelper.with("config").getString("cyaxz_android_splashs")
            if (TextUtils.isEmpty(json)) {
                return false
            }
            val obj = JSON.parseObject(json) ?: return false
            val splashs = obj.getJSONArray("splashs") ?: return false
            if (!obj.getBoolean("isOpen")) {
                return false
            }
            // Only the first entry of splashs is used; an empty array, or a first entry with
            // neither startTime nor endTime, means no splash.
            if (splashs.size == 0) {
                return false
            }
            // A first entry that is not a JSON object throws, and the catch returns false.
            val splashObject = splashs[0] as JSONObject
            if (TextUtils.isEmpty(splashObject.getString("startTime")) && TextUtils.isEmpty(splashObject.getString("endTime"))) {
                return false
            }
            splashTimer.startTime = splashObject.getLong("startTime") ?: 0L
            // A missing startTime becomes 0 and a missing endTime becomes now plus 5000 seconds,
            // so one bound is enough to define a window.
            splashTimer.endTime = splashObject.getLong("endTime") ?: (System.currentTimeMillis() / 1000 + 5000)
            splashTimer.image = splashObject.getString("image")
            splashTimer.padImage = splashObject.getString("padImage")
            splashTimer.seconds = splashObject.getInteger("seconds")
            // A phone needs a non-empty image and a tablet a non-empty padImage.
            val hasImage = if (!DeviceUtils.isPad(AppHolder.getInstance().app) && !splashTimer.image.equals("")) {
                true
            } else {
                DeviceUtils.isPad(AppHolder.getInstance().app) && !splashTimer.padImage.equals("")
            }
            // Times are in seconds: active only when now lies strictly between startTime and
            // endTime, seconds is positive and an image exists; splashTimer stays filled even when
            // this returns false.
            return System.currentTimeMillis() / 1000 > splashTimer.startTime &&
                System.currentTimeMillis() / 1000 < splashTimer.endTime &&
                splashTimer.seconds > 0 && hasImage
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun startDownload(inApp: Boolean, callback: TransferCallback?) {
        if (updateEntity == null) {
            return
        }
        // Without inApp, progress goes to a system notification (the Oreo variant on API 26+) and
        // callback is ignored; with inApp only callback is used.
        if (!inApp) {
            val progressBar: ProgressNotifier = if (Build.VERSION.SDK_INT >= 26) {
                NotifyOreoProgressBar(AppHolder.getInstance().app)
            } else {
                NotifyProgressBar(AppHolder.getInstance().app)
            }
            notifier = progressBar
            updateCallback = null
        } else {
            notifier = null
            updateCallback = callback
        }
        try {
            lastProgress = 0
            lastProgressTime = 0L
            // Cancelling before showing replaces any earlier notification under the same 1001 with
            // a fresh one.
            notifier?.cancel(1001)
            notifier?.show(1001, ApkInstaller.launchPendingIntent(3000))
            // updateEntity was checked at the top; exceptions thrown here are printed and
            // swallowed, while later download results arrive through the DownloadCallback.
            downloadApk(updateEntity!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
