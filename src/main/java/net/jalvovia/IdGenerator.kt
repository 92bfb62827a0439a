/*
 * Hands out ids as strings from one process-wide IdCounter started at 0L.
 */
package net.jalvovia

object IdGenerator {
    val generator = IdCounter(0L)

    fun nextId():String{
        return generator.next().toString()
    }
}
