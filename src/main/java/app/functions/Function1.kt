package app.functions

/**
 * A one-argument function; P1 is contravariant, so wider argument types still fit.
 */
interface Function1<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    operator fun invoke(arg1: P1): R
}
