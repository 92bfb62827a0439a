/*
 * Guides the user through building a digital clone. First a photo is taken with an embedded camera
 * view or picked from the gallery, then compressed, cropped in ClipImageActivity, shown for
 * confirmation and submitted as an image key. After that a voice recording is uploaded with a
 * temporary token, reported to the server and used to train an audio model. Each network step goes
 * through MineViewModel, and the LiveData observers registered in initListener start the next
 * step. fromType, injected by the router, decides whether the flow stops after the image, jumps
 * straight to audio, or runs both. uploadType and the two file paths are set before a token is
 * requested and read when it arrives.
 */
package com.tellatec.minebusiness.ui

import channel.ChannelUtils
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import event.EventListener
import event.EventMessage
import app.click.DebouncedClickListener
import compress.CompressCallback
import app.permission.PermissionRequest
import compress.ImageCompressor
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.app.helper.FileNameUtils
import com.app.helper.ViewUtils
import com.app.helper.dp2px
import com.tellatec.image.clip.ClipImageActivity
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.databinding.ActivityCreateCloneBinding
import com.tellatec.minebusiness.ui.view.AccountSelectListener
import com.tellatec.minebusiness.ui.view.CustomCameraView
import com.tellatec.minebusiness.vm.MineViewModel
import component.event.EventDispatcher
import picker.ImagePicker
import upload.LogUploader
import utils.UriUtils
import java.io.File
import router.Router
import utils.DensityUtils
import util.Logger
import utils.ToastUtils
import callback.PictureSelectCallback
import u2.StatReporter
import callback.HandlerNextCallback

/**
 * 创建数字分身
 */
@Route(path = "/mine/createclone")
class CreateCloneActivity : BaseVMActivity<MineViewModel>(), EventListener, HandlerNextCallback {
    /**
     * Assigned only in getLayout, so every member that touches the views depends on getLayout
     * having run first.
     */
    private lateinit var binding: ActivityCreateCloneBinding
    /**
     * Created anew by each takePhoto call; while it is null, the camera button does nothing.
     */
    var customCamera: CustomCameraView? = null

    //来源，1=默认，2=web页面只创建数字形象，3=web页面只录制声音
    @Autowired(name = "fromType")
    @JvmField
    var fromType = 1
    private val FROM_TYPE_DEFAULT = 1
    private val FROM_TYPE_WEBVIEW_ONLY_IMAGE = 2
    private val FROM_TYPE_WEBVIEW_ONLY_AUDIO = 3

    /**
     * Cleared when permissions are refused, so that onResume stops reopening the camera and
     * re-prompting each time the screen returns.
     */
    private var permissionFlag = true
    /**
     * Written by getTencentTempToken just before the token request, and read by the token observer
     * to choose between uploading audio and uploading an image.
     */
    private var uploadType = 1
    private val uploadTypeImage = 1
    private val uploadTypeAudio = 2
    private val TYPE_TAKE_PHOTO = 1
    private val TYPE_SELECT_PICTURE = 2
    /**
     * Starts at 0, which matches neither type, so agreeHandlerNext does nothing until a button
     * sets it.
     */
    private var currentImageType = 0
    private val CODE_TAKE_PICTURE = 10
    /**
     * Request code for ClipImageActivity; onActivityResult treats any other code as a picker or
     * camera result.
     */
    private var REQUEST_CROP_PHOTO = 256
    /**
     * Holds the one compressed or original image path for the current result; startClipActivity
     * reads its first entry.
     */
    private val targetPathList = ArrayList<String>()
    /**
     * Cache file consulted when a result arrives with CODE_TAKE_PICTURE.
     */
    private var imageSourcePath = ""
    private var imgFilePath: String? = null
    private var audioFilePath: String? = null
    /**
     * Kept so that onDestroy can cancel the endless rotation.
     */
    private var xuanZhuanAnimator: ObjectAnimator? = null

