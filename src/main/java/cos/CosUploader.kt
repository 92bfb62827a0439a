/*
 * Builds a COS client from a temporary credential response, then uploads one local file under the
 * key in fileDir. The region, bucket, key and session credentials all come from tempToken.
 * Progress, success and failure from the transfer task are passed on to listener along with the
 * key.
 */
package cos

import android.app.Activity
import com.tellatec.image.data.model.TempTokenResponse
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/**
 * Uploads one file to Tencent COS with the temporary key in tempToken, as the object named by
 * tempToken.fileDir (the callers set it to the full key before the upload).
 */
class CosUploader(
    activity: Activity,
    private val tempToken: TempTokenResponse,
    private val listener: CosUploadListener
) {
    /**
     * Created with the uploader, with tempToken's region and HTTPS, so one CosUploader serves a
     * single region.
     */
    private val service = CosXmlService(
        activity,
        CosXmlServiceConfig.Builder().setRegion(tempToken.region).isHttps(true).builder(),
        object : BasicLifecycleCredentialProvider() {
            // The start and expiry times arrive as text; a null or non-numeric value becomes 0.
            override fun fetchNewCredentials(): SessionQCloudCredentials = SessionQCloudCredentials(
                tempToken.tmpSecretId, tempToken.tmpSecretKey, tempToken.sessionToken,
                tempToken.startTime?.toLongOrNull() ?: 0L, tempToken.expiredTime?.toLongOrNull() ?: 0L
            )
        })

    fun upload(path: String) {
        // Read when upload is called, so fileDir must already hold the full key; the same key is
        // passed to every callback of this upload.
        val key = tempToken.fileDir
        // Each call builds a new TransferManager on the shared service.
        val task = TransferManager(service, TransferConfig.Builder().build())
            .upload(tempToken.bucket, key, path, null)
        // Reports bytes sent so far and the total bytes of the file.
        task.setCosXmlProgressListener { complete, target -> listener.onProgress(complete, target) }
        task.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                // The result is cast to the upload task's result type before it is handed to the
                // listener.
                listener.onSuccess(result as COSXMLUploadTask.COSXMLUploadTaskResult, key)
            }

            override fun onFail(
                request: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // The client and service exceptions are dropped; the listener gets only the key.
                listener.onFailed(key)
            }
        })
    }
}
