/*
 * Mutes or restores playback audio by saving the music stream volume in DownloadState and
 * MediaBridge.cameraId, zeroing the stream and player, and later putting those saved values back.
 * Only the exact value "0" for "mute" takes the mute path; a missing payload or field takes the
 * restore path.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import audio.DownloadState
import common.AppHolder
import jsbridge.JsCallback
import android.content.Context
import android.media.AudioManager

internal object MuteAudioHandler : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        var mute: String? = null
        if (data != null) {
            mute = data.getString("mute")
        }
        val audioManager = AppHolder.getInstance().app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        println("~~~~~mute~~~$mute")
        if ("0" == mute) {
            //需要静音
            val volumeState = DownloadState
            volumeState.isMuted = true
            // Example: a stream volume of 9 is stored here and in cameraId before the stream is
            // set to 0.
            volumeState.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Flags 0 set the volume without showing the system volume UI or playing a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            // The stream volume saved before zeroing is kept in cameraId; the unmute branch later
            // applies it to the player.
            MediaBridge.cameraId = volumeState.volume
            val mMediaPlayer = MediaBridge.mediaPlayer
            // The player is silenced only if it exists.
            mMediaPlayer?.setVolume(0f, 0f)
        } else {
            val volumeState = DownloadState
            if (volumeState.isMuted) {
                volumeState.isMuted = false
                // The saved level is written back only if the stream is still at 0, so a volume
                // the user raised meanwhile is kept.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeState.volume, 0)
                }
                // After a restore the saved level is reset to 7.
                volumeState.volume = 7
            }

            // The player gets the saved value on both channels, and cameraId is cleared so a
            // repeated unmute does not apply it again.
            if (MediaBridge.mediaPlayer != null && MediaBridge.cameraId != null) {
                MediaBridge.mediaPlayer!!.setVolume(MediaBridge.cameraId!!.toFloat(), MediaBridge.cameraId!!.toFloat())
                MediaBridge.cameraId = null
            }
        }
        if (callback != null) {
            callback.onJsCallback(id, "0", method, "")
        }
        return ""
    }
}
