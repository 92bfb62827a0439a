/*
 * Fills an AddChildListActivity's type and tempToken from its launching intent's extras, keeping
 * each field's current value when a value is missing.
 */
package com.tellatec.minebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

/**
 * Copies the route extras into AddChildListActivity's fields.
 */
class `AddChildListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.instance().getService(SerializationService::class.java)
        val substitute = target as AddChildListActivity
        // With no "type" extra, getString returns the passed default, so type keeps its value; the
        // elvis covers a null extras bundle.
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
        substitute.tempToken = substitute.intent.extras?.getString("/addchildlist/params", substitute.tempToken)
            ?: substitute.tempToken
    }
}
