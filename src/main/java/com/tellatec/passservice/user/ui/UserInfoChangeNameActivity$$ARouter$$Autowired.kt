/*
 * Copies the changeType, roleId and currentName intent extras into UserInfoChangeNameActivity's
 * fields when the router injects it. Each lookup passes the field's current value as the default,
 * so a missing extra, or no extras bundle at all, leaves that field as declared.
 */
package com.tellatec.passservice.user.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

/**
 * Injects the intent extras marked with @Autowired into UserInfoChangeNameActivity.
 */
class `UserInfoChangeNameActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = Router.getInstance().navigation(SerializationService::class.java)
    val substitute = target as UserInfoChangeNameActivity
    substitute.modifyType = substitute.intent.extras?.getString("changeType", substitute.modifyType) ?: substitute.modifyType
    substitute.roleId = substitute.intent.extras?.getString("roleId", substitute.roleId) ?: substitute.roleId
    substitute.currentName = substitute.intent.extras?.getString("currentName", substitute.currentName) ?: substitute.currentName
  }
}
