/*
 * Lets the user take a photo or pick one image from the gallery, shrinks and recompresses it,
 * saves the copy in app storage, and opens ClipImageActivity to crop it before showing the cropped
 * result. Each button sets currentImageType and then calls checkPermission. When every permission
 * is granted, agreeHandlerNext routes to the camera or the picker. Both results arrive in
 * onActivityResult, which compresses the file, saves it and starts the crop screen; the crop
 * result comes back to the same method and is shown. imageSourcePath is shared between launching
 * the camera and reading its result, and it is kept across activity recreation.
 */
package com.tellatec.image.clip

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat

import com.tellatec.archservice.R
import com.tellatec.archservice.databinding.FirstLayoutBinding
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager

import picker.ImagePicker
import utils.UriUtils
import common.AppHolder
import utils.ToastUtils
import permission.ui.PermissionRationaleDialog
import app.permission.PermissionRequest
import callback.HandlerNextCallback

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements HandlerNextCallback so permission outcomes arrive through agreeHandlerNext and
 * refuseHandlerNext, and the instance is passed to ImagePicker as its callback.
 */
class FirstActivity : BaseActivity(), HandlerNextCallback {
    private lateinit var binding: FirstLayoutBinding

    //选图方式
    private var currentImageType: Int = 0

    //拍照的imagePath
    private var imageSourcePath: String = ""

    /**
     * 从照相机获取
     */
    private val TYPE_TAKE_PHOTO = 0x01

    /**
     * 从相册获取
     */
    private val TYPE_SELECT_PICTURE = 0x02

    /**
     * 拍照
     */
    private val CODE_TAKE_PICTURE = 10

    /**
     * Equals 256, which differs from the camera code 10 and the picker code 1, so onActivityResult
     * can tell the crop result apart.
     */
    private var REQUEST_CROP_PHOTO = 0x100

    /**
     * 压缩后目标路径
     */
    private val targetPathList = ArrayList<String>()

