/*
 * Drives a single avatar pick-and-upload flow: a bottom dialog lets the user choose camera or
 * gallery, the needed permissions are requested, and the chosen source is launched. The host
 * activity must pass its onActivityResult here. Each returned image is downscaled and re-encoded
 * into app storage, then a temporary token is fetched through the view model. When the token
 * arrives, the first saved image is uploaded with CosUploader, and progress and results go to the
 * stored callback. Because all state lives in this object's fields, only one flow runs at a time,
 * and a later showAvatarDialog replaces the earlier callback.
 */
package image.picker

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.app.helper.FileNameUtils
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.archservice.R
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.image.vm.ImageSelectViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import picker.ImagePicker
import cos.CosUploader
import common.AppHolder
import utils.ToastUtils
import org.json.JSONArray
import permission.PermissionDialog
import permission.PermissionDialogScope
import permission.ui.PermissionRationaleDialog
import app.permission.PermissionRequest
import cos.CosUploadListener
import callback.PictureSelectCallback
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

object ImageUploadHelper {

    /**
     * Created on the first accepted activity result and reused after that; its token observer is
     * removed and re-added on every result.
     */
    private var viewModel: ImageSelectViewModel? = null
    /**
     * Set only after the dialog has actually shown and kept after the upload finishes; the upload
     * listener reads it on the UI thread.
     */
    private var uploadCallback: PictureSelectCallback? = null
    /**
     * Absolute path of the file the camera writes into, set just before launch and read back when
     * the result arrives with request code 10.
     */
    private var photoPath = ""
    /**
     * Filled with re-encoded copies before the token request and cleared on each new result; only
     * the first entry is ever uploaded.
     */
    private val selectedPaths = ArrayList<String>()
    /**
     * Written by the dialog clicks before permissions are requested, because the grant comes back
     * asynchronously and dispatchPick reads it then; the initial 0 makes dispatchPick do nothing.
     */
    private var sourceType = 0 // 1: 打开相机, 2: 从相册选择
    /**
     * True only between the getTempToken call and the first token that follows, so a token emitted
     * before this request does not start an upload.
     */
    private var awaitingToken = false

