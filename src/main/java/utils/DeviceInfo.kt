/*
 * Gives the device model, maker and Android release strings; the model comes from DeviceUtils in
 * the form maker_model.
 */
package utils

import android.os.Build

object DeviceInfo {
    @JvmStatic
    fun getDeviceModel(): String = DeviceUtils.getDeviceModel()

    @JvmStatic
    fun getManufacturerName(): String = Build.MANUFACTURER

    @JvmStatic
    fun getReleaseVersion(): String = Build.VERSION.RELEASE
}
