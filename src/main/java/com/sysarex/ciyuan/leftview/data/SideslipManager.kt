/*
 * Loads the sideslip list through SideslipRepo in a global coroutine and passes its content to the
 * callback on the main thread; a DException shows its message as a toast.
 */
package com.sysarex.ciyuan.leftview.data

import com.tellatec.archservice.data.net.DException
import com.sysarex.ciyuan.leftview.data.model.LeftViewBean
import com.sysarex.ciyuan.leftview.data.repo.SideslipRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ToastUtils

object SideslipManager {


    fun getSideslipData(callback: (list: List<LeftViewBean>) -> Unit) {
        GlobalScope.launch {
            try {
                val list = SideslipRepo.getHomeData(mutableMapOf())
                withContext(Dispatchers.Main) {
                    // The callback runs only when both the response and its content are non-null;
                    // otherwise nothing is delivered.
                    list?.content?.let(callback::invoke)
                }
            } catch (exception: Exception) {
                // Other exceptions are caught without any toast, and the callback is not invoked.
                if (exception is DException) {
                    ToastUtils.show(exception.msg)
                }
            }
        }
    }

}
