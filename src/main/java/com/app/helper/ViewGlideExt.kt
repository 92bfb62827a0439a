/*
 * ImageView extensions that load images and GIFs with Glide. Each one skips the request when the
 * view's context is an Activity that is finishing or destroyed. The URL loaders ask
 * MusicDownloadUtils for a local copy and load that file when it exists. Otherwise they start a
 * download and load the URL directly, so a later call can use the saved file.
 */
package com.app.helper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import util.Logger
import music.download.MusicDownloadUtils
import java.io.File

/**
 * 图片加载
 */
fun ImageView.loadImage(url: String?, cornerRadius: Int = 10) {
    // Null or empty URLs are ignored, and the view keeps whatever it already shows.
    url?.let { url ->
        if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
            val find = MusicDownloadUtils.findLocalFile(url)
            if (TextUtils.isEmpty(find)) {
                //没有下载代码
                MusicDownloadUtils.download(url)
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
                // result; cornerRadius is in pixels.
                Glide.with(context).load(url).apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(cornerRadius)
                    )
                ).into(this)
            } else {
                //已经下载了
                Glide.with(context).load(File(find)).apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(cornerRadius)
                    )
                ).into(this)
            }
        }
    }
}

fun ImageView.loadImageRes(resId: Int?) {
    // Only a zero ID is skipped; null passes this check.
    if (resId != 0 && !isActivityDestroyed(context)) {
        Glide.with(context).load(resId).into(this)
    }
}

/**
 * 图片加载
 *
 * @param url             图片链接
 * @param dontAnimate   设置后不加载动画
 * @param notChangeSize 是否加载的时候维持原来的view尺寸不变
 */
fun ImageView.loadImageWithOptions(url: String?, dontAnimate: Boolean = false, notChangeSize: Boolean = false) {
    val requestOptions = RequestOptions()
    if (dontAnimate) {
        requestOptions.dontAnimate()
    }
    // Unlike loadImage, this does not filter out an empty URL before the lookup and load.
    url?.let { url ->
        if (!isActivityDestroyed(context)) {
            val localFile = MusicDownloadUtils.findLocalFile(url)
            if (TextUtils.isEmpty(localFile)) {
                //没有下载代码
                MusicDownloadUtils.download(url)
                // With notChangeSize the current drawable is the placeholder, which keeps the old
                // image and its size until the new one arrives; otherwise the view is cleared
                // while loading.
                Glide.with(context).load(url).apply(requestOptions)
                        .placeholder(if (notChangeSize) drawable else null).into(this)
            } else {
                //已经下载了
                Glide.with(context).load(File(localFile)).apply(requestOptions)
                        .placeholder(if (notChangeSize) drawable else null).into(this)
            }
        }
    }
}

/**
 * 加载本地gif图
 *
 * @param gifResId gifResId  照片ID
 */
fun ImageView.loadGif(gifResId: Int?) {
    gifResId?.let { gifResId ->
        if (gifResId > 0 && !isActivityDestroyed(context)) {
            Glide.with(context).asGif().load(gifResId)
                    .into(this)
        }
    }
}

/**
 * 加载本地gif图
 *
 * @param gifResId gifResId  照片ID
 */
fun ImageView.glideSetImageGifLoopOnce(gifResId: Int?, call: () -> Unit) {
    gifResId?.let { gifResId ->
        if (gifResId > 0 && !isActivityDestroyed(context)) {
            // Caching is turned off, so each call decodes its own GifDrawable rather than reusing
            // one through Glide's caches.
            Glide.with(context).asGif().load(gifResId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(object : SimpleTarget<GifDrawable>() {
                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        setImageDrawable(resource)

                        // The loop count and the callback are set before startFromFirstFrame, so
                        // the animation plays once from the start and then runs call.
                        resource.setLoopCount(1)
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                super.onAnimationEnd(drawable)
                                Logger.debug("GIF", "GIF播放完成")
                                call.invoke()
                            }
                        })
                        resource.startFromFirstFrame()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // call also runs on load failure, but it never runs when the ID is null or
                        // not positive or when the activity is gone.
                        call.invoke()
                    }
                })
        }
    }
}

fun isActivityDestroyed(context: Context): Boolean {
    if (context is Activity) {
        // Non-Activity contexts count as alive; isDestroyed is only queried on API 17 and up,
        // because && binds tighter than ||.
        return context.isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed
    }
    return false
}
