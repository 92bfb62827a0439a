/*
 * Shows the outcome of a recharge or payment by polling the order status until the order is paid
 * or the attempts run out. initView reads the routed arguments, shows a loading overlay and posts
 * orderInfoRunnable after one second. getPayResult asks the view model for the order status. The
 * two LiveData observers set up in initListener then either fill in the success view or post the
 * runnable again, and getPayResultCount caps how many times that happens. onDestroy removes any
 * pending runnable and, only if success was shown, dispatches an event carrying bizType.
 */
package com.tellatec.minebusiness.ui

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.app.helper.SpanHelper
import com.app.helper.ViewUtils
import com.app.helper.px2dpInt
import com.tellatec.minebusiness.databinding.ActivityPayResultBinding
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.pay.data.model.OrderInfoResponse
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import router.Router

/**
 * 支付结果
 */
@Route(path = "/mine/payresult")
class PayResultActivity : BaseVMActivity<MineViewModel>(), EventListener {
    private lateinit var binding: ActivityPayResultBinding

    /**
     * Filled in by inject in initView: 1 sets the recharge heading and 2 the payment heading. Any
     * other value, null included, keeps the layout's text and skips every bizType branch in
     * showPaySuccessUI.
     */
    @JvmField
    @Autowired(name = "key_biz_type")
    var bizType: Int? = 1

    /**
     * If no trade number was routed in, this stays empty, so getPayResult does nothing and the
     * loading overlay is never hidden.
     */
    @Autowired(name = "key_trade_no")
    @JvmField
    var orderId: String = ""

    // 订单状态查询次数，达到3次后重置并停止查询
    private var getPayResultCount = 0

    // 支付成功
    private var paySuccess = false

    override fun getLayout(): View {
        binding = ActivityPayResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }


    override fun initView() {
        // Must run before the when below, or bizType and orderId would still hold their defaults.
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        binding.commonHeader.tvTitle.text = "支付结果"
        when (bizType) {
            1 -> {
                binding.tvResultTop.text = "充值成功"
            }
            2 -> {
                binding.tvResultTop.text = "支付成功"
            }
        }
        initListener()
        // The overlay stays up until a paid reply or the attempt limit hides it.
        ViewUtils.show(binding.llPayLoading)
        // 拦截点击事件，不向下层传递
        binding.llPayLoading.setOnClickListener {

        }
        // The failure overlay also gets an empty listener so that taps don't reach the views
        // beneath it.
        binding.llPayFail.setOnClickListener {

        }
        // 延迟查询订单状态
        binding.commonHeader.postDelayed(orderInfoRunnable, 1000)
    }

    private fun getData() {
        val map = mutableMapOf<String, String>()
        mViewModel?.getPayResult(map)
    }

    /**
     * Each run performs at most one status query. While the order is unpaid or the query fails,
     * the orderInfoResult or orderInfoError observer re-posts this runnable, which keeps the
     * polling going.
     */
    private val orderInfoRunnable: Runnable = Runnable {
        getPayResult()
    }

    private fun getPayResult() {
        if (TextUtils.isEmpty(orderId).not()) {
            // Example: queries go out at about 1s, then 3s after each unpaid or failed reply, up
            // to 3 in total. The fourth run resets the count and shows the unpaid state, so
            // nothing re-posts it and polling stops. With an empty orderId, no query is ever sent.
            if (getPayResultCount < 3) {
                mViewModel?.getOrderStatus(orderId)
                getPayResultCount++
            } else {
                getPayResultCount = 0
                ViewUtils.hide(binding.llPayLoading)
                ViewUtils.show(binding.llPayFail)
            }
        }
    }

    private fun initListener() {
        binding.commonHeader.ivBack.setOnClickListener { finish() }
        binding.tvCommit.setOnClickListener { finish() }
        binding.tvCommitFail.setOnClickListener { finish() }
        mViewModel?.orderInfoResult?.observe(
            this,
            androidx.lifecycle.Observer<OrderInfoResponse> {
                // A paid reply posts nothing further, so polling ends here without resetting
                // getPayResultCount.
                if (it.isPay) {//支付成功
                    ViewUtils.hide(binding.llPayLoading)
                    ViewUtils.hide(binding.llPayFail)
                    showPaySuccessUI(it)
                } else {//支付中
                    // An unpaid reply (or a failed query, below) schedules another query; the
                    // attempt limit is enforced in getPayResult.
                    binding.commonHeader.postDelayed(orderInfoRunnable, 3000)
                }
            }
        )
        mViewModel?.orderInfoError?.observe(
            this,
            androidx.lifecycle.Observer<String> {
                // The error text is ignored, and each failure uses up one of the three attempts
                // just like an unpaid reply.
                binding.commonHeader.postDelayed(orderInfoRunnable, 3000)
            }
        )
    }

    /**
     * Sets paySuccess and fills in the amount line by bizType. Example: for type 2 with payMoney
     * "9.9", it shows "¥9.9" with the ¥ resized and hides tvWuXingShi. With an empty payMoney, it
     * shows payStone in bold instead. For type 1, the "+count" line appears only when
     * wuXingShiCount is non-empty.
     */
    private fun showPaySuccessUI(it: OrderInfoResponse) {
        paySuccess = true
        binding.llTop.visibility = View.VISIBLE
        when (bizType) {
            1 -> {
                if (TextUtils.isEmpty(it.wuXingShiCount).not()) {
                    binding.tvCharge.text = SpanHelper
                        .boldSpan("+${it.wuXingShiCount}", it.wuXingShiCount.toString())
                    ViewUtils.show(binding.tvWuXingShi)
                }
            }
            2 -> {
                binding.tvResultTop.text = "支付成功"
                if (TextUtils.isEmpty(it.payMoney)) {
                    binding.tvCharge.text = SpanHelper.boldSpan(
                        it.payStone.toString(),
                        it.payStone.toString()
                    )
                    ViewUtils.show(binding.tvWuXingShi)
                } else {
                    binding.tvCharge.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.tvCharge.text = SpanHelper
                        .sizeSpan("¥${it.payMoney}", "¥", px2dpInt(12f))
                    ViewUtils.hide(binding.tvWuXingShi)
                }
            }
        }

        binding.tvOrderName.text = "订单名称：${it.orderName}"
        binding.tvOrderNumber.text = "订单编号：${it.orderNo}"
        binding.tvPayTime.text = "支付时间：${it.orderPayTime}"
        // Only recharges (type 1) show the paid amount row, and type 2 hides it.
        when (bizType) {
            1 -> {
                ViewUtils.show(binding.tvPayPrice)
                binding.tvPayPrice.text = "支付金额：￥ ${it.payMoney}"
            }
            2 -> {
                ViewUtils.hide(binding.tvPayPrice)
            }
        }
        binding.tvPayWay.text = "支付方式：${it.channelName}"
    }

    override fun onDestroy() {
        // The event goes out only after a paid reply was rendered, and an unpaid or failed result
        // sends nothing.
        if (paySuccess) {
            EventDispatcher.getInstance().dispatch(EventMessage(1048709, bizType))
        }
        // Drops any poll still queued on the header view so the runnable can't touch the binding
        // after the screen is gone.
        binding.commonHeader.removeCallbacks(orderInfoRunnable)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
    }

}
