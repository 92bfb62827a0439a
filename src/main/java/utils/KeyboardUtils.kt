/*
 * Shows and hides the soft keyboard through the InputMethodManager; a null context or view makes
 * each call do nothing.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        // The view takes focus first, since the input method attaches to the focused view.
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        view.requestFocus()
        inputManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        // Any view of the window serves here, since only its window token is used.
        inputManager(context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideKeyboard(activity, activity.currentFocus ?: activity.window.decorView)

    @JvmStatic
    fun hideSoftInput(context: Context?, view: View?) = hideKeyboard(context, view)

    private fun inputManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
