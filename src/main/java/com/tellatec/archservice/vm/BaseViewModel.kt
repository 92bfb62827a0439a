/*
 * Base ViewModel whose subclasses set the two mutable LiveData fields, which the fragment observes
 * through their read-only aliases. launch and async start coroutines in viewModelScope, so they
 * are cancelled when the ViewModel is cleared. launch routes the block through NetLaunch.execute
 * with optional error and cancel handlers, and returns a Job that can be passed to cancelJob.
 */
package com.tellatec.archservice.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellatec.archservice.data.net.NetLaunch
import com.tellatec.uicomponent.view.LoadState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    //页面加载弹窗
    val _showDialog = MutableLiveData<Boolean>()
    /**
     * Same object as _showDialog, exposed with the read-only type.
     */
    val showDialog: LiveData<Boolean> = _showDialog

    //页面加载控制
    val _loadingState = MutableLiveData<LoadState>()
    val loadingState: LiveData<LoadState> = _loadingState

    /**
     * viewModelScope.launch
     */
    fun launch(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null
    ): Job {
        return viewModelScope.launch {
            // How errors and cancellation are handled is left to NetLaunch.execute.
            NetLaunch.execute(block, error, cancel)
        }
    }

    /**
     * viewModelScope.async
     */
    fun <T> async(
        block: suspend () -> T
    ): Deferred<T> {
        // No handler is attached, so a failure in block surfaces when the Deferred is awaited.
        return viewModelScope.async {
            block()
        }
    }

    fun start() {
        try {
            viewModelScope.launch {

            }
        } catch (e: Exception) {

        }
    }

    /**
     *  取消job
     */
    fun cancelJob(job: Job?) {
        // A null job does nothing.
        if (job == null) {
            return
        }
        // Only a job that is still running is cancelled; a finished or already cancelled job is
        // left as it is.
        if (job.isActive && !job.isCompleted && !job.isCancelled) {
            job.cancel()
        }
    }

}
