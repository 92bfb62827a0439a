/*
 * Uploads the log file at targetPath inside NetLaunch: it fetches a temporary upload token, builds
 * a remote path for the zip from it, and passes the token and path to LogUploader. Progress,
 * success and failure of the upload are only logged, and the caller gets no result.
 */
package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.tellatec.archservice.data.net.NetLaunch
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.image.data.repo.ImageSelectRepo
import com.tellatec.manager.AppServiceManager
import upload.LogUploader
import util.Logger
import utils.ToastUtils
import callback.PictureSelectCallback

/** 上传im的log文件 */
internal suspend fun uploadImLog(fragmentActivity: FragmentActivity, targetPath: String?) {
    NetLaunch.launch({
        try {
            val params = HashMap<String, String>()
            params["type"] = "2"
            val temp: TempTokenResponse? = ImageSelectRepo.getTempToken(params, true)
            // A null token ends the block silently.
            if (temp == null) {
                return@launch
            }
            // Appends to the token's directory, e.g. "logs" becomes
            // "logs/Android_imSDKLog/Android_42_<time>_Log.zip" for uid 42.
            temp.fileDir = temp.fileDir + "/Android_imSDKLog/Android_" + AppServiceManager.getUserInfoService()?.getUid() + "_" + MediaBridge.getCurrentTimeString() + "_Log.zip"
            if (TextUtils.isEmpty(temp.tempFileDir)) {
                temp.tempFileDir = temp.fileDir
            }
            // A null targetPath makes the !! throw; the catch below logs it, so nothing is
            // uploaded.
            LogUploader.upload(
                fragmentActivity, temp, targetPath!!, object : PictureSelectCallback {
                    override fun onProgress(progress: Long, max: Long) {
                        Logger.e("~~~~上传进度中：" + progress + "~~~" + max)
                    }

                    override fun onSuccess(responseBeanJson: String) {
                        Logger.e("~~~~上传成功了：" + responseBeanJson)
                    }

                    override fun onFailure(fileId: String) {
                        Logger.e("~~~~上传失败了：" + fileId)
                    }
                }, temp.fileDir
            )
        } catch (e: Exception) {
            Logger.e("上传IM的LOG文件~~~~异常")
            e.printStackTrace()
        }
    }, {
        // This block logs its argument's message and shows it in a toast.
        Logger.e("上传IM的LOG文件~~~~获取临时token失败：" + it.message)
        ToastUtils.show(it.message + "")
    })
}
