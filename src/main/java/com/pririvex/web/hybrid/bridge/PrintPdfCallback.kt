/*
 * Downloads a PDF into the fragment's cache directory under a fixed name, then shares or prints it
 * through PdfPrintHelper using a FileProvider URI. The page's reply comes from the download
 * callback: "0" after the file is handed over, or "1" with a description on failure. invoke itself
 * returns an empty string at once.
 */
package com.pririvex.web.hybrid.bridge

import androidx.core.content.FileProvider
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.utils.PdfPrintHelper
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback
import http.HttpClient
import listener.DownloadCallback
import java.io.File

object PrintPdfCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {

    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val url = p4?.getString("url") ?: ""
        val isShare = p4?.getInteger("isShare") ?: 0
        val callbackType = p2
        val callbackName = p3
        val callback = p5
        val helper = PdfPrintHelper()
        // The cast needs a non-null HybridWebFragment, otherwise invoke throws before any download
        // starts.
        val hybridWebFragment = (callback as HybridWebFragment)
        val activity = hybridWebFragment.requireContext()
        val dir = activity.cacheDir.absolutePath
        // Every call writes to the same file name, and overwrite(true) lets a later download
        // replace an earlier file.
        val pdfName = "示例文档.pdf"
        val pdfLocalPath = dir + File.separator + pdfName
        // 下载到缓存目录后分享或打印
        HttpClient.getInstance().download().fileName(pdfName).filePath(dir).url(url).build()
            .overwrite(true).execute(object : DownloadCallback() {
                override fun onSuccess() {
                    super.onSuccess()
                    // The authority must match the app's FileProvider (<packageName>.fileprovider).
                    val shareFile = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(pdfLocalPath))
                    // Only isShare 1 shares the file. A value of 0, a missing key or any other
                    // value prints it instead.
                    if(isShare == 1){
                        helper.shareFile(activity, shareFile, "application/pdf")
                    }else{
                        helper.printUri(activity,shareFile)
                    }
                    callback.onJsCallback(callbackType, "0", callbackName, "")
                }

                override fun onFailure(e1: Exception?) {
                    super.onFailure(e1)
                    callback.onJsCallback(callbackType, "1", callbackName, "文件加载失败")
                }
            })
        return ""
    }
}
