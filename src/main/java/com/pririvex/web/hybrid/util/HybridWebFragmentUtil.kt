/*
 * Supports a hybrid web fragment with device-side tasks: clearing empty cache folders, decoding,
 * shrinking and saving images, copying and sizing content URIs, answering camera, album and
 * file-pick results, checking uploaded photos for a person, resetting environment preferences,
 * reporting volume, and sizing a camera view. Activity results run through handleActivityResult,
 * then decodeScaledBitmap, compressBitmap and saveBitmap, and the saved paths go back to the page
 * as a JSON array through onJsCallback. Callback names, ids, the photo path and the scale flag
 * come from static fields on MediaBridge and FileBridge, so those fields are read at the moment
 * the result arrives. Environment switches are kept in the "sp_main" preferences.
 */
package com.pririvex.web.hybrid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import callback.PictureSelectCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.manager.AppServiceManager
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.data.model.FaceScanResp
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.bridge.FileBridge
import com.pririvex.web.hybrid.bridge.MediaBridge
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import state.DownloadState
import jsbridge.JsCallback
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import parser.ResponseParser
import picker.ImagePicker
import upload.LogUploader
import common.AppHolder
import util.Logger
import util.SpHelper
import utils.ToastUtils
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * Has no fields; each method works only on its arguments and on shared static state (bridges,
 * preferences, the application holder).
 */
class HybridWebFragmentUtil {

