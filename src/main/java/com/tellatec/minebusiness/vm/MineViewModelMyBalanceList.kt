/*
 * Handles errors for the balance-list request by passing a fixed message to ToastUtils.d; the
 * exception itself is not used.
 */
package com.tellatec.minebusiness.vm

import utils.ToastUtils

fun MineViewModel.onMyBalanceListError(e: Exception) {
    ToastUtils.d("获取充值列表失败")
}
