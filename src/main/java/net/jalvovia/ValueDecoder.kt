/*
 * Declares turning a string value into an instance of a requested class.
 */
package net.jalvovia

interface ValueDecoder {

    fun <T> decode(value:String,format:Class<T>):T
}
