/*
 * Gathers device facts: screen size from the application's display metrics, model, Android id and
 * whether the device is a pad. The size is read lazily on first use. It is then kept until init
 * runs again, so callers see the old size after a rotation until init is called.
 */
package utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import channel.ChannelUtils
import common.AppHolder

object DeviceUtils {
    private var screenWidth = 0
    private var screenHeight = 0

    /** Reads the screen size again (after a rotation or a density change). */
    @JvmStatic
    fun init() {
        val metrics = AppHolder.getInstance().app.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        // A value of 0 means not read yet; a metric that really is 0 is read again on every call.
        if (screenWidth == 0) init()
        return screenWidth
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        if (screenHeight == 0) init()
        return screenHeight
    }

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getResolution(): String = "${getScreenWidth()}*${getScreenHeight()}"

    @JvmStatic
    fun getDeviceModel(): String = "${Build.MANUFACTURER}_${Build.MODEL}"

    /** Android hides the IMEI from apps; the device id stands for it. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getImei(): String =
        Settings.Secure.getString(AppHolder.getInstance().app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun isPad(context: Context): Boolean = ChannelUtils.isPad(context)
}
