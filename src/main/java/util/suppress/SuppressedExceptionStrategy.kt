/*
 * Records a secondary exception by attaching it to the cause as suppressed.
 */
package util.suppress

import strategy.ExceptionStrategy

open class SuppressedExceptionStrategy: ExceptionStrategy() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