    override fun onResume() {
        super.onResume()
        // Both panels hidden means the user is still at the capture step, so the camera is
        // reopened on each resume unless permissions were refused.
        if (binding.commitImgView.visibility == View.GONE && binding.recordAudioView.visibility == View.GONE) {
            if (permissionFlag) {
                //如果有权限，直接默认拍照
                binding.btnReset.performClick()
            }
        }
    }

    private fun initData() {
        //获取默认录制声音文本
        val params = HashMap<String, String>()
        val key = "digital.default_text"
        val secret = "SIGN_SECRET_PLACEHOLDER"
        // The sign is the lowercase digest of the key and the secret joined by a dot, and it is
        // sent alongside the key.
        val sign = FileNameUtils.digest("$key.$secret").lowercase()
        params["key"] = key
        params["sign"] = sign
        // The text arrives through recordTextResult and is shown in the recording view.
        this@CreateCloneActivity.mViewModel?.getRecordTxt(params)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.flCameraParent.setOnClickListener {
            binding.btnReset.performClick()
        }
        mViewModel?.recordTextResult?.observe(this@CreateCloneActivity) {
            binding.recordAudioView.setRecordTxt(it.text)
        }
        // A single flag drives the loading dialog for the whole flow; branches that end the flow
        // set it to false.
        mViewModel?.showDialog?.observe(this@CreateCloneActivity) {
            if (it == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        // it is the image key held by the confirmation view; it is turned into a string, so a null
        // key is sent as the text "null".
        binding.commitImgView.nextClick = {
            //选择形象提交点击
            val params = HashMap<String, String>()
            params["imageKey"] = "$it"
            mViewModel?.digitalImgCreate(params)
        }
        // Hiding the confirmation view and clicking reset returns to live capture through the
        // permission check.
        binding.commitImgView.resetClick = {
            ViewUtils.hide(binding.commitImgView)
            binding.btnReset.performClick()
        }
        //回到首页
        binding.btnMain.setOnClickListener {
            // Only the default flow goes to the main screen; pages opened from the web simply
            // close.
            if (fromType == FROM_TYPE_DEFAULT) {
                Router.instance().build("/root/main").navigation(this, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {
                    }

                    override fun onLost(postcard: Postcard) {
                    }

                    // The activity closes only once navigation arrives; if the route is lost or
                    // interrupted, it stays open.
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard) {
                    }
                })
            } else {
                finish()
            }
        }
        // Both reset and a tap on the camera frame come through here, so opening the camera always
        // passes the permission check first.
        binding.btnReset.setOnClickListener {
            currentImageType = TYPE_TAKE_PHOTO
            checkPermission()
        }
        binding.btnCamera.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Acts only once takePhoto has created customCamera.
                customCamera?.triggerTakePicture()
            }
        })
        binding.btnPhoto.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                currentImageType = TYPE_SELECT_PICTURE
                checkPermission()
            }
        })
        binding.recordAudioView.setOnCommitClickListener(object : AccountSelectListener {
            // Stores the recorded file and requests an audio upload token; the upload itself
            // starts in the tempTokenResult observer.
            override fun onAccountSelected(filePath: String) {
                mViewModel?.setShowLoadingDialog(true)
                audioFilePath = filePath
                getTencentTempToken(uploadTypeAudio)
            }
        })
        //创建声音训练模型结果回调
        mViewModel?.cloneAudioResult?.observe(this@CreateCloneActivity) {
            // A failed check on the recording ends the flow here and hides the dialog; only a
            // success starts training, using the same audio URL.
            if (it.success) {
                val params = HashMap<String, String>()
                params["audioUrl"] = "${it.audioUrl}"
                mViewModel?.getCreateAudioTrain(params)
            } else {
                mViewModel?.setShowLoadingDialog(false)
                ToastUtils.show("录制内容准确率过低，请重新录音")
            }
        }
        //声音训练模型结果回调
        mViewModel?.audioTrainResult?.observe(this@CreateCloneActivity) {
            // Once training is done, btnMain's handler decides between going home and closing.
            mViewModel?.setShowLoadingDialog(false)
            binding.btnMain.performClick()
        }
        //克隆形象结果回调
        mViewModel?.cloneImgResult?.observe(this@CreateCloneActivity) {
            // The clone result is submitted as imageKey in the same way as a confirmed photo.
            val params = HashMap<String, String>()
            params["imageKey"] = "$it"
            mViewModel?.digitalImgCreate(params)
        }
        //创建数字形象结果回调
        mViewModel?.createDigitalImgResult?.observe(this@CreateCloneActivity) {
            // Web pages that only want the image get an event carrying fromType 2, and this screen
            // closes; otherwise the camera is torn down and the recorder is shown.
            if (fromType == FROM_TYPE_WEBVIEW_ONLY_IMAGE) {
                EventDispatcher.getInstance().dispatchEvent(EventMessage(1048723, FROM_TYPE_WEBVIEW_ONLY_IMAGE))
                finish()
            } else {
                binding.flCameraParent.removeAllViews()
                ViewUtils.show(binding.recordAudioView)
            }
        }
        //获取签名回调
        mViewModel?.tempTokenResult?.observe(this@CreateCloneActivity, Observer {
            // A null token ends the step: the dialog is hidden and nothing is uploaded.
            if (it == null) {
                mViewModel?.setShowLoadingDialog(false)
                return@Observer
            }
            // tempFileDir falls back to fileDir when empty, before the token is handed to the
            // uploader.
            if (TextUtils.isEmpty(it.tempFileDir)) {
                it.tempFileDir = it.fileDir
            }
            if (uploadType == uploadTypeAudio) {
                // Without a recorded file there is nothing to upload, so the dialog is hidden and
                // the flow stops.
                if (TextUtils.isEmpty(audioFilePath)) {
                    mViewModel?.setShowLoadingDialog(false)
                    return@Observer
                }
                audioFilePath?.let { audioFilePath ->
                    //上传声音到腾讯云
                    LogUploader.upload(
                        this@CreateCloneActivity,
                        it,
                        audioFilePath,
                        object : PictureSelectCallback {
                            override fun onProgress(progress: Long, total: Long) {

                            }

                            // The dialog is hidden as soon as the file transfer finishes, while
                            // reporting continues in onSuccess.
                            override fun onUploadSuccess(fileId: String) {
                                mViewModel?.setShowLoadingDialog(false)
                            }

                            override fun onSuccess(responseBeanJson: String) {
                                try {
                                    Logger.info("上传地址：$responseBeanJson")
                                    // The response is parsed into the token model; its tempImgUrl
                                    // is sent as the audio URL together with the text the user
                                    // read aloud.
                                    val tempTokenResponse = JSON.parseObject(responseBeanJson, TempTokenResponse::class.java)
                                    //上传数据到后台
                                    val params = HashMap<String, String>()
                                    params["audioUrl"] = tempTokenResponse.tempImgUrl
                                    params["textCase"] = "${binding.recordAudioView.getRecordTxt()}"
                                    mViewModel?.reportAudioUrlToServer(params, tempTokenResponse.tempImgUrl)
                                } catch (e: Exception) {
                                    // Any parse or reporting error hides the dialog, so the user
                                    // is not left blocked.
                                    mViewModel?.setShowLoadingDialog(false)
                                    e.printStackTrace()
                                }
                            }
                        })
                }
            } else if (uploadType == uploadTypeImage) {
                // Image uploads need the cropped path that onActivityResult stores in imgFilePath.
                if (TextUtils.isEmpty(imgFilePath)) {
                    mViewModel?.setShowLoadingDialog(false)
                    return@Observer
                }
                imgFilePath?.let { imgFilePath ->
                    //上传图片到腾讯云
                    LogUploader.upload(
                        this@CreateCloneActivity,
                        it,
                        imgFilePath,
                        object : PictureSelectCallback {
                            override fun onProgress(progress: Long, total: Long) {

                            }

                            override fun onUploadSuccess(fileId: String) {

                            }

                            override fun onSuccess(responseBeanJson: String) {
                                Logger.info("上传地址：$responseBeanJson")
                                val tempTokenResponse = JSON.parseObject(responseBeanJson, TempTokenResponse::class.java)
                                //上传数据到后台
                                val params = HashMap<String, String>()
                                // For images, the uploaded fileDir rather than a URL is reported
                                // as the image key.
                                params["imageKey"] = "${tempTokenResponse.fileDir}"
                                mViewModel?.reportImgUrlToServer(params, tempTokenResponse.fileDir)
                            }

                        })
                }
            }
        })
    }

    private fun checkPermission() {
        // The rationale text names the app and asks the user to allow taking photos and saving the
        // avatar.
        val rationaleTip = StringBuilder("是否允许").append(getString(R.string.app_name)).append("\n")
            .append("\"拍摄照片\"和" + "\"存储头像\"").toString()
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.CAMERA)
        PermissionRequest.with(this)
            .permissions(permissions)
            .build()
            .onRationale { dialog, deniedList, showSystemDialog ->
                if (showSystemDialog) {
                    dialog.show(deniedList, rationaleTip, "确定")
                }
            }
            .onForeverDenied { dialogScope, foreverDeniedList ->
                permissionFlag = false
                ToastUtils.show("拍摄权限未开启")
            }
            .onResult { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // agreeHandlerNext opens the camera or the picker depending on
                    // currentImageType.
                    agreeHandlerNext()
                } else {
                    permissionFlag = false
                    ToastUtils.show("拍摄权限未开启")
                }
            }
    }

    /**
     * 获取签名
     */
    private fun getTencentTempToken(type: Int) {
        this.uploadType = type
        val signatureMap = HashMap<String, String>()
        // Both upload kinds request type "8"; the second argument to getTempToken is passed as
        // true.
        if (type == uploadTypeAudio) {
            signatureMap["type"] = "8"
        } else if (type == uploadTypeImage) {
            signatureMap["type"] = "8"
        }
        mViewModel?.getTempToken(signatureMap, true)
    }

    override fun initView() {
        // Builds the cache path that is checked for CODE_TAKE_PICTURE results.
        imageSourcePath = applicationContext.cacheDir.absolutePath + File.separator + "source_image_ciyuan_temp.jpg"
        // Injection must run before fromType is read below; otherwise the default of 1 would be
        // used.
        Router.instance().inject(this)
        // Reports "1" for the default flow and "0" for either web flow.
        if (fromType == FROM_TYPE_DEFAULT) {
            StatReporter.report("1")
        } else {
            StatReporter.report("0")
        }
        // Audio-only pages skip the capture step by clearing the camera container and showing the
        // recorder at once.
        if (fromType == FROM_TYPE_WEBVIEW_ONLY_AUDIO) {
            binding.flCameraParent.removeAllViews()
            ViewUtils.show(binding.recordAudioView)
        }
        // Matched by removeEventListener in onDestroy.
        EventDispatcher.getInstance().addEventListener(1048594, this)
        supportActionBar?.hide()
        ViewUtils.invisible(binding.ivShow)
        startXuanZhuanAnimation()
        initListener()
        initData()
        setWidthHeight()
    }

    /**
     * 计算宽和高
     */
    private fun setWidthHeight() {
        // Sizes scale with DensityUtils.density. A value of 1080 gives 1080 × 320 / 360 = 960 px
        // for the rotating image and 1080 × 229 / 360 = 687 px for the camera frame.
        val videoBottomImgSize = DensityUtils.density(this) * 320f / 360
        binding.ivXuanzhuanDonghua.layoutParams.height = videoBottomImgSize.toInt()
        binding.ivXuanzhuanDonghua.layoutParams.width = videoBottomImgSize.toInt()
        val cameraInnerImgSize = DensityUtils.density(this) * 229f / 360
        binding.flCameraParent.layoutParams.height = cameraInnerImgSize.toInt()
        binding.flCameraParent.layoutParams.width = cameraInnerImgSize.toInt()
        //拍摄，选择照片背景按钮
        val isPad: Float = if (ChannelUtils.isPad(this)) {
            1.5f
        } else {
            1f
        }
        val cameraBgWidth = 144f.dp2px() * isPad
        val cameraBgHeight = 47f.dp2px() * isPad
        binding.btnCamera.layoutParams.width = (cameraBgWidth * 1.0f).toInt()
        binding.btnCamera.layoutParams.height = (cameraBgHeight * 1.0f).toInt()

        val photoBgWidth = 144f.dp2px() * isPad
        val photoBgHeight = 47f.dp2px() * isPad
        binding.btnPhoto.layoutParams.width = (photoBgWidth * 1.0f).toInt()
        binding.btnPhoto.layoutParams.height = (photoBgHeight * 1.0f).toInt()
        // The cast needs btnPhoto to sit in a LinearLayout; its margins are 10 dp above and 50 dp
        // below, scaled in the same way.
        val layoutParams = binding.btnPhoto.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, (10f.dp2px() * isPad).toInt(), 0, (50f.dp2px() * isPad).toInt())
        binding.btnPhoto.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f * isPad)

        val titleImgWidth = 197f.dp2px() * isPad
        val titleImgHeight = 45f.dp2px() * isPad
        binding.ivTitle.layoutParams.width = (titleImgWidth * 1.0f).toInt()
        binding.ivTitle.layoutParams.height = (titleImgHeight * 1.0f).toInt()

        val backBtnWidth = 56f.dp2px() * isPad
        val backBtnHeight = 33f.dp2px() * isPad
        binding.ivBack.layoutParams.width = (backBtnWidth * 1.0f).toInt()
        binding.ivBack.layoutParams.height = (backBtnHeight * 1.0f).toInt()

    }

    /**
     * 选择照片
     */
    private fun selectImage() {
        // The picker is limited to a single image, and only NumberFormatException is caught.
        try {
            ImagePicker.with(this)
                .authority(packageName + ".fileprovider")
                .maxCount(1)
                .selectMode(1)
                .uploadUrl(UrlConfig.baseUrl() + "base/uploadPic")
                .themeColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                .token(AppOptions.CommonConfig.token())
                .callback(null)
                .start(null)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun startClipActivity() {
        println("~~~~~成像地址~~~" + targetPathList[0])
        // Needs targetPathList to hold a path; both compressor callbacks add one before calling
        // this method.
        val tempUri: Uri = Uri.fromFile(File(targetPathList[0]))
        val intent = Intent()
        intent.setClass(this, ClipImageActivity::class.java)
        // Type 2 is passed to the cropper here and in takePhoto, and the result comes back under
        // REQUEST_CROP_PHOTO.
        intent.putExtra("type", 2)
        intent.data = tempUri
        startActivityForResult(intent, REQUEST_CROP_PHOTO)
    }

    /**
     * 动画
     */
    private fun startXuanZhuanAnimation() {
        // One full turn every 3000 ms, repeated until stopXuanZhuanAnimation cancels it.
        val animator =
            ObjectAnimator.ofFloat(binding.ivXuanzhuanDonghua, "rotation", 0f, 360f)
        animator.setDuration(3000)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        xuanZhuanAnimator = animator
    }

    private fun stopXuanZhuanAnimation() {
        xuanZhuanAnimator?.cancel()
        xuanZhuanAnimator = null
        binding.ivXuanzhuanDonghua.clearAnimation()
    }

    /**
     * 拍照, 初始化自定义相机
     */
    private fun takePhoto() {
        // Any earlier camera view is removed, so only one preview sits in the frame.
        binding.flCameraParent.removeAllViews()
        customCamera = CustomCameraView(this)
        // After a shot, the photo goes to the cropper and the preview is removed; the cropped
        // result comes back through onActivityResult.
        customCamera?.onPhotoListener = { path ->
            // 拍摄的照片路径
            Logger.info("拍照图片：$path")
            val tempUri: Uri = Uri.fromFile(File(path))
            val intent = Intent()
            intent.setClass(this@CreateCloneActivity, ClipImageActivity::class.java)
            intent.putExtra("type", 2)
            intent.data = tempUri
            startActivityForResult(intent, REQUEST_CROP_PHOTO)
            binding.flCameraParent.removeAllViews()
        }
        binding.flCameraParent.addView(customCamera)
    }

    override fun agreeHandlerNext() {
        if (currentImageType == TYPE_TAKE_PHOTO) {
            takePhoto()
        } else if (currentImageType == TYPE_SELECT_PICTURE) {
            selectImage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == REQUEST_CROP_PHOTO) {
                // A crop that returns no URI is ignored; imgKey defaults to empty when the extra
                // is absent.
                val imageUri = data?.data ?: return
                val imgKey = data.getStringExtra("imgKey") ?: ""
                val path = UriUtils.getFilePath(applicationContext, imageUri)
                BitmapFactory.decodeFile(path)
                println("~~~~~最终裁切成的地址2~~~" + path + "~~~" + imageUri)
                ViewUtils.show(binding.commitImgView)
                // If UriUtils returns null, the !! throws into the outer catch, so imgFilePath
                // keeps its previous value.
                binding.commitImgView.setImage(path!!, imgKey)
                imgFilePath = path
            } else {
                // Cleared on every result other than a crop, so startClipActivity sees only the
                // current image.
                targetPathList.clear()
                println("~~~~接收图片1~~~" + resultCode + "~~~" + requestCode)
                if (resultCode == Activity.RESULT_OK) {
                    // Code 1 is read as a picker result and CODE_TAKE_PICTURE as a capture saved
                    // to imageSourcePath; other codes and canceled results do nothing.
                    if (requestCode == 1 || requestCode == CODE_TAKE_PICTURE) { //选择图片和对头像拍照
                        val pathList: List<String?> = if (requestCode == 1) {
                            val paths = ImagePicker.obtainPathResult(data)
                            paths
                        } else {
                            val mutableList = ArrayList<String>()
                            mutableList.add(imageSourcePath)
                            mutableList
                        }
                        println("~~集合数据~~~~" + pathList.size)
                        val path: String? = pathList.getOrNull(0)
                        // An empty picker result ends the handling here.
                        if (TextUtils.isEmpty(path)) {
                            return
                        }

                        // The image is compressed to fit within 3072 × 4096 at quality 4. On
                        // error, the uncompressed original is cropped instead, so cropping happens
                        // either way.
                        ImageCompressor.with(this, File(path))
                            .maxWidth(3072)
                            .maxHeight(4096)
                            .maxHeight(4096)
                            .quality(4)
                            .compress(object : CompressCallback {
                                override fun onStart() {}

                                override fun onSuccess(file: File) {
                                    targetPathList.add(file.path)
                                    startClipActivity()
                                }

                                override fun onError(e: Throwable) {
                                    targetPathList.add(path!!)
                                    startClipActivity()
                                }
                            })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayout(): View {
        this.binding = ActivityCreateCloneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getToken(): String {
        return ""
    }

    override fun getVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun onEvent(msg: EventMessage?) {
        // Every message is consumed without any further handling.
        msg?.consume()

    }

    override fun onDestroy() {
        // Sends code 1048726 with the value true, then unregisters and stops the animation before
        // the base teardown.
        EventDispatcher.getInstance().dispatchEvent(EventMessage(1048726, true))
        EventDispatcher.getInstance().removeEventListener(1048594, this)
        stopXuanZhuanAnimation()
        super.onDestroy()
    }

}
