/*
 * Callback reporting whether a page switched to landscape or portrait.
 */
package web.bridge

interface PageOrientationListener {
    fun onPageOrientationChange(isLandscape: Boolean)
}
