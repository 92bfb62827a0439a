package player

import media.MediaItem

/**
 * A play task's state changes, as the player service's listener takes them.
 */
interface PlayCallback {
    fun onTaskWaiting(item: MediaItem?)
    fun onTaskFailed(item: MediaItem?, reason: String?)
    fun startTask(item: MediaItem?)
    fun stopTask(item: MediaItem?)
    fun resumeTask(item: MediaItem?)
    fun onTaskRemoved(item: MediaItem?)
    fun onTaskProgress(item: MediaItem?, position: Long, duration: Long, percent: Long)
    fun onTaskComplete(item: MediaItem?)
    fun onTaskPrepared(item: MediaItem?)
}
