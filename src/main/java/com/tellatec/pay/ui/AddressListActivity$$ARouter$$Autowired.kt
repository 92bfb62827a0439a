/*
 * Fills AddressListActivity's addressId from the launching intent's extras when ARouter injects.
 * The current value is kept when the extras or the key are absent, or when the key maps to null.
 */
package com.tellatec.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `AddressListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException when any other object is passed in.
        val substitute = `object` as AddressListActivity

        substitute.addressId = substitute.intent.getExtras()?.getString("addressId", substitute.addressId) ?: substitute.addressId
    }
}
