/*
 * Glide target that writes a loaded bitmap as a PNG into the app cache, then passes that file to
 * MediaBridge to save into the gallery.
 */
package com.pririvex.web.hybrid.bridge

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileOutputStream

import common.AppHolder

internal class ShareImageTarget(private val activity: FragmentActivity) : CustomTarget<Bitmap>() {
    @SuppressLint("ClickableViewAccessibility")
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // The file name is fixed, so each share overwrites the previous image.
            val path = AppHolder.getInstance().app.cacheDir.path + "/cyaxz_view_share_download.png"
            val os = FileOutputStream(path)
            // PNG is lossless, so the quality value 70 has no effect.
            resource.compress(Bitmap.CompressFormat.PNG, 70, os)
            os.close()
            // 保存到相册
            MediaBridge.saveImageToGallery(activity, -1, File(path))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Nothing needs releasing here, because the bitmap is not kept after onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
