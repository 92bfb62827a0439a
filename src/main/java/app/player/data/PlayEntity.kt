package app.player.data

import java.io.Serializable

/**
 * One video to play: a plain url, or a signed VOD source (appId, fileId, sign) when no url is set.
 */
class PlayEntity : Serializable {
    var title: String? = null
    var subtitle: String? = null
    var coverUrl: String? = null
    var url: String? = null
    var signSource: VideoSourceSign? = null

    /**
     * Where playback starts, in ms; the controller seeks there on the first buffering, then sets 0.
     */
    var position: Long = 0L

    /**
     * The last player event seen for this entity (the start events).
     */
    var lastEvent: Int = 0
        private set

    fun videoUrl(): String? = url

    fun sourceSign(): VideoSourceSign? = signSource

    fun recordEvent(event: Int) {
        lastEvent = event
    }

    class VideoSourceSign : Serializable {
        var appId: Int = 0
        var fileId: String? = null
        var sign: String? = null

        fun appId(): Int = appId

        fun fileId(): String? = fileId

        fun pSign(): String? = sign

        override fun toString(): String = "VideoSourceSign(appId=$appId, fileId=$fileId)"
    }
}
