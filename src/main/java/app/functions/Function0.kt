package app.functions

/**
 * A function that takes no arguments and returns a value of type R.
 */
interface Function0<out R> : Function<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}
