/*
 * Copies routed Intent values into a HybridWebActivity's fields. Each field keeps its current
 * value when its key is absent, so the defaults declared in the activity survive. Title and url
 * are read only when extras exist. The other four are read with the activity's values as defaults.
 */
package com.tellatec.webservice.hybrid

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `HybridWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().getService(SerializationService::class.java)
        val substitute = `object` as HybridWebActivity
        substitute.title = if (null ==  substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)

        substitute.webUrl = if (null ==  substitute.intent.extras) substitute.webUrl else substitute.intent.extras!!.getString("url", substitute.webUrl)

        substitute.needRefresh = substitute.intent.getIntExtra("needRefresh", substitute.needRefresh)

        substitute.isHideTopBar = substitute.intent.getBooleanExtra("isHideTopBar", substitute.isHideTopBar)

        substitute.isShowInputBox = substitute.intent.getBooleanExtra("isShowInputBox", substitute.isShowInputBox)

        // The Intent key "isVerticalScreen" fills the field isShowVerticalScreen.
        substitute.isShowVerticalScreen = substitute.intent.getBooleanExtra("isVerticalScreen", substitute.isShowVerticalScreen)
    }
}
