/*
 * Forwards speech-recognition events from the ASR engine to the page in the callback fragment.
 * Errors, interim results and stable results are JSON-encoded, put into a script string, and
 * passed to the fragment's window method. Changes in recording state are posted to the UI thread
 * and stored in the shared MediaBridge.speechEnabled flag.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSON
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback
import speech.AsrEngine

/**
 * Each event except onSuccess casts callback to HybridWebFragment, so any other JsCallback throws
 * ClassCastException; updateFlag is only printed.
 */
class RealTimeRecordListener(private val callback: JsCallback, private val updateFlag : String): AsrEngine.Listener {

    override fun onRecording(recording: Boolean) {
        //正在录音
        println("~~~录音中~~${recording}")
        (callback as HybridWebFragment).requireActivity().runOnUiThread {
            updateRecordingState(recording)
        }
    }

    override fun onError(msg: String) {
        //录音错误
        println("~~~录音失败~~${msg}")
        // JSON.toJSONString quotes and escapes the message, so quotes inside it still form one
        // string literal in the script.
        val jsonData = "window:onRecorderError(${JSON.toJSONString(msg)});"
        (callback as HybridWebFragment).window(jsonData, null)
    }

    override fun onResultStable(result: String) {
        //稳定的识别结果
        println("~~~录音结果2~~${result}~~~${Thread.currentThread()}")
        val jsonData = "window:onRecorderResultStable(${JSON.toJSONString(result)});"
        (callback as HybridWebFragment).window(jsonData, null)
    }

    override fun onResultChange(result: String) {
        //临时识别结果
        println("~~~录音结果1~~${result}~~~${Thread.currentThread()}")
        val jsonData = "window:onRecorderResultChange(${JSON.toJSONString(result)});"
        (callback as HybridWebFragment).window(jsonData, null)
    }

    override fun onSuccess(tex: String) {
        //录音完全结束时的结果
        println("$updateFlag~~~录音完全结束时的结果~~${tex}")

    }

    companion object {
        // 更新录音状态
        private fun updateRecordingState(recording: Boolean) {
            MediaBridge.speechEnabled = recording

            if (MediaBridge.speechEnabled) {
            } else {
            }
        }
    }
}
