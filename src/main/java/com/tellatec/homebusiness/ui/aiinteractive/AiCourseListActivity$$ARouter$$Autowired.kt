/*
 * Copies the "theme_id" and "theme_name" extras of the launching intent into an
 * AiCourseListActivity's fields when that activity calls Router.getInstance().inject(this) from
 * its initView.
 */
package com.tellatec.homebusiness.ui.aiinteractive

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `AiCourseListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = Router.getInstance().getService(SerializationService::class.java)
        val substitute = target as AiCourseListActivity
        // With no extras bundle the field keeps its value; if the bundle lacks the key, getString
        // falls back to that current value.
        substitute.themeId = if (substitute.intent.extras == null) substitute.themeId else substitute.intent.extras!!.getString("theme_id", substitute.themeId)
        substitute.themeName = if (substitute.intent.extras == null) substitute.themeName else substitute.intent.extras!!.getString("theme_name", substitute.themeName)
    }
}
