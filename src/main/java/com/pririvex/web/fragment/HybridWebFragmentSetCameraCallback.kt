/*
 * Wraps a (String) -> Unit lambda as a class whose invoke forwards the image path to it unchanged.
 */
package com.pririvex.web.fragment

internal class HybridWebFragmentSetCameraCallback(private val call: (String) -> Unit) : (String) -> Unit {
    override operator fun invoke(imgFilePath: String) {
        call.invoke(imgFilePath)
    }
}
