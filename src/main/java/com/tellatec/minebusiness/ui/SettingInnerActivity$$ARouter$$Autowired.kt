/*
 * Router injector for SettingInnerActivity: it copies the "title" string extra into the activity's
 * title, and keeps the current value when the intent has no extras or no such key.
 */
package com.tellatec.minebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `SettingInnerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = Router.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as SettingInnerActivity
        substitute.title =
            if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
    }
}
