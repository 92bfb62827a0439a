/*
 * Copies launch arguments from the target VideoPlayerActivity's intent into its fields, using the
 * same keys as its @Autowired annotations. Each field's current value is passed as the default, so
 * a missing extra leaves the field as it was. The string reads also fall back when the intent has
 * no extras bundle at all.
 */
package com.tellatec.studybusiness.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `VideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The cast throws ClassCastException if inject is given any other object.
		val substitute = target as VideoPlayerActivity
		substitute.play_url = substitute.intent.extras?.getString("url", substitute.play_url) ?: substitute.play_url
		substitute.play_file_id = substitute.intent.extras?.getString("fileId", substitute.play_file_id) ?: substitute.play_file_id
		substitute.play_sign = substitute.intent.extras?.getString("sign", substitute.play_sign) ?: substitute.play_sign
		substitute.play_app_id = substitute.intent.extras?.getString("appId", substitute.play_app_id) ?: substitute.play_app_id
		substitute.isReportProgress = substitute.intent.getBooleanExtra("progressReport", substitute.isReportProgress)
		substitute.progress = substitute.intent.getIntExtra("progress", substitute.progress)
		substitute.course_id = substitute.intent.getIntExtra("courseId", substitute.course_id)
	}
}
