package com.component.videoplayer.manager

import android.content.Context
import android.media.AudioManager

object AudioFocusManager : AudioManager.OnAudioFocusChangeListener {

    /**
     * init must run first. Otherwise reading this property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAudioManager: AudioManager
    fun init(context: Context) {
        val appContext = context
        mAudioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun requestAudioFocus(): Boolean {
        // Request audio focus for playback
        val result = mAudioManager.requestAudioFocus(
            this,  // Pass in the current class, as it already implements the OnAudioFocusChangeListener interface
            AudioManager.STREAM_MUSIC,  // Use the music stream.
            AudioManager.AUDIOFOCUS_GAIN
        )  // Request permanent focus.

        // Any result other than granted makes callers skip playback.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun onAudioFocusChange(focusChange: Int) {

    }

}
