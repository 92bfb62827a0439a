/*
 * Fills a PayResultActivity's bizType and orderId from its launching intent, falling back to the
 * current field values.
 */
package com.tellatec.minebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

/**
 * Copies the route extras into PayResultActivity's fields.
 */
class `PayResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayResultActivity
        // The default is bizType, or 1 when bizType is null: no key_biz_type extra and a null
        // bizType give 1.
        substitute.bizType = substitute.intent.getIntExtra("key_biz_type", substitute.bizType ?: 1)
        substitute.orderId =
            substitute.intent.extras?.getString("key_trade_no", substitute.orderId) ?: substitute.orderId
    }
}
