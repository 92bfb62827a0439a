/*
 * Wraps the app's pay, order, goods and address HTTP endpoints as blocking calls that each build
 * one request, run it and return a typed model. Every method follows the same chain. It takes an
 * HttpClient builder and attaches a CommonInfo header holding the shared common parameters as
 * fastjson text, plus an Authorization header with the login token; getPayResult sends the common
 * parameters as query parameters instead of the header. It then adds the parameters and URL,
 * executes against the expected model class, passes the result through ResponseParser.parse and
 * casts it back. POST requests set a JSON content type, and most GET requests call build() before
 * execute. The object keeps no state beyond its endpoint URLs.
 */
package app.pay.network

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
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
import common.AppHolder
import channel.ChannelUtils
import parser.ResponseParser
import http.HttpClient
import kotlin.random.Random

object PayApi {
    /**
     * All endpoint URLs are joined once, when the object is first used, from the base URLs in
     * UrlConfig.holder, so a base URL changed afterwards is not picked up. Every one uses
     * loginBaseUrl except orderStatusPrefixUrl.
     */
    private val balanceUrl = UrlConfig.holder.loginBaseUrl + "ability/v1/balance"
    private val paymentMethodUrl = UrlConfig.holder.loginBaseUrl + "ability/v1/pay/paymentMethod"
    private val skuInfoUrl = UrlConfig.holder.loginBaseUrl + "ability/goods/v1/skuInfo"
    private val createOrderUrl = UrlConfig.holder.loginBaseUrl + "ability/v1/order/create"
    private val prepayUrl = UrlConfig.holder.loginBaseUrl + "ability/v1/pay/prepay"
    private val orderStatusUrl = UrlConfig.holder.loginBaseUrl + "ability/v1/order/status"
    /**
     * The only prefix that ends in a slash, and the only one on businessBaseUrl; getPayResult
     * appends the order id and the checkOrderStatus segment to it.
     */
    private val orderStatusPrefixUrl = UrlConfig.holder.businessBaseUrl + "ability/v1/order/status/"
    private val createDetailUrl = UrlConfig.holder.loginBaseUrl + "ability/v1/order/CreateDetail"
    private val setDefaultUrl = UrlConfig.holder.loginBaseUrl + "ability/address/v1/setDefault"
    private val getDefaultUrl = UrlConfig.holder.loginBaseUrl + "ability/address/v1/getDefault"
    private val addressListUrl = UrlConfig.holder.loginBaseUrl + "ability/address/v1/list"
    private val addressInfoUrl = UrlConfig.holder.loginBaseUrl + "ability/address/v1/info"
    private val addAddressUrl = UrlConfig.holder.loginBaseUrl + "ability/address/v1/add"
    private val editAddressUrl = UrlConfig.holder.loginBaseUrl + "ability/address/v1/edit"
    private val deleteAddressUrl = UrlConfig.holder.loginBaseUrl + "ability/address/v1/del"
    private val areaListUrl = UrlConfig.holder.loginBaseUrl + "passport/v1/config/area"

