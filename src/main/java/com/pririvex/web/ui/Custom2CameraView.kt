/*
 * Shows a live camera preview inside an inflated layout, and turns either a full camera capture or
 * a pixel copy of the preview surface into a saved photo path that it passes to onPhotoListener.
 * The camera is opened in the constructor and bound to the SurfaceView through a holder callback,
 * which reopens, configures and releases it as the surface comes and goes. The host calls
 * adjustLayout to pick a preview size and scale the SurfaceView, and surfaceChanged applies that
 * size. Both capture paths rotate by the shared frontCamera flag, write to app storage and may
 * shrink the file using scale.
 */
package com.pririvex.web.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import compress.CompressCallback
import compress.ImageCompressor
import com.pririvex.web.R
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.max
import common.AppHolder
import util.FileUtils
import util.Logger
import utils.ToastUtils

class Custom2CameraView : FrameLayout {

    /** 拍照完成的回调 **/
    var onPhotoListener: ((path: String) -> Unit)? = null

    companion object {
        /** Set by the page host before building the view: true for the position-2 (ready) preview. */
        var isReady: Boolean = false

        /**
         * Shared by every instance and read by findCameraId and by both rotation steps. openCamera
         * runs in the constructor, so this must be set before the view is built; a later change
         * takes effect only when surfaceCreated reopens a released camera.
         */
        private var frontCamera: Boolean = true

        fun isFrontCamera(): Boolean {
            return frontCamera
        }

        fun setFrontCamera(frontCamera: Boolean) {
            Companion.frontCamera = frontCamera
        }
    }


