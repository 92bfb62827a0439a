package app.player.callbacks

import app.player.data.PlayEntity
import com.component.videoplayer.videoData.PlayMode

/**
 * represents the interface for controlling the playback of the playlist.
 */
interface PlaylistController {
    /**
     * Both the list itself and any of its items may be null.
     */
    fun setPlaylist(playlist: List<PlayEntity?>?)

    /**
     * The index and the entity come together, and the entity may be null.
     */
    fun selectItem(
        index: Int,
        playEntity: PlayEntity?
    )

    fun setPlayMode(playMode: PlayMode)
}
