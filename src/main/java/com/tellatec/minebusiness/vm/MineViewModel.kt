/*
 * Connects the account screens to MineRepo, ImageSelectRepo and PayRepo. Each public method passes
 * a suspend repository call to the inherited launch helper and publishes the outcome through one
 * MutableLiveData/LiveData pair. On failure, the error lambda shows a toast, writes a log entry,
 * resets the loading flag, or does a combination of these. The inherited _showDialog flag is the
 * only state shared between calls. It is set on entry to order creation and digital-image
 * creation, cleared when they finish or fail, and also cleared through setShowLoadingDialog by
 * several upload error handlers. Results are written with LiveData.setValue, which LiveData only
 * accepts on the main thread.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pay.network.PayApi
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.image.data.model.CloneStateResponse
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.AddChildListResponse1
import com.tellatec.minebusiness.data.model.AudioTrainResponse
import com.tellatec.minebusiness.data.model.ChengguojinResponse
import com.tellatec.minebusiness.data.model.CloneAudioResponse
import com.tellatec.minebusiness.data.model.DigitalImgCreateResponse
import com.tellatec.minebusiness.data.model.FeedbackResponse
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.data.model.MineResponse
import com.tellatec.minebusiness.data.model.MineShareResponse
import com.tellatec.minebusiness.data.model.PayResultResponse
import com.tellatec.minebusiness.data.model.ProductListBean
import com.tellatec.minebusiness.data.model.RecordTetResponse
import com.tellatec.minebusiness.data.model.RoleLoginResponse
import com.tellatec.minebusiness.data.model.RoleOnlineResponse
import com.tellatec.minebusiness.data.repo.MineRepo
import com.tellatec.image.data.repo.ImageSelectRepo
import com.tellatec.pay.data.model.OrderInfoResponse
import com.tellatec.pay.data.model.PayBalanceResponse
import com.tellatec.pay.data.model.PayPrepayResponse
import com.tellatec.pay.data.model.PaymentMethodBean
import com.tellatec.pay.data.repo.PayRepo
import util.Logger
import utils.ToastUtils

class MineViewModel : BaseViewModel() {

    /**
     * Every result follows the same pattern: an internal mutable field that code in the same
     * module can also write, paired with a public read-only LiveData view of it.
     */
    internal val _result = MutableLiveData<MineResponse>()
    val result: LiveData<MineResponse> = _result

    //我的配置选项
    internal val _mine_result = MutableLiveData<List<Array<MineConfigModel>>>()
    /**
     * Receives the list of MineConfigModel arrays returned by MineRepo.getMyConfigList, unchanged.
     */
    val mineResult: LiveData<List<Array<MineConfigModel>>> = _mine_result
    internal val _shareResult = MutableLiveData<MineShareResponse>()
    val shareResult: LiveData<MineShareResponse> = _shareResult

    internal val _addChildList = MutableLiveData<AddChildListResponse1.AddChildInner>()
    val addChildList: LiveData<AddChildListResponse1.AddChildInner> = _addChildList

    internal val _removeChild = MutableLiveData<AccountModel>()
    val removeChild: LiveData<AccountModel> = _removeChild

    /**
     * The type allows null, but getMyBalanceList only posts a non-empty list, so a null or empty
     * repository result leaves the previous value in place.
     */
    internal val _myBalanceList = MutableLiveData<List<ProductListBean>?>()
    val myBalanceList: LiveData<List<ProductListBean>?> = _myBalanceList

    internal val _myBalance = MutableLiveData<PayBalanceResponse>()
    val myBalance: LiveData<PayBalanceResponse> = _myBalance

    /**
     * getRechargeMethod can post null here when the repository result or its paymentMethodList is
     * null.
     */
    internal val _RechargeMethodList = MutableLiveData<List<PaymentMethodBean>?>()
    val rechargeMethodList: LiveData<List<PaymentMethodBean>?> = _RechargeMethodList

    internal val _createOrderFormResult = MutableLiveData<PayPrepayResponse>()
    val createOrderFormResult: LiveData<PayPrepayResponse> = _createOrderFormResult

    internal val _orderInfoResult = MutableLiveData<OrderInfoResponse>()
    val orderInfoResult: LiveData<OrderInfoResponse> = _orderInfoResult

    /**
     * Set alongside the toast when getOrderStatus fails, so observers can react to the failure. It
     * holds an empty string when the throwable has no message.
     */
    internal val _orderInfoError = MutableLiveData<String>()
    val orderInfoError: LiveData<String> = _orderInfoError

    internal val _feedbackResult = MutableLiveData<FeedbackResponse>()
    val feedbackResult: LiveData<FeedbackResponse> = _feedbackResult

    internal val _chengguojinResult = MutableLiveData<ChengguojinResponse>()
    val chengguojinResult: LiveData<ChengguojinResponse> = _chengguojinResult

    internal val _roleLoginResult = MutableLiveData<RoleLoginResponse>()
    val roleLoginResult: LiveData<RoleLoginResponse> = _roleLoginResult

    internal val _roleOnlineResult = MutableLiveData<RoleOnlineResponse>()
    val roleOnlineResult: LiveData<RoleOnlineResponse> = _roleOnlineResult

    internal val _roleRegisterResult = MutableLiveData<RoleLoginResponse>()
    val roleRegisterResult: LiveData<RoleLoginResponse> = _roleRegisterResult

    internal val _payResult = MutableLiveData<PayResultResponse>()
    val payResult: LiveData<PayResultResponse> = _payResult

    internal val _tempTokenResult = MutableLiveData<TempTokenResponse>()
    val tempTokenResult: LiveData<TempTokenResponse> = _tempTokenResult

    internal val _cloneAudioResult = MutableLiveData<CloneAudioResponse>()
    val cloneAudioResult: LiveData<CloneAudioResponse> = _cloneAudioResult

    internal val _audioTrainResult = MutableLiveData<AudioTrainResponse>()
    val audioTrainResult: LiveData<AudioTrainResponse> = _audioTrainResult

    /**
     * Holds the image key that the caller passed to reportImgUrlToServer, not data from the server
     * response.
     */
    internal val _cloneImgResult = MutableLiveData<String>()
    val cloneImgResult: LiveData<String> = _cloneImgResult

    internal val _createDigitalImgResult = MutableLiveData<DigitalImgCreateResponse>()
    val createDigitalImgResult: LiveData<DigitalImgCreateResponse> = _createDigitalImgResult

    internal val _cloneStateResult = MutableLiveData<CloneStateResponse>()
    val cloneStateResult: LiveData<CloneStateResponse> = _cloneStateResult

    internal val _recordTextResult = MutableLiveData<RecordTetResponse>()
    val recordTextResult: LiveData<RecordTetResponse> = _recordTextResult

    fun getMineData(map: MutableMap<String, String>) {
        launch(block = {
            _result.value = MineRepo.getMineData(map)
        }, error = { ToastUtils.d(it.message) })
    }

    fun getShareData(map: MutableMap<String, String>) {
        launch(block = {
            _shareResult.value = MineRepo.getShareData(map)
        }, error = { ToastUtils.d(it.message) })
    }

    fun getAddChildList(token: String) {
        launch(block = {
            _addChildList.value = MineRepo.getAddChildList(token)
        }, error = { ToastUtils.d(it.message) })
    }

    fun getRemoveChild(childId: String) {
        launch(block = {
            _removeChild.value = MineRepo.getRemoveChild(childId)
        }, error = { ToastUtils.d(it.message) })
    }

    /**
     * If only userId is given, the repository receives an empty token and is_reminder "0".
     */
    fun getRoleLogin(userId: String, token: String = "", is_reminder: String = "0") {
        launch(block = {
            _roleLoginResult.value = MineRepo.getRoleLogin(userId, token, is_reminder)
        }, error = { ToastUtils.d(it.message) })
    }

    fun getRoleOnline(userId: String, token: String) {
        launch(block = {
            _roleOnlineResult.value = MineRepo.getRoleOnline(userId, token)
        }, error = { ToastUtils.d(it.message) })
    }

    fun getRoleRegister(map: MutableMap<String, String>) {
        launch(block = {
            _roleRegisterResult.value = MineRepo.getRoleRegister(map)
        }, error = { ToastUtils.d(it.message) })
    }

    fun getCloneState(map: MutableMap<String, String>) {
        launch(block = {
            _cloneStateResult.value = ImageSelectRepo.getCloneState(map)
        }, error = { ToastUtils.d(it.message) })
    }

    /**
     * On failure this only logs and hides the loading dialog, without a toast, so the caller must
     * rely on the dialog state. isReset is forwarded unchanged to the repository.
     */
    fun getTempToken(map: MutableMap<String, String>, isReset: Boolean) {
        launch(block = {
            _tempTokenResult.value = ImageSelectRepo.getTempToken(map, isReset)
        }, error = {
            Logger.e("-----获取临时token失败：${it.message}")
            setShowLoadingDialog(false)
        })
    }

    fun getCreateAudioTrain(map: MutableMap<String, String>) {
        launch(block = {
            _audioTrainResult.value = MineRepo.getCreateAudioTrain(map)
        }, error = {
            setShowLoadingDialog(false)
            Logger.e("-----获取临时token失败：${it.message}")
        })
    }

    /**
     * The response is tagged with the caller's audioUrl through apply before it is posted, so
     * observers get the uploaded URL and the server reply in one object.
     */
    fun reportAudioUrlToServer(map: MutableMap<String, String>, audioUrl: String) {
        launch(block = {
            _cloneAudioResult.value = MineRepo.reportAudioUrlToServer(map).apply { this.audioUrl = audioUrl }
        }, error = {
            setShowLoadingDialog(false)
            Logger.e("-----获取临时token失败：${it.message}")
            ToastUtils.d("${it.message}")
        })
    }

    /**
     * The server response is discarded. The image key is posted only after the report call returns
     * without throwing. On failure only a toast appears and the loading flag is left as it was.
     */
    fun reportImgUrlToServer(map: MutableMap<String, String>, imgKey: String) {
        launch(block = {
            MineRepo.reportImgUrlToServer(map)
            _cloneImgResult.value = imgKey
        }, error = {
            ToastUtils.d(it.message)
        })
    }

    fun getRecordTxt(map: MutableMap<String, String>) {
        launch(block = {
            _recordTextResult.value = MineRepo.getRecordTxt(map)
        }, error = {
            ToastUtils.d(it.message)
        })
    }

    fun getPayResult(map: MutableMap<String, String>) {
        launch(block = {
            _payResult.value = MineRepo.getPayResult(map)
        }, error = {
            ToastUtils.d(it.message)
        })
    }

    fun submitFeedback(map: MutableMap<String, String>) {
        launch(block = {
            _feedbackResult.value = MineRepo.submitFeedback(map)
        }, error = {
            ToastUtils.d(it.message)
        })
    }

    /**
     * A failure is reported twice: once as a toast, and once through orderInfoError for observers
     * that need to act on it.
     */
    fun getOrderStatus(order_no: String) {
        launch(block = {
            _orderInfoResult.value = PayRepo.getOrderInfo(order_no)
        }, error = {
            ToastUtils.d(it.message)
            _orderInfoError.value = it.message ?: ""
        })
    }

    /**
     * Sends an empty mutable parameter map to the repository.
     */
    fun getChengjiujin() {
        launch(block = {
            val response = MineRepo.getChengjiujin(mutableMapOf())
            _chengguojinResult.value = response
        }, error = {
            ToastUtils.d(it.message)
        })
    }

    fun getMyConfigList() {
        launch(block = {
            val static = MineRepo.getMyConfigList()
            _mine_result.value = static
        }, error = { ToastUtils.d(it.message) })
    }

    /**
     * Uses safe calls, so a null repository result posts null instead of throwing.
     */
    fun getRechargeMethod() {
        launch(block = {
            val result = PayRepo.getPaymentMethods("1")
            _RechargeMethodList.value = result?.paymentMethodList

        }, error = { ToastUtils.d(it.message) })
    }

    /**
     * Builds the order-creation body as a flat string map. Nested SKU data is serialized to JSON
     * by fastjson, then PayRepo.getOrderCreate is called once with that body.
     */
    fun createOrderFormAndPrepay(
        payChannel: Int = 0,
        skuId: String,
        price: String
    ) {
        // The dialog is raised before the body is built. It is cleared just before posting a
        // successful result and also in the error lambda, so it does not stay visible after a
        // failure.
        launch(block = {
            _showDialog.value = true
            //创建订单
            val body = mutableMapOf<String, String>()
            val item1 = mutableMapOf<String, String>()
            item1["skuId"] = skuId
            item1["quantity"] = "1"
            val listOrder = mutableListOf<MutableMap<String, String>>()
            listOrder.add(item1)
            body["bizOrderNo"] =
                "${AppServiceManager.getUserInfoService().getUid()}-${System.currentTimeMillis()}-" + PayApi.generateOrderNo()
            body["remark"] = "订单备注：非必传"
            body["orderSku"] = JSON.toJSONString(listOrder)
            body["payChannel"] = "$payChannel"
            body["payAmount"] = price
            body["payCurrency"] = "-1"

            val result = PayRepo.getOrderCreate(body)
            _showDialog.value = false
            _createOrderFormResult.value = result
        }, error = {
            _showDialog.value = false
            ToastUtils.d(it.message)
        })

    }

    /**
     * 获取商品列表
     */
    fun getMyBalanceList() {
        // If result is null, the safe call makes list null. isNullOrEmpty then returns true, so
        // nothing is posted, in the same way as for an empty list.
        launch(block = {
            val result = MineRepo.getMyBalanceList()
            if (!result?.list.isNullOrEmpty()) {
                // The safe call is repeated because the null check above is on a chained nullable
                // expression and does not smart-cast result.
                _myBalanceList.value = result?.list
            }

        }, error = { ToastUtils.d(it.message) })
    }

    /**
     * 获取余额
     */
    fun getBalance() {
        // Posts the repository's balance response directly, with no null or empty filtering.
        launch(block = {
            val result = PayRepo.getPayBalance()
            _myBalance.value = result
        }, error = { ToastUtils.d(it.message) })
    }

    /**
     * Lets callers and the upload error handlers clear or raise the shared loading flag without
     * direct access to _showDialog.
     */
    fun setShowLoadingDialog(isShow: Boolean) {
        _showDialog.value = isShow
    }


    /**
     * Follows the same dialog sequence as createOrderFormAndPrepay: raise the flag, call the
     * repository, then clear it on both success and failure.
     */
    fun digitalImgCreate(map: MutableMap<String, String>) {
        launch({
            _showDialog.value = true
            // If this throws, execution jumps to the error lambda, so the success-path lines below
            // are skipped and the dialog is cleared there instead.
            val response = MineRepo.getDigitalImgCreate(map)
            _showDialog.value = false
            _createDigitalImgResult.value = response
        }, {
            _showDialog.value = false
            ToastUtils.d(it.message)
        })
    }
}
