/*
 * Opens the system chooser for any openable file and stores the callback id and function name in
 * FileBridge, so the later activity result can answer the page. If launching throws, for example
 * because comFlow is not a HybridWebFragment, the page gets "1" with empty data at once.
 */
package com.pririvex.web.hybrid.bridge

import android.content.Intent
import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

internal val OpenFilePickerAction:(Boolean, String, String, JSONObject?, JsCallback?) -> String
    get() = { _, callbackId, callbackFunction, _, comFlow ->
        try {
            //选择文件
            FileBridge.filePath = callbackId
            // These fields hold the callback id and function name, not paths, despite their names.
            FileBridge.folderPath = callbackFunction
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*" //设置类型，这里设置任意类型，任意后缀的可以这样写。
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            (comFlow as HybridWebFragment).requireActivity().startActivityForResult(Intent.createChooser(intent, "选择文件"), 0x800046)
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (comFlow != null) {
                comFlow.onJsCallback(callbackId, "1", callbackFunction, "")
            }
        }


        ""
    }
