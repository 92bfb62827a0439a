/*
 * Injects the roleId field of UserInfoActivity from its launch intent. The router's
 * SerializationService is looked up first; roleId then takes the "roleId" string extra, or keeps
 * its current value when there are no extras or no such key.
 */
package com.tellatec.passservice.user.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().getService(
            SerializationService::class.java
        )
        val substitute = target as UserInfoActivity
        substitute.roleId = if (substitute.intent.extras == null) substitute.roleId else substitute.intent.extras!!.getString(
            "roleId",
            substitute.roleId
        )
    }
}
