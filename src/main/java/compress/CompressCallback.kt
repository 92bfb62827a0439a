/*
 * Told when an image compression starts, succeeds with a file, or fails.
 */
package compress

import java.io.File

interface CompressCallback {
    fun onStart()

    fun onSuccess(file: File)

    fun onError(e: Throwable)
}
