/*
 * Streams accelerometer readings to the web page. Each call first drops the listener and coroutine
 * held in MediaBridge's shared fields, then registers a new accelerometer listener. The first
 * reading launches a main-thread loop that keeps calling the page's onDeviceMove with the latest
 * x, y and z. Success is reported as "0" to the JS callback right after registration, and "1" if
 * any step throws.
 */
package com.pririvex.web.hybrid.bridge

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object AddAccListenerHandler : Function5<Boolean, String?, String?, JSONObject?, JsCallback?, String?> {

    override fun invoke( // 监听设备是否在移动
        flag: Boolean,
        tag: String?,
        evt: String?,
        param: JSONObject?,
        comFlow: JsCallback?
    ): String {
        try {
            var x = 0F
            var y = 0F
            var z = 0F
            // Falls back to 0.1 seconds when no param object is passed.
            val updateSecond = param?.getFloat("updateSecond") ?: 0.1F // 每隔一段时间通知移动，单位：秒
            // Clearing the old listener and job stops repeated calls from stacking listeners and
            // loops, and lets the job check below start a fresh loop.
            MediaBridge.sensorListener?.let { MediaBridge.sensorManager?.unregisterListener(it) }
            MediaBridge.job?.cancel()
            // Both casts throw, and the call reports "1", when comFlow is not a HybridWebFragment
            // or its activity is null.
            MediaBridge.sensorManager = 
                (comFlow as HybridWebFragment).activity
                    ?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            
            MediaBridge.sensor = MediaBridge.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            MediaBridge.sensorListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    if (event != null) {
                        if (event.sensor == null) {
                            return
                        }
                        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                            // 获取三个方向值
                            x = event.values[0]
                            y = event.values[1]
                            z = event.values[2] / 9.8F // / 9.8F 转换成g
                            // Only one loop runs at a time. Later events just overwrite x, y and
                            // z, which the running loop reads because the lambda captures those
                            // variables.
                            var isJobActive = false
                            MediaBridge.job?.let { job ->
                                isJobActive = job.isActive
                            }
                            if (!isJobActive) {
                                val cMain = CoroutineScope(Dispatchers.Main)
                                MediaBridge.job = cMain.launch {
                                    while (true) {
                                        (comFlow as HybridWebFragment).window(
                                            "window[\"onDeviceMove\"]($x,$y,$z)",
                                            null
                                        )
                                        // Seconds become milliseconds, for example 0.1 gives 100
                                        // ms; zero, negative or sub-millisecond values are raised
                                        // to 1 ms.
                                        delay((updateSecond * 1000).toLong().coerceAtLeast(1L)) // delay 接收一个Long类型的参数，表示延迟时间，单位毫秒
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

                }
            }
            MediaBridge.sensorManager?.registerListener(
                MediaBridge.sensorListener,
                MediaBridge.sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            comFlow?.onJsCallback(tag, "0", evt, "")
        } catch (e: Exception) {
            comFlow?.onJsCallback(tag, "1", evt, "")
        }
        return ""
    }
}
