/*
 * Copies the wordId, trainId and isHomeJump intent extras into a ShareActivity's fields, keeping
 * each field's current value when its extra is missing, after first looking up a
 * SerializationService.
 */
package com.tellatec.minebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `ShareActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = Router.get().service(SerializationService::class.java)
    val target = `object` as ShareActivity
    // Two fallbacks: the getString default covers a missing key, and the elvis covers an intent
    // with no extras bundle at all.
    target.wordId =
        target.intent.extras?.getString("wordId", target.wordId) ?: target.wordId
    target.trainId =
        target.intent.extras?.getString("trainId", target.trainId) ?: target.trainId
    target.isHomeJump = target.intent.getBooleanExtra("isHomeJump", target.isHomeJump)
  }
}
