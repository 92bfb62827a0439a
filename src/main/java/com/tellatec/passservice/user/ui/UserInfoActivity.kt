/*
 * Loads the user's profile on every resume, turns it into editable rows shown by UserInfoAdapter,
 * and sends each single-field edit (birthday, grade, gender, city) back through updateUserInfo
 * together with roleId. A row click mostly just asks the view model for data, and the LiveData
 * observers registered in initListener then build the matching dialog and blur the screen behind
 * it. A new avatar comes either from a default image or from the camera or gallery. For the camera
 * or gallery, checkPermission leads to agreeHandlerNext, onActivityResult compresses the picture
 * into targetPathList and requests a temporary token, and the tempTokenResult observer uploads the
 * first file and saves its URL. roleId must be injected before the first request, and
 * imageSourcePath, targetPathList, avatarUrl and currentCityList carry state between these steps.
 */
package com.tellatec.passservice.user.ui

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.helper.FileNameUtils
import com.app.helper.ViewUtils
import com.app.helper.blurBitmap
import com.app.helper.dp2pxInt
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityUserInfoBinding
import com.tellatec.passservice.user.data.model.AreaItemBean
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.data.model.UserInfoEnum
import com.tellatec.passservice.user.data.model.UserInfoResponse
import com.tellatec.passservice.user.data.model.UserItemModel
import com.tellatec.passservice.user.ui.widget.BirthdaySelectDialog
import com.tellatec.passservice.user.ui.widget.CityLinkageDialog
import com.tellatec.passservice.user.ui.widget.SelectAvatarDialog
import com.tellatec.passservice.user.ui.widget.SelectDialog
import com.tellatec.passservice.user.ui.widget.SelectGradeDialog
import com.tellatec.passservice.user.ui.widget.SexSelectDialog
import com.tellatec.passservice.user.vm.UserInfoViewModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import component.event.EventDispatcher
import component.imageselect.upload.callback.UploadCallback
import component.imageselect.uploadnew.model.UploadNewEntity
import app.permission.PermissionRequest
import event.EventListener
import event.EventMessage
import picker.ImagePicker
import router.Router
import common.AppHolder
import util.Logger
import utils.ToastUtils
import permission.ui.PermissionRationaleDialog
import cos.CosUploadListener
import cos.CosUploader
import listener.ItemSelectListener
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
import org.json.JSONArray

/**
 * The router opens this screen by this path, and the generated injector fills roleId from the
 * launch extras.
 */
