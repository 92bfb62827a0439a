/*
 * Fills the from and addressId fields of an AddressAddActivity from its intent extras; when the
 * extras or a key are missing, each field keeps its current value, so the defaults "1" and ""
 * survive.
 */
package com.tellatec.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `AddressAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
       serializationService = Router.getInstance().navigation(SerializationService::class.java)
        var substitute = `object` as AddressAddActivity

        substitute.from = substitute.intent.getExtras()?.getString("from", substitute.from) ?: substitute.from

        substitute.addressId = substitute.intent.getExtras()?.getString("addressId", substitute.addressId) ?: substitute.addressId

    }
}
