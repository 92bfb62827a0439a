/*
 * Copies the sku id from a CheckoutActivity's intent extras into its skuId field when ARouter
 * injects the activity; with no extras or no value under KEY_SKU_ID, the field keeps its current
 * value.
 */
package com.tellatec.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckoutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CheckoutActivity

    substitute.skuId =
            substitute.intent.extras?.getString(CheckoutActivity.KEY_SKU_ID, substitute.skuId) ?: substitute.skuId
  }
}
