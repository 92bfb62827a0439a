/*
 * Copies launch arguments from a HybridWebFragment's bundle into its fields when ARouter injection
 * runs. inject first fetches a SerializationService into the field, then casts the target and
 * reads each key into the matching field.
 */
package com.pririvex.web.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

// ARouter finds this injector at runtime by its class name.
class `HybridWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any target other than HybridWebFragment, and each
        // arguments!! below throws if the fragment was created without a bundle.
        val substitute = target as HybridWebFragment
        // Each getter falls back to the field's current value, so a missing key leaves that field
        // unchanged; for example, with no "url" key, webUrl keeps what it held before.
        substitute.title =
            substitute.arguments!!.getString("title", substitute.title)
        substitute.webUrl =
            substitute.arguments!!.getString("url", substitute.webUrl)
        substitute.needRefresh =
            substitute.arguments!!.getInt("needRefresh", substitute.needRefresh)
        substitute.showNav =
            substitute.arguments!!.getInt("showNav", substitute.showNav)
        substitute.entry =
            substitute.arguments!!.getInt("entry", substitute.entry)
        substitute.userScheduleDetailId =
            substitute.arguments!!.getInt("userScheduleDetailId", substitute.userScheduleDetailId)
        substitute.data =
            substitute.arguments!!.getString("data", substitute.data)
        substitute.direction =
            substitute.arguments!!.getInt("direction", substitute.direction)
        substitute.nextEntry =
            substitute.arguments!!.getInt("nextEntry", substitute.nextEntry)
    }
}