    /**
     * Posts the caller's address fields as the body unchanged. The final cast, like the one in
     * every method here, throws if the parser returns null or another type.
     */
    fun addAddress(map: Map<String, String>): AddressAddResp {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken())
                .params(map)
                .url(addAddressUrl).contentType("application/json; charset=utf-8")
                .execute(AddressAddResp::class.java)
        ) as AddressAddResp
    }

    /**
     * Unlike the other calls, this puts the common parameters into the query string rather than a
     * CommonInfo header and passes the token through toString(). With orderId 42 the URL is the
     * prefix followed by 42/checkOrderStatus.
     */
    fun getPayResult(orderId: Long): PayResultResponse =
        ResponseParser.parse(
            HttpClient.getInstance().doGet().params(AppOptions.CommonConfig.getCommonParams()).addHeader(
                "Authorization", AppServiceManager.loginService.getToken().toString()
            ).url(
                orderStatusPrefixUrl + orderId.toString() + "/checkOrderStatus"
            ).build().execute(PayResultResponse::class.java)
        ) as PayResultResponse

    /**
     * Posts to the same create URL as orderCreate but parses the reply as OrderPayResponse; the
     * body is built from fixed fields plus one SKU entry.
     */
    fun createOrder(
        outTradeNo: Long,
        productId: Long,
        skuNum: Int,
        skuId: String
    ): OrderPayResponse {
        // sku_infos is sent as a JSON string of a one-element list. For skuId A1 that is an array
        // holding a single object with sku_id A1 and sku_num 1, nested as text inside the JSON
        // body.
        val map = mutableMapOf<String, String>()
        map["sku_id"] = skuId.toString()
        map["sku_num"] = "1"
        val list = mutableListOf<Map<String, String>>()
        list.add(map)
        // biz_trade_no carries the app channel from ChannelUtils; string concatenation turns a
        // null channel into the text null.
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken())
                .addParam("source", "2").addParam("biz_source", "2")
                .addParam("biz_trade_no", "" + ChannelUtils.getChannel(AppHolder.get().app.getApplicationContext()))
                .addParam("order_type", "2").addParam("pay_channel", "2").addParam("remark", "111")
                .addParam("sku_infos", JSON.toJSONString(list))
                .url(createOrderUrl).contentType("application/json; charset=utf-8")
                .execute(OrderPayResponse::class.java)
        ) as OrderPayResponse
    }

    /**
     * Sends the id as the only body field. The reply is read as AddressDefaultBean, the same type
     * that editAddress and setDefaultAddress use.
     */
    fun deleteAddress(addressId: String): AddressDefaultBean {
        val map = mutableMapOf<String, String>()
        map["id"] = addressId.toString()
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(deleteAddressUrl).contentType("application/json; charset=utf-8")
                .execute(AddressDefaultBean::class.java)
        ) as AddressDefaultBean
    }

    /**
     * Posts the caller's map as the body without adding or checking any field.
     */
    fun editAddress(map: Map<String, String>): AddressDefaultBean {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(editAddressUrl).contentType("application/json; charset=utf-8")
                .execute(AddressDefaultBean::class.java)
        ) as AddressDefaultBean
    }

    /**
     * The upper bound of Random.nextLong is exclusive, so results run from 1000000000000000 to
     * 9999999999999998, always sixteen digits. Values are random rather than unique, so two calls
     * can repeat.
     */
    fun generateOrderNo(): Long {
        return Random.nextLong(1000000000000000, 9999999999999999)
    }

    /**
     * Sends the id as a query parameter; build() finishes the GET request before execute runs it.
     */
    fun getAddressInfo(addressId: String): AddressBean {
        val map = mutableMapOf<String, String>()
        map["id"] = addressId
        return ResponseParser.parse(
            HttpClient.getInstance().doGet().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(addressInfoUrl).build().execute(AddressBean::class.java)
        ) as AddressBean
    }

    /**
     * Sends only the two headers and no parameters.
     */
    fun getAddressList(): AddressListBean =
        ResponseParser.parse(
            HttpClient.getInstance().doGet().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(addressListUrl).build().execute(
                    AddressListBean::class.java
                )
        ) as AddressListBean

    /**
     * Reads the area configuration from the passport path rather than ability, still on
     * loginBaseUrl and with the same headers.
     */
    fun getAreaList(): AreaListResponse =
        ResponseParser.parse(
            HttpClient.getInstance().doGet().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(areaListUrl).build().execute(
                    AreaListResponse::class.java
                )
        ) as AreaListResponse

    /**
     * Fetches creation details for one SKU from the CreateDetail path. The query key is skuId in
     * camel case, while createOrder's body uses sku_id.
     */
    fun getCheckInfo(
        skuId: String
    ): CheckInfoResponse {
        val map = mutableMapOf<String, String>()
        map["skuId"] = skuId
        return ResponseParser.parse(
            HttpClient.getInstance().doGet().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(createDetailUrl).build().execute(CheckInfoResponse::class.java)
        ) as CheckInfoResponse
    }

    /**
     * Posts the caller's map to the order-create URL; the reply carries the prepay content.
     */
    fun orderCreate(map: Map<String, String>): PayPrepayResponse =
        ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(createOrderUrl).contentType("application/json; charset=utf-8")
                .execute(PayPrepayResponse::class.java)
        ) as PayPrepayResponse

    /**
     * Posts the caller's map to the prepay URL and parses the reply as a prepay response.
     */
    fun createPrepayOrder(map: Map<String, String>): PayPrepayResponse {
        // Built but not sent; the caller's map is posted.
        val defaultMap = mutableMapOf<String, String>()
        defaultMap["bizOrderNo"] = "1"
        defaultMap["orderSku"] = "1"
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(prepayUrl).contentType("application/json; charset=utf-8")
                .execute(PayPrepayResponse::class.java)
        ) as PayPrepayResponse
    }

    /**
     * Asks for order status by POSTing tradeNo to the loginBaseUrl status path. getPayResult
     * instead GETs a per-order path on businessBaseUrl, and the two return different models.
     */
    fun queryOrderInfo(orderNo: String): OrderInfoResponse =
        ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken())
                .addParam("tradeNo", orderNo.toString())
                .url(orderStatusUrl).contentType("application/json; charset=utf-8")
                .execute(OrderInfoResponse::class.java)
        ) as OrderInfoResponse

    /**
     * Posts an empty parameter map, so only the two headers travel with the request.
     */
    fun getBalance(): PayBalanceResponse {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(
                mutableMapOf<String, String>()
            ).url(balanceUrl).contentType("application/json; charset=utf-8")
                .execute(PayBalanceResponse::class.java)
        ) as PayBalanceResponse
    }

    /**
     * Sends the same request as createPrepayOrder: the caller's map is posted to the prepay URL
     * and parsed as PayPrepayResponse.
     */
    fun requestPrepay(map: Map<String, String>): PayPrepayResponse {
        // Built but not sent; the caller's map is posted.
        val defaultMap = mutableMapOf<String, String>()
        defaultMap["orderNo"] = "1"
        defaultMap["payChannel"] = "1"
        defaultMap["payAmount"] = "1"
        defaultMap["payCurrency"] = "1"
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(prepayUrl)
                .contentType("application/json; charset=utf-8").execute(PayPrepayResponse::class.java)
        ) as PayPrepayResponse
    }

    /**
     * The type argument goes out as payScene; toString() on a String returns it unchanged.
     */
    fun getPaymentMethods(type: String): PaymentMethodResponse {
        val map = mutableMapOf<String, String>()
        map["payScene"] = type.toString()
        return ResponseParser.parse(
            HttpClient.getInstance().doGet().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(paymentMethodUrl).build().execute(PaymentMethodResponse::class.java)
        ) as PaymentMethodResponse
    }

    /**
     * The numeric skuId is turned into text for the query, so 1001 goes out as skuId=1001.
     */
    fun getSkuInfo(skuId: Long): SkuInfoResponse {
        val map = mutableMapOf<String, String>()
        map["skuId"] = skuId.toString()
        return ResponseParser.parse(
            HttpClient.getInstance().doGet().addHeader(
                "CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(skuInfoUrl).contentType("application/json; charset=utf-8")
                .execute(SkuInfoResponse::class.java)
        ) as SkuInfoResponse
    }

    /**
     * Posts only the id, the same single-field body as deleteAddress, to the setDefault path.
     */
    fun setDefaultAddress(addressId: String): AddressDefaultBean {
        val map = mutableMapOf<String, String>()
        map["id"] = addressId
        return ResponseParser.parse(
            HttpClient.getInstance().doPost().addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonParams())
            ).addHeader("Authorization", AppServiceManager.loginService.getToken()).params(map)
                .url(setDefaultUrl).contentType("application/json; charset=utf-8")
                .execute(AddressDefaultBean::class.java)
        ) as AddressDefaultBean
    }
}
