package app.player.report

/**
 * Where a playback error comes from.
 */
object ErrorType {
    const val PLAYER = 1
}
