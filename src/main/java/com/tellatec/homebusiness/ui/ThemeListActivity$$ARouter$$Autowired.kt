/*
 * Copies the launching intent's "word_id" extra into ThemeListActivity's wordId when
 * ThemeListActivity calls ARouter's inject, and also looks up ARouter's SerializationService.
 */
package com.tellatec.homebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ThemeListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService ?= null

    override public fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ThemeListActivity
        // If the intent has no extras bundle, or the bundle has no "word_id" entry, wordId keeps
        // the value it already had.
        substitute.wordId = substitute.intent.extras?.getString("word_id", substitute.wordId) ?: substitute.wordId
    }
}
