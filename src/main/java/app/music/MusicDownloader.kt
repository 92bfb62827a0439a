/*
 * Downloads one resource file into a folder for a hybrid web page, reports progress and the
 * outcome back to the page through its JS callback, and extracts the file as an archive unless
 * callbackType is "0". download first cancels every tracked transfer, then records the new URL in
 * the shared downloadingUrls set and hands a DownloadListener to the HTTP client. The listener
 * removes the URL from that set when the transfer completes or when the page is gone.
 * findDownloadedFile and buildTargetDirs search the cache's music or image folder by file name and
 * suffix, and cancelDownloads uses that search to delete files left by interrupted transfers.
 */
package app.music

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.HybridWebActivity
import com.pririvex.web.hybrid.bridge.FileBridge
import common.AppHolder
import util.Logger
import utils.NetworkUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipInputStream
import jsbridge.JsCallback
import listener.DownloadCallback
import http.HttpClient
import okhttp3.HttpUrl
import state.DownloadState
import utils.UrlUtils

object MusicDownloader {
    private const val TAG = "DownloadMusicUtils"
    /**
     * These are fixed locations inside the app's cache directory, computed once when the object is
     * first accessed; musicDir and imageDir are the only folders findDownloadedFile searches.
     */
    val lessonFinishPath = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "lesson_finish.json"
    val musicDir = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "music"
    val imageDir = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "image"
    /** 正在下载中的地址 */
    val downloadingUrls = mutableSetOf<String>()

    /**
     * For each tracked URL, this cancels the request and deletes any matching cached file, then
     * empties the set so later downloads start with no stale entries.
     */
    fun cancelDownloads() {
        Logger.log(TAG,"---取消下载 size = ${downloadingUrls.size}--")
        if (downloadingUrls.size == 0) return
        downloadingUrls.forEach {
            HttpClient.getInstance().cancel(it)
            val path = findDownloadedFile(it)
            if (!TextUtils.isEmpty(path)) {
                val file = File(path)
                file.delete()
                Logger.log(TAG,"---取消下载 delete = ${file.absolutePath}--")
            }
        }
        downloadingUrls.clear()

        FileBridge.clearTurboFiles()

    }

    fun download(
        json: JSONObject?, url: String?, folderPath: String?,
        urlK: String?, callbackType: String?, callbackId: String?, callbackName: String?, callback: JsCallback?
    ) {
        // The callback must be a HybridWebFragment, because this cast throws for any other
        // JsCallback, including null; the listener's casts rely on the same precondition.
        println("~~~~~下载情况 开始下载~~~~${callback}~~~${(callback as HybridWebFragment).activity}~~~${DownloadState.isMarked}")
        if (callback.activity != null && callback.activity is HybridWebActivity) {
            println("~~~~~下载情况 设置标记~~~~${callback}~~~${callback.activity}~~~${DownloadState.isMarked}")
            // The flag is set only when the hosting activity is a HybridWebActivity.
            DownloadState.isMarked = true
        }
        // Only one download runs at a time: earlier transfers are cancelled and their files
        // removed before this one starts.
        cancelDownloads()

        Logger.log(TAG,"~~~~资源文件1~~~~：$url 即将开始下载...~~~${downloadingUrls.hashCode()}~~~${downloadingUrls.size}")

        // An empty url or folder returns silently, without invoking the callback.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(folderPath)) {
            return
        }

