/*
 * Passes the picture path to hybridWebFragmentUtil.ifPicHasMan, using an empty string when the
 * path is null.
 */
package com.pririvex.web.fragment

import jsbridge.JsCallback

internal suspend fun HybridWebFragment.picSend(
    comFlow: JsCallback?,
    id: String,
    imgFilePath: String?
) = hybridWebFragmentUtil.ifPicHasMan(comFlow, id, imgFilePath ?: "")
