/*
 * Gives observers checkout data through four read-only LiveData streams, each backed by a private
 * mutable one that only this class writes. Each public method runs one PayRepo call inside launch
 * and puts the result into its matching stream. Only order creation toggles the inherited
 * _showDialog and shows a toast on failure; the other three ignore errors.
 */
package com.tellatec.pay.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pay.network.PayApi
import utils.ToastUtils
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.pay.data.model.CheckInfoResponse
import com.tellatec.pay.data.model.PayBalanceResponse
import com.tellatec.pay.data.model.PayPrepayResponse
import com.tellatec.pay.data.model.PaymentMethodBean
import com.tellatec.pay.data.repo.PayRepo

class CheckoutViewModel : BaseViewModel() {

    private val _checkInfoResult = MutableLiveData<CheckInfoResponse>()
    val checkInfoResult: LiveData<CheckInfoResponse> = _checkInfoResult

    private val _myBalance = MutableLiveData<PayBalanceResponse>()
    val myBalance: LiveData<PayBalanceResponse> = _myBalance

    private val _rechargeMethodList = MutableLiveData<List<PaymentMethodBean>>()
    val rechargeMethodList: LiveData<List<PaymentMethodBean>> = _rechargeMethodList

    private val _createOrderFormResult = MutableLiveData<PayPrepayResponse>()
    val createOrderFormResult: LiveData<PayPrepayResponse> = _createOrderFormResult

    fun createOrderFormAndPrepay(
        payChannel: Int = 0,
        skuId: String,
        price: String,
        addressId: String = ""
    ) {
        launch({
            _showDialog.value = true
            val params = mutableMapOf<String, String>()
            val paramsOrder = mutableMapOf<String, String>()
            paramsOrder["skuId"] = skuId
            paramsOrder["quantity"] = "1"
            val orderSkuList = listOf(paramsOrder)
            // The order number joins the user id, the current time in milliseconds and
            // PayApi.generateOrderNo() with hyphens, e.g. uid 42 at time 1000 gives "42-1000-"
            // followed by the generated part.
            params["bizOrderNo"] =
                "${AppServiceManager.getUserInfoService().getUid()}-${System.currentTimeMillis()}-${
                    PayApi.generateOrderNo()
                }"
            params["remark"] = "订单备注：非必传"
            // orderSku is sent as a JSON array string holding one map with the SKU id and a fixed
            // quantity of "1".
            params["orderSku"] = JSON.toJSONString(orderSkuList)
            // The key is added only when addressId is non-empty, so the default "" leaves
            // addressId out of the request.
            if (addressId.isNotEmpty()) {
                // 此处配置address
                params["addressId"] = addressId
            }
            // 支付渠道
            params["payChannel"] = payChannel.toString()
            // 支付金额
            params["payAmount"] = price
            // 支付币种
            params["payCurrency"] = "-1"
            val result = PayRepo.getOrderCreate(params)
            // The dialog is also hidden in the error handler, so it closes whether the request
            // succeeds or fails.
            _showDialog.value = false
            _createOrderFormResult.value = result
        }, { e ->
            _showDialog.value = false
            ToastUtils.show(e.message)
        })
    }


    fun getBalance() {
        launch({
            val result = PayRepo.getPayBalance()
            // On failure the error handler does nothing, so _myBalance keeps its previous value.
            _myBalance.value = result
        }, {
            // errors are ignored
        })
    }

    fun getCheckInfo(skuId: String = "") {
        launch({
            val result = PayRepo.getCheckInfo(skuId = skuId)
            _checkInfoResult.value = result
        }, {
            // errors are ignored
        })
    }


    fun getRechargeMethod(skuId: String) {
        launch({
            val result = PayRepo.getPaymentMethods(skuId = skuId)
            // A null response sets the list to null instead of skipping the update, so observers
            // must handle a null list.
            _rechargeMethodList.value = result?.paymentMethodList
        }, {
            // errors are ignored
        })
    }


}
