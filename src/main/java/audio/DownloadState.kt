package audio

/** The music volume saved when a page mutes the app, restored on unmute. */
object DownloadState {
    var isMuted = false
    var volume = 7
}
