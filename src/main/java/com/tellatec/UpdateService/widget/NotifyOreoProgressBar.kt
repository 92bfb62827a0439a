/*
 * Builds the progress-notification builder for Android 8.0 and later, where every notification
 * must name a channel. createBuilder first registers the channel through createChannel. It then
 * binds a builder to channelId with maximum priority, the app icon, an ongoing flag and
 * alert-once, so repeated progress updates stay silent.
 */
package com.tellatec.UpdateService.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import notifier.ProgressNotifier

/**
 * 8.0 Oreo版本的通知进度条
 */
@RequiresApi(api = Build.VERSION_CODES.O)
class NotifyOreoProgressBar(context: Context) : ProgressNotifier(context) {
    val channelId = "10001"
    val channelName = "zhouChannel"

    override fun createBuilder(): NotificationCompat.Builder {
        createChannel()
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(context.applicationInfo.icon)
            .setOngoing(true)
        builder.setOnlyAlertOnce(true)
        return builder
    }

    /**
     * 创建通知渠道
     */
    fun createChannel() {
        // Android keeps one channel per id, so a repeat call with the same id does not change the
        // importance or other settings first created.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_MIN
        )
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(channel)
    }
}