    /**
     * 功能描述：清除部分turbo缓存
     */
    fun clearTurboCache() {
        // For each of the prod, test and pre environments, the folder and its manifest JSON are
        // deleted only when the folder is missing or has no entries; a folder with content is left
        // untouched. Any exception is printed and ends the cleanup early.
        try {
            val mFilePath = FileBridge.getFilesDirPath()
            var folder1 = File("$mFilePath/main-turbo_prod")
            // listFiles() returns null when the path is not a directory or cannot be read, so a
            // plain file at this path also counts as empty and is removed.
            if (!folder1.exists() || folder1.listFiles() == null || folder1.listFiles().size == 0) {
                val json1 = File("$mFilePath/manifest-turbo_prod.json")
                json1.delete()
                folder1.deleteRecursively()
            }
            folder1 = File("$mFilePath/main-turbo_test")
            if (!folder1.exists() || folder1.listFiles() == null || folder1.listFiles().size == 0) {
                val json1 = File("$mFilePath/manifest-turbo_test.json")
                json1.delete()
                folder1.deleteRecursively()
            }
            // 预发缓存
            folder1 = File("$mFilePath/main-turbo_pre")
            if (!folder1.exists() || folder1.listFiles() == null || folder1.listFiles().size == 0) {
                val json1 = File("$mFilePath/manifest-turbo_pre.json")
                json1.delete()
                folder1.deleteRecursively()
            }
            // folder1 points to the pre folder by now, so only that folder's state is printed.
            println("preFolder~~~~${folder1.exists()}~~~~${folder1.listFiles()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 循环降低JPEG质量压缩图片，直到不超过maxSize KB
    fun compressBitmap(image: Bitmap, maxSize: Int): Bitmap? {
        // Encodes at JPEG quality 100, then lowers the quality by 10 on each pass while the
        // encoded size is over maxSize KB. The final bytes are decoded into a new Bitmap with the
        // same pixel size and the compression loss baked in.
        val byteArrayOutputStream = ByteArrayOutputStream()
        var options = 100
        image.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream) // 质量压缩至baos中
        var lenght = byteArrayOutputStream.toByteArray().size
        // Integer division: with maxSize 1024, an encoding of 1,049,599 bytes gives 1024, which is
        // not over the limit, so the loop stops.
        while (lenght / 1024 > maxSize) {
            byteArrayOutputStream.reset() // 重置baos即清空
            options -= 10 // 每次质量压减十分之一
            image.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream) // 质量压缩至baos中
            lenght = byteArrayOutputStream.toByteArray().size
        }
        val inputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        // decodeStream returns null if the bytes cannot be decoded, which is why the result is
        // nullable.
        return BitmapFactory.decodeStream(inputStream, null, null)
    }

    /**
     * 功能描述：保存一个地址的文件
     * @param context 上下文对象
     * @param uri 地址
     * @param parentPath 保存的文件夹地址
     * @param destinationFileName 保存的文件名称
     * @return 返回文件地址
     */
    @Throws(FileNotFoundException::class)
    fun copyUriToFile(context: Context, uri: Uri, parentPath: String, destinationFileName: String): File? {
        // The stream is opened before the try, so a FileNotFoundException from the resolver
        // reaches the caller, as declared. Later exceptions are printed and the method returns
        // null.
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        val outputStream: FileOutputStream
        try {
            val destinationFile: File
            if (!File(parentPath).exists()) {
                // mkdir creates only the last directory, so the parent of parentPath has to exist
                // already.
                File(parentPath).mkdir()
            }
            destinationFile = File(parentPath, destinationFileName)
            // 创建目标文件输出流
            outputStream = FileOutputStream(destinationFile)
            // 将流复制到目标文件
            outputStream.use { outStream ->
                inputStream?.copyTo(outStream)
            }
            return destinationFile
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return null
    }

    /**
     * 按宽高中较大的缩放比例采样解码图片，再按大小压缩
     *
     * @param maxSize 最大值多少(KB)
     */
    fun decodeScaledBitmap(path: String?, w: Float, h: Float, maxSize: Int): Bitmap? {
        // Two-pass decode. The first pass only reads the dimensions. The sample size is the larger
        // of the integer ratios srcWidth/w and srcHeight/h, with a minimum of 1. Example:
        // 4000x3000 against 1000x1000 gives ratios 4 and 3, so 4, and the image decodes at about
        // 1000x750 before compressBitmap limits it to maxSize KB.
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, opts)
        opts.inJustDecodeBounds = false
        val srcWidth = opts.outWidth
        val srcHeight = opts.outHeight
        var inSampleSize = 1
        val widthScale = (srcWidth / w).toInt()
        val heightScale = (srcHeight / h).toInt()
        inSampleSize = if (widthScale < heightScale) {
            heightScale
        } else {
            widthScale
        }
        // Images already smaller than w or h give a ratio of 0, which this raises to 1 (full
        // size).
        if (inSampleSize <= 1) inSampleSize = 1
        opts.inSampleSize = inSampleSize
        val bitmap = BitmapFactory.decodeFile(path, opts)
        return compressBitmap(bitmap, maxSize)
    }

    // 获取uri对应文件的大小(字节)，查询不到时读取流的可用长度
    fun getUriFileSize(context: Context, uri: Uri): Long {
        // -1 means unknown. The SIZE column is tried first; if it is missing, the cursor is empty,
        // or it reports 0, the count comes from the stream's available(). If an exception occurs,
        // whatever value was reached is returned, possibly -1.
        var size = -1L
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex != -1 && cursor.moveToFirst()) {
                    size = cursor.getLong(nameIndex)
                }
            }
            if (size == -1L || size == 0L) {
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    size = inputStream.available().toLong()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 功能描述：获取文件类型后缀
     * @param uri 文件的uri
     */
    fun getFileExtension(uri: Uri): String? {
        // Uses the MIME type the resolver reports. When there is no type or no mapped extension,
        // the result is null, and the callers here then use an empty suffix.
        val contentResolver = AppHolder.getInstance().app.contentResolver
        val mimeType = contentResolver.getType(uri)
        return android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    fun getScreenHeight(context: Context?): Int {
        val resources = AppHolder.getInstance().app.resources
        val displayMetrics = resources.displayMetrics
        return displayMetrics.heightPixels
    }

    /**
     * 功能描述：获取上传图片token
     */
    @Throws(Exception::class)
    fun fetchTempToken(): TempTokenResponse? {
        // Blocking GET on the calling thread with the query type=8, the CommonInfo header as JSON
        // and the login token. Exceptions from the request propagate. A null from ResponseParser
        // gives a null result.
        val params: MutableMap<String, String> = HashMap()
        params["type"] = "8"
        val data = HttpClient.getInstance().doGet()
            .params(params)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(UrlConfig.getBaseUrl() + "ability/v1/auth/tencent")
            .build().execute(TempTokenResponse::class.java)
        return ResponseParser.parse(data) as TempTokenResponse?
    }

    // 整个页面(decorView)的高度，含被键盘遮住的部分
    fun getDecorHeight(activity: Activity?): Int {
        // Returns 0 if the activity, window or view is null. Subtracting getVisibleFrameHeight
        // from this value gives the part of the window outside the visible frame.
        return activity?.window?.decorView?.rootView?.height ?: 0
    }

    /** After a login expiry: the token a page set (setToken) no longer holds. */
    fun resetLoginState() {
        // Removes only the "token" key; other entries in that preferences file are kept.
        SpHelper.getSp("dybx_sp_common_config").remove("token")
    }

    // 获取整个页面可见的高度(不包含虚拟导航键的高度)
    fun getVisibleFrameHeight(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        val rect = Rect()
        // Fills rect with the visible part of the window, so its height leaves out the system bars
        // and anything covering the window, such as the soft keyboard.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }


    /**
     * 功能概述：上传图片并识别图中是否有人
     * @param imgFilePath 需要识别的图片地址 必须
     * @param id 返回h5方法需要的id 必须 以判断是哪张图的回调
     */
    fun ifPicHasMan(comFlow: JsCallback?, id: String, imgFilePath: String) {
        // Fetches an upload token, uploads the image, then POSTs the uploaded URL to face
        // detection and reports existMan(id, is_exist). Every failure path shown reports
        // existMan(id, false), so the page can match answers to images by id.
        try {
            // If no token is returned, existMan reports false for this id and the method ends.
            val response = fetchTempToken() ?: run {
                (comFlow as HybridWebFragment?)?.existMan(id, false) // 回传false
                return
            }
            // The upload uses tempFileDir; when the server leaves it empty, fileDir is used
            // instead.
            if (TextUtils.isEmpty(response.tempFileDir)) {
                response.tempFileDir = response.fileDir
            }

            // 上传图片
            LogUploader.upload((comFlow as HybridWebFragment).activity as Activity, response, imgFilePath, object : PictureSelectCallback {
                override fun onSuccess(responseBeanJson: String) {
                    Logger.e("上传地址：" + responseBeanJson)
                    // The coroutine is not tied to the fragment's lifecycle, and existMan is
                    // called from an IO dispatcher thread.
                    GlobalScope.launch { // 使用 GlobalScope 创建协程
                        withContext(Dispatchers.IO) {
                            try {
                                // The upload callback's JSON is read back into TempTokenResponse;
                                // only tempImgUrl is used.
                                val responseBean = JSON.parseObject(responseBeanJson, TempTokenResponse::class.java)
                                val params: MutableMap<String, String> = HashMap()
                                params["img_url"] = "${responseBean.tempImgUrl}"
                                println("~~~识别~~~${responseBean.tempImgUrl}~~~$imgFilePath")

                                val data = HttpClient.getInstance().doPost()
                                    .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
                                    .addHeader("Authorization", AppServiceManager.loginService.getToken())
                                    .params(params)
                                    .url(UrlConfig.apiBaseUrl + "ability/v1/face/detect")
                                    .contentType("application/json; charset=utf-8")
                                    .execute(FaceScanResp::class.java)

                                // When the parsed result is null, existMan is not called for this
                                // id.
                                val exploreCreateResp = ResponseParser.parse(data) as FaceScanResp? // 返回解析数据
                                if (exploreCreateResp != null) {
                                    if (exploreCreateResp.is_exist) {
                                        (comFlow as HybridWebFragment?)?.existMan(id, true)
                                    } else {
                                        (comFlow as HybridWebFragment?)?.existMan(id, false)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                (comFlow as HybridWebFragment?)?.existMan(id, false) // 回传false
                            }
                        }
                    }
                }

                // A failed upload reports false for this id. onProgress below ignores progress
                // updates.
                override fun onFailure(fileId: String) {
                    (comFlow as HybridWebFragment?)?.existMan(id, false) // 回传false
                }

                override fun onProgress(uploadedBytes: Long, totalBytes: Long) {
                }
            })
        } catch (e: Exception) {
            // Catches only failures during the token fetch and upload setup; errors in the
            // asynchronous callbacks are handled inside them.
            e.printStackTrace()
            (comFlow as HybridWebFragment).existMan(id, false) // 回传false
        }
    }

    /**
     * 功能描述：处理拍照、相册及文件选择的回传结果
     */
    fun handleActivityResult(hybridWebFragment: HybridWebFragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // Two independent branches. requestCode 1 (album) or 10 (camera) saves copies of the
        // images and calls back with MediaBridge's name and id; requestCode 8388678 copies a
        // picked file and calls back with FileBridge's fields. Status codes: "0" success, "1"
        // missing file or rejected file, "2" exception or cancelled pick.
        try {
            System.out.println("~~~~接收图片1~~~${resultCode}~~~${requestCode}")
            // When the result is not OK, the image branch sends no callback.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1 || requestCode == 10) {
                    System.out.println("~~~~照相数据~~${data?.extras?.get("data")}~~${MediaBridge.photoPath}~~~${File(MediaBridge.photoPath).exists()}~~${data?.extras}~~${data?.extras?.get("data")}~~~~~~~")
                    // Album results can hold several paths; the camera result is always the single
                    // path in MediaBridge.photoPath.
                    val selectedImages = if (requestCode == 1) { // 相册
                        ImagePicker.obtainPathResult(data)
                    } else { // 拍照的时候
                        listOf(MediaBridge.photoPath) // 获取到路径
                    }

                    System.out.println("~~集合数据~~~~" + selectedImages.size)
                    var arrayList = ArrayList<String>()
                    // 处理所有图片
                    for (imagePicker in selectedImages) {
                        System.out.println("~~~~请求响应码2~~~${resultCode}~~~${requestCode}~~~${selectedImages.size}")
                        if (imagePicker != null && imagePicker != "") {
                            System.out.println("~~~~接收图片3~~~" + imagePicker)
                            if (!TextUtils.isEmpty(imagePicker)) {
                                val file = File(imagePicker)
                                System.out.println("~~~~接收图片4~~~${imagePicker}~~${file.exists()}~~${file.isFile}")
                                if (file.exists() && file.isFile) {
                                    System.out.println("~~~~接收图片5~~~" + file.path)
                                    // 加载压缩图片
                                    val bitmap = if (MediaBridge.cameraScale.equals("1")) { // 不压缩直接获取原图片
                                        System.out.println("~~~~不压缩直接获取原图片")
                                        BitmapFactory.decodeFile(imagePicker)
                                    } else { // 按大小和尺寸压缩图片
                                        System.out.println("~~~~按大小和尺寸压缩图片")
                                        // A null from decodeScaledBitmap throws here and ends in
                                        // the outer catch, giving status "2".
                                        decodeScaledBitmap(imagePicker, 1000f, 1000f, 1024)!!
                                    }

                                    // The .jpg ending makes saveBitmap write JPEG at quality 100,
                                    // under filesDir/photos.
                                    val filePath = hybridWebFragment.activity?.filesDir?.absolutePath + File.separator + "photos" + File.separator + System.currentTimeMillis() + ".jpg"

                                    // An image that fails to save is left out of the array without
                                    // any error being reported.
                                    if (saveBitmap(bitmap, filePath)) {
                                        System.out.println("~~~~保存图片6完成~~~~~${MediaBridge.cameraCallbackName}~~${MediaBridge.cameraCallbackId}~~~$filePath")
                                        arrayList.add(filePath) // 地址回传
                                    }
                                } else { // 文件不存在或不是文件
                                    // One missing path stops everything: status "1" is sent, and
                                    // images already saved in this call are not reported.
                                    hybridWebFragment.onJsCallback(MediaBridge.cameraCallbackName, "1", MediaBridge.cameraCallbackId, "")
                                    return
                                }
                            }
                        }
                    }

                    // 获取字符串数组
                    val resultArr = JSONArray(arrayList)
                    // The camera temp file is deleted after processing, for album picks too.
                    File(MediaBridge.photoPath).delete()
                    // Status "0" with a JSON array string of the saved paths, for example
                    // ["/data/.../photos/1700000000000.jpg"].
                    hybridWebFragment.onJsCallback(MediaBridge.cameraCallbackName, "0", MediaBridge.cameraCallbackId, resultArr.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hybridWebFragment.onJsCallback(MediaBridge.cameraCallbackName, "2", MediaBridge.cameraCallbackId, "")
        }

        System.out.println("~~~~接收回传文件1~~~${requestCode}~~~${resultCode}~~~${data}")
        if (requestCode == 8388678) {
            try {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // A missing data URI throws here and leads to status "1" from the catch below.
                    val uri = data.data!!

                    // The size limit is 500 MB: a 600 MB file gives 600.0, so it is rejected with
                    // a toast and status "1". An unknown size of -1 gives a negative value and
                    // passes.
                    if (bytesToMb(getUriFileSize(AppHolder.getInstance().app, uri)) < 500) {
                        val filePath = AppHolder.getInstance().app.filesDir.absolutePath + "/tempFile"
                        // The name is the current milliseconds plus an extension when one is
                        // known, for example "1700000000000.pdf".
                        val fileName = System.currentTimeMillis().toString() + (getFileExtension(uri)?.let { ".$it" } ?: "")
                        // A failed copy becomes an IOException so the catch below reports status
                        // "1".
                        copyUriToFile(AppHolder.getInstance().app, uri, filePath, fileName) ?: throw IOException("copy failed")
                        // 数据回传
                        val resultJson = JSONObject()
                        resultJson["path"] = "$filePath/$fileName"
                        resultJson["fileName"] = fileName
                        resultJson["suffix"] = getFileExtension(uri) ?: "" // 文件后缀
                        // Size in KB as a decimal string: 1,536,000 bytes gives "1500.0".
                        resultJson["fileSize"] = "${bytesToKb(getUriFileSize(AppHolder.getInstance().app, uri))}" // 单位KB
                        // FileBridge.filePath and folderPath fill the same argument positions as
                        // cameraCallbackName and cameraCallbackId in the image branch.
                        hybridWebFragment.onJsCallback(FileBridge.filePath, "0", FileBridge.folderPath, resultJson.toString())
                    } else {
                        ToastUtils.show("文件过大，无法传送识别~")
                        hybridWebFragment.onJsCallback(FileBridge.filePath, "1", FileBridge.folderPath, "")
                    }
                } else {
                    // Status "2" covers a cancelled pick or a missing Intent.
                    hybridWebFragment.onJsCallback(FileBridge.filePath, "2", FileBridge.folderPath, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hybridWebFragment.onJsCallback(FileBridge.filePath, "1", FileBridge.folderPath, "")
            }
        }
    }


    class PreloadListener : ITXVodPreloadListener {
        override fun onComplete(taskID: Int, url: String) {
            "~~~preload: onComplete: url: $url"
        }

        override fun onError(taskID: Int, url: String, code: Int, msg: String) {
            "~~~preload: onError: url: $url, code: $code, msg: $msg"
        }
    }

    // 视频预加载
    fun preloadVideo(url: String, startTimeMs: Float) {
        // 可选：设置缓存目录
        val externalFilesDir =
            AppHolder.getInstance().app.getExternalFilesDir(null)
        // The player cache folder and size are set only when external storage is available;
        // otherwise the preload runs without setting them.
        if (externalFilesDir != null) {
            TXPlayerGlobalSetting.setCacheFolderPath(externalFilesDir.path + "/PlayerCache")
            TXPlayerGlobalSetting.setMaxCacheSize(1024) // 可选：设置缓存大小
        }
        // Each call starts a separate preload task with its own new PreloadListener.
        TXVodPreloadManager.getInstance(AppHolder.getInstance().app).startPreload(url, startTimeMs, 2073600L, PreloadListener())
    }

    /**
     * 功能描述：注册全局的音量变更监听
     */
    fun registerVolumeObserver(hybridWebFragment: HybridWebFragment): VolumeObserver {
        // Handler() binds to the calling thread's Looper, so this has to run on a thread that has
        // one, such as the main thread.
        val observer = VolumeObserver(Handler(), hybridWebFragment.context, hybridWebFragment)
        // Watches every Settings.System URI, including descendants. With a null context, the
        // observer is returned without being registered. The caller keeps the returned object so
        // it can unregister it.
        hybridWebFragment.context?.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI, true, observer) // 监听音量变化
        return observer
    }

    /**
     * 功能描述：开关打开时，把H5地址中midStr之前的部分替换为本地保存的地址
     */
    fun replaceH5Host(url: String, midStr: String): String {
        // Replaces the host only when all three hold: the switch is on, the saved prefix is not
        // empty, and url contains midStr. Otherwise url is returned unchanged.
        var value = SpHelper.getPrefs("sp_main").getString("KEY_TEMP_H5_IP", "")

        if (SpHelper.getPrefs("sp_main").getBoolean("KEY_TEMP_H5_IP_SWITCH", false) && value != "" && url.contains(midStr)) {
            // With saved prefix P, url "X/h5/page" and midStr "/h5/", the result is "P/h5/page".
            // Everything after the first midStr is kept.
            return SpHelper.getPrefs("sp_main").getString("KEY_TEMP_H5_IP", "ERROR_IP") + "$midStr${url.substringAfter(midStr)}"
        }
        return url
    }

    // 重置环境设置，之前不是默认环境时启动重启倒计时
    fun resetEnvSettings() {
        // Reads both settings before removing them, so the countdown decision reflects the
        // environment that was active before the reset.
        var isDeCountDown = false
        val isProduction = SpHelper.getPrefs("sp_main").getBoolean("APP_ENV", true)
        val selectButton = SpHelper.getPrefs("sp_main").getString("KEY_EXPLORING_RADIO_BUTTON_SELECT", "")

        // Example: APP_ENV false, or any saved radio selection, turns on the countdown; APP_ENV
        // true with an empty selection does not.
        if (!isProduction || !TextUtils.isEmpty(selectButton)) {
            isDeCountDown = true
        }
        // 重置环境变量
        SpHelper.getPrefs("sp_main").remove("APP_ENV")
        DownloadState.resetState(true)
        // 清除预发/灰测的地址切换
        SpHelper.getPrefs("sp_main").remove("KEY_EXPLORING_RADIO_BUTTON_SELECT") // 清除开关环境值
        if (isDeCountDown) { // 不是官方环境就进入倒计时
            // Starts the countdown thread only after the preferences have been cleared.
            ResetEnvThread().start()
        }
    }

    /**
     * The format follows the file extension: a path ending in ".png" (any case) writes PNG, and
     * any other ending writes JPEG, both at quality 100. Missing parent directories are created.
     * Returns compress's result, or false on file errors.
     */
    fun saveBitmap(bm: Bitmap, filePath: String): Boolean {
        try {
            var f = File(filePath)
            f.deleteOnExit()
            if (!f.parentFile.exists()) {
                f.parentFile.mkdirs()
            }
            // 创建目标文件输出流
            BufferedOutputStream(FileOutputStream(f)).use { fOut ->
                var result: Boolean
                // The result is returned from inside use, so the stream is flushed and closed
                // before the method returns.
                result = if (filePath.lowercase(Locale.getDefault()).endsWith(".png")) {
                    bm.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                } else {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                }
                fOut.flush()
                return result
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (io: IOException) {
            io.printStackTrace()
        }
        return false
    }

    /**
     * Binary units: 1,048,576 bytes gives 1024.0 here and 1.0 in bytesToMb.
     */
    fun bytesToKb(bytes: Long): Double {
        return bytes / 1024.0
    }

    fun bytesToMb(bytes: Long): Double {
        return bytes / (1024.0 * 1024.0)
    }

    /**
     * Does nothing when view is null. Otherwise, 500 ms later on the view's thread, it reads the
     * music stream volume and sends it as a truncated percentage: 7 of 15 gives 46.66, so 46. The
     * percentage goes to the page's onVolumeChange, and the raw level goes to volumeObserver.
     */
    fun delayedVolumeUpdate(view: View?, hybridWebFragment: HybridWebFragment) {
        if (view != null) {
            view.postDelayed({
                // 通知 JS 音量变化
                try {
                    // A null context makes this cast throw; the catch absorbs it and nothing is
                    // sent.
                    val audioManager = hybridWebFragment.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val currentDeviceVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) // 当前的音量
                    var percent = ((currentDeviceVolume.toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100).toInt() // 占比
                    hybridWebFragment.window("window[\"onVolumeChange\"]($percent)", null) // 回传h5
                    hybridWebFragment.volumeObserver?.onVolumeChange(currentDeviceVolume) // 回传全局
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 500)
        }
    }

    /**
     * Bean sizes and centers are fractions of the container's measured size, so the container must
     * already be laid out. Example: 1080x1920 with width 0.8, height 0.5, centerX 0.5, centerY 0.4
     * gives 864x960, left margin 540-432=108, top margin 768-480=288.
     */
    fun adjustCameraLayout(bean: CustomCameraBean, parentView: View, mSwipeRefreshContainer: SwipeRefreshContainer): Array<Int> {
        val screenWidth = mSwipeRefreshContainer.measuredWidth
        val screenHeight = mSwipeRefreshContainer.measuredHeight
        val centerWidth = (bean.width * screenWidth).toInt()
        val centerHeight = (bean.height * screenHeight).toInt()

        val marginLeft = bean.centerX * screenWidth - centerWidth / 2
        val marginTop = bean.centerY * screenHeight - centerHeight / 2

        val layoutParams = parentView.layoutParams
        layoutParams.width = centerWidth
        layoutParams.height = centerHeight

        // 判断父容器类型并动态设置边距
        if (parentView.layoutParams is FrameLayout.LayoutParams) {
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(marginLeft.toInt(), marginTop.toInt(), 0, 0)
        } else {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.setMargins(marginLeft.toInt(), marginTop.toInt(), 0, 0)
        }

        // Setting the parameters again makes the view request a new layout with the new size and
        // margins.
        parentView.layoutParams = layoutParams
        // Returns the same width and height that were applied to the view.
        return arrayOf((screenWidth * bean.width).toInt(), (screenHeight * bean.height).toInt())
    }

}
