/*
 * Collects a new child's avatar, name, gender and grade as four UserItemModel rows shown by
 * UserInfoAdapter, then sends them through the view model's createChildInfo and closes once that
 * LiveData fires. The avatar comes either from a preset list or from a camera or album image. For
 * an image, permissions are checked first. onActivityResult then shrinks the image into app
 * storage and requests a temporary token, and the tempTokenResult observer uploads the first
 * stored path with CosUploader and writes the resulting URL into the avatar row. Gender and grade
 * dialogs each set a display value on their row and an id field that commitInfo checks. getLayout
 * must run before initView, because binding is only assigned there.
 */
package com.tellatec.passservice.user.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.helper.FileNameUtils
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityUserInfoMineAddChildBinding
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.data.model.UserInfoEnum
import com.tellatec.passservice.user.data.model.UserItemModel
import com.tellatec.passservice.user.ui.widget.SelectAvatarDialog
import com.tellatec.passservice.user.ui.widget.SelectGradeDialog
import com.tellatec.passservice.user.ui.widget.SexSelectDialog
import com.tellatec.passservice.user.vm.UserInfoViewModel
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import component.event.EventDispatcher
import component.imageselect.upload.callback.UploadCallback
import component.imageselect.uploadnew.model.UploadNewEntity
import event.EventListener
import event.EventMessage
import picker.ImagePicker
import router.Router
import common.AppHolder
import util.Logger
import utils.ToastUtils
import app.permission.PermissionRequest
import permission.ui.PermissionRationaleDialog
import cos.CosUploadListener
import cos.CosUploader
import listener.ItemSelectListener
import callback.HandlerNextCallback
import jp.wasabeef.blurry.Blurry
import org.json.JSONArray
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
 * The router opens this screen by this path string, so callers depend on it staying the same.
 */