        try {
            // HttpUrl.parse returns null for anything other than an http or https URL; an
            // exception thrown here is only printed, and execution continues.
            if (HttpUrl.parse(url) == null) {
                Logger.log(TAG,"~~~~资源文件2~~~~：错误URL：$url")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //检查url是否包含路径，如果不包含就不进行下载
        val slashIndex = url?.lastIndexOf("/")
        // lastIndexOf gives -1 when the URL has no slash, so there is no file name to download
        // under.
        if (slashIndex == null || slashIndex < 0) {
            Logger.log(TAG,"~~~~资源文件3~~~~：$url url地址有问题")
            return
        }

        //判断文件是否已下载过
        findDownloadedFile(url)

        Logger.log(TAG,"~~~~路径~~~~：$folderPath")
        Logger.log(TAG,"~~~~名字~~~~：${url?.substring(url.lastIndexOf("/") + 1)} ")
        Logger.log(TAG,"~~~~lastindex---${url?.substring(url.lastIndexOf("/"))}")

        println("~~~~~下载情况 添加前~~~~${callback}~~~${callback.activity}~~~${DownloadState.isMarked}")

        val lastIndex = url?.substring(url.lastIndexOf("/"))
        val fullPath = folderPath + lastIndex
        // The URL is added before enqueue, so a cancelDownloads call made during the transfer can
        // find and cancel it.
        downloadingUrls.add(url.toString())
        HttpClient.getInstance().getDownloader().getClient(url)
            .setFileName(url!!.substring(url.lastIndexOf("/") + 1))
            .setDirectory(folderPath)
            .setUrl(url)
            .build()
            .setResumable(true)
            .enqueue(
                DownloadListener(
                    callback, url, callbackType, callbackId, callbackName,
                    json, fullPath, folderPath
                )
            )
    }

    /**
     * The listener holds one request's callback identifiers and paths. The page receives status
     * "0" on success, "1" when the download fails or is cancelled while offline, and "2" when
     * extraction fails. The json errorCode is "3" for errors and extraction failures and "1" for
     * an offline cancel.
     */
    private class DownloadListener(
        val callback: JsCallback?,
        val url: String?,
        val callbackType: String?,
        val callbackId: String?,
        val callbackName: String?,
        val json: JSONObject?,
        val fullPath: String,
        val folderPath: String?,
    ) : DownloadCallback() {
        override fun onError(e: Exception) {
            println("~~~~~下载情况 下载失败~~~~${callback}~~~${(callback as HybridWebFragment).activity}~~~${DownloadState.isMarked}")
            Logger.log(TAG,"~~~~资源文件6~~~~：$url 下载失败！！！message = " + e.message)
            callback?.onJsCallback(callbackId, "1", callbackName, "")
            json?.put("errorCode", "3")
            (callback as HybridWebFragment).exeAction("0x800033", json)

        }

        override fun onProgress(current: Long, total: Long, percent: Long) {
            super.onProgress(current, total, percent)

            println("~~~~~下载情况 下载进度~~~~${callback}~~~${(callback as HybridWebFragment).activity}~~~${DownloadState.isMarked}")

            // If the page's activity is gone, destroyed or finishing, the transfer is cancelled
            // and untracked instead of sending progress to a dead page.
            try {
                //页面已关闭时取消下载
                if (callback == null || (callback as Fragment).activity == null || (callback as Fragment).requireActivity()
                        .isDestroyed || (callback as Fragment).requireActivity().isFinishing
                ) {
                    HttpClient.getInstance().cancel(url)
                    downloadingUrls.remove(url)
                    println("~~~~~下载情况 下载proerror1~~~~${callback}~~~${(callback as HybridWebFragment).activity}~~~${DownloadState.isMarked}")
                    return
                }
            } catch (e: Exception) {
                println("~~~~~下载情况 下载proerror2~~~~${callback}~~~${(callback as HybridWebFragment).activity}~~~${DownloadState.isMarked}")
                e.printStackTrace()

                // requireActivity throws IllegalStateException if the fragment loses its activity
                // between checks; in that case the whole tracking set is cleared, not just this
                // URL.
                downloadingUrls.clear()

                return
            }

            // The same json object is mutated on each event, so the "progress" key remains in it
            // when the completion or error action later sends it.
            json?.put("progress", percent)
            (callback as HybridWebFragment).exeAction("0x800036", json)

            Logger.log(TAG,"~~~~下载进度9~~~~：$percent ")

        }

        override fun onCancel() {
            println("~~~~~下载情况 下载取消~~~~${callback}~~~${(callback as HybridWebFragment).activity}~~~${DownloadState.isMarked}")
            // A cancel while the network is available is only logged. Without a network, it is
            // reported to the page as a failure with errorCode "1", using the same action code as
            // onError.
            if (NetworkUtils.isNetworkAvailable()) {
                Logger.log(TAG,"~~~~资源文件7~~~~：$url 下载取消")
            } else {
                Logger.log(TAG,"~~~资源文件8~~~~：$url 下载失败！！！")
                callback?.onJsCallback(callbackId, "1", callbackName, "")
                json?.put("errorCode", "1")
                (callback as HybridWebFragment).exeAction("0x800033", json)

            }

            // setBtnVisible runs only when the activity exists and is not a HybridWebActivity.
            if ((callback as Fragment).activity != null && (callback as Fragment).activity !is HybridWebActivity) {
                (callback as HybridWebFragment).setBtnVisible()
            }

        }

        override fun onComplete() {
            println("~~~~~下载情况 下载完毕~~~~${callback}~~~${(callback as HybridWebFragment).activity}~~~${DownloadState.isMarked}")
            Logger.log(TAG,"~~~~资源文件5~~~~：$url 下载完成")

            downloadingUrls.remove(url)

            // Any callbackType other than "0", including null, is treated as an archive. It is
            // extracted into folderPath, and the downloaded archive is deleted whether extraction
            // succeeded or not.
            if (callbackType.equals("0")) {
                this.callback?.onJsCallback(callbackId, "0", callbackName, "")
                (callback as HybridWebFragment).exeAction("0x800032", json)
            } else {
                val unzipResult = unzip(fullPath, folderPath!!, callback)
                if (unzipResult) {
                    callback?.onJsCallback(callbackId, "0", callbackName, "")
                    (callback as HybridWebFragment).exeAction("0x800032", json)
                } else {
                    callback?.onJsCallback(callbackId, "2", callbackName, "")
                    json?.put("errorCode", "3")
                    (callback as HybridWebFragment).exeAction("0x800033", json)
                }
                File(fullPath).delete()
            }
        }
    }

    /**
     * The suffix runs from startIndex to the end of the URL, lowercased. For example, "…/Song.MP3"
     * gives ".mp3", which maps to musicDir, and "…/a.png" maps to imageDir. A query such as
     * ".mp3?x=1" still contains "mp3". The map always holds exactly one entry, which keys.single()
     * in findDownloadedFile depends on.
     */
    fun buildTargetDirs(url: String, startIndex: Int): MutableMap<String, String> {
        val suffix = url.substring(startIndex).lowercase(Locale.getDefault())
        val result = mutableMapOf<String, String>()
        if (suffix.contains("mp3")) {
            result[suffix] = musicDir
        } else {
            result[suffix] = imageDir
        }
        return result
    }

    /**
     * 查找已下载的文件
     */
    fun findDownloadedFile(url: String?): String {
        if (TextUtils.isEmpty(url)) return ""
        val fileName = UrlUtils.getFileName(url)
        val lastIndex = url?.lastIndexOf(".")
        // A URL with no dot anywhere cannot yield a suffix, so the search returns "".
        if (lastIndex == null || lastIndex == -1) {
            return ""
        }
        val targetDirs = buildTargetDirs(url.toString(), lastIndex)
        targetDirs.forEach { (_, folderName) ->
            val folder = File(folderName)
            // Searching creates the folder if it is missing.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val files = folder.listFiles()
            if (files.isNullOrEmpty()) return@forEach
            for (file in files) {
                val name = file.name
                if (TextUtils.isEmpty(name)) continue
                // The first file whose name starts with fileName and ends with the suffix wins;
                // listFiles gives no guaranteed order.
                if (name.startsWith(fileName) && name.endsWith(targetDirs.keys.single())) {
                    return file.absolutePath
                }
            }
        }
        return ""
    }

    /**
     * Returns true only if every entry is extracted. Any IOException, including a missing zipFile
     * or an entry escaping the destination, returns false, and files already written are left in
     * place.
     */
    fun unzip(zipFile: String?, destination: String, callback: JsCallback?): Boolean {
        val out = File(destination)
        println("~~~~解压1")
        if (!out.exists()) {
            out.mkdirs()
        }

        val buffer = ByteArray(1024)
        println("~~~~解压2")
        var openedZis: ZipInputStream? = null
        try {
            val canonicalBase = File(destination + File.separator).canonicalPath
            // The trailing separator keeps a sibling such as "/data/xother" from passing a prefix
            // check against "/data/x".
            val basePrefix = if (canonicalBase.endsWith(File.separator)) canonicalBase else canonicalBase + File.separator
            val fis = FileInputStream(zipFile)
            val zis = ZipInputStream(fis)
            openedZis = zis
            var ze = zis.nextEntry
            println("~~~~解压3")
            while (ze != null) {
                val fileName = ze.name
                val newFile = File(destination + File.separator + fileName)
                val canonicalTarget = newFile.canonicalPath
                // An entry such as "../evil" resolves above the base, so extraction stops with an
                // IOException.
                if (canonicalTarget != canonicalBase && !canonicalTarget.startsWith(basePrefix)) {
                    throw IOException("Entry is outside of the target dir: $fileName")
                }
                println("~~~~解压4~~~${newFile.path}~~~${newFile.exists()}")
                val fos = File(newFile.parent)
                // Parent folders are created for every entry, because an archive may list a file
                // before its directory entry or omit the directory entry entirely.
                fos.mkdirs()
                // A directory entry is created as a directory rather than written as a file.
                if (!ze.isDirectory) {
                    val fos = FileOutputStream(newFile)
                    try {
                        var len: Int
                        // read returns -1 at the end of the current entry, which ends the copy
                        // loop.
                        while (zis.read(buffer).also { len = it } > 0) {
                            fos.write(buffer, 0, len)
                        }
                    } finally {
                        fos.close()
                    }
                } else {
                    newFile.mkdir()
                }
                println("~~~~解压4~~~${newFile.path}~~~${newFile.exists()}")
                zis.closeEntry()
                ze = zis.nextEntry
                println("~~~~解压6")
            }
            zis.closeEntry()
            return true
        } catch (e: IOException) {
            println("~~~~解压7")
            e.printStackTrace()
        } finally {
            try {
                // Closing the ZipInputStream also closes the FileInputStream it wraps.
                openedZis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }



}
