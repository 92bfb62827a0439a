/*
 * Drives a checkout screen that loads an item's details, an optional delivery address, the allowed
 * payment methods and the user's balance, then creates an order and hands payment to the chosen
 * channel. Loading is a chain of LiveData observers: check info triggers the pay-method request,
 * pay methods trigger the balance request, and each balance answer rebuilds the channel list and
 * the shown price. The selected channel decides whether the price is the stone amount or the
 * currency price, and that value is what the order request sends. Registered dispatcher events
 * re-run the whole chain, and successful payments end on the pay result page.
 */
package com.tellatec.pay.ui

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.DebouncedClickListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.ui.BaseVMActivity
import com.app.helper.SpanHelper
import com.app.helper.dp2pxInt
import com.app.helper.hide
import com.app.helper.loadImageWithOptions
import com.app.helper.setCornerRadius
import com.app.helper.show
import com.tellatec.pay.R
import com.tellatec.pay.data.model.AddressBean
import com.tellatec.pay.data.model.CheckInfoResponse
import com.tellatec.pay.databinding.ActivityCheckoutBinding
import com.tellatec.pay.vm.CheckoutViewModel
import com.tellatec.uicomponent.CommonHeader2View
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import jp.wasabeef.blurry.Blurry
import utils.NetworkUtils
import channel.PayChannel
import payment.PayLauncher
import utils.ToastUtils

