/*
 * Watches a content URI for changes and, on each one, reads the media stream volume and broadcasts
 * an EventMessage with code 1048725 and no payload through EventDispatcher.
 */
package com.app.helper

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import component.event.EventDispatcher
import event.EventMessage

class VolumeObserver(context: Context, handler: Handler) : ContentObserver(handler) {
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Called on the thread of the handler passed in.
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        "当前媒体音量: $currentVolume"

        // 通知音量变化
        EventDispatcher.getInstance()
            .dispatchEvent(EventMessage(1048725, null))
    }
}
