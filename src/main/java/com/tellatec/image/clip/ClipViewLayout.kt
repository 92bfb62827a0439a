/*
 * setImageSrc decodes a downsampled bitmap and calls fit, which places the frame and resets the
 * matrix mapping bitmap pixels onto the view; onSizeChanged reruns fit, discarding any pan or
 * zoom. Drags and pinches post onto that same matrix, and each is followed by keepCovered, which
 * pulls it back until the bitmap spans the frame again. onDraw paints the bitmap through the
 * matrix, and clip inverts the matrix to turn the frame back into bitmap pixels.
 */
package com.tellatec.image.clip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * The cropper: shows the picture under a square frame (90% of the narrower side, centred); the
 * user drags and pinches it, and clip() returns the part inside the frame. The picture always
 * covers the frame.
 */
class ClipViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Null until a decode succeeds; every method that needs it returns early while it is null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Maps bitmap pixels to view coordinates.
     */
    private val matrix = Matrix()
    private val frame = RectF()
    private val shade = Paint().apply { color = Color.parseColor("#99000000") }
    private val border = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scales about the fingers' focus point, so the content under them stays in place.
            matrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepCovered()
            invalidate()
            return true
        }
    })

    /** Loads the picture of the uri, scaled down to at most twice the view's size. */
    fun setImageSrc(uri: Uri?) {
        if (uri == null) return
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val longest = maxOf(bounds.outWidth, bounds.outHeight)
        val limit = 2 * maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        var sample = 1
        // Doubles the sample until the longest side fits: with a 1080x2400 screen the limit is
        // 4800, and a 12000-pixel side gives 6000 at 2, then 3000 at 4, so the sample is 4.
        while (longest / sample > limit) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // Reopens the uri because the first stream was consumed; bitmap becomes null if it cannot
        // be opened or decoded.
        bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        fit()
        invalidate()
    }

    /** The part of the picture inside the frame, at the picture's own resolution; null without one. */
    fun clip(): Bitmap? {
        val source = bitmap ?: return null
        // Before layout the frame is empty, and fit then uses the bitmap's own size as the view
        // size.
        if (frame.isEmpty) fit()
        val inverse = Matrix()
        matrix.invert(inverse)
        val area = RectF(frame)
        // Maps the frame into bitmap pixels: with scale 2 and no shift, a frame from 100 to 500
        // becomes 50 to 250.
        inverse.mapRect(area)
        // Coercing keeps the rectangle inside the bitmap and at least one pixel wide, so float
        // rounding cannot make createBitmap throw.
        val left = area.left.toInt().coerceIn(0, source.width - 1)
        val top = area.top.toInt().coerceIn(0, source.height - 1)
        val width = area.width().toInt().coerceIn(1, source.width - left)
        val height = area.height().toInt().coerceIn(1, source.height - top)
        return Bitmap.createBitmap(source, left, top, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    private fun fit() {
        val source = bitmap ?: return
        val w = if (width > 0) width else source.width
        val h = if (height > 0) height else source.height
        val side = 0.9f * minOf(w, h)
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        // The larger ratio makes the shorter side fill the frame: a 1000x2000 view gives side 900
        // and a frame from 50 to 950 by 550 to 1450, and a 3000x1500 bitmap gets scale 0.6, so
        // 1800x900.
        val scale = maxOf(side / source.width, side / source.height)
        matrix.reset()
        matrix.postScale(scale, scale)
        // Centres the scaled bitmap on the view and so on the frame; the example shifts by (-400,
        // 550), putting its top on the frame's top.
        matrix.postTranslate((w - source.width * scale) / 2, (h - source.height * scale) / 2)
    }

    private fun keepCovered() {
        val source = bitmap ?: return
        val shown = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        matrix.mapRect(shown)
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            val grow = maxOf(frame.width() / shown.width(), frame.height() / shown.height())
            // Grows about the frame centre by the ratio that brings both sides up to the frame's
            // size.
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY())
            shown.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
            matrix.mapRect(shown)
        }
        var dx = 0f
        var dy = 0f
        // After growth the picture is at least frame-sized, so left and right gaps cannot both
        // occur; a left edge at 80 with the frame at 50 gives dx -30.
        if (shown.left > frame.left) dx = frame.left - shown.left
        if (shown.right < frame.right) dx = frame.right - shown.right
        if (shown.top > frame.top) dy = frame.top - shown.top
        if (shown.bottom < frame.bottom) dy = frame.bottom - shown.bottom
        matrix.postTranslate(dx, dy)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Continues from the finger that stays down, so the next move does not jump.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            // Pans only with one finger and no pinch running, so a pinch does not also translate.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                keepCovered()
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, matrix, null)
        val outside = Path().apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            // The opposite direction under the default winding fill leaves the frame as a hole, so
            // only the outside is shaded.
            addRect(frame, Path.Direction.CCW)
        }
        canvas.drawPath(outside, shade)
        canvas.drawRect(frame, border)
    }
}
