package parser

import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.ov.BaseModel

/**
 * Opens the server's envelope: the data of a success (code 200), else a DException with the
 * server's code and message.
 */
object ResponseParser {

    const val SUCCESS = 200

    @JvmStatic
    fun <T> parse(model: BaseModel<T>?): T {
        if (model == null) {
            throw DException(-1, "网络异常，请稍后重试")
        }
        if (model.code != SUCCESS) {
            throw DException(model.code, model.msg ?: "")
        }
        return model.data
    }

    @JvmStatic
    fun <T> checkResult(model: BaseModel<T>?): T = parse(model)
}

fun <T> BaseModel<T>?.parseResponse(): T = ResponseParser.parse(this)
