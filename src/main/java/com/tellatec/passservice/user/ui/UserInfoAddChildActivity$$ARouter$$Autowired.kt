/*
 * Copies the "isFirstGuide" and "tempToken" launch extras into the matching fields of a
 * UserInfoAddChildActivity when the router injects it. A field keeps its current value when the
 * intent has no extras bundle, and Bundle.getString also falls back to it when the key is absent.
 */
package com.tellatec.passservice.user.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `UserInfoAddChildActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().getService(
            SerializationService::class.java
        )
        @Suppress("NAME_SHADOWING") val target = target as UserInfoAddChildActivity
        target.isFirstGuide = if (null == target.intent.extras) target.isFirstGuide else target.intent.extras!!
            .getString("isFirstGuide", target.isFirstGuide)
        target.globalTempToken = if (null == target.intent.extras) target.globalTempToken else target.intent.extras!!
            .getString("tempToken", target.globalTempToken)
    }
}
