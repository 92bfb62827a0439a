/*
 * Runs the balance top-up screen, which shows the current balance, a list of recharge products and
 * a list of payment methods, each with one checked entry. initView sets up the adapters, the
 * views, the click handlers and the view-model observers, then asks the view model for the methods
 * and the products; onResume asks for the balance again. The recharge button opens a confirmation
 * dialog, and its continue button calls gotoPay, which sends the checked product and method to the
 * view model. The prepay result goes to PayLauncher, and success reported through the
 * PayResultListener callbacks or a WeChat response opens the pay result page with the stored trade
 * number. Leaving through either back control runs universalJump first, which may route to a
 * hybrid page depending on values kept in the ROUTER_HYBRID_CONST preference file.
 */
package com.tellatec.minebusiness.ui

import utils.NetworkUtils
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.click.DebouncedClickListener
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.helper.setClickableSpan
import com.app.helper.ViewUtils
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.ProductListBean
import com.tellatec.minebusiness.databinding.ActivityMyBalanceBinding
import com.tellatec.minebusiness.ui.adapter.MyBalanceAdapter
import com.tellatec.minebusiness.ui.adapter.RechargeMethodAdapter
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.pay.R as PayR
import com.tellatec.pay.data.model.PayBalanceResponse
import com.tellatec.pay.data.model.PayPrepayResponse
import com.tellatec.pay.data.model.PaymentMethodBean
import com.tellatec.pay.ui.PayResultListener
import com.tellatec.router.RouteNavigator
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import jp.wasabeef.blurry.Blurry
import router.Router
import util.Logger
import util.SpHelper
import utils.ToastUtils
import payment.PayLauncher

/**
 * 余额充值页
 */
