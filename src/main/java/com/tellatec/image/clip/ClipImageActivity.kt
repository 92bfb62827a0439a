/*
 * Lets the user crop a picture and returns it to the caller, in Chinese-commented Android style.
 * The intent's "type" extra picks which of two clip layouts shows the image. On OK, a background
 * thread crops, saves a PNG and then asks the view model for an upload token. The token observer
 * uploads the saved file with LogUploader and reports the returned file key to the server. The
 * clone-image observer then returns RESULT_OK with the saved Uri and the key. The crop routine
 * writes the shared imgFilePath and callbackData, which the token observer and startActivity1 read
 * afterwards.
 */
package com.tellatec.image.clip

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.click.DebouncedClickListener
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.R
import com.tellatec.archservice.databinding.ActivityClipImageBinding
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.image.vm.ClipImageViewModel
import upload.LogUploader
import utils.UriUtils
import util.Logger
import utils.ToastUtils
import callback.PictureSelectCallback
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * 图片裁剪页面
 */
class ClipImageActivity : BaseVMActivity<ClipImageViewModel>(), View.OnClickListener {
    companion object {
        private const val TAG = "ClipImageActivity"
    }

    private var back: ImageView? = null
    private var clipViewLayout1: ClipViewLayout? = null
    private var clipViewLayout2: ClipViewLayout? = null
    private var btnCancel: View? = null
    private var btnOk: View? = null
    private lateinit var binding: ActivityClipImageBinding
    private var imgFilePath: String? = null
    private var callbackData: Uri? = null
    private var type = 0

