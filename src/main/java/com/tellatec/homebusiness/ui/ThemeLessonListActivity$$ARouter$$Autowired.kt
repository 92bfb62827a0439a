/*
 * Copies the theme_id and theme_name string extras from a ThemeLessonListActivity's launch intent
 * into its fields. Each field keeps its current value when there are no extras or its key is
 * missing.
 */
package com.tellatec.homebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `ThemeLessonListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.instance().getService(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as ThemeLessonListActivity
        substitute.themeId = (if (substitute.intent.extras == null) substitute.themeId else substitute.intent.extras!!.getString("theme_id", substitute.themeId))
        substitute.themeName = (if (substitute.intent.extras == null) substitute.themeName else substitute.intent.extras!!.getString("theme_name", substitute.themeName))
    }
}
