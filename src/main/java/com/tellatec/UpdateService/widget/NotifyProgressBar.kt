/*
 * Supplies ProgressNotifier with a channel-less builder that has maximum priority, the app icon
 * and the ongoing flag, and alerts only once so later progress updates stay silent.
 */
package com.tellatec.UpdateService.widget

import android.content.Context

import androidx.core.app.NotificationCompat

import notifier.ProgressNotifier

class NotifyProgressBar(context: Context) : ProgressNotifier(context) {
    override fun createBuilder(): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(context.applicationInfo.icon)
            .setOngoing(true)
        builder.setOnlyAlertOnce(true)
        return builder
    }
}
