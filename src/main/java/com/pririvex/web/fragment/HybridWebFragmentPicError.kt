/*
 * On failure, prints the stack trace and calls existMan with the id and false.
 */
package com.pririvex.web.fragment

internal suspend fun HybridWebFragment.picError(
    e: Exception,
    id: String
) {
    e.printStackTrace()
    existMan(id, false)
}
