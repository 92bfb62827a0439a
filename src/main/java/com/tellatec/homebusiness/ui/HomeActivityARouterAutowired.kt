/*
 * Copies the "word_id" string extra from a HomeActivity's intent into wordId, keeping the current
 * value when the intent has no extras or the extra is null.
 */
package com.tellatec.homebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `HomeActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
      Router.getInstance().getService(SerializationService::class.java)
    // Any target that is not a HomeActivity makes this cast throw ClassCastException.
    val substitute = target as HomeActivity
    substitute.wordId = if (substitute.intent.extras == null) substitute.wordId else
        (substitute.intent.extras!!.getString("word_id", substitute.wordId) ?: substitute.wordId)
  }
}
