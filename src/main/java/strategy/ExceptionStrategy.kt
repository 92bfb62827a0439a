package strategy

/** What to do with an exception raised while another one is being handled. */
abstract class ExceptionStrategy {
    abstract fun suppress(cause: Throwable, exception: Throwable)
}
