/*
 * Shows a live front-camera preview inside a rounded frame and takes a still when its button is
 * clicked or triggerTakePicture is called. The camera opens while the view is being constructed.
 * SurfaceHolder callbacks then attach the preview, resize the SurfaceView to fit the chosen
 * preview size, release the camera when the surface is destroyed and reopen it when the surface is
 * created again. A captured JPEG is decoded, rotated, mirrored and written to one fixed file in
 * the app's files directory. That file is then compressed, and onPhotoListener receives the path
 * of either the compressed copy or the original.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.helper.circle
import com.tellatec.minebusiness.R
import common.AppHolder
import utils.ToastUtils
import compress.CompressCallback
import compress.ImageCompressor
import java.io.File
import java.io.FileOutputStream

class CustomCameraView : FrameLayout {
    /**
     * Every constructor needs a non-null context, because the !! throws otherwise. Each one runs
     * initView, so the camera is opened as soon as the view is built.
     */
    constructor(context: Context?) : super(context!!)  {
        initView()
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initView()
    }
    /**
     * Holds the open front camera; it stays null if opening fails.
     */
    private var camera: Camera? = null
    /**
     * Is set in openCamera to the same SurfaceView as previewSurface, so both fields refer to one
     * view.
     */
    private var surfaceView: SurfaceView? = null
    private var previewSurface: SurfaceView? = null
    private var takePictureButton: View? = null
    /**
     * Is zero until the first surfaceChanged call; after that it keeps the first surface size it
     * was given.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var surfaceHolder: SurfaceHolder? = null
    // 添加拍照结果回调
    var onPhotoListener: ((String) -> Unit)? = null

    private fun initView() {
        this.circle()
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_camera, this, true)
        // 初始化UI组件
        previewSurface = view.findViewById<SurfaceView>(R.id.textureView)
        takePictureButton = view.findViewById<View>(R.id.btn_take_picture)
        takePictureButton?.setOnClickListener {
            // 开始拍照
            try {
                // Both the shutter and raw callbacks are null, so only the JPEG callback runs. The
                // camera stops its preview after a capture, which is why the preview is restarted
                // before the image is processed.
                camera?.takePicture(null, null,
                    Camera.PictureCallback { bytes, _ ->
                        // 拍照后重新开启预览并恢复按钮
                        try {
                            camera?.startPreview()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The button is enabled again before decoding, whether or not the
                        // processing below succeeds.
                        takePictureButton?.isEnabled = true
                        // 处理拍照结果
                        try {
                            // 将ByteArray转换为Bitmap
                            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            // 创建 Matrix 对象并设置旋转信息
                            val matrix = Matrix()
                            // 图像旋转-90度
                            matrix.postRotate(-90f)
                            // 创建旋转后的 Bitmap
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            // 前置摄像头，实现镜像翻转
                            bitmap = flipHorizontal(bitmap)
                            // 保存或处理Bitmap
                            saveBitmap(bitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.show("拍照失败")
                        }
                    }
                )
            } catch (e: Exception) {
                // When takePicture throws, the JPEG callback never runs, so the button is
                // re-enabled here instead.
                e.printStackTrace()
                takePictureButton?.isEnabled = true
                ToastUtils.show("拍照失败")
            }
        }

        // 打开相机
        openCamera()
    }

    // 外部触发拍照入口
    fun triggerTakePicture() {
        // 与点击按钮保持一致的行为；如果按钮当前不可用则直接返回
        if (takePictureButton?.isEnabled == false) return
        // 禁用按钮并主动触发点击事件
        takePictureButton?.isEnabled = false
        // performClick runs the click listener set in initView, so both entry points share one
        // capture path.
        takePictureButton?.performClick()
    }

    // 水平镜像翻转
    private fun flipHorizontal(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        // Scaling x by -1 around the pivot maps x to 2 × pivot − x. For a 1080-wide bitmap the
        // pivot is 540, so x = 0 lands at 1080 and the image is mirrored left to right.
        matrix.setScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // 保存Bitmap到内部存储并压缩
    private fun saveBitmap(bitmap: Bitmap) {
        try {
            // 删除之前的图片
            val file = File(AppHolder.getInstance().app.filesDir.toString(), "custom_camera_temp_original.png")
            try {
                if (file.isFile) {
                    file.delete()
                } else {
                    file.createNewFile()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()

            // 压缩图片，失败时回调原图路径
            ImageCompressor.with(context, file)
                .maxSizeKb(3 * 1024)
                .maxWidth(4096)
                .maxHeight(4096)
                .inSampleSize(4)
                .compress(object : CompressCallback {
                    override fun onStart() {
                    }

                    override fun onSuccess(file2: File) {
                        onPhotoListener?.invoke(file2.path)
                    }

                    override fun onError(e: Throwable) {
                        // Falls back to the uncompressed file, so the listener gets a path whether
                        // compression succeeds or fails.
                        onPhotoListener?.invoke(file.path)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openCamera() {
        surfaceView = previewSurface
        try {
            // 打开前置摄像头
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT)
            surfaceHolder = surfaceView?.holder
            surfaceHolder?.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    try {
                        if (camera == null) {
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT)
                        }
                        // 设置预览显示
                        camera?.setPreviewDisplay(holder)
                        // A 90° display rotation shows the landscape sensor image upright in
                        // portrait, which is why surfaceChanged swaps width and height when sizing
                        // the view.
                        camera?.setDisplayOrientation(90)
                        camera?.startPreview()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    // Only the first size is recorded. Later calls, including any caused by the
                    // layout change below, keep the same target size.
                    if (this@CustomCameraView.viewWidth == 0) {
                        this@CustomCameraView.viewWidth = width
                        this@CustomCameraView.viewHeight = height
                    }

                    // Surface不存在时不处理
                    if (surfaceHolder == null || surfaceHolder!!.surface == null) return

                    try {
                        // The preview is stopped so the preview size and display can be changed,
                        // then restarted at the end.
                        camera?.stopPreview()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        camera?.setPreviewDisplay(surfaceHolder)
                        // 根据宽高调整预览图像
                        val parameters = camera!!.getParameters()
                        // If no size is found, the !! throws and the empty catch below leaves the
                        // preview stopped.
                        val bestSize = findOptimalPreviewSize(this@CustomCameraView.viewWidth, this@CustomCameraView.viewHeight)!!
                        var surfaceViewLayoutParams: ViewGroup.LayoutParams? = surfaceView?.getLayoutParams()
                        // With a 1080×1920 view and a 1920×1080 size, scale = max(1.0, 1.0) =
                        // 1.0. The layout then becomes 1080 wide by 1920 high, with width and
                        // height swapped for the 90° rotation.
                        var scale = Math.max((viewWidth.toFloat()) / bestSize.height, (viewHeight.toFloat()) / bestSize.width)
                        surfaceViewLayoutParams?.width = (bestSize.height * scale).toInt()
                        surfaceViewLayoutParams?.height = (bestSize.width * scale).toInt()
                        surfaceView?.setLayoutParams(surfaceViewLayoutParams)
                        // The preview size is set in the camera's own landscape orientation, as
                        // returned by findOptimalPreviewSize.
                        parameters.setPreviewSize(bestSize.width, bestSize.height)
                        camera?.setParameters(parameters)
                        camera?.startPreview()
                    } catch (e: Exception) {

                    }
                }

                // After release the camera is null until surfaceCreated opens it again.
                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // Surface销毁时释放相机
                    if (camera != null) {
                        try {
                            camera?.stopPreview()
                            camera?.release()
                            camera = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("打开相机失败")
        }
    }

    // 查找最优预览尺寸
    private fun findOptimalPreviewSize(width: Int, height: Int): Camera.Size? {
        var optimalSize: Camera.Size? = null
        try {
            val parameters = camera!!.getParameters()
            val sizes = parameters.getSupportedPreviewSizes()
            val targetRatio: Float = (Math.max(width, height)).toFloat() / Math.min(width, height)
            var minDiff = -1f
            for (size in sizes) {
                val ratio: Float = (Math.max(size.width, size.height)).toFloat() / Math.min(size.width, size.height)
                val diff = Math.abs(ratio - targetRatio)
                if (minDiff < 0) {
                    optimalSize = size
                    minDiff = diff
                }
                if (diff < minDiff) {
                    optimalSize = size
                    minDiff = diff
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return optimalSize
    }
}
