package notification

import android.app.PendingIntent

/**
 * A download shown as a notification: show, progress (0-100), the end state (1 done, 2 failed,
 * 3 check failed) with its tap action, cancel.
 */
interface NotifyProgress {
    fun show(id: Int, intent: PendingIntent)

    fun updateProgress(id: Int, progress: Int)

    fun finish(id: Int, status: Int, intent: PendingIntent)

    fun cancel(id: Int)
}
