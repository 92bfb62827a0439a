/*
 * Every show variant ends in show(CharSequence), which drops null or empty text. ToastUtils.d
 * shows text only when the installed app is debuggable.
 */
package utils

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import common.AppHolder

/** Short toasts through the application context, shown on the main thread. */
object ToastUtils {

    @JvmStatic
    fun show(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        val app = AppHolder.getInstance().app
        // On the main thread the toast shows at once; elsewhere a Handler on the main looper posts
        // it, because a toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun show(resId: Int) = show(AppHolder.getInstance().app.getString(resId))

    /** A toast for debuggable builds only. */
    @JvmStatic
    fun d(msg: String?) {
        // Tests the FLAG_DEBUGGABLE bit of the installed app's flags.
        if (AppHolder.getInstance().app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) show(msg)
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    @JvmStatic
    fun showShort(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showText(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showRes(resId: Int) = show(resId)
}
