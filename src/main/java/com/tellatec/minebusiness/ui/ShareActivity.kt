/*
 * Shows a share card loaded through MineViewModel and lets the user send a snapshot of it to
 * WeChat, either to a chat or to moments, or save it to the gallery. initView injects the route
 * extras, registers for events, styles the views, wires the listeners and requests the data. The
 * shareResult observer then fills the card in one of two layouts, chosen by isHomeJump. Sharing
 * and saving both draw shareCenterRl into a bitmap and write it to the cache directory. Sharing
 * then compresses that file asynchronously and passes its bytes to the WeChat SDK. Saving runs
 * only after storage permissions are granted and copies the file into DCIM/Camera on a worker
 * thread.
 */
package com.tellatec.minebusiness.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.SpannableStringBuilder
import android.view.View
import app.click.DebouncedClickListener
import app.permission.PermissionRequest
import event.EventListener
import event.EventMessage
import compress.CompressCallback
import compress.ImageCompressor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.app.helper.SpanHelper
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadImage
import com.app.helper.loadImageWithOptions
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.minebusiness.data.model.MineShareResponse
import com.tellatec.minebusiness.databinding.ActivityShareBinding
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.passservice.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import component.event.EventDispatcher
import router.Router
import common.AppHolder
import util.FileUtils
import util.Logger
import utils.ToastUtils
import permission.ui.PermissionRationaleDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Route(path = "/mine/share")
class ShareActivity: BaseVMActivity<MineViewModel>(), EventListener {
    //true:按wordId获取分享数据,false:按trainId获取
    @JvmField
    @Autowired(name = "isHomeJump")
    var isHomeJump: Boolean = false

    /**
     * Sent as word_id only when isHomeJump is true, so an unset extra sends an empty id.
     */
    @JvmField
    @Autowired(name = "wordId")
    var wordId: String = ""

    /**
     * Sent as train_id only when isHomeJump is false.
     */
    @JvmField
    @Autowired(name = "trainId")
    var trainId: String = ""

    private lateinit var binding: ActivityShareBinding
    /**
     * Holds the WeChat scene chosen by the last share tap and stays 0 until a share button is
     * pressed. shareWeChat reads it only after compression finishes.
     */
    private var mShareType = 0
    /**
     * Unregisters the same event id that initView registers, so the dispatcher stops calling
     * onEvent once the activity is destroyed.
     */
    override fun onDestroy() {
        EventDispatcher.get().unregister(1048594, this)
        super.onDestroy()
    }

    override fun initView() {
        // Injection must run first because initData reads isHomeJump, wordId and trainId to build
        // its request.
        Router.get().inject(this)
        EventDispatcher.get().register(1048594, this)
        supportActionBar?.hide()
        initViewCreation()
        initViewHome()
        initListener()
        initData()
    }

    private fun initViewHome() {}

