/*
 * Copies the "course_type_id" string extra from a CourseListActivity's intent into courseTypeId,
 * keeping the current value when the intent has no extras or the extra is null.
 */
package com.tellatec.homebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `CourseListActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
      Router.getInstance().getService(SerializationService::class.java)
    // Any target that is not a CourseListActivity makes this cast throw ClassCastException.
    val substitute = target as CourseListActivity
    substitute.courseTypeId = if (substitute.intent.extras == null) substitute.courseTypeId
    else (substitute.intent.extras!!.getString("course_type_id", substitute.courseTypeId) ?: substitute.courseTypeId)
  }
}
