package callback

/**
 * Answers of a picture upload: onUploadSuccess gets the uploaded object's key as soon as the
 * upload is done, then onSuccess gets the temporary-token JSON carrying that key (fileDir,
 * tempFileId) and its address (tempImgUrl).
 */
interface PictureSelectCallback {
    fun onUploadSuccess(fileId: String) {
    }

    fun onSuccess(responseBeanJson: String)

    fun onProgress(current: Long, total: Long)

    /** The upload of fileId failed. */
    fun onFailure(fileId: String) {
    }
}
