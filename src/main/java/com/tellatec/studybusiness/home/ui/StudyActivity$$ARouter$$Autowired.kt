package com.tellatec.studybusiness.home.ui

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name
class `StudyActivity$$ARouter$$Autowired` : ISyringe {
	override fun inject(target: Any) {
		val substitute = target as StudyActivity
		// A missing extra keeps the declared default.
		substitute.lessonId = substitute.intent.extras?.getString("lessonId", substitute.lessonId) ?: substitute.lessonId
	}
}