    /**
     * Asks for storage read/write and camera together; only when all three are granted does the
     * flow continue to capture or selection.
     */
    private fun checkPermission() {
        val message = "是否允许" + "${getString(R.string.app_name)}" + "APP\n\"拍摄照片\"和\"存储头像\""
        val permissions = ArrayList<String>().apply {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.CAMERA)
        }
        PermissionRequest.init(this)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { dialog, deniedList, doNotAskAgain ->
                if (doNotAskAgain) {
                    // The reason dialog is shown only when doNotAskAgain is true; otherwise this
                    // callback shows nothing.
                    dialog.showRequestReasonDialog(deniedList, message, "确定")
                }
            }
            .onForwardToSettings { dialog, permissionList ->
                dialog.showForwardToSettingsDialog(PermissionRationaleDialog(this, message, permissionList))
            }
            .request { isAllGranted, grantedList, deniedList ->
                if (isAllGranted) {
                    agreeHandlerNext()
                } else {
                    // Any denied permission takes this path, so neither the camera nor the picker
                    // opens.
                    refuseHandlerNext()
                }
            }
    }

    /**
     * 质量压缩
     */
    private fun compressImage(bitmap: Bitmap, maxSizeKb: Int): Bitmap? {
        // Starts at JPEG quality 100 and lowers it by 10 each pass until the byte count,
        // integer-divided by 1024, is no longer above maxSizeKb. For example, 1,100,000 bytes
        // gives 1074 > 1024, so it retries at 90; 1,049,599 bytes gives 1024 and stops. The bytes
        // are then decoded into a new Bitmap, so the result carries the JPEG loss.
        val baos = ByteArrayOutputStream()
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        while (baos.toByteArray().size / 1024 > maxSizeKb) {  //循环判断如果压缩后图片是否大于maxSizeKb,大于继续压缩
            baos.reset() //重置baos即清空baos
            options -= 10//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)//这里压缩options%，把压缩后的数据存放到baos中
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    /**
     * 生成图片文件
     */
    private fun createImageFile(): File? {
        // The name has one-second resolution, so two captures within the same second get the same
        // file name. The file itself is not created here; the camera app writes it through
        // EXTRA_OUTPUT.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val tmpFile = File(storageDir, imageFileName)
        val state = EnvironmentCompat.getStorageState(tmpFile)

        // Returns null unless the storage holding the file reports mounted, which makes
        // dispatchCaptureIntent skip the capture.
        return if (Environment.MEDIA_MOUNTED == state) {
            tmpFile
        } else {
            null
        }
    }

    /**
     * 拍照
     */
    private fun dispatchCaptureIntent(context: Context, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // On API 30 and above, package visibility can hide handlers from resolveActivity, so a
        // camera feature check is used instead. If the check fails, the method returns without any
        // message.
        if (if (Build.VERSION.SDK_INT >= 30) context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) else intent.resolveActivity(context.packageManager) != null) {
            var tmpFile: File? = null
            //创建临时图片文件
            try {
                tmpFile = createImageFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            //不为空，进行拍照
            if (tmpFile != null) {
                // 从文件中创建uri
                val uri = FileProvider.getUriForFile(
                    AppHolder.getInstance().app.applicationContext,
                    AppHolder.getInstance().app.packageName + ".fileprovider",
                    tmpFile
                )
                // With EXTRA_OUTPUT the camera writes the full image to this content URI instead
                // of returning only a thumbnail, and the write grant lets it do so. The authority
                // must match the one passed to ImagePicker.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                //5.0 以下主动授权
                if (Build.VERSION.SDK_INT < 21) {
                    // Below API 21 the flag on the intent is not enough, so read and write access
                    // is granted explicitly to every package that can handle the capture intent.
                    val resInfoList = context.packageManager
                        .queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        context.grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
                // The path is stored before launch so that onActivityResult reads the same file
                // the camera writes. It stays overwritten even if the launch below throws.
                try {
                    // 记录拍照文件路径
                    imageSourcePath = tmpFile.absolutePath
                    // The context argument is the application context, but this call is made on
                    // the activity, so the result returns to this activity's onActivityResult.
                    startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    ToastUtils.show("没有找到相机~")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取压缩图片
     */
    private fun getCompressBitmap(
        srcPath: String,
        width: Float,
        height: Float,
        maxSizeKb: Int
    ): Bitmap? {
        // The first decode reads only the dimensions. The scale is the larger of w/width and
        // h/height, truncated to an int for inSampleSize. For a 4000x3000 file within 1000x1000,
        // the ratios are 4.0 and 3.0, so inSampleSize is 4 and the decode is about 1000x750 before
        // quality compression. The decoder may round inSampleSize down to a power of two.
        val op = BitmapFactory.Options()
        op.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcPath, op)
        op.inJustDecodeBounds = false
        val w = op.outWidth
        val h = op.outHeight
        var scale = w / width
        val ss_temp = h / height
        if (scale < ss_temp) {
            scale = ss_temp
        }
        // 缩放的比例
        op.inSampleSize = if (scale > 1) scale.toInt() else 1
        val bitmap = BitmapFactory.decodeFile(srcPath, op)
        return compressImage(bitmap, maxSizeKb)
    }

    /**
     * 写图片文件
     */
    private fun saveBitmapToFile(bitmap: Bitmap, _file: String): Boolean {
        // Returns the result of Bitmap.compress; it stays false if opening or writing the file
        // throws.
        var b = false
        val file = File(_file).also {
            it.deleteOnExit()
        }

        // Creates the missing photos directory under filesDir on first use.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        try {
            BufferedOutputStream(FileOutputStream(file)).use { fos ->
                val lowerCase = _file.lowercase(Locale.getDefault())
                // The format is chosen by whether the lowercased path contains ".png"; every other
                // path is written as JPEG at quality 100.
                b = if (lowerCase.contains(".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return b
    }

    private fun selectImage() {
        try {
            // Limits the picker to one image and uses the same FileProvider authority as the
            // camera path. onActivityResult treats request code 1 as the picker's result. A
            // NumberFormatException during setup is only printed, and no picker opens.
            ImagePicker.with(this)
                .authority(packageName + ".fileprovider")
                .maxCount(1)
                .selectMode(1)
                .uploadUrl(UrlConfig.holder.getBaseUrl() + "base/uploadPic")
                .themeColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                .callback(this)
                .loadingMessage(AppOptions.CommonConfig.getLoadingMsg())
                .config(null as java.util.HashMap<String, String>?)
                .start(null)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun takePhoto() {
        dispatchCaptureIntent(applicationContext, CODE_TAKE_PICTURE)
    }

    /**
     * Reached only after checkPermission reports that every permission was granted.
     */
    override fun agreeHandlerNext() {
        if (currentImageType == TYPE_TAKE_PHOTO) {
            takePhoto()
        } else if (currentImageType == TYPE_SELECT_PICTURE) {
            selectImage()
        }
    }

    /**
     * Returns the login service's token for the callback interface.
     */
    override fun getToken(): String {
        return AppServiceManager.getLoginService().getToken()
    }

    override fun initView() {

        // Default camera path in the cache dir; dispatchCaptureIntent replaces it with a file in
        // the public Pictures directory before capture.
        imageSourcePath =
            applicationContext.cacheDir.absolutePath + File.separator + "source_image.jpg"

        binding.camera.setOnClickListener {
            currentImageType = TYPE_TAKE_PHOTO
            checkPermission()
        }

        binding.photo.setOnClickListener {
            currentImageType = TYPE_SELECT_PICTURE
            checkPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == REQUEST_CROP_PHOTO) {//图片裁剪回调
                // A crop result with no data URI ends handling silently.
                val uri = data?.data ?: return
                val filePath = UriUtils.getPath(applicationContext, uri)
                //将裁剪后的图片显示出来
                val b: Bitmap? = BitmapFactory.decodeFile(filePath)
                println("~~~~~最终裁切成的地址~~~" + filePath + "~~~" + uri)
                binding.imageCropTest.setImageBitmap(b)

            } else {
                // Cleared even when the result is cancelled, so stale paths from an earlier run
                // are never sent to the crop screen.
                targetPathList.clear()

                println("~~~~接收图片1~~~" + resultCode + "~~~" + requestCode)
                if (resultCode == RESULT_OK) {
                    // 1：相册选图返回
                    if (requestCode == 1 || requestCode == CODE_TAKE_PICTURE) {
                        val pathList = if (requestCode == 1) {
                            ImagePicker.obtainPathResult(data)
                        } else {
                            val list = ArrayList<String>()
                            list.add(imageSourcePath)
                            list
                        }
                        println("~~集合数据~~~~" + pathList.size)

                        for (oldImagePath in pathList) {
                            println("~~~~请求响应码2~~~" + resultCode + "~~~" + requestCode + "~~~" + pathList.size)
                            if (oldImagePath == null || oldImagePath == "") {
                                continue
                            }

                            println("~~~~接收图片3~~~" + oldImagePath)
                            if (!TextUtils.isEmpty(oldImagePath)) {
                                val file = File(oldImagePath)
                                println("~~~~接收图片4~~~" + oldImagePath + "~~" + file.exists() +"~~"+file.isFile)
                                if (file.exists() && file.isFile) {
                                    println("~~~~接收图片5~~~" + file.path)
                                    //按大小和尺寸压缩图片
                                    println("~~~~按大小和尺寸压缩图片")
                                    // Targets at most 1024 KB within 1000x1000 bounds, using the
                                    // sizing traced in getCompressBitmap.
                                    val newSize = 1024
                                    val bitmap: Bitmap = getCompressBitmap(
                                        oldImagePath,
                                        1_000F,
                                        1_000F,
                                        newSize
                                    )!!

                                    // Millisecond file names keep repeated saves from overwriting
                                    // each other in filesDir/photos.
                                    val targetPath =
                                        filesDir.absolutePath + File.separator +//
                                                "photos" + File.separator +//
                                                "${System.currentTimeMillis()}.jpg"

                                    if (saveBitmapToFile(bitmap, targetPath)) {
                                        targetPathList.add(targetPath)
                                    }
                                } else {
                                    // A missing file ends the whole handler, so the crop screen is
                                    // not opened even if earlier paths were already saved.
                                    return
                                }
                            }
                        }

                        // If no file was saved, this index throws. The outer catch then shows a
                        // failure message and the crop screen is not opened.
                        println("~~~~~成像地址~~~" + targetPathList[0])
                        val uri = Uri.fromFile(File(targetPathList[0]))
                        val intent = Intent()
                        intent.setClass(this, ClipImageActivity::class.java)
                        intent.putExtra("type", 2)
                        // The crop screen receives the saved copy as a file URI together with type
                        // 2; its result returns under REQUEST_CROP_PHOTO to the first branch
                        // above.
                        intent.data = uri
                        startActivityForResult(intent, REQUEST_CROP_PHOTO)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in either branch, including a failed decode or save, ends here with a
            // failure toast.
            ToastUtils.show("图片处理失败")
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the camera target path if the system destroys this activity while the camera app
        // is open.
        outState.putString("imageSourcePath", imageSourcePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Keeps the current value when the key is absent from the bundle.
        imageSourcePath = savedInstanceState.getString("imageSourcePath") ?: imageSourcePath
    }

    override fun getLayout(): View {
        // binding is lateinit and assigned only here, and initView reads it, so this must run
        // before initView.
        binding = FirstLayoutBinding.inflate(layoutInflater)
        return binding.root
    }
}
