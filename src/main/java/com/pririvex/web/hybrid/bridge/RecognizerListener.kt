/*
 * Receives speech recognizer events for a HybridWebFragment callback. Errors and partial results
 * are only logged. Recording events mark the fragment as loaded and store the realtime flag in
 * MediaBridge, both on the UI thread. The final result is injected into the page.
 */
package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.listener.RecordMode
import jsbridge.JsCallback
import speech.SpeechHelper

class RecognizerListener(private val label: String?, private val callback: JsCallback?) :
    SpeechHelper.Listener {
    override fun onError(errorCode: String?) {
        println("~~~录音失败~~$errorCode")
    }

    override fun onResultSecond(result: String?) {
        println("~~~录音结果2~~" + result + "~~~" + Thread.currentThread())
    }

    override fun onResultFirst(result: String?) {
        println("~~~录音结果1~~" + result + "~~~" + Thread.currentThread())
    }

    /**
     * Both updates are posted to the UI thread. The first is dropped if the fragment has no
     * activity, while requireActivity makes the second throw in that case.
     */
    override fun onRecording(realTime: Boolean) {
        val activity = (callback as HybridWebFragment).activity
        activity?.runOnUiThread(Runnable { markRecordLoaded(callback) })
        println("~~~录音中~~$realTime")
        (callback as HybridWebFragment).requireActivity()
            .runOnUiThread { updateRecordingState(realTime) }
    }

    override fun onSuccess(result: String?) {
        println("$label~~~录音完全结束结果~~" + result + "~~~" + (callback as HybridWebFragment).recordMode)
        // Text is injected only in END record mode with a non-empty result. Example: view id 3 and
        // result hi give window["onUserInputText_3"]("hi").
        if ((callback as HybridWebFragment).recordMode == RecordMode.END && !TextUtils.isEmpty(
                result
            )
        ) {
            // The recognized text is passed as a quoted JS string literal
            val text =
                "window[\"onUserInputText_" + (callback as HybridWebFragment).showUserInputViewId + "\"](" + JSON.toJSONString(result) + ")"
            (callback as HybridWebFragment).window(text, null)
        }
    }

    companion object {
        private fun markRecordLoaded(callback: JsCallback?) {
            (callback as HybridWebFragment).setRecordLoaded()
        }

        /**
         * Stores the realtime flag from onRecording in MediaBridge.speechEnabled.
         */
        private fun updateRecordingState(realTime: Boolean) {
            MediaBridge.speechEnabled = realTime
            // The flag is read back here; its value is not used.
            MediaBridge.speechEnabled
        }
    }
}
