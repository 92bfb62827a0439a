package app.player.impl

import app.player.data.PlayEntity

/**
 * represents the interface for a media player.
 */
interface Player {
    /**
     * Sets the data source (as a PlayEntity) to use.
     */
    fun setDataSource(source: PlayEntity?)

    /**
     * Sets whether playback starts automatically
     */
    fun setAutoPlay(autoPlay: Boolean)

    fun seekTo(position: Long?)

    fun togglePlayPause()

    fun setRate(rate: Float)

    fun play()

    val isPlaying: Boolean?

    fun pause()

    fun stop()

    fun release()

    val duration: Long?

    val progress: Long?
}
