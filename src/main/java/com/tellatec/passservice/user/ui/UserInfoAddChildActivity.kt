/*
 * Collects a child's avatar, name, gender and grade on one screen and submits them through
 * UserInfoViewModel, as a profile update when isFirstGuide is "1" and as a new child record
 * otherwise. Most of the flow runs through the view model's LiveData. Tapping the avatar requests
 * the default avatars, and their arrival opens a dialog whose camera and album buttons pass a
 * permission check before capture or picking starts. Returned images come back in
 * onActivityResult, where they are downscaled, re-encoded into app storage and followed by an
 * upload-credential request. That request's result starts the upload whose URL becomes the avatar.
 * Requests use the routed tempToken when it is non-empty and otherwise a login token.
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
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import callback.HandlerNextCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.app.helper.FileNameUtils
import com.app.helper.ViewUtils
import com.app.helper.loadImageWithOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityUserInfoAddChildBinding
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.data.model.UserInfoEnum
import com.tellatec.passservice.user.data.model.UserItemModel
import com.tellatec.passservice.user.ui.widget.SelectAvatarDialog
import com.tellatec.passservice.user.ui.widget.SelectGradeDialog
import com.tellatec.passservice.user.ui.widget.SexSelectDialog
import com.tellatec.passservice.user.vm.UserInfoViewModel
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import common.AppHolder
import utils.DensityUtils
import util.Logger
import util.SpHelper
import utils.ToastUtils
import component.event.EventDispatcher
import component.imageselect.upload.callback.UploadCallback
import component.imageselect.uploadnew.model.UploadNewEntity
import cos.CosUploadListener
import cos.CosUploader
import channel.ChannelUtils
import event.EventListener
import event.EventMessage
import picker.ImagePicker
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import listener.ItemSelectListener
import org.json.JSONArray
import app.permission.PermissionRequest
import permission.ui.PermissionRationaleDialog
import router.Router

/**
 * Reached through this router path. initView's inject call fills isFirstGuide and globalTempToken
 * from the intent extras through the companion Autowired class.
 */
@Route(path = "/pass/edit_add_child")
class UserInfoAddChildActivity : BaseVMActivity<UserInfoViewModel>(), UploadCallback, HandlerNextCallback, EventListener {
    private lateinit var binding: ActivityUserInfoAddChildBinding

    /**
     * Mode flag read as a string. "1" sends commitInfo to updateUserInfo and shows tvDesc and
     * tvGoto. "1" or "3" selects the longer hint texts. Any other value, including the default
     * "0", creates a new child.
     */
    @Autowired(name = "isFirstGuide")
    var isFirstGuide: String = "0"

    /**
     * Optional token passed by the launcher. When non-empty it replaces the login token in
     * getToken, commitInfo and the upload-credential request, and a successful update writes it to
     * shared preferences.
     */
    @Autowired(name = "tempToken")
    var globalTempToken: String = ""

    /**
     * Rows shown by the list adapter, in the order name, gender, grade. The avatar model is not in
     * this list and is shown in headImage instead.
     */
    private val userList = mutableListOf<UserItemModel>()
    private var adapter: UserInfoAdapter? = null
    private  var genderDialog: SexSelectDialog? = null
    private lateinit var modelUserName: UserItemModel
    private lateinit var modelGender: UserItemModel
    private lateinit var modelGrade: UserItemModel
    /**
     * Server id of the chosen gender. It stays empty until the gender dialog sets it, and
     * commitInfo refuses to submit while it is empty.
     */
    private  var mGenderId: String = ""
    /**
     * Server id of the chosen grade. It is set by the grade dialog and is also passed back to that
     * dialog so the current choice is preselected.
     */
    private  var mGradeId: String = ""
    private lateinit var modelAvatar: UserItemModel
    /**
     * Updated on every edit by the name row's TextWatcher. It is trimmed before both validation
     * and encoding in commitInfo.
     */
    private var mUserName: String = ""
    private var selectGradeDialog: SelectGradeDialog? = null
    // 拍照图片临时路径
    private var imageSourcePath: String = ""

