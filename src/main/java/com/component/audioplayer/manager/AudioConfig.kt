package com.component.audioplayer.manager

import android.content.Context

/**
 * Set up by AudioPlayerController.initPlayer: until then nothing may play. Items are prepared as soon
 * as they are set.
 */
object AudioConfig {
    private var context: Context? = null

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun isValid(): Boolean = context != null

    fun isPrepareEnabled(): Boolean = true
}
