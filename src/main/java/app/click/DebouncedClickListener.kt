package app.click

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    @JvmField
    var lastClickTime: Long = 0

    // Ignores clicks that come less than one second after the last handled one.
    fun shouldHandleClick(): Boolean {
        val now = System.currentTimeMillis()
        // A click exactly 1000 ms after the last handled one passes.
        if (now - lastClickTime < 1000L) return false
        // Only handled clicks move the window, so ignored taps do not extend it.
        lastClickTime = now
        return true
    }

    override fun onClick(v: View) {
        if (shouldHandleClick()) {
            onSafeClick(v)
        }
    }

    abstract fun onSafeClick(v: View)
}
