/*
 * Drives one download notification through show, progress updates and a final state. The builder
 * created in show is kept, so later updates edit the same notification under the caller's id.
 * Subclasses only supply the base builder.
 */
package notifier

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import notification.NotifyProgress

/**
 * The progress notification of a download; subclasses build the notification for their Android
 * version.
 */
abstract class ProgressNotifier(val context: Context) : NotifyProgress {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var builder: NotificationCompat.Builder? = null

    abstract fun createBuilder(): NotificationCompat.Builder

    override fun show(id: Int, intent: PendingIntent) {
        val notification = createBuilder()
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText("正在下载")
            .setProgress(100, 0, false)
            .setContentIntent(intent)
        builder = notification
        notificationManager.notify(id, notification.build())
    }

    override fun updateProgress(id: Int, progress: Int) {
        // Does nothing until show has stored a builder.
        val notification = builder ?: return
        notification.setProgress(100, progress, false).setContentText("正在下载 $progress%")
        notificationManager.notify(id, notification.build())
    }

    override fun finish(id: Int, status: Int, intent: PendingIntent) {
        // Also works without an earlier show by starting a fresh builder. Status 1 or 2 picks its
        // own text, and any other value shows the check-failed text.
        val notification = builder ?: createBuilder()
        val text = when (status) {
            1 -> "下载完成，点击安装"
            2 -> "下载失败"
            else -> "安装包校验失败"
        }
        // Max 0 removes the progress bar, and auto-cancel lets a tap dismiss the notification.
        notification.setProgress(0, 0, false).setContentText(text).setContentIntent(intent)
            .setOngoing(false).setAutoCancel(true)
        notificationManager.notify(id, notification.build())
    }

    override fun cancel(id: Int) {
        notificationManager.cancel(id)
    }
}
