/*
 * Copies the "type" argument into a FeedbackFragment's type field and looks up a
 * SerializationService through Router before doing so.
 */
package com.tellatec.minebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `FeedbackFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The target must be a FeedbackFragment with a non-null arguments bundle; if "type" is
        // absent, the field keeps its current value.
        val substitute = `object` as FeedbackFragment
        //Annotation autowired below
        substitute.type = substitute.arguments!!.getInt("type", substitute.type)
    }
}
