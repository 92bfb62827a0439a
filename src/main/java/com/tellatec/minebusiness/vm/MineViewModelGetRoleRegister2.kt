/*
 * Handles a role registration failure by ignoring the exception entirely.
 */
package com.tellatec.minebusiness.vm

suspend fun onRoleRegisterError(e: Exception) {
}
