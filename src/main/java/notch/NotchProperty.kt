package notch

/** Whether the screen has a notch (display cutout) and the height it takes at the top, in px. */
data class NotchProperty(val isNotch: Boolean, val notchHeight: Int)