    /**
     * Request code for the camera intent. onActivityResult handles it next to request code 1,
     * whose paths it reads through ImagePicker.obtainPathResult.
     */
    private val CODE_TAKE_PICTURE: Int = 10

    // 目标图片临时路径
    private val targetPathList: ArrayList<String> = arrayListOf()


    //授权后要执行的操作类型
    val TYPE_TAKE_PHOTO = 1//拍照
    val TYPE_SELECT_PICTURE = 2//选取图片
    /**
     * Chooses what agreeHandlerNext runs once permissions are granted. The avatar dialog's camera
     * or album button sets it just before checkPermission, and the starting value 0 matches
     * neither action.
     */
    private var currentImageType = 0

    /**
     * Call order matters here. inject must run before initMyView and initData, because both branch
     * on isFirstGuide. initData must build the lateinit row models before initListener attaches
     * the name TextWatcher and the observers that read modelAvatar.
     */
    override fun initView() {
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        initMyView()
        binding.userHeader.ivBack.setOnClickListener { finish() }
        ViewUtils.show(binding.userHeader.ivTitleBg)
        binding.userHeader.tvTitle.text = "获得更精准的内容和回答"
        binding.userRecyclerView.layoutManager = LinearLayoutManager(this)
        ViewUtils.setCircle(binding.headImage)
        // Tablets get an 80dp avatar and a 10dp top margin on tvDesc. Phones get a 100dp avatar
        // and push circleImage by a 390dp start margin. Both casts require a RelativeLayout
        // parent.
        if (ChannelUtils.isTablet(AppHolder.getInstance().app)) {
            // pad
            binding.headImage.layoutParams.width = DensityUtils.dpToPx(80f)
            binding.headImage.layoutParams.height = DensityUtils.dpToPx(80f)
            var params1 =  binding.tvDesc.layoutParams
            (params1 as RelativeLayout.LayoutParams).topMargin = DensityUtils.dpToPx(10f)
        }else{
            // 手机
            binding.headImage.layoutParams.width = DensityUtils.dpToPx(100f)
            binding.headImage.layoutParams.height = DensityUtils.dpToPx(100f)

            var params1 =  binding.circleImage.layoutParams
            (params1 as RelativeLayout.LayoutParams).setMarginStart(DensityUtils.dpToPx(390f))


        }
        watchResult()
        initData()
        initListener()
        // Subscribes this screen to the given event id. onDestroy removes the subscription, and
        // onEvent ignores every message it receives.
        EventDispatcher.getInstance().register(5242884,this)
        // Default capture location in the cache dir. dispatchCaptureIntent overwrites it with the
        // real photo file, and onSaveInstanceState keeps it across activity recreation.
        imageSourcePath = applicationContext.cacheDir.absolutePath + File.separator + "source_image.jpg"
        // 头像区域高度与宽度一致，列表三项平分该高度
        binding.headRelay.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first call, so the square sizing runs once
                // and not on every later layout pass.
                binding.headRelay.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width = binding.headRelay.measuredWidth
                val layoutParams = (binding.headRelay.layoutParams)
                layoutParams.height = width
                binding.headRelay.layoutParams = layoutParams
                // Splits the square height, minus 3dp, evenly across the three rows. For example,
                // a width of 900px at 3x density gives (900 - 9) / 3 = 297px per row.
                val hight = (layoutParams.height - DensityUtils.dpToPx(3f)) / 3
                adapter?.setItemHeight(hight)
                adapter?.notifyDataSetChanged()
            }
        })
    }


    /**
     * Saves the capture path because the activity can be recreated while the camera app is in
     * front. onActivityResult must still find the file the camera wrote.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageSourcePath", imageSourcePath)
    }

    /**
     * Restores the saved capture path, and keeps the cache default when no value was stored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("imageSourcePath")?.let { imageSourcePath = it }
    }

    /**
     * Called when checkPermission reports a grant. It starts capture or picking according to
     * currentImageType.
     */
    override fun agreeHandlerNext() {
        //开始选择图片
        if (currentImageType == TYPE_TAKE_PHOTO) {
            takePhoto()
        } else if (currentImageType == TYPE_SELECT_PICTURE) {
            selectImage()
        }
    }

    /**
     * Returns the routed temp token when it is set, and otherwise LoginManager.authToken.
     */
    override fun getToken(): String {
        return if (!globalTempToken.isEmpty()) globalTempToken else LoginManager.authToken
    }


    /**
     * Asks for storage and camera permissions together. The rationale shows only when retry is
     * true, and a denial shows PermissionRationaleDialog with the same text. The final result
     * calls agreeHandlerNext on grant and refuseHandlerNext otherwise.
     */
    fun checkPermission() {
        val text = "是否允许" + getString(R.string.app_name) + "APP\n\"拍摄照片\"和\"存储头像\""
        val activity = this
        PermissionRequest.from(this)
            .permissions(mutableListOf<String>().apply {
                //存储权限
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                //相机权限
                add(Manifest.permission.CAMERA)
            }.toList())
            .build()
            .onRationale { dialog, list, retry ->
                if (retry) {
                    dialog.showRationale(list, text, "确定")
                }
            }
            .onDenied { dialog, list ->
                dialog.showDialog(PermissionRationaleDialog(activity, text, list))
            }
            .onResult { granted, grantedList, denied ->
                if (granted) {
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    /**
     * Opens the picker for exactly one image, using this app's fileprovider authority and the base
     * URL plus "base/uploadPic" as upload endpoint. A NumberFormatException thrown while building
     * the picker is only logged.
     */
    private fun selectImage() {
        try {
            ImagePicker.with(this)
                .authority("$packageName.fileprovider")
                .maxCount(1)
                .minCount(1)
                .uploadUrl(UrlConfig.getBaseUrl() + "base/uploadPic")
                .themeColor(ContextCompat.getColor(this.applicationContext, R.color.colorPrimary))
                .config(AppOptions.CommonConfig.defaultConfig())
                .start(null)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Checks avatar, name, gender and grade in that order and stops at the first missing one with
     * a toast. The name is trimmed and passed through FileNameUtils.encodeString. Mode "1" calls
     * updateUserInfo, observed as saveInfoResult. Any other mode calls createChildInfo, which
     * takes the token and map in the opposite order.
     */
    private  fun commitInfo() {
        val map = mutableMapOf<String, String>()
        if (TextUtils.isEmpty(modelAvatar.value)) {
            ToastUtils.showToast("请选择头像")
            return
        }
        if (TextUtils.isEmpty(mUserName.trim())) {
            ToastUtils.showToast("请输入孩子姓名")
            return
        }
        if (TextUtils.isEmpty(mGenderId)) {
            ToastUtils.showToast("请选择性别")
            return
        }
        if (TextUtils.isEmpty(mGradeId)) {
            ToastUtils.showToast("请选择年级")
            return
        }
        map["realname"] = "${FileNameUtils.encodeString(mUserName.trim())}"
        map["avatar"] = "${modelAvatar.value}"
        map["gender"] = "$mGenderId"
        map["grade"] = "$mGradeId"

        // Uses the temp token when present, and otherwise the login service's token.
        var token = if(globalTempToken.isEmpty()) AppServiceManager.getLoginService().getToken() else globalTempToken
        if(isFirstGuide == "1"){
            mViewModel?.updateUserInfo(map, token)
        }else{
            mViewModel?.createChildInfo(token, map)
        }
    }

    /**
     * Builds the avatar model and the three row models, each with a click lambda that opens its
     * picker. Every hint uses its short form unless isFirstGuide is "1" or "3". userList is
     * cleared before it is refilled, and the adapter is created only on the first call.
     */
    private fun initData() {
        modelAvatar = UserItemModel(
            UserInfoEnum.IMAGE, "头像",
            ""
        ) {
            selectAvatarDialogNew()
        }
        modelAvatar.defaultImg = Color.parseColor("#EDEDED")
        modelUserName = UserItemModel(
            UserInfoEnum.EDIT, "孩子姓名",
            ""
        ) {
        }
        modelUserName.hintValue = if("1" != isFirstGuide && "3" != isFirstGuide){
            "用于AI与学生对话时使用"
        }else{
            "用于AI与学生对话时使用对外保密"
        }
        modelGrade = UserItemModel(
            UserInfoEnum.SELECT, "年级",
            ""
            ) {
            selectGrade1()
        }
        modelGrade.hintValue = if("1" != isFirstGuide && "3" != isFirstGuide){
            "匹配当前年级知识点和考试要求"
        }else{
            "匹配知识点和考试要求\nAI回答更精准"
        }
        modelGender = UserItemModel(UserInfoEnum.SELECT,
                "性别", ""
            ) {
                selectGender()
        }
        modelGender.hintValue = if ("1" != isFirstGuide && "3" != isFirstGuide) {
            "影响学习剧情设定"
        } else {
            "影响学习剧情设定，请认真选择"
        }
        userList.clear()
        binding.headImage.loadImageWithOptions(modelAvatar.value, false, true)
        // The header image and the choice area open the same avatar flow as the avatar model's
        // click lambda.
        binding.headImage.setOnClickListener {
            selectAvatarDialogNew()
        }
        binding.choiceLay.setOnClickListener {
            selectAvatarDialogNew()
        }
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
        val that = this
        // The submit action is wired to two buttons, and initMyView decides which of them is
        // visible.
        binding.tvGoto.setOnClickListener {
            commitInfo()
        }
        binding.includeBtn.dialogBtn.setOnClickListener {
            commitInfo()
        }
        // Only afterTextChanged matters; it copies the whole current text into mUserName.
        modelUserName.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mUserName = "$s"
            }

        })
        // Runs after a profile update succeeds. With a temp token it stores that token under
        // "token" in the common prefs and sends message 3 to UserInfoManager's handler. In every
        // case it then opens the child list with type "1" and closes.
        mViewModel?.saveInfoResult?.observe(this) {
            // 刷新tempToken
            if(!TextUtils.isEmpty(globalTempToken)){
                SpHelper.getPrefs("dybx_sp_common_config").put("token", "${globalTempToken}")
                // 更新UserInfo
                UserInfoManager.handler.sendEmptyMessage(3)
            }
            Router.getInstance().build("/mine/addchildlist").withString("type","1").navigation()
            finish()
        }
        // Runs after a new child is created. It posts the event and only closes the screen,
        // without the navigation the update path uses.
        mViewModel?.createChildInfo?.observe(this){
            // 更新孩子列表
            EventDispatcher.getInstance().post(EventMessage(1048705,null))
            finish()
        }
        // Builds a new SelectAvatarDialog each time the list arrives and seeds it with the current
        // avatar. Choosing a preset sets modelAvatar.value straight to its imgUrl. The camera and
        // album buttons instead record currentImageType and go through checkPermission.
        mViewModel?.defaultAvatarList?.observe(this) {
            SelectAvatarDialog(
                that,
                AppServiceManager.getUserInfoService(),
                modelAvatar.value
            ) { data ->
                data?.run {
                    //头像
                    modelAvatar.value = this.imgUrl
                    adapter?.notifyItemChanged(userList.indexOf(modelAvatar))
                    binding.headImage.loadImageWithOptions(modelAvatar.value)
                }
            }.apply {
                setTakePhotoClickListener {
                    currentImageType = TYPE_TAKE_PHOTO
                    checkPermission()
                }
                setAlbumClickListener {
                    currentImageType = TYPE_SELECT_PICTURE
                    checkPermission()
                }
                addItems(it.data)
                show()
            }
        }
        // Second half of the upload flow started in onActivityResult, and it uploads only the
        // first prepared file. The remote key is fileDir, a hash of token and time, and the suffix
        // from getFileSuffix. That key is written back into it.fileDir before CosUploader receives
        // it, and staticUrl plus the key becomes the avatar URL.
        mViewModel?.tempTokenResult?.observe(that) {
            // With no prepared file there is nothing to upload, so the loading dialog opened in
            // onActivityResult is closed.
            if (targetPathList.isEmpty()) {
                mViewModel?.showLoadingDialog(false)
                return@observe
            }
            val path = targetPathList[0]
            if (TextUtils.isEmpty(path)) {
                return@observe
            }
            val remoteDir =
                it.fileDir + File.separator + FileNameUtils.hashName("${AppServiceManager.getLoginService().getToken()}-${System.currentTimeMillis()}") + FileNameUtils.getFileSuffix(
                    path
                )
            it.fileDir = remoteDir
            val reportUrl = it.staticUrl + File.separator + remoteDir
            val uploader = CosUploader(this, it, object : CosUploadListener {
                override fun onSuccess(
                    result: COSXMLUploadTask.COSXMLUploadTaskResult, fileId: String
                ) {
                    // The success path posts its view changes through runOnUiThread. onFailed only
                    // hides the loading dialog and leaves the avatar unchanged.
                    runOnUiThread {
                        mViewModel?.showLoadingDialog(false)
                        modelAvatar.value = reportUrl
                        adapter?.notifyItemChanged(userList.indexOf(modelAvatar))
                        binding.headImage.loadImageWithOptions(modelAvatar.value)
                    }
                }

                override fun onFailed(fileId: String) {
                    mViewModel?.showLoadingDialog(false)
                }

                override fun onProgress(progress: Long, total: Long) {


                }
            })
            uploader.upload(targetPathList[0])
        }

        // The grade dialog is built from the first list that arrives. Later emissions only
        // reselect mGradeId before showing it again, and the new list is not applied.
        mViewModel?.gradeList?.observe(that) {
            if (selectGradeDialog == null) {
                selectGradeDialog = SelectGradeDialog(that,
                    mGradeId,
                    modelGrade.value,
                    {
                        modelGrade.value = it.name
                        mGradeId = it.gradeId
                        adapter?.notifyItemChanged(userList.indexOf(modelGrade))
                        selectGradeDialog?.dismiss()
                    }).apply {
                    addPrimaryGrades(it)
                }
            } else {
                selectGradeDialog?.selectGrade(mGradeId)
            }
            selectGradeDialog?.show()
        }
    }

    /**
     * Does not open a dialog itself. It only requests the default avatars, and the
     * defaultAvatarList observer shows the dialog.
     */
    private fun selectAvatarDialogNew() {
        mViewModel?.getDefaultAvatarList(globalTempToken)
    }

    /**
     * The gender dialog is built once from getGraderData("-1") and reused afterwards. mViewModel
     * must be non-null here because of the !! operator.
     */
    private fun selectGender() {
        if (genderDialog == null) {
            genderDialog = SexSelectDialog(
                this,mViewModel!!.getGraderData("-1"), object : ItemSelectListener {
                    override fun onItemSelected(model: SelectItemModel) {
                        modelGender.value = model.name
                        mGenderId = model.id
                        adapter?.notifyItemChanged(userList.indexOf(modelGender))
                        genderDialog?.dismiss()
                    }
                }
            )
        }
        genderDialog?.show()
    }


    /**
     * Only requests the grade list; the gradeList observer creates or shows the dialog.
     */
    private fun selectGrade1() {
        mViewModel?.getGradeList(globalTempToken)
    }


    /**
     * 拍照
     */
    private fun takePhoto() {
        dispatchCaptureIntent(applicationContext, CODE_TAKE_PICTURE)
    }

    /**
     * On API 30 and above it checks FEATURE_CAMERA_ANY, because package-visibility rules can make
     * resolveActivity miss camera apps. It returns silently when no camera is found or no file
     * could be created.
     */
    private fun dispatchCaptureIntent(context: Context, requestCode: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                return
            }
        } else {
            if (takePictureIntent.resolveActivity(context.packageManager) == null) {
                return
            }
        }
        // 创建图片文件
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
        // 文件已创建，继续操作
        photoFile?.also {
            val photoURI: Uri = FileProvider.getUriForFile(
                AppHolder.getInstance().app.applicationContext,
                AppHolder.getInstance().app.packageName + ".fileprovider", it
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // Lets the camera app write to the content URI. Below API 21 the write and read grant
            // is also given explicitly to each activity package that matches the intent.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (android.os.Build.VERSION.SDK_INT < 21) {
                val resInfoList = context.packageManager.queryIntentActivities(
                    takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY
                )
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(
                        packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            try {
                // Recorded before launch so that onActivityResult, including after a restore,
                // reads the file the camera wrote.
                imageSourcePath = it.absolutePath
                startActivityForResult(takePictureIntent, requestCode)
            } catch (e: Exception) {
                ToastUtils.showToast("没有找到相机~")
                e.printStackTrace()
            }
        }
    }


    /**
     * 创建图片文件
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // 创建一个图像文件名
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Produces a file name of the form JPEG_<yyyyMMdd_HHmmss>.jpg in the device's default
        // locale.
        val imageFileName: String = java.lang.String.format("JPEG_%s.jpg", timeStamp)

        // Uses the shared public Pictures directory and creates it when it is missing.
        val storageDir: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val tempFile: File = File(storageDir, imageFileName)
        // Returns null when the storage holding the file is not mounted, and dispatchCaptureIntent
        // then skips the capture.
        if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(tempFile)) {
            return null
        }
        return tempFile
    }

    // 压缩图片的质量
    private fun compressImage(bitmap: Bitmap, maxKb: Int): Bitmap? {
        // Starts at quality 100 and steps down by 10 while the JPEG is larger than maxKb. The size
        // is counted in whole KB through integer division, so 1024KB plus 900 bytes counts as 1024
        // and passes for a maxKb of 1024.
        var quality = 100
        val outputStream =
            ByteArrayOutputStream()

        // 压缩数据到输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

        // 检查压缩后的大小是否小于目标大小
        while (outputStream.toByteArray().size / 1024 > maxKb) {
            // 重置输出流
            outputStream.reset()
            // 降低压缩质量
            quality -= 10
            // 再次压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }

        // 从输出流创建新的Bitmap
        return BitmapFactory.decodeStream(ByteArrayInputStream(outputStream.toByteArray()), null, null)
    }

    /**
     * The first decode reads only the image bounds. inSampleSize is the larger of the integer
     * width and height ratios, with a minimum of 1. For example, 4000x3000 against 1000x1000 gives
     * max(4, 3) = 4 and decodes about 1000x750 before compressImage enforces maxKb.
     */
    private fun getCompressBitmap(
        pathName: String?, width: Float, height: Float, maxKb: Int
    ): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, options)
        options.inJustDecodeBounds = false
        var widthNum = (options.outWidth / width).toInt()
        val heightNum = (options.outHeight / height).toInt()
        widthNum = if (widthNum < heightNum) heightNum else widthNum
        options.inSampleSize = if (widthNum > 1) widthNum else 1
        val bitmap = BitmapFactory.decodeFile(pathName, options)

        return compressImage(bitmap, maxKb)
    }

    /**
     * Writes PNG when the path ends in .png in any case, and JPEG at quality 100 otherwise. It
     * creates missing parent directories first. It returns the encoder's result, or false when the
     * file cannot be opened or written.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, path: String): Boolean {
        try {
            val file = File(path)
            // Only marks the file for deletion when the VM exits, so the file written below is
            // still available for the upload.
            file.deleteOnExit()

            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            val out = BufferedOutputStream(FileOutputStream(file))
            try {
                val success = if (path.lowercase(Locale.getDefault()).endsWith(".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                out.flush()
                return success
            } finally {
                out.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Mirrors the view model's showDialog flag onto the base activity's loadingDialog.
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
     * Mode "1" shows tvDesc and tvGoto. In every other mode tvDesc is hidden and tvGoto keeps its
     * layout state. dialogBtn is hidden in both branches.
     */
    private fun initMyView() {
        val isUpgrate = ("1" == isFirstGuide)
        if(isUpgrate){
            ViewUtils.show(binding.tvDesc)
            ViewUtils.show(binding.tvGoto)
            ViewUtils.hide(binding.includeBtn.dialogBtn)
        }else{
            ViewUtils.hide(binding.tvDesc)
            ViewUtils.hide(binding.includeBtn.dialogBtn)
        }

    }

    /**
     * Opens the loading dialog first and closes it on each path that does not reach getTempToken:
     * an unmatched code or result, a path that is not a file, or any exception. Each existing
     * image is downscaled toward 1000x1000 and under 1024KB, then saved as a millisecond-stamped
     * JPEG under filesDir/photos. The saved paths are what the tempTokenResult observer uploads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            mViewModel?.showLoadingDialog(true)
            // Cleared on every result, so only the images from this result are uploaded.
            targetPathList.clear()
            System.out.println("~~~~接收图片1~~~$resultCode~~~$requestCode")
            // Request code 1 reads the picker's paths. CODE_TAKE_PICTURE uses the single file
            // recorded in imageSourcePath.
            if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == CODE_TAKE_PICTURE)) {
                val mSelectPath:MutableList<String> = mutableListOf()
                if(requestCode == 1){
                    mSelectPath.addAll(ImagePicker.obtainPathResult(data))
                }else{
                    mSelectPath.add(imageSourcePath)
                }
                System.out.println("~~集合数据~~~~" + mSelectPath.size)
                mSelectPath?.also { paths ->
                    for (path in paths) {
                        System.out.println("~~~~请求响应码2~~~" + resultCode + "~~~" + requestCode + "~~~" + mSelectPath.size)
                        if (path == null || path == "") {
                            continue
                        }
                        System.out.println("~~~~接收图片3~~~$path")
                        if (TextUtils.isEmpty(path)) {
                            continue
                        }

                        var file = File(path)
                        System.out.println("~~~~接收图片4~~~" + path + "~~" + file.exists() + "~~" + file.isFile)
                        if (file.exists() && file.isFile) {
                            System.out.println("~~~~接收图片5~~~" + file.path)
                            System.out.println("~~~~按大小和尺寸压缩图片")
                            var bitmap = getCompressBitmap(path,1000f,1000f,1024  );
                            var targetPath =filesDir.absolutePath + File.separator + "photos" + File.separator + "${System.currentTimeMillis()}.jpg"
                            // A failed save skips that entry, and getTempToken is still requested
                            // afterwards.
                            if(saveBitmapToFile(bitmap!!, targetPath)){
                                targetPathList.add(targetPath)
                            }
                        }else{
                            // A path that is not an existing file aborts the whole batch, not just
                            // that entry.
                            mViewModel?.showLoadingDialog(false)
                            return
                        }
                    }
                    val targetList = JSONArray(targetPathList)
                    // 组装tempToken需要的参数
                    val params = HashMap<String, String>()
                    // Parameters for the upload-credential request whose result drives the
                    // tempTokenResult observer.
                    params["type"] = "2"
                    params["temp_token"] = if(globalTempToken.isEmpty()) LoginManager.authToken else globalTempToken

                    mViewModel?.getTempToken(params)
                }
            } else {
                mViewModel?.showLoadingDialog(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mViewModel?.showLoadingDialog(false)
        }
    }

    /**
     * binding exists only after this inflation runs.
     */
    override fun getLayout(): View {
        binding = ActivityUserInfoAddChildBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    /**
     * Does nothing. The avatar changes through uploadNewSuccess, the preset dialog or the upload
     * listener instead.
     */
    override fun uploadSuccess(url: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the event registration made in initView.
        EventDispatcher.getInstance().unregister(5242884,this)
    }

    override fun onEvent(messageEvent: EventMessage) {

    }

    /**
     * Takes the first entry's url as the avatar. A null list sets the value to null through the
     * safe calls, while an empty list makes get(0) throw.
     */
    override fun uploadNewSuccess(entityList: MutableList<UploadNewEntity>?) {
        Logger.log("---------app端收到图片上传个数---------"+entityList?.size)
        modelAvatar.value = entityList?.get(0)?.url
        adapter?.notifyItemChanged(userList.indexOf(modelAvatar))
        binding.headImage.loadImageWithOptions(modelAvatar.value)
    }

}
