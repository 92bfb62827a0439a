/*
 * Requests AI room info from WebRepo with the given parameters and passes the response to the
 * callback, showing a toast either way.
 */
package com.pririvex.web.hybrid.bridge

import com.pririvex.web.data.model.AiRoomInfoResponse
import com.pririvex.web.data.repo.WebRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ToastUtils

suspend fun getAiRtmTokenRequest(map: Map<String,Any>, callback: (AiRoomInfoResponse?) -> Unit) {
    try {
        val rep = WebRepo.getAiRoomInfo(map)
        ToastUtils.show("网络成功")
        callback.invoke(rep)
    } catch (t: Exception) {
        t.printStackTrace()
        // On failure the callback never runs, so the failure toast on the main thread is the only
        // signal.
        withContext(Dispatchers.Main){
            ToastUtils.show("网络失败")
        }
    }
}