    private fun initListener() {
        binding.ivShareClose.setOnClickListener { finish() }
        // The close icon and the content container both simply finish the activity.
        binding.flShareContent.setOnClickListener {  finish() }
        binding.ivShareWx.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // The scene is stored before startShare because the actual send happens later,
                // inside the compression callback.
                mShareType = SendMessageToWX.Req.WXSceneSession
                startShare()
            }
        })
        binding.ivSharePyq.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                mShareType = SendMessageToWX.Req.WXSceneTimeline
                startShare()
            }
        })
        binding.ivShareDownload.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Saving never starts here directly; it starts only from agreeHandlerNext once
                // onResult reports that all permissions were granted.
                checkPermission()
            }
        })
        // The observer is bound to this activity's lifecycle. Each emission repaints the card,
        // including a null response.
        mViewModel?.shareResult?.observe(this){
            setShareDataCreation(it)
        }
    }

    private fun initViewCreation() {
        ViewUtils.makeCircle(binding.ivShareTouxiang)
        ViewUtils.setCornerRadius(binding.shareCenterRl, 20f.dp2pxInt())
    }

    private fun initData() {
        val params = hashMapOf<String, String>()
        isHomeJump.let {
            // Exactly one key is sent. For example, isHomeJump=false with trainId "42" produces
            // {train_id=42}.
            if (it){params["word_id"] = wordId}else{params["train_id"] = trainId}
        }
        mViewModel?.getShareData(params)
    }

    private fun setShareDataCreation(it: MineShareResponse?) {
        // The radius is half of 45dp, which rounds the loaded avatar to match makeCircle.
        binding.ivShareTouxiang.loadImage(it?.avatar, 45f.dp2pxInt() / 2)
        if (isHomeJump) {
            // Kotlin's toString on a null value yields the text "null", so a missing response or
            // field shows "null" here rather than blank.
            binding.tvShareName.text =  it?.descTitleTop.toString()
            ViewUtils.hideView(binding.tvShareTime)
            // Colours the wordName occurrence inside shareText. When colorSpan returns null, the
            // previous text is left in place.
            val spannableString : SpannableStringBuilder? = SpanHelper.colorSpan(it?.shareText.toString(),it?.wordName.toString(), Color.parseColor("#C56F12"))
            if (spannableString != null) {
                binding.tvShareContent.text = spannableString
            }
        } else {
            // Creation layout: the title reads 来自“achievement”realName的创作 with the quoted
            // achievement in red. The creation time line is shown only in this branch.
            val spannableString : SpannableStringBuilder? = SpanHelper.colorSpan("来自“${it?.achievement}”${it?.realName}的创作","“${it?.achievement}”", Color.parseColor("#E8361B"))
            if (spannableString != null) {
                binding.tvShareName.text = spannableString
            }
            ViewUtils.showView(binding.tvShareTime)
            binding.tvShareTime.text = "创作于${it?.createTime}"
            binding.tvShareContent.text = it?.shareText
        }
        // Shared by both layouts: the app name, a newline, then the description followed by the
        // quoted achievement.
        binding.tvShareBottom.text = "${it?.appName}\n${it?.appDescription}“${it?.achievement}”"
        binding.ivShareQrcode.loadImageWithOptions(it?.qrCodeUrl)
    }

    private fun setShareDataHome(it: MineShareResponse?){}

    private fun startDownload() {
        // Draws the card at its laid-out size. createBitmap throws for a zero width or height, and
        // this call sits outside the try.
        val bitmap = takeScreenshot(binding.shareCenterRl)
        try {
            // A fixed file name, so each save overwrites the previous snapshot in the cache. For
            // PNG the quality argument of 70 is ignored.
            val pathName = AppHolder.get().app.cacheDir.path + "/cyaxz_view_share_download.png"
            val outSteam = FileOutputStream(pathName)
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, outSteam)
            outSteam.close()
            // Because a file is passed, resId -1 is never loaded; downloadImage copies this file
            // instead.
            downloadImage(this, -1, File(pathName))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling is safe here because compress finished writing synchronously, and only the
            // file is used afterwards.
            bitmap.recycle()
        }
    }

    private fun startShare() {
        val rl_share: View = binding.shareCenterRl
        val bitmap = takeScreenshot(rl_share)
        try {
            // Uses a different cache name from the download path, so sharing and saving do not
            // write the same file. WEBP at 70 is a lossy first pass before ImageCompressor runs.
            val pathName = AppHolder.get().app.cacheDir.path + "/cyaxz_view_share_jietu.png"
            val outSteam = FileOutputStream(pathName)
            bitmap.compress(Bitmap.CompressFormat.WEBP, 70, outSteam)
            outSteam.close()
            // Compression is asynchronous. Only onSuccess shares, and onError tells the user that
            // sharing failed.
            compressionImage(File(pathName))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * ARGB_8888 takes 4 bytes per pixel, so a 1000x1500 view needs about 6 MB.
     */
    private fun takeScreenshot(view: View): Bitmap {
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun compressionImage(file: File) {
        // The callbacks arrive after this method returns. Only onSuccess continues to shareWeChat,
        // with the compressed file rather than the original.
        ImageCompressor.with(this, file)
            .maxSizeKb(400)
            .quality(4)
            .compress(object : CompressCallback {
                override fun onStart() {
                }

                override fun onSuccess(compressed: File) {
                    shareWeChat(compressed)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtils.showToast("分享失败")
                }
            })
    }

    private fun shareWeChat(file: File) {
        try {
            val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            // The installed check comes before the file is read, so without WeChat the user only
            // sees a toast.
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showToast("尚未安装微信!")
                return
            }
            // The whole compressed file is read into memory and sent as raw image data.
            val imgObj = WXImageObject(file.readBytes())
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // 构造一个Req
            val req = SendMessageToWX.Req()
            // 设置唯一标记用于区分微信回调
            req.transaction = buildTransaction("img")
            // 把msg封装到req
            req.message = msg
            // WXSceneFavorite:微信收藏,WXSceneSession:微信会话,WXSceneTimeline:微信朋友圈
            req.scene = mShareType
            // 调用api接口时发送
            wxApi.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildTransaction(type: String?): String? {
        // A null type yields only the millisecond timestamp; otherwise the type is prefixed, for
        // example "img" followed by the millis.
        return if ((type == null)) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Places the two bitmaps side by side. For example, 300x200 and 100x400 give a 400x400 result,
     * and the area below the shorter bitmap stays transparent.
     */
    private fun splitHorizontal(left: Bitmap, right: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(
            left.width + right.width,
            Math.max(left.height, right.height),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawBitmap(left, 0f, 0f, null)
        canvas.drawBitmap(right, left.width.toFloat(), 0f, null)
        return result
    }

    /**
     * When file is given, it is copied as is; when file is null, Glide fetches resId as a file.
     * The copy is saved as DCIM/Camera/cyaxz-<millis>.jpg.
     */
    @SuppressLint("CheckResult")
    fun downloadImage(
        context: Context, resId: Int,
        file: File? = null
    ) {
        val dcim =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        val fileDir = dcim + File.separator + "Camera" + File.separator
        //需要创建一个文件，方便后续插入到文件中
        val fileDirs = File(fileDir)
        // The result of mkdirs is not checked; a failure surfaces later as a failed copy or an
        // exception.
        if (!fileDirs.exists()) {
            fileDirs.mkdirs()
        }
        val fileName = "cyaxz" + "-" + System.currentTimeMillis() + ".jpg"
        val desFile = File(fileDirs, fileName)
        // The timestamped name normally does not exist yet, so an empty target file is created for
        // the copy.
        if (!desFile.exists()) {
            try {
                desFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                Logger.log("-----长按保存图片----createNewFile---异常---${e.message}")
            }
        }
        // Glide's submit().get() blocks, so the fetch and copy run on a new thread, and the toast
        // is posted back with runOnUiThread.
        Thread {
            try {
                val bitFile = file ?: Glide.with(context).asFile()
                    .load(resId)
                    .submit()
                    .get()
                // 保存
                val isSuccess = FileUtils.copyFile(bitFile, desFile)
                if (isSuccess) {
                    Logger.log("-----长按保存图片----成功---")
                    // 通知相册
                    val localUri = Uri.fromFile(desFile)
                    // The media scanner broadcast makes the gallery pick up the new file.
                    val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri)
                    context.sendBroadcast(localIntent)
                } else {
                    Logger.log("-----长按保存图片----失败！！！---")
                }
                runOnUiThread {
                    ToastUtils.showToast(if (isSuccess) "图片已保存到相册" else "图片保存失败")
                }
            } catch (e: Exception) {
                // Exceptions here are only logged, and no toast is shown.
                e.printStackTrace()
                Logger.log("-----长按保存图片----downloadImage---ExecutionException---${e.message}")
            }
        }.start()
    }

    private fun checkPermission() {
        // The rationale text embeds the app's name from resources.
        val rationaleDescription = "是否允许${this.getString(R.string.app_name)}APP\n\"图片保存到相册\""
        val permissions: MutableList<String> = mutableListOf()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        // showRationale shows its dialog only when allGranted is true, onDenied shows a
        // PermissionRationaleDialog, and onResult routes to agreeHandlerNext or refuseHandlerNext.
        PermissionRequest.from(this).permissions(permissions).build()
            .showRationale { dialog, permissions, allGranted ->
                if (allGranted) {
                    dialog.show(permissions, rationaleDescription, "确定")
                }
            }
            .onDenied { scope, permissions ->
                scope.show(
                    PermissionRationaleDialog(
                        this,
                        rationaleDescription,
                        permissions
                    )
                )
            }
            .onResult { allGranted, permissions, deniedForever ->
                if (allGranted) {
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    /**
     * Reached from onResult only when every requested permission was granted.
     */
    override fun agreeHandlerNext() {
        //许可，下载
        startDownload()
    }

    override fun getLayout(): View {
        // binding is lateinit and is assigned only here, so any access to it before this call
        // throws UninitializedPropertyAccessException.
        binding = ActivityShareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<MineViewModel>  = MineViewModel::class.java
    /**
     * Each message handles itself, and a null message is ignored.
     */
    override fun onEvent(message: EventMessage?) {
        message?.handle()
    }

}
