package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Scales a picture down to maxWidth x maxHeight and re-encodes it as JPEG, lowering the quality
 * step by step until it fits maxSizeKb. The result goes to the app's cache; the source stays.
 */
class ImageCompressor private constructor(private val context: Context, private val source: File) {
    private var maxWidth = 0
    private var maxHeight = 0
    private var maxSizeKb = 0
    private var qualityStep = 10
    private var sampleSize = 1

    companion object {
        @JvmStatic
        fun with(context: Context, file: File) = ImageCompressor(context.applicationContext, file)
    }

    fun maxWidth(px: Int) = apply { maxWidth = px }

    fun maxHeight(px: Int) = apply { maxHeight = px }

    fun maxSizeKb(kb: Int) = apply { maxSizeKb = kb }

    /** Decodes every n-th pixel of each side (Android's inSampleSize). */
    fun inSampleSize(n: Int) = apply { sampleSize = n.coerceAtLeast(1) }

    /** The quality points taken off each pass while the file is above maxSizeKb. */
    fun quality(step: Int) = apply { qualityStep = step.coerceAtLeast(1) }

    /** Compresses on a worker thread; the callback runs on the main thread. */
    fun compress(callback: CompressCallback) {
        val main = Handler(Looper.getMainLooper())
        callback.onStart()
        Thread {
            try {
                val file = compressNow()
                main.post { callback.onSuccess(file) }
            } catch (e: Throwable) {
                main.post { callback.onError(e) }
            }
        }.start()
    }

    private fun compressNow(): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("not a picture: $source")
        var bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IllegalArgumentException("not a picture: $source")
        val scale = minOf(
            if (maxWidth > 0) maxWidth.toFloat() / bitmap.width else 1f,
            if (maxHeight > 0) maxHeight.toFloat() / bitmap.height else 1f,
            1f
        )
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
            )
        }
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (maxSizeKb > 0 && out.size() > maxSizeKb * 1024 && quality > qualityStep) {
            quality -= qualityStep
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        val target = File(context.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
        target.writeBytes(out.toByteArray())
        return target
    }
}
