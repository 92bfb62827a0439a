package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/** A bridge action: (isSync, callbackId, callbackFunction, params, page) -> synchronous answer. */
typealias FlowHandler = (Boolean, String, String, JSONObject?, JsCallback?) -> String?
