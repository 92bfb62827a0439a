/*
 * MineApi is a singleton that sends blocking HTTP calls for the account area: sub-accounts,
 * balances, membership, orders and payment status, digital-image and voice cloning, sharing and
 * feedback. Each network method builds one request with HttpClient's builder and sets the
 * CommonInfo data and an Authorization token. It parses the body into a model class with parseAs
 * and returns whatever ResponseParser.parse makes of it. The endpoint URLs are private vals, so
 * Kotlin computes them once, when the object is first used; later changes to UrlConfig.holder's
 * base URLs are not seen. getMineConfig and getPayChannels make no request: one reads and repairs
 * the cached menu layout in the "config" store, and the other returns fixed payment options.
 */
package account

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.ServerConfig
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.AddChildListResponse1
import com.tellatec.minebusiness.data.model.AudioTrainResponse
import com.tellatec.minebusiness.data.model.BalanceResponse
import com.tellatec.minebusiness.data.model.ChengguojinResponse
import com.tellatec.image.data.model.CloneImgResponse
import com.tellatec.minebusiness.data.model.CloneAudioResponse
import com.tellatec.minebusiness.data.model.DigitalImgCreateResponse
import com.tellatec.minebusiness.data.model.FeedbackResponse
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.data.model.MineResponse
import com.tellatec.minebusiness.data.model.MineShareResponse
import com.tellatec.minebusiness.data.model.PayResultResponse
import com.tellatec.minebusiness.data.model.ProductListResponse
import com.tellatec.minebusiness.data.model.RecordTetResponse
import com.tellatec.minebusiness.data.model.RoleLoginResponse
import com.tellatec.minebusiness.data.model.RoleOnlineResponse
import com.tellatec.pay.data.model.OrderCreateResponse
import kotlin.random.Random
import channel.PayChannel
import util.Logger
import util.SpHelper
import parser.ResponseParser
import http.HttpClient

/**
 * Mine网络请求
 */
object MineApi {
    /**
     * Each endpoint joins a base URL with a fixed path. Most use loginBaseUrl; only
     * userEquitiesUrl and shareWordInfoUrl use businessBaseUrl.
     */
    private val deleteRoleUrl =
        UrlConfig.holder.loginBaseUrl + "passport/v1/role/delete" //删除子账号

    private val roleListUrl =
        UrlConfig.holder.loginBaseUrl + "passport/v1/role/list" //获取子账号列表

    private val userEquitiesUrl =
        UrlConfig.holder.businessBaseUrl + "equities/userEquities" //获取会员信息

    private val shareWordInfoUrl =
        UrlConfig.holder.businessBaseUrl + "app/v1/wordAi/shareWordInfo" //获取分享信息

    private val stoneListUrl =
        UrlConfig.holder.loginBaseUrl + "ability/goods/v1/stoneList" //魔法石套餐列表

    private val balanceUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/balance" //查询魔法石余额

    private val roleLoginUrl =
        UrlConfig.holder.loginBaseUrl + "passport/v1/role/login" //切换子账号

    private val roleOnlineUrl =
        UrlConfig.holder.loginBaseUrl + "passport/v1/role/online" //子账号上线

    private val roleRegisterUrl =
        UrlConfig.holder.loginBaseUrl + "passport/v1/role/register" //注册子账号

    private val opinionUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/userCenter/opinion" // 用户反馈

    private val goldBalanceUrl =
        UrlConfig.holder.loginBaseUrl + "ability/gold/v1/balance" // 查询橙果余额

    private val payResultUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/order/status" // 轮询支付结果

    private val createOrderUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/order/create" // 创建充值订单

    private val cloneAudioUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/digitalImage/asrTaskText" // 声音采集

    private val audioTrainUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/digitalImage/train" // 训练数字人

    private val cloneFaceUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/digitalImage/phopleFace" // 形象克隆

    private val digitalImgGenerateUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/digitalImage/generate" // 数字人创建生成数字人

    private val defaultTextUrl =
        UrlConfig.holder.loginBaseUrl + "ability/v1/digitalImage/defaultText" // 录音材料数组

