/*
 * Fills BarchartActivity.jsonStr from the launching intent's "jsonStr" extra when Router injection
 * runs, and keeps the field's current value when the extras or that key are absent.
 */
package com.pririvex.web.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `BarchartActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = Router.getInstance().getService(SerializationService::class.java)
        val target = `object` as BarchartActivity
        target.jsonStr = target.intent.extras?.getString("jsonStr", target.jsonStr) ?: target.jsonStr
    }
}