@Route(path = "/pass/edit_add_child_mine")
class UserInfoMineAddChildActivity : BaseVMActivity<UserInfoViewModel>(), UploadCallback,
    HandlerNextCallback, EventListener {

    /**
     * Created once in initData. The null check there keeps a repeated call from swapping the
     * adapter on the RecyclerView.
     */
    private var adapter: UserInfoAdapter? = null

    /**
     * Assigned in initData. initListener and every dialog callback read these rows, so initData
     * must run before them, which initView ensures.
     */
    private lateinit var modelAvatar: UserItemModel
    private lateinit var modelUserName: UserItemModel
    private lateinit var modelGender: UserItemModel
    private lateinit var modelGrade: UserItemModel

    /**
     * Row order is avatar, name, gender, grade. notifyItemChanged calls find a row's position with
     * indexOf on this list.
     */
    private val userList = ArrayList<UserItemModel>()

    /**
     * Ids and text sent to the server, kept apart from the display text stored in the row values.
     * An empty string means not yet chosen, and commitInfo rejects it.
     */
    private var mGenderId = ""
    private var mGradeId = ""
    private var mUserName = ""

    private lateinit var binding: ActivityUserInfoMineAddChildBinding

    private var genderDialog: SexSelectDialog? = null
    private var selectGradeDialog: SelectGradeDialog? = null
    /**
     * Where the camera writes its photo. initView sets a cache-dir default, and
     * dispatchCaptureIntent replaces it with the created file's path. It is saved and restored
     * with instance state so onActivityResult can still find the photo if the activity is
     * recreated while the camera is open.
     */
    private var imageSourcePath: String = ""//原图路径
    /**
     * Camera request code. The album flow uses the literal 1 instead, both in selectImage and in
     * onActivityResult.
     */
    private val CODE_TAKE_PICTURE = 10
    override fun getVMClass(): Class<UserInfoViewModel> = UserInfoViewModel::class.java

    override fun getLayout(): View {
            // binding is only assigned when this runs, so code that touches binding depends
            // on it being called first.
            binding = ActivityUserInfoMineAddChildBinding.inflate(layoutInflater)
            return binding.root
        }

    private fun initMyView() {

    }

    /**
     * Asks for storage and camera permissions together, whichever source was tapped. The outcome
     * goes to agreeHandlerNext or refuseHandlerNext, and agreeHandlerNext branches on
     * currentImageType, so that field must be set before this is called.
     */
    private fun checkPermission() {
        val tip = "是否允许" + getString(R.string.app_name) + "APP\n\"拍摄照片\"和\"存储头像\""
        PermissionRequest.with(this)
            .permissions(
                arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
            .explainBeforeRequest()
            .onExplainReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    // The explanation appears only before the system request. After a plain
                    // denial, no reason dialog is shown again.
                    scope.showReasonDialog(deniedList, tip, "确定")
                }
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showSettingsDialog(PermissionRationaleDialog(this, tip, deniedList))
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    /**
     * Checks run in display order, and the first missing field shows a toast and stops the submit.
     * The name is trimmed, so input of only spaces counts as empty.
     */
    private fun commitInfo() {
        if (TextUtils.isEmpty(modelAvatar.value)) {
            ToastUtils.show("请选择头像")
            return
        }
        if (TextUtils.isEmpty(mUserName.trim())) {
            ToastUtils.show("请输入孩子姓名")
            return

        }
        if (TextUtils.isEmpty(mGenderId)) {
            ToastUtils.show("请选择性别")
            return

        }
        if (TextUtils.isEmpty(mGradeId)) {
            ToastUtils.show("请选择年级")
            return

        }
        // LinkedHashMap keeps the keys in insertion order. The name is encoded by
        // FileNameUtils.encode, while the other values are sent as stored.
        val map = LinkedHashMap<String, String>()
        map["realname"] = "" + FileNameUtils.encode(mUserName.trim())
        map["avatar"] = "" + modelAvatar.value
        map["gender"] = "" + mGenderId
        map["grade"] = "" + mGradeId
        mViewModel?.createChildInfo(AppServiceManager.loginService.getToken(), map)

    }

    /**
     * Re-encodes as JPEG, starting at quality 100 and dropping 10 per pass while the size in whole
     * KB exceeds size. For example, 1500 KB at 100, then 1100 at 90, then 900 at 80 stops at
     * quality 80. The bytes are decoded back, so pixel dimensions stay the same and only the
     * encoding loss changes.
     */
    private fun compressImage(bitmap: Bitmap, size: Int): Bitmap? {
        val baos = ByteArrayOutputStream()
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // 循环判断如果压缩后图片是否大于size,大于继续压缩
        while (baos.toByteArray().size / 1024 > size) {
            baos.reset()
            //这里压缩options%，把压缩后的数据存放到baos中
            options -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    /**
     * Names the file by the current second, so two captures in the same second map to the same
     * name. Returns null when the external storage holding the file is not mounted.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        val storageDir: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val file = File(storageDir, imageFileName)
        val state = EnvironmentCompat.getStorageState(file)
        return if (Environment.MEDIA_MOUNTED == state) {
            file
        } else {
            null
        }
    }

    /**
     * Before API 30 this checks whether any activity can handle the capture intent; from API 30 on
     * it checks for any camera feature. With no camera, or when no file could be created, the
     * method does nothing and shows no message.
     */
    private fun dispatchCaptureIntent(context: Context, requestCode: Int) {
        val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var hasCamera: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //安卓11开始使用
            hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        } else {
            hasCamera =
                takePictureIntent.resolveActivity(context.packageManager) != null//是否有相机软件
        }
        if (hasCamera) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // FileProvider only issues a URI when this authority matches a provider declared
                // for the package. The camera app writes the full-size photo to this URI through
                // EXTRA_OUTPUT.
                var photoURI: Uri = FileProvider.getUriForFile(
                    AppHolder.getInstance().app.applicationContext,
                    AppHolder.getInstance().app.packageName + ".fileprovider",
                    photoFile
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Below Lollipop the grant flag on the intent is not enough, so each matching
                // camera app is granted read and write access to the URI one by one.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    val resInfoList = context.packageManager.queryIntentActivities(
                        takePictureIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        context.grantUriPermission(
                            packageName,
                            photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
                try {
                    // Stored before launching so onActivityResult reads this exact file when
                    // CODE_TAKE_PICTURE returns.
                    imageSourcePath = photoFile.absolutePath
                    startActivityForResult(takePictureIntent, requestCode)
                } catch (e: Exception) {
                    ToastUtils.show("没有找到相机~")
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * 以最省内存的方式读取本地资源的图片,并压缩尺寸和大小
     *
     * @param imgPath   图片的路径
     * @param maxWidth  缩放后图片的最大宽度
     * @param maxHeight 缩放后图片的最大高度
     * @param size      最大占用内存是多少
     * @return Bitmap 返回最后的图片
     */
    private fun getCompressBitmap(
        imgPath: String,
        maxWidth: Float,
        maxHeight: Float,
        size: Int
    ): Bitmap? {
        // The first decode only fills outWidth and outHeight without allocating pixels. Its return
        // value is ignored.
        val options = BitmapFactory.Options()
        //设置这个属性为true不会去真的解析图片，但是可以获取到原始宽高
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imgPath, options)
        options.inJustDecodeBounds = false
        //缩放的比例
        var scale = 1
        //原始宽高
        val w = options.outWidth
        val h = options.outHeight
        //计算最终宽高
        val newW = (w / maxWidth).toInt()
        val newH = (h / maxHeight).toInt()
        //选最大的作为最终的
        val finalSize = if (newW > newH) newW else newH
        //如果大于1则表示要缩放，否则不变
        if (finalSize > 1) {
            scale = finalSize
        }
        options.inSampleSize = scale
        val bitmap = BitmapFactory.decodeFile(imgPath, options)
        return compressImage(bitmap, size)
    }


    /**
     * These values choose what agreeHandlerNext starts. The starting 0 matches neither, so nothing
     * is launched until the avatar dialog sets one.
     */
    private val TYPE_TAKE_PHOTO = 1//拍照
    private val TYPE_SELECT_PICTURE = 2//选图
    private var currentImageType = 0//当前图片类型


    /**
     * Builds the four rows. Each row's lambda is its click action: the avatar row loads presets,
     * gender opens its dialog, and grade loads the grade list. The name row's lambda is empty
     * because its text arrives through the textWatcher set in initListener.
     */
    private fun initData() {
        //头像
        modelAvatar = UserItemModel(
            UserInfoEnum.IMAGE,
            "头像",
            "",
            {
                selectAvatarDialogNew()
            })
        modelAvatar.defaultImg = Color.parseColor("#EDEDED")
        modelUserName = UserItemModel(
            UserInfoEnum.EDIT,
            "孩子姓名",
            "",
            {

            })
        //用于AI对话时使用，对外保密
        modelUserName.hintValue = "用于AI对话时使用，对外保密"
        //年级
        modelGrade = UserItemModel(
            UserInfoEnum.SELECT,
            "年级",
            "",
            {
                selectGrade1()
            })
        modelGrade.hintValue = "匹配知识点和考试要求，AI回答更精准"

        //性别
        modelGender = UserItemModel(
            UserInfoEnum.SELECT,
            "性别",
            "",
            {
                selectGender()
            })
        modelGender.hintValue = "影响学习剧情设定，请认真选择"
        // Clearing first keeps a repeated call from adding duplicate rows.
        userList.clear()
        userList.add(modelAvatar)
        userList.add(modelUserName)
        userList.add(modelGender)
        userList.add(modelGrade)
        if (adapter == null) {
            adapter = UserInfoAdapter(userList)
            binding.userRecyclerView.adapter = adapter
        }
        adapter?.notifyDataSetChanged()

    }


    private fun initListener() {
        // The commit button is looked up by id rather than through binding.
        findViewById<View>(R.id.btn_commit).setOnClickListener {
            commitInfo()
        }
        //监听输入框
        modelUserName.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // mUserName mirrors the edit field after every change, and commitInfo reads only this
            // copy.
            override fun afterTextChanged(str: Editable?) {
                mUserName = str?.toString() + ""
            }
        }


        //保存信息后返回
        mViewModel?.saveInfoResult?.observe(this) {
            finish()
        }

        //保存信息后返回
        mViewModel?.createChildInfo?.observe(this) {
            //创建孩子成功，通知事件 1048705
            EventDispatcher.getInstance().dispatch(EventMessage(1048705, null))
            finish()
        }

        //默认图片列表数据
        mViewModel?.defaultAvatarList?.observe(this) {
            val dialog = SelectAvatarDialog(
                this,
                AppServiceManager.userInfoService,
                modelAvatar.value
            ) {
                it?.let {
                    modelAvatar.value = it.imgUrl
                    adapter?.notifyItemChanged(userList.indexOf(modelAvatar))
                }
            }

            dialog.setTakePhotoClickListener {
                currentImageType = TYPE_TAKE_PHOTO
                checkPermission()

            }

            dialog.setAlbumClickListener {
                currentImageType = TYPE_SELECT_PICTURE
                checkPermission()
            }

            dialog.addItems(it.data)
            dialog.show()
            // The root view is blurred while the dialog is open, and dismissing the dialog removes
            // the blur. The grade and gender dialogs repeat this pairing.
            dialog.setOnDismissListener {
                Blurry.delete(binding.root)
            }
            // 高斯模糊
            val blurry =
                Blurry.with(this)
                    .radius(25)
                    .sampling(3)
                    .async()
            blurry.onto(binding.root)

        }

        // Second half of the image flow that onActivityResult starts. Only targetPathList[0] is
        // uploaded. With an empty list, the loading dialog is hidden and nothing is sent.
        mViewModel?.tempTokenResult?.observe(this) { tempTokenRes ->
            //执行上传图片操作
            if (targetPathList.isEmpty()) {
                mViewModel?.showLoadingDialog(false)
                return@observe
            }
            if (TextUtils.isEmpty(targetPathList[0])) {
                return@observe
            }
            val mContext = this
            // fileDir is rewritten in place to a hashed name plus the source file's suffix. Since
            // onActivityResult always saves .jpg, fileDir "a" becomes "a/<hash>.jpg", and imgUrl
            // is staticUrl/a/<hash>.jpg.
            tempTokenRes.fileDir = "${tempTokenRes.fileDir}${File.separator}${
                FileNameUtils.hash(
                    "${AppServiceManager.loginService.getToken()}-${System.currentTimeMillis()}"
                )
            }${FileNameUtils.getSuffix(targetPathList[0])}"
            val imgUrl = "${tempTokenRes.staticUrl}${File.separator}${tempTokenRes.fileDir}"
            CosUploader(
                this,
                tempTokenRes,
                object : CosUploadListener {
                    override fun onSuccess(
                        uploadResult: COSXMLUploadTask.COSXMLUploadTaskResult,
                        fileId: String
                    ) {
                        // The upload listener is called back off the UI thread here, so the row
                        // update and adapter refresh are posted to the UI thread.
                        mContext.runOnUiThread {
                            mViewModel?.showLoadingDialog(false)
                            modelAvatar.value = imgUrl
                            adapter?.notifyItemChanged(userList.indexOf(modelAvatar))
                        }
                    }

                    override fun onFailed(fileId: String) {
                        mViewModel?.showLoadingDialog(false)
                    }

                    override fun onProgress(current: Long, total: Long) {

                    }
                }).upload(targetPathList[0])
        }

        //年级列表数据
        mViewModel?.gradeList?.observe(this) { gradeRes ->
            if (selectGradeDialog == null) {
                selectGradeDialog = SelectGradeDialog(
                    this,
                    mGradeId,
                    modelGrade.value
                ) {
                    modelGrade.value = it.name
                    mGradeId = it.gradeId
                    adapter?.notifyItemChanged(userList.indexOf(modelGrade))
                    selectGradeDialog?.dismiss()
                }
                selectGradeDialog?.addPrimaryGrades(gradeRes)
            } else {
                selectGradeDialog?.selectGrade(mGradeId)
            }
            selectGradeDialog?.show()

            selectGradeDialog?.setOnDismissListener {
                Blurry.delete(binding.root)
            }
            // 高斯模糊
            val blurry =
                Blurry.with(this)
                    .radius(25)
                    .sampling(3)
                    .async()
            blurry.onto(binding.root)

        }
    }

    /**
     * Creates missing parent folders and writes PNG only for a .png path, otherwise JPEG at
     * quality 100. It returns the result of compress, and false when an exception is caught. The
     * file is also registered with deleteOnExit.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, savePath: String): Boolean {
        var outputStream: BufferedOutputStream? = null
        var isSuccess = false
        try {
            val file: File = File(savePath)
            file.deleteOnExit()
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            outputStream = BufferedOutputStream(FileOutputStream(file))
            isSuccess = if (savePath.lowercase(Locale.getDefault()).endsWith(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            outputStream.flush()
            return isSuccess
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    private fun selectAvatarDialogNew() {
        mViewModel?.getDefaultAvatarList()
    }

    /**
     * Built once from getGraderData("-1") and reused on later taps. A pick writes the name to the
     * row and the id to mGenderId.
     */
    private fun selectGender() {
        if (genderDialog == null) {
            val list = mViewModel!!.getGraderData("-1")
            genderDialog = SexSelectDialog(this, list, object :
                ItemSelectListener {
                override fun onItemSelected(itemModel: SelectItemModel) {
                    modelGender.value = itemModel.name
                    mGenderId = itemModel.id
                    adapter?.notifyItemChanged(userList.indexOf(modelGender))
                    genderDialog?.dismiss()
                }
            })
        }
        genderDialog?.show()

        genderDialog?.setOnDismissListener {
            Blurry.delete(binding.root)
        }
        // 高斯模糊
        val blurry =
            Blurry.with(this)
                .radius(25)
                .sampling(3)
                .async()
        blurry.onto(binding.root)
    }


    /**
     * Only requests the list. The dialog itself opens in the gradeList observer.
     */
    private fun selectGrade1() {
        mViewModel?.apply {
            getGradeList()
        }
    }


    /**
     * Limits the picker to one image and uses request code 1, which onActivityResult treats as the
     * album result. This activity is passed as the UploadCallback, so uploadNewSuccess may also
     * set the avatar.
     */
    private fun selectImage() {
        try {
            val requestCode = 1
            ImagePicker.with(this)
                .authority(packageName + ".fileprovider")
                .maxCount(1)
                .uploadUrl(UrlConfig.getBaseUrl() + "base/uploadPic")
                .themeColor(
                    ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                )
                .callback(this)
                .config(AppOptions.CommonConfig.headers)
                .start(requestCode)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }


    private fun takePhoto() {
        val applicationContext = applicationContext
        dispatchCaptureIntent(applicationContext, CODE_TAKE_PICTURE)
    }

    /**
     * view model calls to showLoadingDialog reach the screen through this observer, which shows or
     * hides the shared loading dialog.
     */
    private fun watchResult() {
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }

        }
    }

    /**
     * Returns LoginManager.authToken, while commitInfo takes its token from
     * AppServiceManager.loginService.
     */
    override fun getToken(): String {
        return LoginManager.authToken
    }


    /**
     * Order matters here. initData must come before initListener because the latter sets the
     * watcher on modelUserName. The event registration is matched by the unregister in onDestroy.
     */
    override fun initView() {
        Router.getInstance().inject(this)
        //去掉顶部标题栏
        supportActionBar?.hide()

        initMyView()
        //返回
        binding.userHeader.ivBack.setOnClickListener {
            finish()
        }

        binding.userHeader.tvTitle.text = "添加孩子"
        //监听结果
        watchResult()

        initData()
        initListener()
        //注册订阅事件 5242884
        EventDispatcher.getInstance().register(5242884, this)
        //拍照
        imageSourcePath = applicationContext.cacheDir.absolutePath + File.separator + "source_image.jpg"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageSourcePath", imageSourcePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("imageSourcePath")?.let { imageSourcePath = it }
    }

    /**
     * Filled by onActivityResult and read by the tempTokenResult observer. It is cleared at the
     * start of every result, so only the latest pick is uploaded.
     */
    private val targetPathList = arrayListOf<String>()
    /**
     * Shows loading for every result and hides it on a cancelled or unrelated result. A path that
     * is not an existing file ends the whole result early with loading hidden. Each good image is
     * shrunk to about 1000 px and 1024 KB, saved as filesDir/photos/<millis>.jpg, and then a
     * temporary token is requested. The upload continues in the tempTokenResult observer, even
     * when no file was saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            mViewModel?.showLoadingDialog(true)
            targetPathList.clear()
            println("~~~~接收图片1~~~${resultCode}~~~${requestCode}")
            if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == CODE_TAKE_PICTURE)) {//1为相册
                var selectImages: List<String?> = arrayListOf()
                if (requestCode == 1) {//图库选择图片
                    selectImages = ImagePicker.obtainPathResult(data)
                } else {//拍照后图片
                    selectImages = arrayListOf(imageSourcePath)
                }
                println("~~集合数据~~~~" + selectImages.size)
                selectImages.forEach {
                    println("~~~~请求响应2~~~${resultCode}~~~${requestCode}~~~${selectImages.size}")
                    // Null or empty paths are skipped, not treated as failures.
                    if (it == null || it == "") {
                        return@forEach
                    }
                    println("~~~~接收图片3~~~${it}")
                    if (!TextUtils.isEmpty(it)) {
                        val file = File(it)
                        println("~~~~接收图片4~~~${it}~~${file.exists()}~~${file.isFile}")
                        if (file.exists() && file.isFile) {
                            println("~~~~接收图片5~~~${file.path}")
                            //获取图片大小
                            println("~~~~按大小和尺寸压缩图片")
                            val compressBitmap = getCompressBitmap(it, 1000f, 1000f, 1024)
                            val targetPath =
                                filesDir.absolutePath + File.separator + "photos" + File.separator + System.currentTimeMillis() + ".jpg"
                            //保存临时路径
                            val success: Boolean =
                                saveBitmapToFile(compressBitmap!!, targetPath)
                            if (success) {
                                targetPathList.add(targetPath)
                            }
                        } else {
                            mViewModel?.showLoadingDialog(false)
                            return
                        }
                    }
                }
                JSONArray(targetPathList)
                val reqMap = HashMap<String, String>()
                // These request fields go to getTempToken. The result comes back through
                // tempTokenResult.
                reqMap["type"] = "2"
                reqMap["temp_token"] = LoginManager.authToken
                //获取凭证
                mViewModel?.getTempToken(reqMap)
            } else {
                mViewModel?.showLoadingDialog(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mViewModel?.showLoadingDialog(false)
        }
    }

    override fun onEvent(msg: EventMessage?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(5242884, this)
    }

    /**
     * Runs after every permission is granted. The source recorded by the avatar dialog picks
     * camera or album, and 0 starts neither.
     */
    override fun agreeHandlerNext() {
        if (currentImageType == TYPE_TAKE_PHOTO) {
            takePhoto()
        } else if (currentImageType == TYPE_SELECT_PICTURE) {
            selectImage()
        }
    }


    /**
     * Takes the first returned entity's url as the avatar. When the list itself is null, the
     * avatar value becomes null.
     */
    override fun uploadNewSuccess(uploadNewEntities: MutableList<UploadNewEntity>?) {
        Logger.log("---------app端收到图片上传个数---------" + uploadNewEntities?.size)
        modelAvatar.value = uploadNewEntities?.get(0)?.url
        adapter?.notifyItemChanged(userList.indexOf(modelAvatar))
    }

    override fun uploadSuccess(url: String?) {

    }


}
