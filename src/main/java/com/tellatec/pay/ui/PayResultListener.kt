/*
 * Callbacks that report a payment's outcome: success, failure with a message, or cancellation.
 */
package com.tellatec.pay.ui

interface PayResultListener {
    /**
     * 支付成功
     */
    fun onPaySuccess()

    /**
     * 支付失败
     */
    fun onPayFail(errMsg: String)

    /**
     * 支付取消
     */
    fun onPayCancel()
}
