package transfer.callback

import java.io.File

/**
 * 传输进度与失败回调
 */
interface TransferCallback {
    /**
     * @param current 当前已传输
     * @param total 总大小
     */
    fun onProgress(current: Long, total: Long)
    /**
     * Passes a failure code and message. This interface defines no code values.
     */
    fun onFailure(code: Int, msg: String)

    /**
     * The transferred file and its path.
     */
    fun onSuccess(filePath: String, file: File)
}
