/*
 * Creates a ViewModel of the class a subclass supplies and mirrors two of its LiveData streams
 * onto the screen: a LoadState picks which StateLayout view wraps the target view, and a Boolean
 * shows or hides a modal loading dialog. initViewBefore builds the ViewModel and subscribes with
 * viewLifecycleOwner, so the view must exist by then. initViewAfter builds the StateLayout, and
 * state updates that arrive before it exists are ignored because stateLayout is still null. The
 * retry and loginGuide lambdas are handed to StateLayout, and retry checks connectivity before
 * calling reloading.
 */
package com.tellatec.archservice.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tellatec.archservice.R
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.uicomponent.view.LoadState
import com.tellatec.uicomponent.view.LoadingDialog
import com.tellatec.uicomponent.view.StateLayout
import utils.NetworkUtils
import utils.ToastUtils
import android.view.View

/**
 * VM 封装
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {

    //弹窗
    val loadingDialog: LoadingDialog by lazy {
        // Created on first show or dismiss, so the fragment must be attached to an activity at
        // that moment.
        LoadingDialog(activity!!)
    }

    /**
     * Null until initViewBefore runs; ViewModelProvider(this) scopes it to the fragment, so the
     * same instance survives view recreation.
     */
    var mViewModel: VM? = null

    /**
     * 页面各状态切换
     */
    var stateLayout: StateLayout? = null

    /**
     * view 状态加载布局
     */
    abstract fun getTargetView(): View?

    /**
     * viewModel 的类
     */
    abstract fun getVMClass(): Class<VM>

    /**
     * 登录引导处理
     */
    var loginGuide: (v: View) -> Unit = {
        goLogin()
    }

    /**
     * 重新加载
     */
    abstract fun reloading()

    /**
     * 弹窗劝阻继续下个操作
     */
    open fun refuseHandlerNext() {}

    /**
     * 弹窗同意继续下个操作
     */
    open fun agreeHandlerNext() {}

    /**
     * 去登陆
     */
    open fun goLogin() {

    }

    /**
     * 重试
     */
    var retry: (v: View) -> Unit = {
        //判断网络状态
        if (!NetworkUtils.isConnected()) {
            // When offline, only a toast appears and reloading is not called.
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reloading()
        }
    }

    override fun initViewBefore() {
        mViewModel = ViewModelProvider(this).get(getVMClass())
        // Because viewLifecycleOwner is used, these subscriptions end when the view is destroyed
        // and are added again on the next initViewBefore.
        mViewModel?.loadingState?.observe(viewLifecycleOwner, loadingStateObserver)
        mViewModel?.showDialog?.observe(viewLifecycleOwner, loadingDialogObserver)
    }

    /**
     * Lazy, so the same observer instance is reused each time the view is recreated.
     */
    private val loadingDialogObserver by lazy {
        Observer<Boolean> {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    private val loadingStateObserver by lazy {
        Observer<LoadState> {
            // A null value falls through to else, so the content view is shown; with no
            // stateLayout the update is ignored.
            when (it) {
                LoadState.EMPTY -> stateLayout?.showEmpty()
                LoadState.LOADING -> stateLayout?.showLoading()
                LoadState.NET_ERROR -> stateLayout?.showError()
                LoadState.CONTENT -> stateLayout?.showContent()
                LoadState.LOGIN_VIEW -> stateLayout?.showLogin()
                else -> stateLayout?.showContent()
            }
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the fragment's view.
        dismissLoadingDialog()
        super.onDestroyView()
    }

    private fun initStateLayout() {
        // getTargetView is called twice, so it should return the same view both times; when it
        // returns null, no state layout is built.
        if (getTargetView() != null) {
            stateLayout = StateLayout(activity!!).config(
                retry = retry,
                loginGuide = loginGuide
            ).wrap(getTargetView())
        }
    }

    private fun showLoadingDialog() {
        // Does not show the dialog if it is already showing or the activity is finishing.
        if (!loadingDialog.isShowing && !(activity?.isFinishing!!)) {
            loadingDialog.show()
        }
    }

    override fun initViewAfter() {
        initStateLayout()
    }

}
