/*
 * Hands NetLaunch.launch the picIo work and a picError handler for any Exception, both using the
 * same callback id.
 */
package com.pririvex.web.fragment

import com.tellatec.archservice.data.net.NetLaunch
import jsbridge.JsCallback

internal suspend fun HybridWebFragment.launchPicHandling(
    comFlow: JsCallback?,
    id: String,
    imgFilePath: String?
) = NetLaunch.launch(
    { picIo(comFlow,id, imgFilePath) },
    { e: Exception -> picError(e, id) }
)
