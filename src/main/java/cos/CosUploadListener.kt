package cos

import com.tencent.cos.xml.transfer.COSXMLUploadTask

/**
 * Answers of one COS upload; fileId is the object key. Called on the upload's worker thread.
 */
interface CosUploadListener {
    fun onSuccess(result: COSXMLUploadTask.COSXMLUploadTaskResult, fileId: String)

    fun onFailed(fileId: String)

    fun onProgress(current: Long, total: Long)
}