    /**
     * On success the frame is rotated -90 for the front camera or 90 otherwise, then saved; a
     * failed copy is printed and a toast is shown.
     */
    private fun onPixelCopyFinished(bitmap: Ref.ObjectRef<Bitmap>, copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            try {
                val matrix = Matrix()
                matrix.postRotate(if (frontCamera) -90f else 90f)
                // The rotated copy replaces element. Its width and height come from the unrotated
                // preview copy, so a ±90 turn swaps them: a 1080x1920 copy becomes 1920x1080.
                bitmap.element =
                    Bitmap.createBitmap(
                        bitmap.element,
                        0,
                        0,
                        bitmap.element.width,
                        bitmap.element.height,
                        matrix,
                        true
                    )

                // savePhoto reports the resulting path through onPhotoListener, possibly after
                // compression.
                savePhoto(bitmap.element)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("拍照失败")
            }
        } else {
            println("~~~截图失败，根据需要进行处理~~")
            ToastUtils.show("拍照失败")
        }
    }

    /**
     * The last target area given to adjustLayout, which passes it to chooseSize.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Chosen by adjustLayout and applied in surfaceChanged. While it is null, surfaceChanged
     * leaves the camera's current preview size, so adjustLayout must run before the surface
     * changes for its choice to take effect.
     */
    private var previewSize: Camera.Size? = null

    private fun onTakePictureClick(view: View) {
        try {
            // Only the JPEG callback is given, since the shutter and raw callbacks are null. The
            // shutter sound was already turned off when the camera was opened.
            camera?.takePicture(null, null, Camera.PictureCallback { data, camera ->
                onPictureTaken(data, camera)
            })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("拍照失败")
        }

    }

    private fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        try {
            // 使用BitmapFactory将byte[]转为Bitmap
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data!!.size)

            // 创建一个Matrix对象，用于旋转Bitmap
            val matrix = Matrix()
            // Same rotation as the pixel-copy path: -90 for the front camera and 90 for the back,
            // chosen from the shared flag.
            matrix.postRotate(if (frontCamera) -90f else 90f)

            // 将Bitmap根据Matrix进行旋转
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            savePhoto(rotatedBitmap)

            //继续预览
            camera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("拍照失败")
        }
    }

    private fun savePhoto( bitmap: Bitmap) {
        try {
            // The timestamp in the name gives each capture its own file under
            // filesDir/webcameratemp. The directory is created before the stream opens.
            val photoFile = File(
                AppHolder.getInstance().app.filesDir.toString(),
                "webcameratemp/custom_camera_temp_original${System.currentTimeMillis()}.png"
            )
            FileUtils.deleteFile(photoFile.path)
            photoFile.parentFile?.mkdirs()
            val fos = FileOutputStream(photoFile)
            // Written as JPEG at quality 100. The stream is flushed and closed before the file
            // length is read below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // A scale of 1, either the default or a quality string of "1", hands back the written
            // file unchanged.
            if (scale == 1f) {
                onPhotoListener?.invoke(photoFile.path)
            } else {
                var targetSize = 200 // 默认最小200kb
                var scaledSize = 1024
                try {
                    // The target size in KB is the written file's size times scale, with a floor
                    // of 200. A 3000 KB file with scale 0.3 gives 900; a 500 KB file gives 150, so
                    // the 200 default stays.
                    scaledSize = ((photoFile.length() / 1024) * scale).toInt()
                    if (scaledSize >= 200) {
                        targetSize = scaledSize
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    targetSize = scaledSize
                }

                // Compression starts from the saved file, with a 4096x4096 bound. Success reports
                // the compressed file, and an error falls back to the uncompressed one, so the
                // listener gets a path either way.
                ImageCompressor.with(context, photoFile)
                    .maxSizeKb(targetSize)
                    .maxWidth(4096)
                    .maxHeight(4096)
                    .quality(4)
                    .compress(object : CompressCallback {
                        override fun onStart() {

                        }

                        override fun onSuccess(file: File) {
                            onPhotoListener?.invoke(file.path)
                        }

                        override fun onError(e: Throwable) {
                            onPhotoListener?.invoke(photoFile.path)
                        }

                    })
            }


        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("拍照失败")
        }
    }

    /**
     * A null context throws at context!!. Every constructor inflates the layout and opens the
     * camera at once.
     */
    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {
        initViews()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(
        context!!,
        attributeSet,
        defStyle
    ) {
        initViews()
    }

    /** 加载视图布局 **/
    private fun initViews() {

        // Inflated with attachToRoot set to true, so the returned view is this FrameLayout and the
        // lookups search its children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_custom2_camera, this, true)
        // This SurfaceView's holder carries the preview, and captureFrame copies from its surface.
        previewView = rootView.findViewById(R.id.textureView)
        cutImageView = rootView.findViewById(R.id.cut_image)
        takePictureButton = rootView.findViewById(R.id.btn_take_picture)
        takePictureButton?.setOnClickListener {
            onTakePictureClick(it)
        }

        // Runs after previewView is assigned, because openCamera takes that view's holder.
        openCamera()

    }

    private var previewView: SurfaceView? = null
    private var cutImageView: ImageView? = null
    private var takePictureButton: View? = null

    private var detectPaper: Boolean = false
    private var camera: Camera? = null

    fun setDetectPaper(detectPaper: Boolean) {
        this.detectPaper = detectPaper
    }

    private var surfaceView: SurfaceView? = null
    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Returns the first camera id whose facing matches the shared flag. If none matches, for
     * example when there is no front camera, it falls back to id 0.
     */
    private fun findCameraId(): Int {
        val facing = if (frontCamera) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        return 0
    }

    private fun openCamera() {
        // surfaceView and previewView refer to the same SurfaceView from here on.
        surfaceView = previewView
        try {

            // Opened during construction and reopened in surfaceCreated after a release. If opening
            // here fails, a toast is shown and camera stays null, so later calls that go through
            // camera?. do nothing.
            camera = Camera.open(findCameraId())
            camera?.enableShutterSound(false)


            // The parameters are read out, edited by setFocusMode and written back. A failure in
            // setFocusMode is ignored, so the camera still opens with its default focus mode.
            val myParam = camera?.parameters

            try {
                setFocusMode(myParam!!)
            } catch (e: Exception) {
            }

            camera?.parameters = myParam

            // The callback is added only when this try block gets this far. A failed Camera.open
            // therefore registers no surface callback, and nothing reopens the camera later.
            surfaceHolder = surfaceView?.holder
            surfaceHolder?.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    try {
                        // Reached after surfaceDestroyed has released the camera, so returning to
                        // the view reopens it with the same focus setup.
                        if (camera == null) {
                            camera = Camera.open(findCameraId())
                            camera?.enableShutterSound(false)
                            val reopenParam = camera?.parameters
                            try {
                                setFocusMode(reopenParam!!)
                            } catch (e: Exception) {
                            }
                            camera?.parameters = reopenParam
                        }
                        camera?.setPreviewDisplay(holder)

                        // Needs the context to be an Activity. Otherwise the cast throws and is
                        // caught, leaving the preview display set but its orientation unadjusted.
                        setCameraDisplayOrientation(context as Activity, findCameraId(), camera!!);

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    // Surface发生了变化，可以在这里更新相机预览大小
                    val surface = surfaceHolder?.surface ?: return
                    try {
                        // The preview is stopped before its parameters change, because the preview
                        // size should not be changed while the preview runs. A failure to stop is
                        // only printed.
                        camera?.stopPreview()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    try {
                        val params = camera!!.parameters
                        val fpsRanges = params.supportedPreviewFpsRange
                        // 手动设置preview fps range即可修改preview fps
                        if (fpsRanges != null) {
                            // Only the last (highest) supported fps range is used.
                            params.setPreviewFpsRange(
                                fpsRanges[fpsRanges.size - 1][Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                                fpsRanges[fpsRanges.size - 1][Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
                            )
                        }
                        // Applied only once adjustLayout has chosen a size; otherwise the camera
                        // keeps its current preview size.
                        previewSize?.run {
                            params.setPreviewSize(this.width, this.height)
                        }
                        camera?.parameters = params
                        camera?.setPreviewDisplay(surfaceHolder)
                        // Any exception in this block, such as the camera!! on a null camera, is
                        // printed, and the preview is not restarted.
                        camera?.startPreview()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // After release camera is null until the surface is created again, when it is
                // reopened; adjustLayout throws on camera!! in between.
                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // Surface被销毁后，停止相机预览并释放资源
                    if (camera != null) {
                        try {
                            camera?.setPreviewCallback(null)
                            camera?.stopPreview()
                            camera?.release()
                            // Clearing the field is what lets surfaceCreated reopen the camera.
                            camera = null
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("打开相机失败")
        }
    }

    /**
     * The host passes the area the preview must fill. The method picks a preview size, swaps it
     * when the Activity is locked to portrait, and posts scaleSurfaceView to resize the
     * SurfaceView on the UI thread.
     */
    fun adjustLayout(targetViewWidth: Int, targetViewHeight: Int) {
        this.viewWidth = targetViewWidth
        this.viewHeight = targetViewHeight
        val parameters = camera!!.getParameters()
        previewSize = chooseSize(parameters, viewWidth, viewHeight)
        val adjustedPreviewWidth = Ref.IntRef().apply {
            // The elvis return exits adjustLayout entirely when no size was chosen, for example
            // with a non-Activity context or an empty size list, so the layout stays as it was.
            element = previewSize?.width ?: return
        }
        val adjustedPreviewHeight = Ref.IntRef().apply {
            element = previewSize?.height ?: return
        }

        if (context is Activity) {
            // Only an exact SCREEN_ORIENTATION_PORTRAIT request swaps the size, so a 1920x1080
            // size is treated as 1080 wide and 1920 tall.
            if ((context as Activity).requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // portrait
                adjustedPreviewWidth.element = previewSize?.height ?: return
                adjustedPreviewHeight.element = previewSize?.width ?: return
            }
        }

        post { scaleSurfaceView(targetViewWidth, adjustedPreviewWidth, targetViewHeight, adjustedPreviewHeight, this) }

    }

    /**
     * Multiplier for savePhoto's size target, parsed from captureFrame's argument. It persists for
     * later captures, including button captures through onPictureTaken, until another valid value
     * is given.
     */
    private var scale = 1f


    /**
     * Combines the sensor's mounting angle with the display rotation. A front sensor at 270 with
     * rotation 0 gives (270+0)%360=270, mirrored to (360-270)%360=90. A back sensor at 90 with the
     * display at 90 gives (90-90+360)%360=0.
     */
    fun setCameraDisplayOrientation(activity: Activity, cameraId: Int, camera: Camera) {
        try {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val rotation: Int = activity.windowManager.defaultDisplay.getRotation()
            var degrees = 0
            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }
            var result: Int
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360
                result = (360 - result) % 360  // compensate the mirror
            } else {  // back-facing
                result = (info.orientation - degrees + 360) % 360
            }
            camera.setDisplayOrientation(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every supported mode is checked, so the last matching entry wins: for
     * ["auto","continuous-video","continuous-picture"] the result is continuous-picture. A list
     * with neither leaves focusMode unchanged, and the caller must write the parameters back to
     * the camera.
     */
    fun setFocusMode(parameters: Camera.Parameters) {
        // 设置聚焦模式
        val focusModes = parameters.supportedFocusModes
        for (focusMode in focusModes) {
            if (focusMode.contains("continuous-video")) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            } else if (focusMode.contains("continuous-picture")) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
        }
    }


    /**
     * Delegates straight to captureFrame, so both names take the same preview-copy path.
     */
    fun takePhoto(quality1: String) {
        captureFrame(quality1)
    }

    fun captureFrame(quality1: String) {
        // An empty string keeps the current scale. A non-numeric string is printed and also keeps
        // it.
        if (!TextUtils.isEmpty(quality1)) {
            try {
                scale = quality1.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val bitmap = Ref.ObjectRef<Bitmap>()
        // The destination is sized to the view, so this path yields a photo at view resolution
        // rather than the camera's picture size.
        bitmap.element = Bitmap.createBitmap(previewView!!.width, surfaceView!!.height, Bitmap.Config.ARGB_8888)
        val surfaceView = previewView

        val surfaceHolder = surfaceView?.holder!!
        // A copy is requested only on API 26 or later and only while the surface is valid;
        // otherwise the call returns with no photo and no toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (surfaceHolder.surface.isValid) {
                try {
                    // Handler() binds to the calling thread's Looper, so this must be called on a
                    // looper thread such as the main thread, where onPixelCopyFinished then runs.
                    PixelCopy.request(surfaceHolder.surface, bitmap.element, { copyResult ->
                        onPixelCopyFinished(bitmap, copyResult)
                    }, Handler())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * 选择合适的分辨率
     */
    fun chooseSize(parameters: Camera.Parameters, previewViewW: Int, previewViewH: Int): Camera.Size? {
        try {

            // 相机支持的所有分辨率
            val supportedPreviewSizes: List<Camera.Size>

            // Returns null for a non-Activity context or when reading the sizes throws. In
            // portrait the view's height and width are passed swapped, so a 1080x1920 view is
            // matched as 1920 wide and 1080 tall.
            if (context is Activity) {
                if ((context as Activity).requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    // portrait
                    supportedPreviewSizes = parameters.supportedPreviewSizes
                    return findBestSize(supportedPreviewSizes, previewViewH, previewViewW);
                } else {
                    // landscape
                    supportedPreviewSizes = parameters.supportedPreviewSizes
                    return findBestSize(supportedPreviewSizes, previewViewW, previewViewH);
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 根据策略选出最合适的分辨率
     */
    private fun findBestSize(
        sizes: List<Camera.Size>,
        previewWidth: Int,
        previewHeight: Int
    ): Camera.Size? {
        // Works in two passes. First, sizes within 0.1 of the target height/width ratio compete on
        // closeness of height; only if none qualifies does a second pass take the closest height
        // at any ratio. For a 1920x1080 target (ratio 0.5625), 1440x1080 (ratio 0.75) is skipped
        // and 1920x1080 beats 1280x720 with a height difference of 0. On a tie the earlier size
        // wins, and an empty list returns null.
        var minDiff = Double.MAX_VALUE
        var bestSize: Camera.Size? = null

        // 计算颜色预览视图的宽高比
        val targetAspectRatio = previewHeight.toDouble() / previewWidth

        // 寻找高度最接近，宽高比也最为接近的相机预览分辨率
        for (size in sizes) {
            // 计算当前相机预览分辨率的宽高比
            val previewSizeAspectRatio = size.height.toDouble() / size.width

            // 计算当前相机预览分辨率的宽高比与颜色预览视图宽高比的差值
            val aspectRatioDiff = Math.abs(previewSizeAspectRatio - targetAspectRatio)

            // 如果当前相机预览分辨率的宽高比与颜色预览视图宽高比的差值最小，并且高度最接近，则记住此 Size 为最合适的 Size
            if (aspectRatioDiff > 0.1) continue
            if (Math.abs(size.height - previewHeight) < minDiff) {
                bestSize = size
                minDiff = Math.abs(size.height - previewHeight).toDouble()
            }
        }

        // 如果没找到，那就选一个高度最接近的
        if (bestSize == null) {
            minDiff = Double.MAX_VALUE // 重置最小差值
            for (size in sizes) {
                // 如果当前相机预览分辨率的高度与颜色预览视图的宽度差值最小，则记住此 Size 为最合适的 Size
                if (Math.abs(size.height - previewHeight) < minDiff) {
                    bestSize = size
                    minDiff = Math.abs(size.height - previewHeight).toDouble()
                }
            }
        }
        return bestSize
    }


    /**
     * Scales the preview size by the larger of the two ratios, so it covers the target on both
     * axes. A 1080x2340 target with a 1080x1920 preview gives scaleX 1.0 and scaleY 1.21875, so
     * the SurfaceView becomes 1316x2340 and extends past the target width.
     */
    private fun scaleSurfaceView(
        targetViewWidth: Int,
        adjustedPreviewWidth: Ref.IntRef,
        targetViewHeight: Int,
        adjustedPreviewHeight: Ref.IntRef,
        view: Custom2CameraView
    ) {
        val scaleX = targetViewWidth.toFloat() / adjustedPreviewWidth.element.toFloat()
        val scaleY = targetViewHeight.toFloat() / adjustedPreviewHeight.element.toFloat()
        val scale = max(scaleX, scaleY)

        val layoutParams = view.previewView?.layoutParams

        layoutParams?.width = (adjustedPreviewWidth.element * scale).toInt()
        layoutParams?.height = (adjustedPreviewHeight.element * scale).toInt()

        view.previewView?.layoutParams = layoutParams

        Logger.e("view宽：$targetViewWidth 高：$targetViewHeight 匹配的宽：${adjustedPreviewWidth.element} 高：${adjustedPreviewHeight.element} 计算后款：${adjustedPreviewWidth.element * scale} 高：${adjustedPreviewHeight.element * scale} 系数：$scale")

    }
}
