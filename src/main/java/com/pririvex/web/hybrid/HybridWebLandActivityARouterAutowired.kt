/*
 * Reads a HybridWebLandActivity's intent extras into its @Autowired fields, each with the field's
 * existing value as the fallback, so missing extras leave the initializers untouched. A target of
 * any other type makes the cast throw ClassCastException.
 */
package com.pririvex.web.hybrid

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

// Generated code. Do not modify!
class `HybridWebLandActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = Router.getInstance().navigation(SerializationService::class.java!!)
    val substitute = target as HybridWebLandActivity
    // When the intent has no extras the string fields keep their values; Bundle.getString also
    // returns the fallback for a null mapping.
    substitute.title = if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
    substitute.webUrl = if (null == substitute.intent.extras) substitute.webUrl else substitute.intent.extras!!.getString("url", substitute.webUrl)
    // A missing or non-Int extra gives the fallback, so an absent needRefresh stays 0 and an
    // absent nextEntry stays -10.
    substitute.needRefresh = substitute.intent.getIntExtra("needRefresh", substitute.needRefresh)
    substitute.showNav = substitute.intent.getIntExtra("showNav", substitute.showNav)
    substitute.entry = substitute.intent.getIntExtra("entry", substitute.entry)
    substitute.data = if (null == substitute.intent.extras) substitute.data else substitute.intent.extras!!.getString("data", substitute.data)
    substitute.userScheduleDetailId = substitute.intent.getIntExtra("userScheduleDetailId", substitute.userScheduleDetailId)
    substitute.direction = substitute.intent.getIntExtra("direction", substitute.direction)
    substitute.nextEntry = substitute.intent.getIntExtra("nextEntry", substitute.nextEntry)
  }
}
