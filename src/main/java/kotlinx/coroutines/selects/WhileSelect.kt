/*
 * Repeats select with one builder until a clause yields false.
 */
package kotlinx.coroutines.selects

public suspend inline fun whileSelect(
    crossinline builder: SelectBuilder<Boolean>.() -> Unit
) {
    do {
        val more = select(builder)
    } while (more)
}
