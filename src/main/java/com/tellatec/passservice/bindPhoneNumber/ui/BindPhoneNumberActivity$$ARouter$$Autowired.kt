/*
 * Fills the activity's wxOpenId from the launching Intent's "weiXinOpenid" extra when inject is
 * called. The field keeps its current value if there are no extras or that key is absent.
 */
package com.tellatec.passservice.bindPhoneNumber.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `BindPhoneNumberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than a BindPhoneNumberActivity.
        val t = target as BindPhoneNumberActivity
        t.wxOpenId =
            if (t.intent.extras == null) t.wxOpenId else t.intent.extras!!.getString("weiXinOpenid", t.wxOpenId)
    }
}
