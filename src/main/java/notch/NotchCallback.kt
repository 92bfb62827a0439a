/*
 * One callback that receives the notch result, which may be null.
 */
package notch

interface NotchCallback {
    fun onNotchPropertyCallback(notchProperty: NotchProperty?)
}
