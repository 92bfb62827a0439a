/*
 * Turns a color resource id into a color int using the application context.
 */
package color

import androidx.core.content.ContextCompat
import common.AppHolder

object ColorHelper {
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppHolder.getInstance().app, resId)
}
