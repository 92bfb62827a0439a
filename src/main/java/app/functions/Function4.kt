package app.functions

/**
 * A four-argument function; the parameters are contravariant and the result is covariant.
 */
interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R
}