@Route(path = "/mine/mybalance")
class MyBalanceActivity : BaseVMActivity<MineViewModel>(), EventListener, IWXAPIEventHandler,
    PayResultListener {

    /**
     * Assigned only in getLayout, so any use before the base class calls getLayout throws.
     */
    private lateinit var binding: ActivityMyBalanceBinding
    override fun getLayout(): View {
        binding = ActivityMyBalanceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass() = MineViewModel::class.java

    /**
     * Index of the checked product; it starts at 0 to match the first item that the product-list
     * observer marks checked.
     */
    private var prePosition = 0

    /**
     * Index of the checked payment method, kept in step with dataListModel the same way
     * prePosition is with dataList.
     */
    private var prePositionModel = 0

    /**
     * Route for the contact-support link; it stays empty when the stored config is missing, and
     * then tapping the link does nothing.
     */
    private var customerServiceRouter: String = ""

    private val dataList = mutableListOf<ProductListBean>()
    /**
     * Built lazily because property initializers run in order and changeListener is declared
     * later; built eagerly, it would receive changeListener before that field is set.
     */
    private val adapter: MyBalanceAdapter by lazy {
        MyBalanceAdapter(dataList, changeListener)
    }

    private val dataListModel = mutableListOf<PaymentMethodBean>()
    private val adapterModel: RechargeMethodAdapter by lazy {
        RechargeMethodAdapter(dataListModel, changeModelListener)
    }
    /**
     * Trade number of the latest prepay order, later passed to the result page; a null value would
     * be sent as the text "null".
     */
    private var orderId: String? = ""
    /**
     * Keeps a single checked product. Example: with prePosition 0, tapping position 2 unchecks and
     * redraws row 0, checks and redraws row 2 and sets prePosition to 2; tapping row 2 again
     * returns at once.
     */
    private val changeListener: (ProductListBean, Int) -> Unit =
        changeListener@{ data: ProductListBean, position ->

            if (position == prePosition) {
                return@changeListener
            }

            if (prePosition != -1) {
                val preData = dataList[prePosition]
                preData.isChecked = false
                adapter.notifyItemChanged(prePosition, data)
            }

            dataList[position].isChecked = true
            adapter.notifyItemChanged(position, data)

            prePosition = position
        }
    /**
     * Same single-check scheme for payment methods, so gotoPay and the prepay observer read one
     * shared selection through prePositionModel.
     */
    private val changeModelListener: (PaymentMethodBean, Int) -> Unit =
        changeModelListener@{ data: PaymentMethodBean, position ->

            if (position == prePositionModel) {
                return@changeModelListener
            }

            if (prePositionModel != -1) {
                val preData = dataListModel[prePositionModel]
                preData.isChecked = false
                adapterModel.notifyItemChanged(prePositionModel, data)
            }

            dataListModel[position].isChecked = true
            adapterModel.notifyItemChanged(position, data)

            prePositionModel = position
        }

    override fun initView() {
        // The same event type number is passed here and in onDestroy, and onEvent handles events
        // of that type.
        EventDispatcher.a().c(1048709, this)

        supportActionBar?.hide()

        // The link's click reads customerServiceRouter only when tapped, so it uses whatever value
        // this call stored.
        getXpageServiceRouter()

        binding.commonHeader.tvTitle.text = "充值中心"
        binding.commonHeader.tvRight.text = "明细"


        ViewUtils.applyDefaultStyle(binding.btnRechargeNow)

        val content = "在充值过程中遇到任何问题，可联系客服"
        val linkContent = "联系客服"

        // linkContent is a substring of content, and only that part is colored and clickable.
        binding.tvKefu.setClickableSpan(
            content,
            linkContent,
            Color.parseColor("#FD9614")
        ) {
            if (!TextUtils.isEmpty(customerServiceRouter)) {
                RouteNavigator.navigate(this, customerServiceRouter)
            }
        }

        binding.myChildList.adapter = adapter
        binding.myRechargeMode.adapter = adapterModel

        initListener()
        getData()
        // With no argument, this shows 0 until the balance observer delivers a value.
        setData()
    }

    override fun onDestroy() {
        EventDispatcher.a().e(1048709, this)
        super.onDestroy()
    }

    private fun initListener() {

        // Does the same as the hardware back key in onKeyDown.
        binding.commonHeader.btnBack.setOnClickListener {
            universalJump()
            finish()
        }
        binding.commonHeader.tvRight.setOnClickListener {
            Router.getInstance().build("/web/hybrid")
                .withString("url", H5UrlConfig.getUrl())
                .navigation(this)
        }
        binding.ivWenhao.setOnClickListener {
            dialogWenhaoTips()
        }
        binding.btnRechargeNow.setOnClickListener(object :DebouncedClickListener(){

            override fun onSafeClick(v: View) {
                dialogRecharge()

            }
        } )


        mViewModel?.myBalance?.observe(this) {
            setData(it)
        }

        // A null or empty result keeps the current list; otherwise the list is replaced and its
        // first entry is checked.
        mViewModel?.myBalanceList?.observe(this) {

            if (it.isNullOrEmpty()) {
                return@observe
            }
            dataList.clear()
            dataList.addAll(it)
            dataList[0].isChecked = true

            adapter.notifyDataSetChanged()
        }

        // Same replace-and-check-first handling for payment methods.
        mViewModel?.rechargeMethodList?.observe(this) {

            if (it.isNullOrEmpty()) {
                return@observe
            }
            dataListModel.clear()
            dataListModel.addAll(it)
            dataListModel[0].isChecked = true

            adapterModel.notifyDataSetChanged()
        }

        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // Without content there is nothing to pay with, so the flow stops with a toast and orderId
        // keeps its earlier value.
        mViewModel?.createOrderFormResult?.observe(this) { result: PayPrepayResponse ->
            if (TextUtils.isEmpty(result.content)) {
                ToastUtils.show("订单创建失败")
                return@observe
            }

            orderId = result.tradeNo
            // The method is read again at the current selected index, the same index gotoPay used,
            // and its type decides which payment channel PayLauncher opens.
            val payResultBean = dataListModel[prePositionModel]
            PayLauncher.launch(
                this,
                payResultBean.type,
                result.content,
                this,
                this
            )
        }


    }


    /**
     * A null response shows "0"; otherwise the balance is shown through a string template.
     */
    private fun setData(data: PayBalanceResponse? = null) {
        if (data == null) {
            binding.tvBalance.text = "0"
        } else {
            binding.tvBalance.text = "${data.balance}"
        }
    }

    private fun getData() {
        mViewModel?.getRechargeMethod()
        mViewModel?.getMyBalanceList()
    }

    /**
     * withDismissOnClick closes the dialog for both buttons, so the confirm button, labelled to
     * think it over, only dismisses it, while the close button goes on to pay. The blur is drawn
     * over the page after show and removed in the dismiss listener.
     */
    private fun dialogRecharge() {
        // 悟性石充值后不能退款、提现或转赠，且仅可用于购买“写作训练-摘抄积累”时使用

        NormalDialogExt(this)
            .withGravity(Gravity.CENTER)
            .withText(R.id.tv_title, "充值提醒")
            .withText(
                R.id.privacy_tv_tips,
                "悟性石充值后不能退款、提现或转赠，且仅可用于购买“写作训练-摘抄积累”时使用"
            )
            .withText(R.id.privacy_tv_confirm, "再想一下")
            .withText(R.id.privacy_tv_close, "继续支付")
            .withLayoutRes(R.layout.dialog_base_view)
            .withClickListener(R.id.privacy_tv_close) {
                gotoPay()
            }
            .withClickListener(R.id.privacy_tv_confirm) {

            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
            .apply {
                setOnDismissListener {
                    Blurry.delete(binding.root)
                }

                show()
                Blurry.with(this@MyBalanceActivity)
                    .radius(25)
                    .sampling(3)
                    .async().onto(binding.root)
            }
    }

    /**
     * Information-only dialog that uses the same show-then-blur and dismiss-then-unblur sequence
     * as dialogRecharge.
     */
    private fun dialogWenhaoTips() {

        NormalDialogExt(this)
            .withGravity(Gravity.CENTER)
            .withText(R.id.tv_title, "提示")
            .withText(R.id.privacy_tv_tips, "这是您的家庭账户余额，通过充值获得，可在学习阅读理解付费功能时进行使用。")
            .withLayoutRes(R.layout.dialog_common_tips_view)
            .withClickListener(R.id.privacy_tv_close) {
            }
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(true)
            .apply {
                setOnDismissListener {
                    Blurry.delete(binding.root)
                }
                show()
                Blurry.with(this@MyBalanceActivity)
                    .radius(25)
                    .sampling(3)
                    .async().onto(binding.root)
            }
    }

    /**
     * Reads the support route from JSON stored in the config preference file; a missing value
     * returns early, and any parse error is printed and leaves the route unchanged.
     */
    private fun getXpageServiceRouter() {
        try {
            val jsonStr =
                SpHelper.file("config")
                    .getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(jsonStr)) {
                return
            }
            Logger.d("json-data", jsonStr)

            val jsonObject = JSON.parseObject(jsonStr) ?: return
            customerServiceRouter = jsonObject.getString("customer_service_router")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The network check runs before any order is created. getOrNull covers lists that have not
     * loaded yet: with no products, balanceProduct is null and the method returns without
     * feedback.
     */
    private fun gotoPay() {
        try {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.show(getString(PayR.string.toast_checkout_net_error))
                return
            }

            val balanceProduct = dataList.getOrNull(this.prePosition)
            val paymentMethod = dataListModel.getOrNull(this.prePositionModel)
            if (balanceProduct == null || paymentMethod == null) {
                return
            }

            mViewModel?.createOrderFormAndPrepay(
                paymentMethod.type,
                balanceProduct.sku_id,
                balanceProduct.price
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 跳转支付结果页
     * 支付成功后调用
     */
    private fun startPayResultActivity() {
        // Opens the result page with the stored trade number and business type 1.
        Router.getInstance().build("/mine/payresult")
            .withString(
                "key_trade_no",
                orderId.toString()
            )
            .withInt("key_biz_type", 1)
            .navigation(this)
    }

    override fun onReq(req: BaseReq?) {

    }

    /**
     * Handles only WeChat pay responses: success opens the result page, general errors and user
     * cancellation post a toast through a Handler, and other codes are ignored.
     */
    override fun onResp(resp: BaseResp?) {
        //微信支付状态
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    startPayResultActivity()
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    Handler().post { ToastUtils.show(getString(PayR.string.toast_pay_error)) }
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Handler().post { ToastUtils.show(getString(PayR.string.toast_weixin_pay_cancel)) }
                }
                else -> {}
            }
        }

    }

    override fun onResume() {
        super.onResume()
        mViewModel?.getBalance()
    }

    /**
     * Reacts only when the event data is the Int 1; other data, or null data, is ignored.
     */
    override fun onEvent(event: EventMessage?) {
        event ?: return
        when (event.type) {
            1048709 -> {
                event.data ?: return
                val flag = event.data as? Int
                if (event.data is Int && flag == 1) {
                    cprobeResultOperation()
                }
            }
        }
    }

    /**
     * Closes the page only when an entry has been stored (anything but the default -2) and
     * autoClosePage is 1, which is also its default when unset.
     */
    fun cprobeResultOperation() {
        val entryValue = SpHelper.file("ROUTER_HYBRID_CONST").getInt("entry", -2)
        val direction = SpHelper.file("ROUTER_HYBRID_CONST").getInt("autoClosePage", 1)
        if (entryValue != -2 && direction == 1) {
            universalJump()
            finish()
        }
    }

    override fun onPaySuccess() {
        startPayResultActivity()
    }

    override fun onPayFail(msg: String) {
        ToastUtils.show(getString(PayR.string.toast_alipay_pay_error))
    }

    override fun onPayCancel() {
        ToastUtils.show(getString(PayR.string.toast_pay_cancel))
    }

    /**
     * The back key is consumed by returning true, so the default back handling never runs for it.
     */
    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            universalJump()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * When an entry is stored, navigates to a hybrid route built from the stored entry and
     * direction values. The entry is then reset to -2 in every case, so later calls here and in
     * cprobeResultOperation do not route again.
     */
    fun universalJump() {
        if (SpHelper.file("ROUTER_HYBRID_CONST").getInt("entry", -2) != -2) {
            RouteNavigator.navigate(
                this,
                "app://app.example/view/in/probe/home?entry=" + SpHelper.file("ROUTER_HYBRID_CONST").
                    getInt("entry", 1) + "&requireLogin=1&direction="+SpHelper.file("ROUTER_HYBRID_CONST").getInt("direction",0)
            )
        }
        SpHelper.file("ROUTER_HYBRID_CONST").putInt("entry", -2)
    }

}
