/*
 * Takes the exception and returns at once, without showing, logging or storing anything.
 */
package com.tellatec.minebusiness.vm

suspend fun MineViewModel.onGetRechargeMethodError(e: Exception) {

}
