package config

/** Process-wide flags set by APP at start. */
object AppConfig {
    @JvmStatic
    var debug: Boolean = false
}
