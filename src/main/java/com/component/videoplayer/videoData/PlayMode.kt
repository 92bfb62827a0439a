package com.component.videoplayer.videoData

/**
 * How the play list goes on after an item ends.
 */
enum class PlayMode {
    MODE_LIST_LOOP
}
