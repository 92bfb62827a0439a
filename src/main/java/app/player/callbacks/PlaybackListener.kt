package app.player.callbacks

import app.player.data.PlayEntity

/**
 * represents the interface for playback event callbacks.
 */
interface PlaybackListener {
    /**
     * The entity is the player's current one, null before any source is set.
     */
    fun onProgress(playEntity: PlayEntity?, progress: Long, duration: Long, playableDuration: Long)
    fun onBuffering(playEntity: PlayEntity?)
    fun onPause(playEntity: PlayEntity?)
    fun onLoading(playEntity: PlayEntity?)
    fun onBufferEnough(playEntity: PlayEntity?)
    fun onComplete(playEntity: PlayEntity?)
    fun onStart(playEntity: PlayEntity?)
    fun onStop(playEntity: PlayEntity?)
    fun onError(playEntity: PlayEntity?, message: String?)
}
