/*
 * Turns playback start, stop and resume callbacks into an audio notification shown through the
 * given Service. Every other PlayCallback event is left as a no-op.
 */
package downloader

import android.app.Service
import media.MediaItem
import app.notify.AudioNotificationHelper
import player.PlayCallback

class ServiceTaskListener(val service: Service) : PlayCallback {
    /**
     * Waiting, failed, removed, progress, complete and prepared events have no effect on the
     * notification.
     */
    override fun onTaskWaiting(item: MediaItem?) {

    }

    override fun onTaskFailed(item: MediaItem?, reason: String?) {

    }

    override fun startTask(item: MediaItem?) {
        // A null item or null title gives empty strings, and the title is used both as the
        // notification title and as its content.
        val msgTitle = item?.title ?: ""
        val content = item?.title ?: ""
        AudioNotificationHelper.showNotification(service, service, true, msgTitle, content, false)
    }

    override fun stopTask(item: MediaItem?) {
        val msgTitle = item?.title ?: ""
        val content = item?.title ?: ""
        // Stop passes false as the third argument, whereas start and resume pass true; every other
        // argument is built the same way.
        AudioNotificationHelper.showNotification(service, service, false, msgTitle, content, false)

    }

    override fun resumeTask(item: MediaItem?) {
        val msgTitle = item?.title ?: ""
        val content = item?.title ?: ""
        AudioNotificationHelper.showNotification(service, service, true, msgTitle, content, false)
    }

    override fun onTaskRemoved(item: MediaItem?) {

    }

    override fun onTaskProgress(item: MediaItem?, position: Long, duration: Long, percent: Long) {

    }

    override fun onTaskComplete(item: MediaItem?) {

    }

    override fun onTaskPrepared(item: MediaItem?) {

    }
}
