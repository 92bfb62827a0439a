/*
 * Turns received broadcast intents into commands on AudioPlayerController. The custom notification
 * actions map to previous, pause, play and next, and image or content taps go to the notification
 * click listener. An outgoing call, an intent with no action, or any unmatched action pauses
 * playback if it is running.
 */
package com.component.audioplayer.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.notify.AudioNotificationHelper
import com.component.audioplayer.manager.AudioPlayerController

class AudioBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // 获取intent的action
        when (intent?.action) {
            // An intent with no action is handled the same way as an unmatched action: it goes
            // through pauseOnCallState.
            null -> {
                // 没有action时按通话状态处理
                pauseOnCallState(context)
            }
            "servicePre" -> {
                // 上一个
                AudioPlayerController.playPrevious()
            }
            "servicePause" -> {
                // 暂停
                AudioPlayerController.pause()
            }
            "servicePlay" -> {
                // 播放
                AudioPlayerController.play()
            }
            "serviceNext" -> {
                // 下一个
                AudioPlayerController.playNext()
            }
            "serviceClose" -> {
                // 关闭通知栏：不做处理
            }
            "serviceImg", "serviceContent" -> {
                // 回调通知栏点击监听
                AudioNotificationHelper.clickListener?.onClick(null)
            }
            Intent.ACTION_NEW_OUTGOING_CALL -> {
                // 监听去电
                if (AudioPlayerController.isPlaying() == true) AudioPlayerController.pause()
            }
            else -> {
                // 其他事件
                pauseOnCallState(context)
            }
        }
    }

    fun pauseOnCallState(context: Context?) {
        val telephonyManager = (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Idle, ringing and off-hook all share one branch, so whenever one of these states is
        // reported, a playing player is paused.
        when (telephonyManager.callState) {
            TelephonyManager.CALL_STATE_IDLE, // 挂机状态
            TelephonyManager.CALL_STATE_RINGING, // 响铃状态
            TelephonyManager.CALL_STATE_OFFHOOK -> { // 接电话状态
                // isPlaying returns null when no delegate exists, so comparing with true treats a
                // missing player as not playing and skips the pause.
                if (AudioPlayerController.isPlaying() == true) AudioPlayerController.pause()
            }
        }
    }
}
