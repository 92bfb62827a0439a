/*
 * Fills a NormalWebActivity's title and url fields from its intent extras, keeping a field's
 * current value when the intent has no extras or lacks that key.
 */
package com.tellatec.webservice.normal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

/**
 * Autowired for NormalWebActivity
 */
class `NormalWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            Router.getInstance().getService(SerializationService::class.java)
        // Throws ClassCastException if target is any other type.
        val substitute = target as NormalWebActivity
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras?.getString("title", substitute.title)
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras?.getString("url", substitute.url)
    }
}
