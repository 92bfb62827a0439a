package net.jalvovia

import java.util.concurrent.atomic.AtomicLong

/** Hands out increasing ids from its start value, safely across threads. */
class IdCounter(start: Long) {
    private val value = AtomicLong(start)

    fun next(): Long = value.incrementAndGet()
}
