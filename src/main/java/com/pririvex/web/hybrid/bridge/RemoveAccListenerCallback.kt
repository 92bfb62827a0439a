/*
 * Cancels the job held in MediaBridge and re-registers MediaBridge's sensor listener at normal
 * delay. For that to happen, sensorManager, sensorListener and sensor must have been set earlier.
 */
package com.pririvex.web.hybrid.bridge

import android.hardware.SensorManager
import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

object RemoveAccListenerCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // 取消协程任务后重新注册传感器监听
        MediaBridge.job?.cancel()
        // If any of the three is null, the listener is not registered again, yet the page still
        // gets "0".
        if(MediaBridge.sensorManager!=null&&MediaBridge.sensorListener!=null&&MediaBridge.sensor!=null){
            MediaBridge.sensorManager?.registerListener(MediaBridge.sensorListener, MediaBridge.sensor,
                SensorManager.SENSOR_DELAY_NORMAL)
        }
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
