/*
 * Gives callers one suspend entry point per MineApi request: each method switches to a dispatcher
 * with withContext and returns whatever the matching MineApi call returns. The dispatcher is
 * Dispatchers.IO unless the caller passes another one, such as a test dispatcher. Because the
 * object holds no state, the methods can be called in any order and from any coroutine. Exceptions
 * thrown by MineApi pass out of withContext unchanged, so callers must handle them themselves.
 */
package com.tellatec.minebusiness.data.repo

import account.MineApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 仓库类-用于操作实体类mine
 */
object MineRepo {


    // 1. 获取分享数据
    suspend fun getShareData(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // The map is forwarded as given, with no checks or extra keys, and the same holds for
        // every map-based method below.
        MineApi.fetchShare(map)
    }

    // 2. 上报音频地址到服务器
    suspend fun reportAudioUrlToServer(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.cloneAudio(map)
    }

    // 3. 上报图片地址到服务器
    suspend fun reportImgUrlToServer(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.cloneImg(map)
    }

    // 4. 提交反馈
    suspend fun submitFeedback(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.submitFeedback(map)
    }

    // 5. 获取子账号列表
    suspend fun getAddChildList(
        token: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // Takes a bare token rather than a map, and passes it through unchanged.
        MineApi.fetchChildList(token)
    }

    // 6. 获取成就金
    suspend fun getChengjiujin(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.fetchChengguojin(map)
    }

    // 7. 创建音频训练
    suspend fun getCreateAudioTrain(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.fetchAudioTrain(map)
    }

    // 8. 数字图片创建
    suspend fun getDigitalImgCreate(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.fetchDigitalImgCreate(map)
    }

    // 9. 仓库类 - 获取我的数据
    suspend fun getMineData(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.fetchMine(map)
    }

    // 10. 仓库类 - 获取我的余额
    suspend fun getMyBalance(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // Has no request arguments, so the only input the caller controls is the dispatcher.
        MineApi.fetchBalance()
    }

    // 11. 仓库类 - 获取我的余额列表
    suspend fun getMyBalanceList(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // Despite the method name, the call made here is MineApi.fetchProductList.
        MineApi.fetchProductList()
    }

    // 12. 仓库类 - 获取我的配置列表
    suspend fun getMyConfigList(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.getMineConfig()
    }

    // 13. 仓库类-获取充值方式
    suspend fun getRechargeMethod(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.getPayChannels()
    }

    // 14. 仓库类-创建购买充值订单表单
    suspend fun createOrderForm(
        payChannel: Int,
        skuId: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // payChannel and skuId are passed in this order to createRechargeOrder, so the call order
        // must match MineApi's parameters.
        MineApi.createRechargeOrder(payChannel, skuId)
    }

    // 15. 仓库类-获取支付结果
    suspend fun getPayResult(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.fetchPayResult(map)
    }

    // 16. 仓库类-获取录音文本
    suspend fun getRecordTxt(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        MineApi.fetchRecordTet(map)
    }

    // 17. 仓库类-获取移除子账号
    suspend fun getRemoveChild(
        childId: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // The childId is passed as-is to MineApi.fetchAccount, which is the only call this method
        // makes.
        MineApi.fetchAccount(childId)
    }

    // 18. 仓库类-获取角色登录表单
    suspend fun getRoleLogin(
        userId: String,
        token: String = "",
        is_reminder: String = "0",
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // When token or is_reminder is omitted, the default values in the signature are sent in
        // its place, together with userId.
        MineApi.roleLogin(userId, token, is_reminder)
    }

    // 19. 仓库类-获取角色在线状态
    suspend fun getRoleOnline(
        userId: String,
        token: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // Unlike roleLogin, both userId and token are required here, because there are no
        // defaults.
        MineApi.roleOnline(userId, token)
    }

    // 20. 仓库类-获取角色注册表单
    suspend fun getRoleRegister(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // The map goes to roleRegister as-is, and the result is returned on the caller's
        // dispatcher once withContext finishes.
        MineApi.roleRegister(map)
    }

}
