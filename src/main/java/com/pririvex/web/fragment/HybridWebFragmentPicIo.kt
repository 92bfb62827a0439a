/*
 * Runs picSend on Dispatchers.IO through withContext, suspending the caller until it finishes and
 * returning its result.
 */
package com.pririvex.web.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jsbridge.JsCallback

internal suspend fun HybridWebFragment.picIo(
    comFlow: JsCallback?,
    id: String,
    imgFilePath: String?
) = withContext(Dispatchers.IO) { picSend(comFlow, id, imgFilePath) }
