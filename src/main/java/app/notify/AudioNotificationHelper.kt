/*
 * Builds and posts the foreground notification for audio playback from a custom RemoteViews
 * layout. showNotification drives the order of calls: buildRemoteViews fills the logo, title,
 * content and play/pause image, and buildNotification wraps the views, with a channel on Android 8
 * and later. bindClickActions then attaches broadcast PendingIntents for play/pause, previous,
 * next and close, and startForeground posts the result. The mutable fields are shared state that
 * callers can replace before a call.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.component.audioplayer.R

object AudioNotificationHelper {
    /**
     * The layout must hold views with ids image, title, content, tv_start_pause, tv_pre_music,
     * tv_next_music and tv_close_notification, since buildRemoteViews and bindClickActions write
     * to them.
     */
    var layoutId = R.layout.layout_audio_notification
    /**
     * playIcon is the small icon only below Android 8. From Android 8 on, logoIcon serves as the
     * small icon, and it also fills the image view.
     */
    var playIcon = R.drawable.full_scree_play
    var logoIcon = R.drawable.audio_notification_logo
    /**
     * Passed to both builders with highPriority true, and may stay null.
     */
    var fullScreenIntent: PendingIntent? = null
    var clickListener: View.OnClickListener? = null

    /**
     * 构建RemoteViews
     * */
    fun buildRemoteViews(
        context: Context,
        isPlaying: Boolean,
        title: String,
        content: String
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layoutId)
        remoteViews.setImageViewResource(R.id.image, logoIcon)
        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.content, content)
        // The button image comes from fixed drawables, not from playIcon: isPlaying true shows
        // full_scree_play, and false shows full_scree_pause.
        if (isPlaying) {
            remoteViews.setImageViewResource(R.id.tv_start_pause, R.drawable.full_scree_play)
        } else {
            remoteViews.setImageViewResource(R.id.tv_start_pause, R.drawable.full_scree_pause)
        }
        return remoteViews
    }

    /**
     * 构建Notification
     * */
    fun buildNotification(
        context: Context,
        remoteViews: RemoteViews,
        manager: NotificationManager
    ): Notification {
        // This compat builder is set up on every call, but its result is used only below Android
        // 8.
        val notificationCompatBuilder = NotificationCompat.Builder(context)
        //设置通知的图标
        notificationCompatBuilder.setSmallIcon(playIcon)
        notificationCompatBuilder.setOngoing(true)
        notificationCompatBuilder.setContent(remoteViews)
        notificationCompatBuilder.setFullScreenIntent(fullScreenIntent, true)
        // Example: on API 26 the framework builder with channel demoapp is used, while on API 25
        // the compat builder set up above is built and returned.
        val notify: Notification =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // android 8
                val channelId = "demoapp"
                val notification = Notification.Builder(context, channelId)
                    .setContent(remoteViews)
                    .setFullScreenIntent(fullScreenIntent, true)
                    .setChannelId(channelId).setSmallIcon(logoIcon).build()
                // The channel is created on each call. The platform treats recreating an existing
                // channel with the same values as a no-op, and the channel exists before
                // showNotification posts the notification.
                manager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        "音频播放",
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
                notification
            } else {
                notificationCompatBuilder.build()
            }
        return notify
    }

    /**
     * 绑定RemoteViews的点击事件
     * */
    fun bindClickActions(context: Context, isPlaying: Boolean, remoteViews: RemoteViews) {
        // When paused, the button sends the servicePlay broadcast; when playing, it sends
        // servicePause. A tap always asks for the opposite state.
        if (!isPlaying) {
            //播放
            val broadIntentServicePlay = Intent("servicePlay")
            // Every broadcast here uses request code 0 and the same flags. They remain separate
            // PendingIntents only because each Intent has a different action.
            val pendingIntentServicePlay = PendingIntent.getBroadcast(
                context, 0, broadIntentServicePlay, immutableFlag()
            )
            remoteViews.setOnClickPendingIntent(
                R.id.tv_start_pause,
                pendingIntentServicePlay
            )
        } else {
            //暂停
            val broadcastIntentServicePause = Intent("servicePause")
            val pendingIntentServicePause = PendingIntent.getBroadcast(
                context,
                0,
                broadcastIntentServicePause,
                immutableFlag()
            )
            remoteViews.setOnClickPendingIntent(
                R.id.tv_start_pause,
                pendingIntentServicePause
            )
        }
        //上一首
        val broadcastIntentServicePre =
            Intent("servicePre")
        val pendingIntentServicePre = PendingIntent.getBroadcast(
            context,
            0,
            broadcastIntentServicePre,
            immutableFlag()
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_pre_music,
            pendingIntentServicePre
        )
        //下一首
        val broadcastIntentServiceNext =
            Intent("serviceNext")
        val pendingIntentServiceNext = PendingIntent.getBroadcast(
            context,
            0,
            broadcastIntentServiceNext,
            immutableFlag()
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_next_music,
            pendingIntentServiceNext
        )
        //关闭通知栏
        val broadcastIntentServiceClose =
            Intent("serviceClose")
        val pendingIntentServiceClose = PendingIntent.getBroadcast(
            context,
            0,
            broadcastIntentServiceClose,
            immutableFlag()
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_close_notification,
            pendingIntentServiceClose
        )

        //图片显示
        val broadcastIntentServiceImg =
            Intent("serviceImg")
        val pendingIntentServiceImg = PendingIntent.getBroadcast(
            context,
            0,
            broadcastIntentServiceImg,
            immutableFlag()
        )

        // 文字显示
        val broadcastIntentServiceContent =
            Intent("serviceContent")
        val pendingIntentServiceContent = PendingIntent.getBroadcast(
            context,
            0,
            broadcastIntentServiceContent,
            immutableFlag()
        )
    }

    fun showNotification(
        service: Service,
        context: Context,
        isPlaying: Boolean,
        title: String,
        content: String,
        finishService: Boolean
    ) {
        val mNotificationManager =
            context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //创建RemoteViews
        val remoteViews =
            buildRemoteViews(context, isPlaying, title, content)
        val build =
            buildNotification(context, remoteViews, mNotificationManager)
        // Click intents are bound after the notification is built, onto the same RemoteViews
        // instance that was passed to setContent.
        bindClickActions(context, isPlaying, remoteViews)

        //发送通知
        service.startForeground(100, build)
        // With finishService true, the notification is posted and then removed at once by
        // stopForeground(true), which takes the service out of the foreground state.
        if (finishService) {
            service.stopForeground(true)
        }
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older versions get no flags.
     */
    private fun immutableFlag(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

}
