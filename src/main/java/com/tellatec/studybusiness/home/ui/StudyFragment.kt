/*
 * Hosts a fragment backed by StudyViewModel that listens on the shared EventDispatcher for three
 * event codes. initViews registers the fragment for each code and onDestroy unregisters the same
 * three, so the two lists must be kept matching. Events arrive in onEvent, where code 1048722 runs
 * getData, the same path that reloading takes. goLogin hands the hosting activity to the login
 * service.
 */
package com.tellatec.studybusiness.home.ui

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import event.EventListener
import event.EventMessage
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.manager.AppServiceManager
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.vm.StudyViewModel
import component.event.EventDispatcher
import util.Logger

class StudyFragment: BaseVMFragment<StudyViewModel>(), EventListener {

    val TAG = "StudyFragment"

    override fun reloading() {
        getData()
    }

    override fun goLogin() {
        // activity is null once the fragment is detached, and login is then skipped.
        activity?.let {
            AppServiceManager.loginService.login(it)
        }
    }

    override fun getVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun getLayout(): Int {
        return R.layout.fragment_study_center
    }

    override fun getTargetView(): View? {
        return null
    }

    /**
     * Marked for API 29 and above, so lint requires callers of initViews to be on Q or later.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initViews(view: View) {
        Logger.e("-----学习页----初始化----initViews")
        // Each code is registered separately, and each needs its own unregister call in onDestroy.
        EventDispatcher.getInstance().register(5242881, this);
        EventDispatcher.getInstance().register(5242884, this);
        EventDispatcher.getInstance().register(1048722, this);
        initListener()
    }

    private fun initListener() {
    }

    private fun getData() {
        mapOf("key" to "value")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregistering in onDestroy rather than in a view callback keeps the listener active for the
     * fragment's whole life, including while hidden.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(5242881, this);
        EventDispatcher.getInstance().unregister(5242884, this);
        EventDispatcher.getInstance().unregister(1048722, this);
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onEvent(message: EventMessage?) {
        // A null message gives a null code, which matches no branch.
        val code = message?.code
        when(code) {
            5242881 -> {
            }
            1048722 -> getData()
        }
    }
}
