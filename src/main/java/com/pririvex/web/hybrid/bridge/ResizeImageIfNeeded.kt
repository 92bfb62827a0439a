/*
 * Binarizes an image file in place when a threshold is given, then compresses it and reports the
 * outcome to the page through the callback. The parameters come from p4 and default to large
 * limits of 10000 when they are missing. The threshold step runs first and overwrites the file, so
 * the compressor then reads the binarized image. The result arrives later through
 * ResizeImageCallback, and the synchronous return value is always an empty string.
 */
package com.pririvex.web.hybrid.bridge

import android.graphics.BitmapFactory

import com.alibaba.fastjson.JSONObject

import compress.CompressCallback
import compress.ImageCompressor
import common.AppHolder
import jsbridge.JsCallback

import java.io.File

internal object ResizeImageIfNeeded : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val path = p4?.getString("path") ?: ""
        val maxW = p4?.getFloat("maxSizeW") ?: 10000f
        val maxH = p4?.getFloat("maxSizeH") ?: 10000f
        val maxSizeInMB = p4?.getFloat("maxSizeInMB") ?: 10000f
        // A threshold of zero, which is the default, skips binarization entirely.
        val threshold = p4?.getFloat("threshold") ?: 0f
        println("~~~压缩参数~~${path}~~${maxW}~~${maxH}~~~$maxSizeInMB~~${threshold}")
//      1.先按阈值进行二值化
        if (threshold != 0f) {
            val bitmap = BitmapFactory.decodeFile(path)
            // The fractional threshold is scaled to the 0..255 range and truncated, e.g. 0.5 gives
            // 127.5, which becomes 127.
            val thresholdInt = (threshold * 255).toInt()
            val binBitmap = MediaBridge.binarizeBitmap(bitmap, thresholdInt)
            // This overwrites the source file, so the compression below works on the binarized
            // pixels rather than the original ones.
            MediaBridge.saveBitmap(binBitmap, path)
            println("~~~二值化图片保存成功~~${path}~~~$thresholdInt")
        }
        // 再进行压缩
        try {
            val file = File(path)
            AppHolder.getInstance().app.filesDir.absolutePath
            // 目标大小按KB计，不低于200
            var kb = (maxSizeInMB + 0.1f) * 1024f

            // The target is in KB with a floor of 200. For example, maxSizeInMB 0.05 gives
            // 0.15*1024=153.6, which is raised to 200, and maxSizeInMB 2 gives 2.1*1024=2150.4,
            // which becomes 2150.
            if (kb < 200f) {
                kb = 200f
            }
            println("~~~压缩参数3~~${path}~~${maxW}~~${maxH}~~~${maxSizeInMB + 0.1f}~~~${kb.toInt()}")
            // Compression reports through ResizeImageCallback, and only exceptions thrown while
            // setting it up reach the catch below.
            ImageCompressor.with(AppHolder.getInstance().app, file)
                .maxSizeKb(kb.toInt())
                .maxWidth(maxW.toInt())
                .maxHeight(maxH.toInt())
                .quality(4)
                .compress(ResizeImageCallback(p5, p2, p3))
        } catch (e: Exception) {
            e.printStackTrace()
            // Code "1" with empty data tells the page the resize failed.
            p5?.onJsCallback(p2, "1", p3,"")
            println("~~~压缩异常~~")
        }
        return ""
    }

    /**
     * Routes the compressor's outcome back to the originating call using callbackId p2 and
     * function p3. It sends "0" with the compressed file's path on success, or "1" with empty data
     * on error.
     */
    class ResizeImageCallback(
        private val callback: JsCallback?,
        private val p2: String,
        private val p3: String
    ) : CompressCallback {
        override fun onStart() {
        }

        override fun onSuccess(file: File) {
            println("~~~压缩成功~~${file.path}")
            callback?.onJsCallback(p2, "0", p3, file.path)
        }

        override fun onError(e: Throwable) {
            callback?.onJsCallback(p2, "1", p3,"")
            println("~~~压缩失败~~")
        }
    }
}
