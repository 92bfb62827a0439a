/*
 * Exposes the payment and address endpoints of PayApi to the rest of the app as suspend functions.
 * Every method has the same shape: it switches to the given dispatcher with withContext, makes
 * exactly one PayApi call with its arguments passed through unchanged, and returns that call's
 * result as its own. The object holds no state, and no method calls another, so they may be called
 * in any order; any sequencing between calls is left to the caller.
 */
package com.tellatec.pay.data.repo

import com.tellatec.pay.data.model.AddressAddResp
import com.tellatec.pay.data.model.AddressBean
import com.tellatec.pay.data.model.AddressDefaultBean
import com.tellatec.pay.data.model.AddressListBean
import com.tellatec.pay.data.model.AreaListResponse
import com.tellatec.pay.data.model.CheckInfoResponse
import com.tellatec.pay.data.model.OrderInfoResponse
import com.tellatec.pay.data.model.OrderPayResponse
import com.tellatec.pay.data.model.PayBalanceResponse
import com.tellatec.pay.data.model.PayPrepayResponse
import com.tellatec.pay.data.model.PayResultResponse
import com.tellatec.pay.data.model.PaymentMethodResponse
import com.tellatec.pay.data.model.SkuInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pay.network.PayApi

/**
 * Thin suspend wrappers over PayApi. Each call runs inside withContext, so callers may
 * invoke these from the main thread. The dispatcher parameter defaults to Dispatchers.IO and can
 * be replaced, for example with a test dispatcher. Nothing is caught here, so any exception thrown
 * by PayApi reaches the caller unchanged.
 */
object PayRepo {

    /**
     * withContext returns the value of its block, so the PayApi result is handed back as is; if
     * the caller's coroutine is cancelled before the block finishes, withContext throws
     * CancellationException and that result is dropped.
     */
    suspend fun getAddressList(dispatcher: CoroutineDispatcher = Dispatchers.IO): AddressListBean {
        return withContext(dispatcher) {
            PayApi.getAddressList()
        }
    }

    /**
     * Returns the same AddressDefaultBean type as editAddress and delAddress, so callers can read
     * all three responses the same way.
     */
    suspend fun setAddressDefault(
        addressId: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AddressDefaultBean {
        return withContext(dispatcher) {
            PayApi.setDefaultAddress(addressId)
        }
    }

    suspend fun getAddressInfo(
        addressId: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AddressBean {
        return withContext(dispatcher) {
            PayApi.getAddressInfo(addressId)
        }
    }

    /**
     * The map goes to PayApi.addAddress without any check, and no keys are added here, so an empty
     * or partial map reaches the API unchanged.
     */
    suspend fun addAddress(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AddressAddResp {
        return withContext(dispatcher) {
            PayApi.addAddress(map)
        }
    }

    suspend fun editAddress(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AddressDefaultBean {
        return withContext(dispatcher) {
            PayApi.editAddress(map)
        }
    }

    suspend fun delAddress(
        addressId: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AddressDefaultBean {
        return withContext(dispatcher) {
            PayApi.deleteAddress(addressId)
        }
    }

    suspend fun getAreaList(dispatcher: CoroutineDispatcher = Dispatchers.IO): AreaListResponse {
        return withContext(dispatcher) {
            PayApi.getAreaList()
        }
    }

    suspend fun getPayBalance(dispatcher: CoroutineDispatcher = Dispatchers.IO): PayBalanceResponse {
        return withContext(dispatcher) {
            PayApi.getBalance()
        }
    }

    suspend fun getCheckInfo(
        skuId: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): CheckInfoResponse {
        return withContext(dispatcher) {
            PayApi.getCheckInfo(skuId)
        }
    }

    suspend fun getPaymentMethods(
        skuId: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PaymentMethodResponse {
        return withContext(dispatcher) {
            PayApi.getPaymentMethods(skuId)
        }
    }

    /**
     * Calls PayApi.orderCreate but returns PayPrepayResponse, the same type as getPayPrepay, which
     * sends its map to createPrepayOrder instead.
     */
    suspend fun getOrderCreate(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PayPrepayResponse {
        return withContext(dispatcher) {
            PayApi.orderCreate(map)
        }
    }

    /**
     * The order number is a String here, while checkPayResult takes a Long orderId; this object
     * does no conversion between the two.
     */
    suspend fun getOrderInfo(
        order_no: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): OrderInfoResponse {
        return withContext(dispatcher) {
            PayApi.queryOrderInfo(order_no)
        }
    }

    suspend fun checkPayResult(
        orderId: Long,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PayResultResponse {
        return withContext(dispatcher) {
            PayApi.getPayResult(orderId)
        }
    }

    /**
     * The four values go to PayApi.createOrder in the order they are received; goodsId and orderId
     * are both Long, so swapping them at a call site still compiles.
     */
    suspend fun createOrder(
        goodsId: Long,
        orderId: Long,
        payChannel: Int,
        id: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): OrderPayResponse {
        return withContext(dispatcher) {
            PayApi.createOrder(goodsId, orderId, payChannel, id)
        }
    }

    suspend fun getPayPrepay(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PayPrepayResponse {
        return withContext(dispatcher) {
            PayApi.createPrepayOrder(map)
        }
    }

    /**
     * skuId is a Long here but a String in getCheckInfo and getPaymentMethods, so a caller holding
     * one form must convert it itself.
     */
    suspend fun skuInfo(
        skuId: Long,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): SkuInfoResponse {
        return withContext(dispatcher) {
            PayApi.getSkuInfo(skuId)
        }
    }

}