    /**
     * 创建充值订单
     */
    fun createRechargeOrder(payChannel: Int, skuId: String): OrderCreateResponse {
        // One SKU entry with a quantity of one. The quantity is a string because the map is typed
        // String to String. The list is later sent as a JSON string in the sku_infos param, not as
        // a nested object.
        val skuInfo = mapOf(
            "sku_id" to skuId,
            "sku_num" to "1"
        )
        val skuInfos = listOf(skuInfo)
        // 结果未使用
        Math.random()
        val publicSource = "2"
        val bizSource = "2"
        // The trade number joins uid, current epoch milliseconds and a 16-digit random number with
        // dashes. For uid "42" this gives something like "42-<millis>-4821937560213847". Two
        // orders from the same user in the same millisecond differ only in the random part.
        val bizTradeNo =
            AppServiceManager.userInfoService.getUid() + "-" + System.currentTimeMillis() + "-" + randomId()
        // pay_channel is sent as text through the string template, so channel 1 becomes "1". The
        // ids that getPayChannels offers are 1 and 2.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .param("source", publicSource)
            .param("biz_source", bizSource)
            .param("biz_trade_no", bizTradeNo)
            .param("order_type", "2")
            .param("pay_channel", "$payChannel")
            .param("remark", "充值")
            .param("sku_infos", JSON.toJSONString(skuInfos))
            .url(createOrderUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(OrderCreateResponse::class.java)
        // The caller gets the value produced by ResponseParser.parse from the parsed
        // OrderCreateResponse, not the raw response.
        return ResponseParser.parse(response)
    }

    /**
     * Random.nextLong excludes its upper bound, so the result lies in
     * 1000000000000000..9999999999999998 and always has exactly 16 digits, which keeps the
     * trade-number suffix a fixed length.
     */
    fun randomId(): Long {
        return Random.nextLong(1000000000000000, 9999999999999999)
    }

    /**
     * 获取子账号列表
     */
    fun fetchChildList(token: String): AddChildListResponse1.AddChildInner {
        // The body map is empty, so the request carries only the headers. Unlike most methods
        // here, the token comes from the caller instead of loginService.
        val requestMap = mutableMapOf<String, String>()
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", token)
            .params(requestMap)
            .url(roleListUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(AddChildListResponse1::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 获取橙果
     */
    fun fetchChengguojin(map: Map<String, String>): ChengguojinResponse {
        // This is a GET, and the caller's map is passed through params. Only the CommonInfo and
        // Authorization headers are added here; no other fields are set.
        val response = HttpClient.getInstance().get()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(goldBalanceUrl)
            .asGet()
            .parseAs(ChengguojinResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 录音训练形象
     */
    fun fetchAudioTrain(map: Map<String, String>): AudioTrainResponse {
        // The caller builds the whole body; this method adds only the two headers and the JSON
        // content type.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(audioTrainUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(AudioTrainResponse::class.java)
        return ResponseParser.parse(response)
    }


    /**
     * 创建数字人
     */
    fun fetchDigitalImgCreate(map: Map<String, String>): DigitalImgCreateResponse {
        // This follows the same pattern as fetchAudioTrain but posts to the generate endpoint and
        // parses into DigitalImgCreateResponse.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(digitalImgGenerateUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(DigitalImgCreateResponse::class.java)
        return ResponseParser.parse(response)
    }


    /**
     * 查询魔法石余额
     */
    fun fetchBalance(): BalanceResponse {
        // The body map is empty, so the balance is found from the Authorization token and
        // CommonInfo header alone.
        val requestMap = mutableMapOf<String, String>()
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(requestMap)
            .url(balanceUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(BalanceResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 升级会员：魔法石套餐列表
     */
    fun fetchProductList(): ProductListResponse {
        // This GET sends no parameters of its own; the empty map leaves only the headers to
        // describe the request.
        val requestMap = mutableMapOf<String, String>()
        val response = HttpClient.getInstance().get()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(requestMap)
            .url(stoneListUrl)
            .asGet()
            .parseAs(ProductListResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 配置
     */
    fun getMineConfig(): MutableList<Array<MineConfigModel>> {
        // The result is a list of groups, each an array of menu items. Groups keep the order in
        // which they are stored.
        val modelList = mutableListOf<Array<MineConfigModel>>()

        try {
            // The cached text under "cyaxz_android_mine_config" is parsed as a JSON array whose
            // elements are arrays of MineConfigModel.
            val array = JSON.parseArray(
                SpHelper.getSp("config")
                    .getString("cyaxz_android_mine_config"),
                Array<MineConfigModel>::class.java
            )
            //过滤掉需要隐藏的 item
            array?.forEach {
                val showItems =
                    it?.filter { validItem -> validItem.isShowing }
                if (!showItems.isNullOrEmpty()) {
                    modelList.add(showItems.toTypedArray())
                }
            }
        } catch (e: Exception) {
            // A parse error is logged and not rethrown. modelList keeps any groups added before
            // the error, and the finally block decides whether they are enough.
            Logger.error("mine配置数据解析 --- 本地数据解析异常 - ${e.message}")
        } finally {
            // The fallback runs when no visible group is left, whatever the reason: a parse error,
            // an empty array, or every item hidden. The default is one group with a single
            // settings entry whose link is built from ServerConfig's scheme and host.
            if (modelList.size == 0) {
                val arrays = arrayOf(
                    MineConfigModel(
                        "10005",
                        "https://static.app.example/NA/image/icon_mine_settings.png",
                        "设置",
                        "",
                        "${ServerConfig.scheme}${ServerConfig.host}/in/mine/settings"
                    )
                )
                // modelList then has the same list-of-arrays shape that the parse above expects,
                // so the saved JSON can be read back by the next call.
                modelList.add(arrays)
                // The fallback list is written back as JSON under the same key and store.
                SpHelper.getSp("config")
                    .putString("cyaxz_android_mine_config", JSON.toJSONString(modelList))
            }
        }
        // The list returned is never empty: either visible groups from the store or the single
        // settings group.
        return modelList
    }

    /**
     * 获取会员信息
     */
    fun fetchMine(map: Map<String, String>): MineResponse {
        // Unlike the other requests, CommonInfo is added here as request params, not as a JSON
        // header. The caller's map is then added next to it.
        val response = HttpClient.getInstance()
            .get()
            .params(AppOptions.CommonConfig.commonInfo())
            .params(map)
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(userEquitiesUrl)
            .asGet()
            .parseAs(MineResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 轮询支付结果
     */
    fun fetchPayResult(
        map: Map<String, String>
    ): PayResultResponse {
        // Each call makes one status request; any repeat polling is left to the caller.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(payResultUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(PayResultResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 支付渠道
     */
    fun getPayChannels(): MutableList<PayChannel> {
        // A new mutable list is built on each call, so callers may change it without affecting
        // later calls. Ids 1 and 2 are the values createRechargeOrder sends as pay_channel.
        val list = mutableListOf<PayChannel>()
        list.add(PayChannel(1, R.drawable.pay_wx_ic, "微信支付"))
        list.add(PayChannel(2, R.drawable.pay_ali_ic, "支付宝支付"))
        return list
    }

    /**
     * 获取录音素材数组
     */
    fun fetchRecordTet(map: Map<String, String>): RecordTetResponse {
        // This GET passes the caller's map as query data and parses the reply into
        // RecordTetResponse.
        val response = HttpClient.getInstance().get()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(defaultTextUrl)
            .asGet()
            .parseAs(RecordTetResponse::class.java)
        return ResponseParser.parse(response)
    }


    /**
     * 删除子账号
     */
    fun fetchAccount(childId: String): AccountModel {
        // The child id is sent as user_id. The empty map that follows adds no fields.
        val requestMap = mutableMapOf<String, String>()
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .param("user_id", childId)
            .params(requestMap)
            .url(deleteRoleUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(AccountModel::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 切换子账号
     */
    fun roleLogin(userId: String, token1: String, is_reminder: String): RoleLoginResponse {
        // An empty token1 falls back to the logged-in token. For example, roleLogin("7", "", "1")
        // is authorised with loginService's token, and a non-empty token1 is used as given.
        var token = if (token1.isEmpty()) AppServiceManager.loginService.getToken() else token1
        // is_reminder is forwarded unchanged as the reminder field, next to userId.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", token)
            .param("userId", userId)
            .param("reminder", is_reminder)
            .url(roleLoginUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(RoleLoginResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 子账号上线
     */
    fun roleOnline(userId: String, token1: String): RoleOnlineResponse {
        // The token fallback works as in roleLogin: an empty token1 means the current login token
        // is used.
        var token = if (token1.isEmpty()) AppServiceManager.loginService.getToken() else token1
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", token)
            .param("userId", userId)
            .url(roleOnlineUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(RoleOnlineResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 注册子账号
     */
    fun roleRegister(map: Map<String, String>): RoleLoginResponse {
        // Registration is parsed into RoleLoginResponse, the same model roleLogin returns.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(roleRegisterUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(RoleLoginResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 获取分享信息
     */
    fun fetchShare(map: Map<String, String>): MineShareResponse {
        // Here the params are set before the headers; the rest matches the other POST calls.
        val response = HttpClient.getInstance().post()
            .params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(shareWordInfoUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(MineShareResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 声音采集
     */
    fun cloneAudio(map: Map<String, String>): CloneAudioResponse {
        // The body comes from the caller's map and is posted to the asrTaskText endpoint.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(cloneAudioUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(CloneAudioResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 形象克隆
     */
    fun cloneImg(map: Map<String, String>): CloneImgResponse {
        // The reply is parsed into CloneImgResponse, a model from the image package, not
        // minebusiness.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(cloneFaceUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(CloneImgResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 用户反馈
     */
    fun submitFeedback(map: Map<String, String>): FeedbackResponse {
        // The caller's map becomes the feedback body, posted with the usual two headers.
        val response = HttpClient.getInstance().post()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(opinionUrl)
            .contentType("application/json; charset=utf-8")
            .parseAs(FeedbackResponse::class.java)
        return ResponseParser.parse(response)
    }
}
