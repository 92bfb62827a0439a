/*
 * Fills a CprobeVideoPlayerActivity's string fields from its intent extras, one key per field.
 */
package com.pririvex.web.hybrid.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `CprobeVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // Any target other than a CprobeVideoPlayerActivity fails this cast with
        // ClassCastException.
        val substitute = target as CprobeVideoPlayerActivity
        // The field's current value serves both as the getString default and as the elvis
        // fallback, so a missing bundle, a missing key or a null value all leave it unchanged; for
        // example, with no "id" extra, id keeps its default "".
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.fileId = substitute.intent.extras?.getString("fileId", substitute.fileId) ?: substitute.fileId
        substitute.appId = substitute.intent.extras?.getString("appId", substitute.appId) ?: substitute.appId
        substitute.sign = substitute.intent.extras?.getString("sign", substitute.sign) ?: substitute.sign
        substitute.playUrl = substitute.intent.extras?.getString("playUrl", substitute.playUrl) ?: substitute.playUrl
        substitute.watermarkTip = substitute.intent.extras?.getString("watermarkTip", substitute.watermarkTip) ?: substitute.watermarkTip
        substitute.autoClose = substitute.intent.extras?.getString("autoClose", substitute.autoClose) ?: substitute.autoClose
    }
}
