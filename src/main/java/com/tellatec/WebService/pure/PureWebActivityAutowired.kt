/*
 * Fills PureWebActivity.url from the "url" intent extra. The current value is kept when the intent
 * has no extras or no such key.
 */
package com.tellatec.webservice.pure

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `PureWebActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PureWebActivity
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString("url", substitute.url)
    }
}
