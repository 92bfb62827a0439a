package com.pririvex.web.hybrid.util

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import com.pririvex.web.fragment.HybridWebFragment

/**
 * Watches the system settings for a change of the music volume and tells the page its new share
 * (window["onVolumeChange"](percent)). The last volume told is kept; setVolume(-1) forgets it.
 */
class VolumeObserver(
    handler: Handler,
    private val context: Context?,
    private val hybridWebFragment: HybridWebFragment
) : ContentObserver(handler) {

    private var volume = -1

    fun setVolume(volume: Int) {
        this.volume = volume
    }

    /** Records the volume already told to the page. */
    fun onVolumeChange(volume: Int) {
        this.volume = volume
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return
        val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (current == volume) return
        val percent = ((current.toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100).toInt()
        hybridWebFragment.window("window[\"onVolumeChange\"]($percent)", null)
        onVolumeChange(current)
    }
}
