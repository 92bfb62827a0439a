/*
 * Registers itself for accelerometer readings as soon as it is built and compares each reading's
 * total acceleration with gravity. A reading above 2.5 g calls the listener, after which further
 * strong readings are ignored for one second; stop() unregisters.
 */
package com.pririvex.web.hybrid.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** Listens to the accelerometer from construction until stop() and reports each shake once. */
class ShakeDetector(context: Context, private val listener: ShakeListener) : SensorEventListener {

    interface ShakeListener {
        fun shake()
    }

    /**
     * With no sensor service or no accelerometer, no listener is registered and stop() has nothing
     * to remove.
     */
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var lastShakeTime = 0L

    init {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Magnitude in units of gravity: about 1 at rest, while e.g. readings (20, 15, 10) give
        // sqrt(725)/9.81, about 2.75, above the threshold.
        val force = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        // A strong reading within 1000 ms of the last reported shake is dropped without moving
        // lastShakeTime, so one long shake reports at most once per second.
        if (force > SHAKE_THRESHOLD && now - lastShakeTime > SHAKE_INTERVAL_MS) {
            lastShakeTime = now
            listener.shake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    private companion object {
        const val SHAKE_THRESHOLD = 2.5f
        const val SHAKE_INTERVAL_MS = 1000L
    }
}
