/*
 * Fetches order info for orderNo from PayRepo and stores it in _orderInfoResult.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.pay.data.repo.PayRepo

suspend fun MineViewModel.getOrderStatus(orderNo: String) {
    val result = PayRepo.getOrderInfo(orderNo)
    _orderInfoResult.value = result
}