    /**
     * Type 1 clips from clipViewLayout1 and any other type from clipViewLayout2. If the clip is
     * null it returns and leaves the stored path and Uri as they were. On an IOException it clears
     * both, so the token observer later sees an empty path.
     */
    private fun generateUriAndReturn() {
        //调用返回剪切图
        var zoomedCropBitmap: Bitmap? = null
        if (type == 1) {
            zoomedCropBitmap = clipViewLayout1!!.clip()
        } else {
            zoomedCropBitmap = clipViewLayout2!!.clip()
        }
        if (zoomedCropBitmap == null) {
            return
        }
        // The millisecond timestamp in the name keeps one crop from overwriting an earlier one in
        // filesDir.
        val mSaveUri = Uri.fromFile(
            File(
                filesDir.toString(), "cropped_temp_dsai" + System.currentTimeMillis() + ".png"
            )
        )
        if (mSaveUri != null) {
            var outputStream: OutputStream? = null
            try {
                outputStream = contentResolver.openOutputStream(mSaveUri)
                if (outputStream != null) {
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
                imgFilePath = null
                callbackData = null
                return
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // The path is what LogUploader reads, and the Uri becomes the data of the result
            // intent.
            imgFilePath = UriUtils.getPath(applicationContext, mSaveUri)
            callbackData = mSaveUri
        }
    }

    /**
     * The token arrives through tempTokenResult, whose observer does the actual upload.
     */
    private fun getTencentTempToken() {
        val param: MutableMap<String, String> = HashMap()
        param["type"] = "8"
        mViewModel?.getTempToken(param, true)
    }

    private fun initListener() {
        binding.ivBack1.setOnClickListener {
            finish()
        }
        // This one dialog covers cropping, token request, upload and reporting, and it is hidden
        // from several branches below.
        mViewModel?.showDialog?.observe(this, Observer { aBoolean ->
            if (aBoolean) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })
        // On failure the error is toasted and finish is delayed by 500 ms rather than run at once.
        mViewModel?.cloneImgResult?.observe(this, Observer { cloneImgResponse ->
            if (cloneImgResponse.isSuccess) {
                startActivity1(cloneImgResponse.imgKey)
            } else {
                ToastUtils.show("${cloneImgResponse.errorStr}")
                binding.ivBack.postDelayed({ finish() }, 500)
            }
        })
        mViewModel?.tempTokenResult?.observe(this, Observer { tempTokenResponse ->
            if (tempTokenResponse == null) {
                return@Observer
            }
            // If tempFileDir is empty, the uploader is given fileDir as the directory instead.
            if (TextUtils.isEmpty(tempTokenResponse.tempFileDir)) {
                tempTokenResponse.tempFileDir = tempTokenResponse.fileDir
            }
            // An empty path means the crop was null or failed to save, so the dialog is hidden and
            // nothing is uploaded.
            if (TextUtils.isEmpty(imgFilePath)) {
                mViewModel?.setShowDialog(false)
                return@Observer
            }
            LogUploader.upload(this, tempTokenResponse, imgFilePath!!, object :
                PictureSelectCallback {
                override fun onUploadSuccess(fileId: String) {
                    //上传完成
                    mViewModel?.setShowDialog(false)
                }

                override fun onProgress(current: Long, total: Long) {
                    //上传进度
                }

                // The uploader's JSON is parsed into TempTokenResponse, and its fileDir is sent as
                // "imageKey"; the + "" turns a null fileDir into the text "null". A parse error
                // only hides the dialog.
                override fun onSuccess(responseBeanJson: String) {
                    //上传成功
                    Logger.e("上传地址：$responseBeanJson")
                    try {
                        val response: TempTokenResponse = JSON.parseObject<TempTokenResponse>(
                            responseBeanJson, TempTokenResponse::class.java)
                        val param: MutableMap<String, String> = HashMap()
                        param["imageKey"] = response.fileDir + ""
                        mViewModel?.reportImgUrlToServer(param, response.fileDir)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mViewModel?.setShowDialog(false)
                    }
                }
            })
        })

        binding.btOk.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                // The dialog is shown on the main thread first. The thread then runs
                // generateUriAndReturn before getTencentTempToken, so imgFilePath is set before
                // the token observer can read it.
                mViewModel?.setShowDialog(true)
                Thread(Runnable {
                    generateUriAndReturn()
                    getTencentTempToken()
                }).start()
            }
        })
        binding.btnCancel.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                finish()
            }
        })
        binding.ivBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                finish()
            }
        })
    }

    /**
     * The caller receives the cropped file's Uri as the intent data and the server key as the
     * "imgKey" extra.
     */
    private fun startActivity1(imgKey: String) {
        val i = Intent()
        i.data = callbackData
        i.putExtra("imgKey", imgKey.toString())
        setResult(RESULT_OK, i)
        finish()
    }

    override fun initView() {
        // A missing extra defaults to 1, which selects clipViewLayout1.
        type = intent.getIntExtra("type", 1)
        clipViewLayout1 = findViewById(R.id.clipViewLayout1)
        clipViewLayout2 = findViewById(R.id.clipViewLayout2)
        back = findViewById(R.id.iv_back)
        btnCancel = findViewById(R.id.btn_cancel)
        btnOk = findViewById(R.id.bt_ok)
        initListener()
    }


    /**
     * The image comes from the launching intent's data and is set again each time the activity
     * resumes, with the unused layout set to GONE.
     */
    override fun onResume() {
        super.onResume()
        if (type == 1) {
            clipViewLayout1!!.setVisibility(View.VISIBLE)
            clipViewLayout2!!.setVisibility(View.GONE)
            clipViewLayout1!!.setImageSrc(intent.data)
        } else {
            clipViewLayout2!!.setVisibility(View.VISIBLE)
            clipViewLayout1!!.setVisibility(View.GONE)
            clipViewLayout2!!.setImageSrc(intent.data)
        }
    }

    /**
     * binding is lateinit, so this must run before initListener touches binding.
     */
    override fun getLayout(): View {
        binding = ActivityClipImageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass() = ClipImageViewModel::class.java

    /**
     * All clicks are handled by the listeners set in initListener, so this override does nothing.
     */
    override fun onClick(v: View) {

    }
}
