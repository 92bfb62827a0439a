package music.download

import android.text.TextUtils
import common.AppHolder
import util.Logger
import utils.NetworkUtils
import http.HttpClient
import java.io.File
import java.util.Locale
import listener.DownloadListener
import okhttp3.HttpUrl
import utils.UrlUtils

object MusicDownloadUtils {
    private val lessonFinishFile: String =
        AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "lesson_finish.json"
    private val musicDir: String =
        "${AppHolder.getInstance().app.cacheDir.absolutePath}${File.separator}music"
    private val imageDir: String =
        "${AppHolder.getInstance().app.cacheDir.absolutePath}${File.separator}image"
    // 正在下载的文件
    private val pendingDownloads: MutableSet<String> = mutableSetOf()

    fun download(url: String?) {
        Logger.log("DownloadMusicUtils", "资源文件：$url 即将开始下载...")
        if (url.isNullOrEmpty()) {
            return
        }
        //解析Url，看看是否是合法的
        try {
            // A parse exception is only printed, and the download still goes ahead.
            if (HttpUrl.parse(url) == null) {
                Logger.log("DownloadMusicUtils", "资源文件：错误URL：$url")
                return
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        //检查一下本地是否存在 本地存在的话就不再下载
        val findLocalFile = MusicDownloadUtils.findLocalFile(url)
        // A matching local file means the download is skipped entirely.
        if (findLocalFile.isNotEmpty()){// 校验文件
            Logger.log("DownloadMusicUtils", "资源文件：$url 本地存在，取消下载...")
            MusicDownloadUtils.validateUrl(url)
            return
        }
        //获取文件的type
        val indexOf = url.lastIndexOf(".")
        // URLs with no dot have no type, so they are never downloaded.
        if (indexOf == -1){
            return
        }
        // 找到对应的保存目录
        val map: LinkedHashMap<String, String> = buildTargetMap(url, indexOf)
        //下载完成后的名称
        val fileName = "${UrlUtils.toFileName(url)}${map.keys.first()}"
        // The url is taken out of this set only in onCompleted.
        MusicDownloadUtils.pendingDownloads.add(url.toString())
        HttpClient.getInstance().newTask().url(url).fileName(fileName).saveDir(map.values.first()).tag(url).build()
            .setEnabled(true)
            .start(object : DownloadListener() {
                override fun onStopped() {
                    // A stop while connected is logged as a cancel; a stop while offline is logged
                    // as a failure.
                    if (NetworkUtils.isConnected()){
                        Logger.log("DownloadMusicUtils", "资源文件：$url 下载取消")
                    }else {
                        Logger.log("DownloadMusicUtils", "资源文件：$url 下载失败！！！")
                    }
                }

                override fun onCompleted() {
                    Logger.log("DownloadMusicUtils", "资源文件：$url 下载完成")
                    MusicDownloadUtils.pendingDownloads.remove(url)
                    MusicDownloadUtils.validateUrl(url)
                }

                override fun onError(e: Exception) {
                    Logger.log("DownloadMusicUtils", "资源文件：$url 下载失败！！！message = ${e.message}")
                }
            })

    }

    private fun buildTargetMap(url: String, indexOf: Int): LinkedHashMap<String, String> {
        // Type is everything from the last dot, lowercased: "x/song.MP3?t=1" gives ".mp3?t=1",
        // which still counts as mp3.
        val type = url.substring(indexOf).lowercase(Locale.getDefault())
        val targetMap = LinkedHashMap<String,String>()
        // Any type containing "mp3" goes to the music folder; every other type goes to the image
        // folder.
        if (type.contains("mp3")){
            targetMap[type] = musicDir
        }else{
            targetMap[type] = imageDir
        }

        return targetMap
    }

    fun findLocalFile(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val fileName = UrlUtils.toFileName(url)
        //找到文件的type 后缀
        val indexOf = url.lastIndexOf(".")
        if (indexOf == -1){ // 无效路径
            return ""
        }
        val targetMap = buildTargetMap(url, indexOf)

        // Creating the folder here means lookups also prepare the save directory.
        val targetFile = File(targetMap.values.first())
        if (!targetFile.exists()){
            // 没有的话 创建文件夹
            targetFile.mkdirs()
        }
        // 检查目标文件夹中是否已存在文件
        targetFile.listFiles()?.takeIf { it.isNotEmpty() }?.let { files ->
            for (file in files) {
                val name = file.name
                if (TextUtils.isEmpty(name)) {
                    continue
                }
                // Matches the name download() writes: toFileName(url) followed by the type, in the
                // same folder.
                if (name.startsWith(fileName) && name.endsWith(targetMap.keys.first())) {
                    return file.absolutePath
                }
            }
        }
        return ""
    }

    private fun validateUrl(url:String){
        if (TextUtils.isEmpty(url)){
            return
        }
    }
}
