/*
 * Draws the activity's content view into a bitmap and saves it as a PNG under the app cache,
 * returning the file's absolute path.
 */
package com.pririvex.web.hybrid.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ScreenshotUtil {

    /**
     * 保存当前的屏幕截图，并返回绝对路径地址
     */
    fun saveBitmap(activity: Activity, bitmap: Bitmap): String {
        val dirPath = activity.cacheDir.absolutePath + "/Screenshots"
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // Names come from the millisecond clock, so two saves in the same millisecond share one
        // file and the later write replaces the earlier.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val file = File(dir, fileName)
        val absolutePath = file.absolutePath
        try {
            FileOutputStream(file).use { fos -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return absolutePath
    }

    /**
     * 截取当前的Activity，并保存成Bitmap
     */
    fun captureActivity(activity: Activity): String {
        val view = activity.window.decorView.findViewById<View>(android.R.id.content)
        // createBitmap rejects a zero width or height, so calling this before the content view has
        // been laid out throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return saveBitmap(activity, bitmap)
    }
}
