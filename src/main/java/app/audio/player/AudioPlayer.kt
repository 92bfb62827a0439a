/*
 * Defines what a player exposes: loading an item, transport control, position queries and release.
 */
package app.audio.player

import media.MediaItem

interface AudioPlayer {
    fun setMediaItem(mediaItem: MediaItem?)
    fun getDuration(): Long?
    fun getProgress(): Long?
    fun isPlaying(): Boolean?
    fun seekTo(position: Long?)
    fun pause()
    fun play()
    fun stop()
    fun release()
    fun setLooping(looping: Boolean)
}
