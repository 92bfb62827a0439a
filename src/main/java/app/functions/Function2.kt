package app.functions

/**
 * A two-argument function; the parameters are contravariant and the result is covariant.
 */
interface Function2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(arg1: P1, arg2: P2): R
}