@Route(path = "/pay/cashierdesk")
class CheckoutActivity : BaseVMActivity<CheckoutViewModel>(), IWXAPIEventHandler,
    PayResultListener, EventListener {

    private lateinit var binding: ActivityCheckoutBinding

    /**
     * Set by setAddressInfo when the check info has no address with an id; while it is true,
     * gotoPayDialog stops with a toast instead of opening the confirm dialog.
     */
    private var noAddressToast = false
    /**
     * Position in channels of the chosen pay method; onSelected, the balance observer and the
     * order observer all read it, so it must stay below channels.size whenever channels is not
     * empty.
     */
    private var selectedIndex = 0
    private lateinit var payChannelAdapter: PayChannelAdapter
    private lateinit var titleView: CommonHeader2View

    /**
     * Filled by the generated injector from the intent extra under KEY_SKU_ID during initView;
     * stays empty when the extra is absent.
     */
    @Autowired(name = KEY_SKU_ID)
    @JvmField
    var skuId: String = ""


    /**
     * price holds the currency price and stonePrice the stone amount, both from setSkuInfo;
     * showPrice is whichever of them setShowPrice last chose, and it is the amount sent when the
     * order is created.
     */
    var price = ""
    var stonePrice = ""
    var showPrice = ""

    /**
     * addressId is only overwritten when a valid address arrives, so an earlier id survives a
     * later answer without one; orderId takes the trade number of the created order and is passed
     * to the pay result page.
     */
    var addressId = ""
    var orderId = ""

    /**
     * Stays true until the first automatic switch away from the first channel, so that switch
     * happens at most once per screen.
     */
    private var firstRequest = true

    /**
     * Shared list that the balance observer clears, refills and hands to the adapter; the
     * selection flags live on its elements.
     */
    private val channels = mutableListOf<PayChannel>()

    /**
     * Called by the adapter with a tapped position; moves the selected flag from the old element
     * to the new one and refreshes the price for the new channel.
     */
    private val onSelected: (Int, PayChannel) -> Unit = { it, channel ->
        run {
            if (it != selectedIndex) {
                // Both indices are checked because the list can be rebuilt between a tap and this
                // callback; an out-of-range tap is ignored.
                if (channels.size > it && channels.size > selectedIndex) {
                    channels[selectedIndex].selected = false
                    channels[it].selected = true
                    selectedIndex = it
                    payChannelAdapter.notifyDataSetChanged()
                    setShowPrice(channel)
                }
            }
        }
    }

    companion object {
        const val KEY_SKU_ID = "sku_id"
    }

    /**
     * Parses a balance string as a whole number: "12" gives 12, while null or unparsable text such
     * as "12.5" gives 0. getStoneInt below applies the same rule to stone amounts.
     */
    private fun getBalanceInt(balanceStr: String?): Int {
        var balance = 0
        if (balanceStr != null) {
            try {
                balance = balanceStr.toInt()
            } catch (e: Exception) {
                balance = 0
            }
        }
        return balance
    }

    private fun getStoneInt(stoneStr: String?): Int {
        var stone = 0
        try {
            if (stoneStr != null) {
                stone = stoneStr.toInt()
            }
        } catch (e: Exception) {
            stone = 0
        }
        return stone
    }

    /**
     * Opens the payment confirm dialog; nothing happens while no channel is loaded.
     */
    private fun gotoPayDialog() {
        if (channels.isEmpty()) {
            return
        }
        if (noAddressToast) {
            ToastUtils.show("请先填写收货地址")
            return
        }

        val dialog =
            NormalDialogExt(this@CheckoutActivity)
                .withGravity(Gravity.CENTER)
                .withText(R.id.tv_title, "支付提醒")
                .withText(R.id.privacy_tv_tips, "支付后不能退款，确认继续支付吗？")
                .withText(R.id.privacy_tv_confirm, "再想一下")
                .withText(R.id.privacy_tv_close, "继续支付")
                .withLayoutRes(R.layout.dialog_base_view)
                .withClickListener(R.id.privacy_tv_close) {
                    // The order request is sent only from the continue button and only with a
                    // network connection; it uses the selected channel type, the sku, the price
                    // chosen by setShowPrice and the current address id.
                    if (!NetworkUtils.isConnected(this)) {
                        ToastUtils.show(getString(R.string.toast_checkout_net_error))
                    } else {
                        val paymentMethod = channels[selectedIndex]
                        val showPrice = showPrice
                        mViewModel?.createOrderFormAndPrepay(
                            paymentMethod.type,
                            skuId,
                            showPrice,
                            addressId,
                        )
                    }
                }.withClickListener(R.id.privacy_tv_confirm) { }
                .withCancelable(true)
                .withCanceledOnTouchOutside(true)
                .withDismissOnClick(true)

        dialog.show()

        // The blur drawn onto the root after the dialog shows is removed when the dialog is
        // dismissed, whichever way that happens.
        dialog.setOnDismissListener {
            Blurry.delete(binding.root)
        }
        Blurry.with(this@CheckoutActivity).radius(25)
            .sampling(3)
            .async().onto(binding.root)
    }

    override fun getVMClass(): Class<CheckoutViewModel> {
        return CheckoutViewModel::class.java
    }

    override fun getLayout(): Any {
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {

        // Must run before getCheckInfo below, otherwise skuId is still empty when the first
        // request is sent.
        ARouter.getInstance().inject(this)
        // These three event codes are unregistered again in onDestroy and handled in onEvent.
        EventDispatcher.getInstance().register(1048712, this)
        EventDispatcher.getInstance().register(1048713, this)
        EventDispatcher.getInstance().register(1048709, this)

        payChannelAdapter = PayChannelAdapter(onSelected)
        binding.rvPayChannel.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPayChannel.adapter = payChannelAdapter
        binding.rvPayChannel.addItemDecoration(PayChannelDecoration())

        this.titleView = binding.payHeaderView

        titleView.tvTitle.text = "结算页"
        titleView.backBtn.setOnClickListener {
            finish()
        }

        binding.checkSkuIv.apply {
            setCornerRadius(dp2pxInt(10f))
        }

        // The tag is set by setAddressInfo; before any check info arrives it is null, which leads
        // to the add-address page just as false does.
        binding.tvAddressBtn.setOnClickListener {
            run {
                // tag 为 true 表示已有收货地址
                val addressBtnClicked = binding.tvAddressBtn.tag
                if (addressBtnClicked != null && (addressBtnClicked as Boolean)) {
                    ARouter.getInstance().build("/pay/addresslist")
                        .withString("addressId", addressId).navigation()
                } else {
                    ARouter.getInstance().build("/pay/addressadd").withString("from", "1")
                        .navigation()
                }
            }
        }

        // Initial handler only; setShowPrice replaces it whenever the channel or the balance
        // changes.
        binding.tvPayBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                gotoPayDialog()
            }
        })

        mViewModel?.showDialog?.observe(this, Observer {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        // For the balance type 4, creating the order completes payment, so the result page opens
        // directly; other types need non-empty content from the server, which goes to PayLauncher
        // together with this activity, whose onResp and onPay methods receive the results.
        mViewModel?.createOrderFormResult?.observe(this, Observer {
            orderId = it.tradeNo
            val channel = channels[selectedIndex]
            // 4：余额（悟性石）支付
            if (channel.type == 4) {
                toPayResult()
            } else {
                if (TextUtils.isEmpty(it.content)) {
                    ToastUtils.show("订单创建失败")
                } else {
                    PayLauncher.launch(this, channel.type, it.content, this, this)
                }
            }
        })

        // Start of the loading chain: check info, then pay methods, then balance, each requested
        // from the previous observer.
        mViewModel?.getCheckInfo(skuId)
        mViewModel?.checkInfoResult?.observe(this, Observer {
            run {
                setSkuInfo(it.info)
                if (it.needAddress == 1) {
                    binding.checkAddressLl.show()
                    setAddressInfo(it.address)
                } else {
                    binding.checkAddressLl.hide()
                }
                // Requested after every check info answer, so each refetch also reloads the
                // methods and the balance.
                mViewModel?.getRechargeMethod(skuId)
            }
        })

        mViewModel?.rechargeMethodList?.observe(this, Observer {
            mViewModel?.getBalance()
        })
        // One observer for the whole screen: each balance answer rebuilds the channels from the
        // last pay methods.
        mViewModel?.myBalance?.observe(this, Observer { response ->
            val list = mViewModel?.rechargeMethodList?.value ?: return@Observer
                    // Keeps the previous selection across rebuilds; only the first build resets it
                    // to 0.
                    run {
                        if (channels.isNotEmpty()) {
                            channels.clear()
                        } else {
                            selectedIndex = 0
                        }
                        var hasBalance = false;
                        var hasOtherBalance = false;
                        // Each method entry can add up to three channels, in the order balance,
                        // WeChat, Alipay, with types 4, 1 and 2.
                        for (b in list) {
                            if (b.isBalance) {
                                hasBalance = true;
                                channels.add(
                                    PayChannel(
                                        4,
                                        R.drawable.pay_b_ic,
                                        "余额支付",
                                        "剩余${response.balance}悟性石",
                                        false
                                    )
                                )
                            }

                            if (b.isWeiXin) {
                                hasOtherBalance = true;
                                channels.add(
                                    PayChannel(
                                        1,
                                        R.drawable.pay_wx_ic2,
                                        "微信支付",
                                        "",
                                        false
                                    )
                                )
                            }
                            if (b.isZhiFuBao) {
                                hasOtherBalance = true;
                                channels.add(
                                    PayChannel(
                                        2,
                                        R.drawable.pay_ali_ic2,
                                        "支付宝支付",
                                        "",
                                        false
                                    )
                                )
                            }

                        }
                        // Example: if the user had picked index 2 and the new answer yields only
                        // two channels, the selection falls back to 0.
                        if (selectedIndex >= channels.size) {
                            selectedIndex = 0
                        }
                        if (channels.isNotEmpty()) {
                            // 首次请求时余额不足，默认选中第二个支付方式
                            if (firstRequest && hasBalance && hasOtherBalance) {
                                // Example: balance "30" and stonePrice "50" give 30 < 50, so on a
                                // first build with both kinds present, index 1 (the second channel
                                // in the list) is selected instead.
                                if (getBalanceInt(response.balance) < getStoneInt(stonePrice)) {
                                    selectedIndex = 1
                                    firstRequest = false
                                }
                            }
                            // Only the selected element is flagged here, because every channel was
                            // just created with false.
                            channels[selectedIndex].selected = true
                            payChannelAdapter.submitList(channels)
                            payChannelAdapter.notifyDataSetChanged()
                            setShowPrice(channels[selectedIndex])
                        }
                    }
        })

    }

    /**
     * Picks the displayed and submitted price for a channel and rewires the pay button to match.
     */
    private fun setShowPrice(channel: PayChannel) {
        // 悟性石支付时展示需要消耗的悟性石，否则展示人民币价格
        if (channel.type == 4) {
            // A missing balance counts as "0". With enough balance, the button opens the confirm
            // dialog; otherwise it becomes a recharge button that opens the balance page, for
            // example with balance "0" against stonePrice "50".
            val balance = mViewModel?.myBalance?.value?.balance ?: "0"
            if (getBalanceInt(balance) >= getStoneInt(stonePrice)) {
                binding.tvPayBtn.text = "立即支付"
                binding.tvPayBtn.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View) {
                        gotoPayDialog()
                    }
                })
            } else {
                binding.tvPayBtn.text = "余额不足，前往充值"
                binding.tvPayBtn.setOnClickListener(BalanceRechargeClickListener())
            }
            binding.tvPayFinalPrice.text = SpanHelper.colorSpan(
                "实付：$stonePrice" + "悟性石",
                "$stonePrice" + "悟性石",
                getColor(R.color.ai_highlight)
            )
            binding.checkSkuPrice.text = "$stonePrice" + "悟性石"

            // gotoPayDialog sends showPrice, so it must be updated together with the labels.
            showPrice = stonePrice
        } else {
            binding.tvPayBtn.text = "立即支付"
            binding.tvPayBtn.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    gotoPayDialog()
                }
            })
            binding.tvPayFinalPrice.text = SpanHelper.colorSpan(
                "实付：¥$price",
                "¥$price",
                getColor(R.color.ai_highlight)
            )
            binding.checkSkuPrice.text = "¥$price"
            showPrice = price
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registrations in initView, so the dispatcher no longer calls this activity
        // after destruction.
        EventDispatcher.getInstance().unregister(1048712, this)
        EventDispatcher.getInstance().unregister(1048713, this)
        EventDispatcher.getInstance().unregister(1048709, this)
    }

    /**
     * Every handled event re-runs the loading chain from check info; two codes post it onto the
     * header view's queue, and the third runs it at once, only when its data is "1".
     */
    override fun onEvent(eventMessage: EventMessage?) {
        val code = eventMessage?.code
        if (code == 1048709 || code == 1048712) {
            binding.payHeaderView.post {
                mViewModel?.getCheckInfo(skuId)
            }
        } else if (code == 1048713 && eventMessage?.data == "1") {
            mViewModel?.getCheckInfo(skuId)
        }
    }

    override fun onReq(req: BaseReq?) {

    }

    /**
     * Only WeChat pay responses are handled: success opens the result page, while failure or
     * cancel show a toast posted through a new Handler. Other error codes are ignored.
     */
    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp?.errCode) {
                // 成功
                BaseResp.ErrCode.ERR_OK -> {
                    toPayResult()
                }
                // 失败
                BaseResp.ErrCode.ERR_COMM -> {
                    Handler().post { ToastUtils.show(getString(R.string.toast_pay_error)) }
                }
                // 取消
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Handler().post {
                        ToastUtils.show(getString(R.string.toast_weixin_pay_cancel))
                    }
                }

            }
        }

    }

    override fun onPayCancel() {
        ToastUtils.show(getString(R.string.toast_pay_cancel))
    }

    /**
     * The message is ignored; a fixed error string is shown.
     */
    override fun onPayFail(msg: String) {
        ToastUtils.show(getString(R.string.toast_alipay_pay_error))
    }

    override fun onPaySuccess() {
        toPayResult()
    }

    /**
     * An address counts as present only with a non-empty id; this method also sets the tag and the
     * noAddressToast flag that the address button and the pay dialog read.
     */
    private fun setAddressInfo(address: AddressBean?) {
        if (address != null && !address.id.isNullOrEmpty()) {
            binding.tvAddressNone.hide()
            binding.llAddress.show()
            binding.tvAddressBtn.text = "修改地址"
            binding.tvAddressBtn.tag = true
            binding.tvAddressUser.text = "${address.name} ${address.phone}\n" +
                    "${address.province}${address.city}${address.district}${address.address}"

            addressId = address.id
            noAddressToast = false

        } else {
            binding.llAddress.hide()
            binding.tvAddressNone.show()
            binding.tvAddressBtn.text = "+ 添加地址"
            binding.tvAddressBtn.tag = false
            noAddressToast = true
        }
    }

    /**
     * Stores both prices for setShowPrice; stonePrice is kept as text so it can be shown and
     * parsed with getStoneInt.
     */
    private fun setSkuInfo(info: CheckInfoResponse.CheckSkuInfo) {
        price = info.price
        stonePrice = info.stonePrice.toString()
        binding.checkSkuName.text = info.spuName
        binding.checkSkuDes.text = info.name

        binding.checkSkuIv.loadImageWithOptions(info.cover)
    }

    /**
     * Opens the pay result page with the trade number; this activity finishes only on arrival, so
     * it stays open if navigation is lost or interrupted.
     */
    private fun toPayResult() {
        ARouter.getInstance().build("/mine/payresult")
            .withString("key_trade_no", orderId)
            .withInt("key_biz_type", 2)
            .navigation(this, object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {
                }

                override fun onLost(postcard: Postcard?) {
                }

                override fun onArrival(postcard: Postcard?) {
                    finish()
                }

                override fun onInterrupt(postcard: Postcard?) {
                }

            })
    }

}
