/*
 * Copies the fromType extra from the launching Intent into CreateCloneActivity when the router
 * injects it.
 */
package com.tellatec.minebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `CreateCloneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.instance().getService(SerializationService::class.java)
        val substitute = target as CreateCloneActivity
        // A missing extra keeps the field's current value, which is 1 by default.
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
    }
}