@Route(path = "/pass/edit")
class UserInfoActivity : BaseVMActivity<UserInfoViewModel>(), UploadCallback, HandlerNextCallback,
    EventListener {


    /**
     * Assigned in getLayout, so every view access depends on getLayout having run first.
     */
    private lateinit var binding: ActivityUserInfoBinding

    /**
     * The row models are created in initData; click handlers and observers mutate their value and
     * then refresh the row found by indexOf in userList.
     */
    private lateinit var modelUserName: UserItemModel
    private lateinit var modelRealName: UserItemModel
    private lateinit var modelGender: UserItemModel
    internal lateinit var modelGrade: UserItemModel
    private lateinit var modelStudy: UserItemModel
    private lateinit var modelBirthday: UserItemModel
    private lateinit var modelAvatar: UserItemModel
    private lateinit var mUserTel: UserItemModel
    internal lateinit var modelCity: UserItemModel

    /**
     * Row order here is the order shown by the adapter, and indexOf on this list gives the adapter
     * position to refresh.
     */
    internal val userList = mutableListOf<UserItemModel>()
    /**
     * Built on the first selectGender call with the gender passed at that time, then reused on
     * later calls.
     */
    private var genderDialog: SexSelectDialog? = null

    /**
     * Empty until Router inject runs in initView; it is sent with every profile request, so it
     * must be set before onResume fetches the profile.
     */
    @Autowired(name = "roleId")
    @JvmField
    var roleId = ""

    /**
     * An empty mGradeId means no grade is set, and the save button then refuses to submit.
     */
    private var mGenderId: String = ""
    internal var mGradeId: String = ""
    private var mStudyId: String = ""
    private var mUserName = ""

    /**
     * Replaced by a new CityLinkageDialog on every areaList emission.
     */
    internal var cityDialog: CityLinkageDialog? = null

    // 拍照时 源图片路径
    private var imageSourcePath: String = ""

    /**
     * onActivityResult uses this code to tell a camera result apart from the picker result, which
     * arrives as code 1.
     */
    private val CODE_TAKE_PICTURE: Int = 10//拍照返回时 请求码

    // 压缩后的图片文件路径
    private val targetPathList = ArrayList<String>()

    /**
     * Created once on the first initData; later calls change userList in place and notify this
     * adapter.
     */
    internal var adapter: UserInfoAdapter? = null

    /**
     * Set just before updateUserAvatar is called, and copied into the avatar row when avatarResult
     * fires.
     */
    internal var avatarUrl = ""

    /**
     * Set by the avatar dialog buttons before checkPermission; agreeHandlerNext reads it, and the
     * initial 0 matches neither type, so nothing is launched.
     */
    internal var currentImageType = 0
    internal val TYPE_TAKE_PHOTO = 1//拍照
    internal val TYPE_SELECT_PICTURE = 2//相册
    internal var selectGradeDialog: SelectGradeDialog? = null


    override fun getToken(): String {
        return AppServiceManager.getLoginService().getToken()
    }

    override fun getLayout(): View {
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    /**
     * Injection comes first so roleId is filled before onResume uses it; the observers are
     * registered here, once, before any result can arrive.
     */
    override fun initView() {
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        binding.userHeader.ivBack.setOnClickListener() {
            finish()
        }
        binding.userHeader.tvTitle.setText("编辑资料")


        watchResult()
        initListener()
        // The same id is unregistered in onDestroy, so the listener's lifetime matches the
        // activity's.
        EventDispatcher.getInstance().register(5242884, this)

        // Default path only; dispatchCaptureIntent replaces it with the real capture file before
        // the camera starts.
        imageSourcePath = applicationContext.cacheDir
            .absolutePath + File.separator + "source_image.jpg"
    }

    /**
     * Keeps the capture path if the activity is recreated while the camera app is in front, so
     * onActivityResult still reads the file the camera wrote.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageSourcePath", imageSourcePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("imageSourcePath")?.let { imageSourcePath = it }
    }

    /**
     * Runs on every userInfoResult emission (each resume) and rebuilds all rows from the response,
     * replacing local edits with server values.
     */
    private fun initData(userInfo: UserInfoResponse) {
        var mGrade = ""
        mGradeId = userInfo.grade_id
        mStudyId = userInfo.study_state ?: ""
        // An empty string, "0" or the literal text "null" all count as no grade; for example,
        // grade_id "0" gives mGradeId "" and an empty grade row.
        if (TextUtils.isEmpty(mGradeId) || "0" == mGradeId || "null" == mGradeId) {
            mGradeId = ""
            mGrade = ""
        } else {
            mGrade = userInfo.grade_name
        }

        modelAvatar = UserItemModel(
            UserInfoEnum.IMAGE, "头像",
            "" + userInfo.pic
        ) {
            // Only requests the default avatar list; the dialog is opened by the defaultAvatarList
            // observer.
            selectAvatarDialogNew()
        }

        mUserTel = UserItemModel(
            UserInfoEnum.SHOW, "手机号", "${userInfo.mobile}"
        ) {

        }

        modelUserName = UserItemModel(
            UserInfoEnum.SELECT, "昵称", "${userInfo.username}"
        ) {
            // Opens the rename screen; the new name appears after return because onResume fetches
            // the profile again.
            Router.getInstance().build("/pass/change_name")
                .withString("currentName", userInfo.username)
                .withString("roleId", roleId)
                .navigation(this)
        }.apply {
            setHintValue("用于显示在排行榜")
        }

        modelRealName = UserItemModel(
            UserInfoEnum.SELECT, "真实姓名", "${userInfo.real_name}"
        ) {
            // Same rename screen, with changeType "1" as the only extra that tells it apart from
            // the nickname edit.
            Router.getInstance().build("/pass/change_name")
                .withString("currentName", userInfo.real_name)
                .withString("roleId", roleId)
                .withString("changeType", "1")
                .navigation(this)
        }.apply {
            setHintValue("用于AI与学生对话时使用")
        }

        modelGrade = UserItemModel(
            UserInfoEnum.SELECT, "年级", mGrade
        ) {
            selectGrade1()
        }.apply {
            setHintValue("匹配当前年级知识点和考试要求")
        }

        modelBirthday = UserItemModel(
            UserInfoEnum.SELECT, "生日", "${userInfo.birthday}"
        ) {
            birthdayDialog()
        }.apply {
            setHintValue("请选择真实生日，会有生日礼相送")
        }


        //城市
        val userCity = AreaItemBean()
        // currentCityList is seeded in province, city, district order so the city dialog can
        // preselect the saved area.
        userCity.id = userInfo.province_id
        userCity.name = userInfo.province_name
        val userCity2 = AreaItemBean()
        userCity2.id = userInfo.city_id
        userCity2.name = userInfo.city_name
        val userCity3 = AreaItemBean()
        userCity3.id = userInfo.district_id
        userCity3.name = userInfo.district_name

        currentCityList.clear()
        currentCityList.add(userCity)
        currentCityList.add(userCity2)
        currentCityList.add(userCity3)


        // The row shows the three names joined without separators, for example "A" + "B" + "C"
        // gives "ABC".
        modelCity = UserItemModel(
            UserInfoEnum.SELECT, "所在城市",
            "" + userInfo.province_name + userInfo.city_name + userInfo.district_name
        ) {
            cityDialog()
        }.apply {
            setHintValue("匹配考试政策和升学分数线")
        }

        // The gender code is looked up as a string in graderMap; a code with no entry shows an
        // empty label.
        val userInfoFields =
            if (AppOptions.UserInfoConfig.graderMap.containsKey("" + userInfo.gender))
                AppOptions.UserInfoConfig.graderMap.get("" + userInfo.gender)
            else
                ""
        modelGender = UserItemModel(
            UserInfoEnum.SELECT, "性别",
            userInfoFields
        ) {
            selectGender(userInfo.gender)
        }.apply {
            setHintValue("影响学习剧情设定")
        }


        // Kept separately because the save button validates and sends this value.
        mUserName = userInfo.username
        // Clearing first keeps repeated initData calls from duplicating rows; the order is avatar,
        // nickname, real name, gender, grade, birthday, city.
        userList.clear()

        userList.add(modelAvatar)
        userList.add(modelUserName)
        userList.add(modelRealName)
        userList.add(modelGender)
        userList.add(modelGrade)
        userList.add(modelBirthday)
        userList.add(modelCity)
        if (null == adapter) {
            adapter = UserInfoAdapter(userList)
            binding.userRecyclerView.setAdapter(adapter)
        }
        adapter?.notifyDataSetChanged()

    }

    /**
     * Opens with the current birthday; on confirm it sends only the birthday field and updates the
     * row at once, without waiting for the server reply.
     */
    private fun birthdayDialog() {
        BirthdaySelectDialog(
            this, modelBirthday.value,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val birthday = StringBuilder()
                // Values below 10 get a leading zero, so year 2010, month 3 and day 7 become
                // "2010-03-07".
                birthday.append(year).append("-")
                if (month < 10) {
                    birthday.append("0")
                }
                birthday.append(month).append("-")
                if (dayOfMonth < 10) {
                    birthday.append("0")
                }
                birthday.append(dayOfMonth)
                var params = mutableMapOf<String, String>()
                params["birthday"] = "" + birthday
                mViewModel?.updateUserInfo(params, "", roleId)
                onBirthdaySet("" + birthday)
            }).apply {
            show()
            // The blur stays on while the dialog is visible, and the dismiss listener removes it.
            blur(true)
            setOnDismissListener { blur(false) }
        }
    }

    private fun onBirthdaySet(time: String) {
        modelBirthday.value = time
        val index = userList.indexOf(modelBirthday)
        adapter?.notifyItemChanged(index)
    }


    /**
     * 监听
     */
    private fun initListener() {
        // Saving requires a nickname, avatar, grade id, study state and birthday; if any of them
        // is empty, only a toast is shown and nothing is sent.
        binding.userSave.setOnClickListener {
            if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(modelAvatar.value)
                || TextUtils.isEmpty(mGradeId) ||
                TextUtils.isEmpty(mStudyId) ||
                TextUtils.isEmpty(modelBirthday.value)
            ) {
                ToastUtils.show(getString(R.string.toast_userinfo_data_null))
            } else {
                val map = mutableMapOf<String, String>()
                map["username"] = mUserName
                map["pic"] = modelAvatar.value
                map["grade_id"] = mGradeId
                map["study_state"] = mStudyId
                map["birthday"] = modelBirthday.value

                mViewModel?.updateUserInfo(map, "", roleId)
            }
        }

        // Fires after updateUserAvatar succeeds, and takes the URL from avatarUrl, which both
        // avatar paths set before calling it.
        mViewModel?.avatarResult?.observe(this) {
            modelAvatar.value = avatarUrl
            val index = userList.indexOf(modelAvatar)
            adapter?.notifyItemChanged(index)
            ToastUtils.show(getString(R.string.toast_userinfo_save_succeed))
        }

        // 获取Token
        mViewModel?.tempTokenResult?.observe(this) { tempTokenResponse ->
            //上传图片到cos
            if (targetPathList.isEmpty()) {
                // Nothing was compressed, so the loading dialog opened in onActivityResult is
                // closed here.
                mViewModel?.showLoadingDialog(false)
                return@observe
            }
            if (TextUtils.isEmpty(targetPathList[0])) return@observe
            // The object key is fileDir, a separator, an md5 of the token joined to the current
            // millis, and the file's extension, so repeated uploads get distinct names.
            val fileDir =
                tempTokenResponse.fileDir + File.separator + FileNameUtils.md5(AppServiceManager.getLoginService().getToken() + "-" + System.currentTimeMillis()) + FileNameUtils.extension(
                    targetPathList[0]
                )
            // The full key is written back before the response is handed to CosUploader, and url
            // is built from the same key.
            tempTokenResponse.fileDir = fileDir
            val url = tempTokenResponse.staticUrl + File.separator + fileDir
            CosUploader(this, tempTokenResponse, object : CosUploadListener {
                override fun onSuccess(
                    result: COSXMLUploadTask.COSXMLUploadTaskResult,
                    cosKey: String
                ) {
                    // The uploaded URL is stored in avatarUrl before the request, so avatarResult
                    // can show it.
                    val map = mutableMapOf<String, String>()
                    map["avatar"] = url
                    avatarUrl = url
                    mViewModel?.updateUserAvatar(map, roleId)
                }

                override fun onFailed(cosKey: String) {
                    // Failure only closes the loading dialog; the avatar row keeps its old value.
                    mViewModel?.showLoadingDialog(false)
                }

                override fun onProgress(progress: Long, max: Long) {

                }

            }).upload(targetPathList[0])
        }

        mViewModel?.defaultAvatarList?.observe(this) {
            // A new dialog is built on each emission, with the current avatar preselected. A
            // picked default image skips the upload and sends its URL directly.
            val dialog = SelectAvatarDialog(
                this@UserInfoActivity, null,
                modelAvatar.getValue()
            ) {
                if (it != null) {
                    val map = mutableMapOf<String, String>()
                    map["avatar"] = it.imgUrl
                    avatarUrl = it.imgUrl
                    mViewModel?.updateUserAvatar(map, roleId)
                }


            }.apply {
                //拍照
                setTakePhotoClickListener {
                    currentImageType = TYPE_TAKE_PHOTO
                    checkPermission()
                }
                //从手机相册选择
                setAlbumClickListener {
                    currentImageType = TYPE_SELECT_PICTURE
                    checkPermission()
                }
            }

            // Items are added from each response before showing, and the blur is cleared when the
            // dialog closes.
            dialog.addItems(it.data)
            dialog.show()
            dialog.setOnDismissListener { blur(false) }
            blur(true)


        }

        mViewModel?.gradeList?.observe(this) {
            // Built once with the first grade list; on later emissions only the current mGradeId
            // is reselected, and the list is not reloaded.
            if (selectGradeDialog == null) {
                selectGradeDialog = SelectGradeDialog(
                    this@UserInfoActivity,
                    mGradeId,
                    modelGrade.getValue()
                ) { item ->
                    modelGrade.value = item.name
                    // The row and mGradeId change locally before the server call, so the save
                    // button sees the new grade even if that call fails.
                    mGradeId = item.gradeId
                    val index = userList.indexOf(modelGrade)
                    adapter?.notifyItemChanged(index)
                    selectGradeDialog?.dismiss()

                    //更新用户信息
                    val params = mutableMapOf<String, String>()
                    params["grade"] = mGradeId
                    mViewModel?.updateUserInfo(params, "", roleId)

                }

                selectGradeDialog?.addPrimaryGrades(it)
            } else {
                selectGradeDialog?.selectGrade(mGradeId)
            }
            selectGradeDialog?.show()
            selectGradeDialog?.setOnDismissListener { blur(false) }
            blur(true)

        }


        mViewModel?.areaList?.observe(this) { list ->

            val list = list.list

            // An empty area list shows no dialog at all.
            if (list.isNullOrEmpty()) return@observe

            // Rebuilt on each load, with currentCityList as the preselection.
            cityDialog = CityLinkageDialog(
                this,
                list,
                currentCityList
            ) { province, city, district ->

                modelCity.value = (province.name + city.name + district.name)
                //更新UI
                val indexFileNameList = userList.indexOf(modelCity)
                adapter?.notifyItemChanged(indexFileNameList)

                //更新用户信息
                val params = mutableMapOf<String, String>()
                // Both ids and names of all three levels are sent in one request.
                params["province"] = province.id
                params["provinceName"] = province.name

                params["city"] = city.id
                params["cityName"] = city.name

                params["district"] = district.id
                params["districtName"] = district.name

                mViewModel?.updateUserInfo(params, "", roleId)

                // Replacing the list makes the next dialog open on the area just chosen.
                currentCityList.clear()
                currentCityList.add(province)
                currentCityList.add(city)
                currentCityList.add(district)

                cityDialog?.dismiss()
            }

            cityDialog?.show()
            blur(true)
            cityDialog?.setOnDismissListener { blur(false) }


        }


    }

    /**
     * Holds exactly three entries, province, city and district, once initData or a city pick has
     * run; initData and the city callback both replace its contents.
     */
    val currentCityList: MutableList<AreaItemBean> = ArrayList()

    /**
     * 选择头像
     */
    private fun selectAvatarDialog() {
        val dialog = NormalDialogExt(this)
            .withGravity(Gravity.BOTTOM)
            .withLayoutRes(R.layout.dialog_user_avatar)
            .withClickListener(R.id.tv_take_a_photo) {
                //拍照
                currentImageType = TYPE_TAKE_PHOTO
                checkPermission()


            }.withClickListener(R.id.tv_go_to_photo) {

                //从手机相册选择
                currentImageType = TYPE_SELECT_PICTURE
                checkPermission()

            }.withClickListener(R.id.tv_cancel) {
            }.withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true).apply {

                // 设置圆角
                setOnShowListener {
                    val child = findCachedView<View>(R.id.ll_user_avatar)
                    child?.let { it ->
                        ViewUtils.setCornerRadius(it, dp2pxInt(22f))
                    }
                }
            }
        if (!dialog.isShowing && !isFinishing && !isDestroyed) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Only triggers the request; the defaultAvatarList observer shows the dialog.
     */
    private fun selectAvatarDialogNew() {
        mViewModel?.getDefaultAvatarList()

    }

    /**
     * The dialog is reused after its first creation. A pick updates the row and mGenderId, then
     * sends the new gender.
     */
    private fun selectGender(gender: String) {
        if (null == genderDialog) {
            genderDialog = SexSelectDialog(
                this,
                mViewModel!!.getGraderData(gender),
                object : ItemSelectListener {
                    override fun onItemSelected(item: SelectItemModel) {
                        modelGender.value = item.name
                        mGenderId = item.id
                        val index = userList.indexOf(modelGender)
                        adapter?.notifyItemChanged(index)
                        genderDialog?.dismiss()

                        //更新用户信息
                        val params = mutableMapOf<String, String>()
                        params["gender"] = mGenderId
                        mViewModel?.updateUserInfo(params, "", roleId)

                    }

                })
        }
        genderDialog?.setOnDismissListener { blur(false) }
        blur(true)
        genderDialog?.show()
    }

    /**
     * The dialog appears only once the gradeList observer receives the response.
     */
    private fun selectGrade1() {
        mViewModel?.getGradeList()
    }

    private var studyDialog: SelectDialog? = null
    private fun selectStudy() {
        if (null == studyDialog) {
            studyDialog = SelectDialog(
                this, mViewModel!!.getStudyData("userInfoService.getStudyId()"),
                object : ItemSelectListener {
                    override fun onItemSelected(item: SelectItemModel) {
                        modelStudy.value = item.name
                        mStudyId = item.id
                        val index = userList.indexOf(modelStudy)
                        adapter?.notifyItemChanged(index)
                        studyDialog?.dismiss()
                    }
                })
        }
        studyDialog?.show()

    }

    override fun uploadSuccess(path: String) {
    }

    /**
     * Only the first entry's url goes into the avatar row.
     */
    override fun uploadNewSuccess(list: List<UploadNewEntity?>?) {
        Logger.info("---------app端收到图片上传个数---------" + list?.size)
        val path: String? = list?.get(0)?.url
        modelAvatar.value = path
        val index = userList.indexOf(modelAvatar)
        adapter?.notifyItemChanged(index)
    }

    /**
     * 观察结果
     */
    private fun watchResult() {
        //用户信息
        mViewModel?.userInfoResult?.observe(this) {
            initData(it)
        }
        //保存用户信息成功
        mViewModel?.saveInfoResult?.observe(this) {
            ToastUtils.show(getString(R.string.toast_userinfo_save_succeed))
        }

        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }


    /**
     * Exactly one image is required (min and max count 1). The file provider authority matches the
     * one used for camera captures, and onActivityResult treats request code 1 as this picker's
     * result.
     */
    private fun selectImage() {
        try {
            ImagePicker.with(this)
                .authority(packageName + ".fileprovider")
                .maxCount(1)
                .minCount(1)
                .uploadUrl(UrlConfig.holder.baseUrl + "base/uploadPic")
                .themeColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                .config(AppOptions.CommonConfig.getUploadConfig())
                .start(null)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    // 压缩尺寸 kb
    private fun compressImage(bitmap: Bitmap, cardSize: Int): Bitmap? {
        val baos = ByteArrayOutputStream()
        var options = 100 // 100：不压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // 循环判断压缩后图片是否大于 cardSize kb,大于继续压缩
        while (baos.toByteArray().size / 1024 > cardSize) {
            baos.reset()
            options -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        val isBm = ByteArrayInputStream(
            baos.toByteArray()
        )
        return BitmapFactory.decodeStream(isBm, null, null)
    }

    // 压缩尺寸
    private fun getCompressBitmap(
        sourcePath: String,
        compressWidth: Float,
        compressHeight: Float,
        cardSize: Int
    ): Bitmap? {
        // The first decode reads only the image size; the second decodes pixels using the computed
        // sample size.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(sourcePath, options)
        // Calculate inSampleSize
        options.inSampleSize = run {
            var widthRatio =
                (options.outWidth / compressWidth).toInt()
            val heightRatio =
                (options.outHeight / compressHeight).toInt()
            if (widthRatio < heightRatio) {
                widthRatio = heightRatio
            }
            if (widthRatio > 1) widthRatio else 1
        }
        options.inJustDecodeBounds = false
        return compressImage(
            BitmapFactory.decodeFile(sourcePath, options),
            cardSize
        )
    }

    private fun takePhoto() {
        dispatchCaptureIntent(applicationContext, CODE_TAKE_PICTURE)
    }

    /**
     * Returns silently when no camera is found or the capture file cannot be created.
     */
    private fun dispatchCaptureIntent(context: Context, requestCode: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 是否有相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                return
            }
        } else {
            if (takePictureIntent.resolveActivity(context.packageManager) == null) {
                return
            }
        }
        // 创建File保存照片
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // 文件已创建
        if (photoFile != null) {
            // The camera app writes into this content URI via EXTRA_OUTPUT; the authority must
            // match the app's declared file provider.
            val photoUri: Uri = FileProvider.getUriForFile(
                AppHolder.get().app.applicationContext,
                AppHolder.get().app.packageName+".fileprovider",
                photoFile
            )
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                photoUri
            )
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            //兼容5.0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val resInfoList = context.packageManager
                    .queryIntentActivities(
                        takePictureIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(
                        packageName,
                        photoUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            try {
                // The path is recorded before launch so onActivityResult reads the file the camera
                // writes; if no activity starts, a toast is shown instead.
                imageSourcePath = photoFile.absolutePath
                startActivityForResult(takePictureIntent, requestCode)
            } catch (e: Exception) {
                ToastUtils.show("没有找到相机~")
                e.printStackTrace()
            }
        }
    }

    /**
     * Names the file JPEG_yyyyMMdd_HHmmss.jpg in the public Pictures folder and returns null
     * unless that storage is mounted; two captures in the same second get the same name.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val output = File(storageDir, imageFileName)
        return if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(output)) {
            null
        } else output
    }

    /**
     * 返回处理图片结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            mViewModel?.showLoadingDialog(true)
            // Cleared so only files from this result are uploaded.
            targetPathList.clear()
            println("~~~~接收图片1~~~${resultCode}~~~${requestCode}")
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1 || requestCode == CODE_TAKE_PICTURE) {
                    //选择图片返回的集合
                    val list: MutableList<String> =
                        if (requestCode == 1) {
                            // Code 1 reads the picker's paths, and the camera code reads the
                            // single file at imageSourcePath.
                            ImagePicker.obtainPathResult(data).toMutableList()
                        } else {
                            val tempList = ArrayList<String>()
                            tempList.add(imageSourcePath)
                            tempList
                        }

                    println("~~集合数据~~~~${list.size}")

                    // 遍历处理选择的图片
                    for (sourcePathString in list) {
                        println("~~~~请求响应码2~~~${resultCode}~~~${requestCode}~~~${list.size}")
                        if (sourcePathString == null || sourcePathString.isEmpty()) {
                            continue
                        }
                        println("~~~~接收图片3~~~${sourcePathString}")

                        if (TextUtils.isEmpty(sourcePathString)) continue
                        val inputFile = File(sourcePathString)
                        println("~~~~接收图片4~~~${sourcePathString}~~${inputFile.exists()}~~${inputFile.isFile}")
                        if (inputFile.exists() && inputFile.isFile) {
                            println("~~~~接收图片5~~~${inputFile.path}")
                            println("~~~~按大小和尺寸压缩图片")
                            // Shrinks the image to about 1000x1000 by sampling and to at most 1024
                            // KB by quality; if decoding returns null, the resulting exception is
                            // caught below and the loading dialog is closed.
                            val targetBitmap = getCompressBitmap(
                                sourcePathString,
                                1000f,
                                1000f,
                                1024
                            )!!//1M
                            // Each output goes to filesDir/photos under the current millis as its
                            // name.
                            val targetPathString =
                                "${filesDir.absolutePath}${File.separator}photos${File.separator}${System.currentTimeMillis()}.jpg"
                            val isSaveSuccess = saveBitmapToFile(
                                targetBitmap,
                                targetPathString
                            )
                            if (isSaveSuccess) targetPathList.add(targetPathString)

                        } else {
                            // One missing source file ends the whole batch without requesting a
                            // token.
                            mViewModel?.showLoadingDialog(false)
                            return
                        }
                    }

                    JSONArray(targetPathList)

                    val params = mutableMapOf<String, String>()
                    // Sent as the type parameter of the temporary token request.
                    params["type"] = "2"//图片的固定类型二
                    mViewModel?.getTempToken(params)

                } else {
                    mViewModel?.showLoadingDialog(false)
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
     * 保存文件
     */
    private fun saveBitmapToFile(bitmap: Bitmap, path: String): Boolean {
        val file = File(path).apply {
            deleteOnExit()
        }

        try {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                val result =
                    if (path.lowercase(Locale.getDefault()).contains(".png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    }
                bos.flush()
                return result
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Removes the listener registered in initView under the same id.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(5242884, this)
    }

    /**
     * eventbus
     */
    override fun onEvent(eventMessage: EventMessage?) {
        // Each event runs its own handle logic; a null message is ignored.
        eventMessage?.handle()
    }


    /**
     * 每次回到前台时刷新用户信息
     */
    override fun onResume() {
        super.onResume()
        // Fetching on every resume is what refreshes the rows after the rename screen or any other
        // return to this activity.
        mViewModel?.getUserInfo(roleId)
    }

    /**
     * Asks for storage read and write plus camera together. The rationale dialog appears only when
     * alwaysDeniedList is true, and the combined result leads to agreeHandlerNext or
     * refuseHandlerNext.
     */
    internal fun checkPermission() {
        val text = "是否允许" + getString(R.string.app_name) + "APP\n\"拍摄照片\"和\"存储头像\""


        val permissions = ArrayList<String>().apply {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.CAMERA)
        }
        //动态权限申请
        PermissionRequest.with(this)
            .permissions(permissions)
            .rationale()
            .onRationale { dialog, deniedList, alwaysDeniedList ->
                if (alwaysDeniedList) {
                    dialog.showRationale(deniedList, text, "确定")
                }
            }
            .onDenied { dialogScope, deniedList ->
                dialogScope.show(PermissionRationaleDialog(this, text, deniedList))
            }
            .onResult { isGranted, _, _ ->
                if (isGranted) {
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    /**
     * Launches the camera or the gallery according to the button pressed before checkPermission.
     */
    override fun agreeHandlerNext() {
        if (currentImageType == TYPE_TAKE_PHOTO) {
            takePhoto()
        } else if (currentImageType == TYPE_SELECT_PICTURE) {
            selectImage()
        }

    }

    /**
     * Only loads the area list; the areaList observer builds and shows the dialog.
     */
    private fun cityDialog() {
        mViewModel?.loadAreaList()
    }

    /**
     * Clears the old images, then after layout takes a snapshot of the page. It re-blurs that
     * snapshot on each animation frame with a radius rising from 0 to 25 over 500 ms, skipping
     * radius 0; closing just hides the blur layout.
     */
    private fun blur(open: Boolean) {
        if (open) {


            binding.mineBlurBg?.setImageBitmap(null)
            binding.mineBlurBtn?.setImageBitmap(null)


            // Posting delays the snapshot until the view has its measured size, which
            // getViewBitmap needs for a non-empty bitmap.
            binding.userInfoLayout?.post {
                val bitmap = getViewBitmap(binding.userInfoLayout)
                val animator = ValueAnimator.ofFloat(0f, 25f)
                animator.duration = 500L
                animator.addUpdateListener {
                    val rad = it.animatedValue as Float
                    if (rad > 0) {
                        binding.mineBlurBg?.setImageBitmap(
                            bitmap.blurBitmap(
                                binding.userInfoLayout.context,
                                rad,
                                2
                            )
                        )
                    }

                }
                animator.start()
                binding.mineBlurLayout?.setVisibility(View.VISIBLE)

            }
        } else {
            binding.mineBlurLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height, so the view must
     * already be laid out.
     */
    private fun getViewBitmap(view: View): Bitmap { //将控件转换为bitmap
        val bp =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bp)
        view.draw(c)
        return bp
    }

}
