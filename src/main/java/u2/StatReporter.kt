package u2

import util.Logger

/** Statistics go to the local log: the app has no tracking service. */
object StatReporter {
    @JvmStatic
    fun report(value: String) {
        Logger.log("StatReporter", value)
    }
}