    // ========== 公开 API ==========
    /**
     * 显示 AvatarDialog
     *
     * @param activity 宿主 Activity（需为 FragmentActivity）
     * @param callback 上传结果回调
     */
    fun showAvatarDialog(activity: FragmentActivity, callback: PictureSelectCallback) {
        // Dismiss-on-click is enabled, so tapping any of the three buttons also closes the dialog.
        val dialog = NormalDialogExt(activity)
            .withGravity(Gravity.BOTTOM)
            .withLayoutRes(R.layout.dialog_user_avatar)
            .withClickListener(R.id.tv_take_a_photo) { view: View ->
                onTakePhotoClick(activity, view)
            }
            .withClickListener(R.id.tv_go_to_photo) { view: View ->
                onPickPhotoClick(activity, view)
            }
            .withClickListener(R.id.tv_cancel) { view: View ->
                onCancelClick(view)
            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)

        // 圆角处理
        dialog.setOnShowListener { di: DialogInterface ->
            roundAvatarOnShow(dialog, di)
        }

        // Showing a dialog on a finishing or destroyed activity fails, so the dialog is skipped in
        // those cases; if show throws anyway, the catch leaves any previous callback in place.
        if (!dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
            try {
                dialog.show()
                uploadCallback = callback // 仅在成功显示后再保存回调
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ========== 点击分发 ==========
    private fun onTakePhotoClick(activity: FragmentActivity, view: View) {
        // 1 selects the camera in dispatchPick; the gallery handler stores 2.
        sourceType = 1
        requestPermissions(activity)
    }

    private fun onPickPhotoClick(activity: FragmentActivity, view: View) {
        sourceType = 2
        requestPermissions(activity)
    }

    private fun onCancelClick(view: View) {
        // 默认取消行为，不处理
    }

    /**
     * The rounding runs in the show listener because the cached view is looked up only then; a
     * radius of 22 dp is converted to pixels, and nothing happens if the view is absent.
     */
    private fun roundAvatarOnShow(dialog: NormalDialogExt, di: DialogInterface) {
        val target: View? = dialog.findCachedView(R.id.ll_user_avatar)
        if (target != null) {
            ViewUtils.setCornerRadius(target, dp2pxInt(22f))
        }
    }

    // ========== 相机与相册 ==========
    fun openCamera(activity: FragmentActivity) {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From Android R on, the check asks for any camera feature; on older versions it asks
        // whether some activity resolves the capture intent.
        val hasCamera = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        } else {
            captureIntent.resolveActivity(activity.packageManager) != null
        }
        if (hasCamera) {
            var photoFile: File? = null
            try {
                // An IOException and an unmounted storage both leave photoFile null, and the
                // method then returns without launching or showing a toast.
                photoFile = createImageFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider", the same one the gallery
                // picker gets, so it must match the provider declared by the app.
                val uri = FileProvider.getUriForFile(
                    AppHolder.getInstance().app.applicationContext,
                    AppHolder.getInstance().app.packageName + ".fileprovider",
                    photoFile
                )
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Below Lollipop, every activity that can handle the capture intent is explicitly
                // granted read and write access to the output URI.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    val resInfoList = activity.packageManager
                        .queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        activity.grantUriPermission(
                            packageName, uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
                try {
                    // The camera returns no path, so the target path is remembered first; request
                    // code 10 must match the check in onActivityResult.
                    photoPath = photoFile.absolutePath
                    activity.startActivityForResult(captureIntent, 10)
                } catch (e: Exception) {
                    // When no activity accepts the intent, the user sees a toast, and photoPath
                    // still holds the unused file path.
                    ToastUtils.show("没有找到相机~")
                    e.printStackTrace()
                }
            }
        }
    }
    // ==========  权限处理 ==========
    /**
     * 根据来源打开相机或相册
     */
    private fun dispatchPick(activity: FragmentActivity) {
        // Any value other than 1 or 2 is ignored.
        when (sourceType) {
            1 -> openCamera(activity)
            2 -> pickMultipleImages(activity)
        }
    }

    private fun onPermissionDenied() {
        // 权限被拒绝的默认行为
    }

    private fun requestPermissions(activity: FragmentActivity) {
        // The same notice text is used by both the rationale dialog and the denied dialog.
        val notice = "是否允许" + activity.getString(R.string.app_name) + "APP\n\"拍摄照片\"和\"存储头像\""
        val permissions = ArrayList<String>()
        // Both routes request all three permissions, and onResult continues only when every one is
        // granted.
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.CAMERA)
        PermissionRequest.with(activity)
            .setPermissions(permissions)
            .request()
            .onRationale { dialog: PermissionDialog, deniedList: List<String>, showRationale: Boolean ->
                showRationaleDialog(notice, dialog, deniedList, showRationale)
            }
            .onDenied { dialogScope: PermissionDialogScope, deniedList: List<String> ->
                val rationaleDialog = PermissionRationaleDialog(activity, notice, deniedList)
                dialogScope.show(rationaleDialog)
            }
            .onResult { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    dispatchPick(activity)
                } else {
                    onPermissionDenied()
                }
            }
    }

    private fun showRationaleDialog(
        notice: String,
        dialog: PermissionDialog,
        deniedList: List<String>,
        showRationale: Boolean
    ) {
        // The denied dialog appears only when the permission library reports that a rationale
        // should be shown.
        if (showRationale) {
            dialog.showDenied(deniedList, notice, "确定")
        }
    }

    // ========== 图片压缩 ==========
    /**
     * 质量压缩到指定文件大小（KB）
     */
    private fun compressBitmap(image: Bitmap, maxKB: Int): Bitmap? {
        // Quality starts at 100 and drops by 10 per pass until the JPEG size, in whole KB, is at
        // most maxKB; the bytes are then decoded back into a new Bitmap.
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var options = 100
        // Integer division rounds down, so 1 049 000 bytes counts as 1024 KB and passes for maxKB
        // 1024; for example, 3000 KB at 100 retries at 90, 80 and so on until the first fit.
        while (baos.toByteArray().size / 1024 > maxKB) {
            baos.reset()
            options -= 10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        val input = ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(input, null, null)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // The name has one-second resolution, so two captures in the same second get the same file
        // name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val image = File(storageDir, imageFileName)
        // Returns null unless the storage holding the file is mounted; openCamera then does
        // nothing.
        val sdStatus = EnvironmentCompat.getStorageState(image)
        if (Environment.MEDIA_MOUNTED == sdStatus) {
            return image
        }
        return null
    }

    /**
     * The first decode only fills outWidth and outHeight without allocating pixels; the second
     * decode uses the computed sample size.
     */
    private fun loadScaledBitmap(path: String, targetW: Float, targetH: Float, maxKB: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inJustDecodeBounds = false
        val photoW = options.outWidth
        val photoH = options.outHeight
        // The larger truncated ratio wins: 4000×3000 against 1000×1000 gives max(4, 3) = 4, while
        // 800×600 gives 0, which is raised to 1.
        var scaleFactor = maxOf((photoW / targetW).toInt(), (photoH / targetH).toInt())
        if (scaleFactor <= 1) {
            scaleFactor = 1
        }
        options.inSampleSize = scaleFactor
        val bitmap = BitmapFactory.decodeFile(path, options)
        return compressBitmap(bitmap, maxKB)
    }

    /**
     * 处理拍照或相册选择返回的结果
     */
    fun onActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, intent: Intent?) {
        try {
            // Only the gallery picker code and the camera code 10 with RESULT_OK are handled;
            // anything else just hides the loading dialog if a view model exists.
            if (resultCode == Activity.RESULT_OK && (requestCode == ImagePicker.REQUEST_CODE || requestCode == 10)) {
                if (viewModel == null) {
                    viewModel = ImageSelectViewModel()
                }
                // 监听 temp token
                viewModel?.tempTokenResult?.removeObservers(activity)
                // Removing old observers before observing keeps one observer per activity, and
                // resetting the flag drops tokens from earlier requests.
                awaitingToken = false
                viewModel?.tempTokenResult?.observe(activity, Observer { tempTokenResponse ->
                    if (awaitingToken) {
                        awaitingToken = false
                        onTempTokenReceived(activity, tempTokenResponse)
                    }
                })
                // The loading dialog shown here is hidden on every exit: a missing file, an
                // exception, no saved image when the token arrives, or upload failure or success.
                viewModel?.showLoadingDialog(true)

                selectedPaths.clear()
                println("~~~~接收图片1~~~${resultCode}~~~$requestCode")
                // Gallery results may hold several paths, while the camera route yields only the
                // remembered photoPath.
                val resultPaths: List<String> = if (requestCode == ImagePicker.REQUEST_CODE) {
                    ImagePicker.obtainPathResult(intent)
                } else {
                    val list = ArrayList<String>()
                    list.add(photoPath)
                    list
                }
                println("~~集合数据~~~~${resultPaths.size}")
                for (p in resultPaths) {
                    println("~~~~请求响应码2~~~${resultCode}~~~$requestCode~~~${resultPaths.size}")
                    if (p != "") {
                        val file = File(p)
                        println("~~~~接收图片4~~~$p~~${file.exists()}~~${file.isFile}")
                        // A single missing or non-regular file aborts the whole batch, so no token
                        // is requested.
                        if (!file.exists() || !file.isFile) {
                            viewModel?.showLoadingDialog(false)
                            return
                        }
                        println("~~~~接收图片5~~~${file.path}")
                        println("~~~~按大小和尺寸压缩图片")
                        // Bounds of 1000×1000 and a 1024 KB JPEG budget are applied before saving.
                        val bitmap = loadScaledBitmap(p, 1000f, 1000f, 1024)!!
                        // The copy goes under filesDir/photos with a millisecond timestamp name;
                        // saveBitmap creates the folder if needed.
                        val path = activity.filesDir.absolutePath + File.separator + "photos" + File.separator + System.currentTimeMillis() + ".jpg"
                        // Failed saves are dropped silently; if none succeed, onTempTokenReceived
                        // finds the list empty and stops.
                        if (saveBitmap(bitmap, path)) {
                            selectedPaths.add(path)
                        }
                    }
                }
                val array = JSONArray(selectedPaths)
                val map = HashMap<String, String>()
                map["type"] = "2"
                // The flag is set just before the request, so the next token emitted starts the
                // upload.
                awaitingToken = true
                viewModel?.getTempToken(map, false)
            } else {
                viewModel?.showLoadingDialog(false)
            }
        } catch (e: Exception) {
            // Any exception in the flow, including a null bitmap reaching the non-null assertion,
            // ends here and hides the loading dialog.
            e.printStackTrace()
            viewModel?.showLoadingDialog(false)
        }
    }

    private fun onTempTokenReceived(activity: FragmentActivity, tempTokenResponse: TempTokenResponse) {
        // Without a saved image there is nothing to upload, so the flow ends here.
        if (selectedPaths.isEmpty() || TextUtils.isEmpty(selectedPaths[0])) {
            viewModel?.showLoadingDialog(false)
            return
        }
        // Falls back to fileDir when the response carries no temporary directory.
        if (TextUtils.isEmpty(tempTokenResponse.tempFileDir)) {
            tempTokenResponse.tempFileDir = tempTokenResponse.fileDir
        }
        uploadFile(activity, tempTokenResponse)
    }

    private fun uploadFile(activity: FragmentActivity, tempTokenResponse: TempTokenResponse) {
        // Hashing the login token with the current milliseconds gives a new object name for each
        // upload.
        val fileName = FileNameUtils.md5(
            AppServiceManager.loginService.getToken() + "-" + System.currentTimeMillis()
        )
        // As a side effect, fileDir is overwritten with the relative key: with tempFileDir "tmp",
        // name N and extension X, fileDir becomes "tmp/NX" and the full path becomes staticUrl +
        // "/tmp/NX".
        val staticFullPath = tempTokenResponse.staticUrl +
                File.separator +
                (tempTokenResponse.tempFileDir + File.separator + fileName + FileNameUtils.getExtension(selectedPaths[0])).also {
                    tempTokenResponse.fileDir = it
                }
        val cosUploader = CosUploader(
            activity,
            tempTokenResponse,
            TempTokenUploadCallback(activity, tempTokenResponse, staticFullPath)
        )
        // Only the first saved image is uploaded, matching the picker's single-image limit.
        cosUploader.upload(selectedPaths[0])
    }

    /**
     * Each handler posts its work with runOnUiThread before touching the loading dialog or the
     * stored callback.
     */
    private class TempTokenUploadCallback(
        private val mActivity: FragmentActivity,
        private val mTempTokenResponse: TempTokenResponse,
        private val mStaticFullPath: String
    ) : CosUploadListener {

        /**
         * Not part of the listener interface; onSuccess calls it to hide loading and pass the file
         * id on.
         */
        fun onUploadSuccess(fileId: String) {
            mActivity.runOnUiThread {
                viewModel?.showLoadingDialog(false)
                // 上传成功回调
                if (uploadCallback != null) {
                    uploadCallback?.onUploadSuccess(fileId)
                }
            }
        }

        /**
         * A failure only hides the loading dialog, and the callback is not notified.
         */
        override fun onFailed(fileId: String) {
            mActivity.runOnUiThread { viewModel?.showLoadingDialog(false) }
        }

        /**
         * onUploadSuccess is posted first, so the callback receives the file id before the JSON
         * result.
         */
        override fun onSuccess(uploadResult: COSXMLUploadTask.COSXMLUploadTaskResult, fileId: String) {
            onUploadSuccess(fileId)
            // 获取临时图片地址
            mTempTokenResponse.tempImgUrl = mStaticFullPath
            // These fields are set before serialization, so the JSON carries the full URL, the
            // file id and the fileDir rewritten in uploadFile.
            mTempTokenResponse.tempFileId = fileId
            mActivity.runOnUiThread {
                // 以 JSON 形式回调结果
                if (uploadCallback != null) {
                    try {
                        if (uploadCallback != null) {
                            // Serialization or callback exceptions are swallowed, and no failure
                            // is reported.
                            uploadCallback?.onSuccess(JSON.toJSONString(mTempTokenResponse))
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }

        /**
         * Both values go to the callback unchanged.
         */
        override fun onProgress(complete: Long, target: Long) {
            mActivity.runOnUiThread {
                // 上传进度
                if (uploadCallback != null) {
                    uploadCallback?.onProgress(complete, target)
                }
            }
        }
    }

    /**
     * 保存 bitmap 到指定路径
     */
    private fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        try {
            val file = File(path)
            // Registers the file for removal when the VM exits normally.
            file.deleteOnExit()
            // Creates the photos folder on the first save.
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val outputStream = BufferedOutputStream(FileOutputStream(file))
            try {
                // The format follows the extension; paths built in onActivityResult end in ".jpg",
                // so they are written as JPEG at quality 100.
                val succeeded = if (path.lowercase(Locale.getDefault()).endsWith(".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                outputStream.flush()
                // Returns the compress result after flushing, and the finally block closes the
                // stream; file or I/O errors are caught and return false.
                return succeeded
            } finally {
                outputStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
    /**
     * 从本地相册选择图片
     */
    private fun pickMultipleImages(activity: FragmentActivity) {
        // Minimum and maximum count of 1 limit the picker to one image; its result returns through
        // onActivityResult under ImagePicker.REQUEST_CODE.
        try {
            ImagePicker.with(activity)
                .authority(activity.packageName + ".fileprovider")
                .maxCount(1)
                .minCount(1)
                .uploadUrl(UrlConfig.holder.getBaseUrl() + "base/uploadPic")
                .themeColor(ContextCompat.getColor(activity.applicationContext, R.color.colorPrimary))
                .token(getDefaultValue())
                .config(AppOptions.CommonConfig.getCosConfig())
                .start(null)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    // ====== 默认值提供 ======
    private fun getDefaultValue(): String = ""
}
