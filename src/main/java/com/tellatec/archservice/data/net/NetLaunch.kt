package com.tellatec.archservice.data.net

import kotlinx.coroutines.CancellationException

/**
 * Runs a request block and routes its failure: a cancellation to cancel, any other exception to
 * error. Without a handler the failure is only printed.
 */
object NetLaunch {

    suspend fun execute(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)?,
        cancel: (suspend (Exception) -> Unit)?
    ) {
        try {
            block()
        } catch (e: CancellationException) {
            cancel?.invoke(e)
        } catch (e: Exception) {
            if (error != null) {
                error(e)
            } else {
                e.printStackTrace()
            }
        }
    }

    suspend fun launch(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null
    ) = execute(block, error, cancel)

    suspend fun launchRequest(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null
    ) = execute(block, error, null)
}
