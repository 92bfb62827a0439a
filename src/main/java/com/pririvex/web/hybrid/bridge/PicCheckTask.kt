/*
 * Each timer run hops from the timer thread to the activity's UI thread and asks the fragment's
 * ifPicHasMan to check the picture for id and quality. A run does nothing when the activity is
 * null, and the cast throws when the callback is not a HybridWebFragment.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.pririvex.web.fragment.HybridWebFragment
import java.util.TimerTask

// 定时执行检测人脸的方法
class PicCheckTask(private val callback: JsCallback?, private val id: String, private val quality: String) :
    TimerTask() {
    override fun run() {
        (callback as HybridWebFragment).activity?.runOnUiThread { checkPicOnUiThread(callback, id, quality) }
    }

    companion object {
        fun checkPicOnUiThread(callback: JsCallback?, id: String, quality: String) {
            (callback as HybridWebFragment).ifPicHasMan(callback, id, quality)
        }
    }
}
