package upload

import android.app.Activity
import android.text.TextUtils
import callback.PictureSelectCallback
import com.alibaba.fastjson.JSON
import com.app.helper.fileExtension
import com.app.helper.md5
import com.tellatec.image.data.model.TempTokenResponse
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import cos.CosUploadListener
import cos.CosUploader

/**
 * Uploads a local file (a cropped photo, a recording, a log) to COS with a temporary key and
 * answers with the token JSON holding the object's key and address, or with onFailure when it fails.
 */
object LogUploader {

    /**
     * The key is key when given, else tempFileDir (or fileDir)/md5(sessionToken-millis)+extension.
     */
    fun upload(
        activity: Activity,
        tempToken: TempTokenResponse,
        path: String,
        callback: PictureSelectCallback,
        key: String? = null
    ) {
        val dir = if (TextUtils.isEmpty(tempToken.tempFileDir)) tempToken.fileDir else tempToken.tempFileDir
        val objectKey = key ?: (dir + "/" + "${tempToken.sessionToken}-${System.currentTimeMillis()}".md5() + path.fileExtension())
        tempToken.fileDir = objectKey
        CosUploader(activity, tempToken, object : CosUploadListener {
            override fun onSuccess(result: COSXMLUploadTask.COSXMLUploadTaskResult, fileId: String) {
                tempToken.tempFileId = fileId
                tempToken.tempImgUrl = tempToken.staticUrl + "/" + fileId
                activity.runOnUiThread {
                    callback.onUploadSuccess(fileId)
                    callback.onSuccess(JSON.toJSONString(tempToken))
                }
            }

            override fun onFailed(fileId: String) {
                activity.runOnUiThread { callback.onFailure(fileId) }
            }

            override fun onProgress(current: Long, total: Long) {
                callback.onProgress(current, total)
            }
        }).upload(path)
    }
}
