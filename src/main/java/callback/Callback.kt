package callback

/**
 * A value the caller hands back on demand (AiCardAdapter's host gives its last position).
 */
fun interface Callback<T> {
    fun call(): T
}
