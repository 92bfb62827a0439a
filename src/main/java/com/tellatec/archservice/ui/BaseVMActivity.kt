/*
 * Activity base that binds a view model of type VM and mirrors its loadingState on a StateLayout
 * wrapped around a view the subclass chooses. Creation runs through BaseActivity, so onCreateAfter
 * builds the StateLayout first and initViewModel then obtains the view model and starts observing.
 * Each LoadState value switches the layout to loading, error, login, empty or content. Taps on the
 * error and login screens call retry and loginGuide, which by default lead to reloading and
 * goLogin.
 */
package com.tellatec.archservice.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tellatec.archservice.R
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.uicomponent.view.LoadState
import com.tellatec.uicomponent.view.StateLayout
import utils.NetworkUtils
import utils.ToastUtils

abstract class BaseVMActivity<VM:BaseViewModel>:BaseActivity(){

    var stateLayout: StateLayout? = null
    var mViewModel: VM? = null
    abstract fun getVMClass():Class<VM>

    abstract override fun getLayout(): Any?

    abstract override fun initView()

    override fun initViewModel() {
        // Scoping ViewModelProvider to this activity returns the same instance after a
        // configuration-change recreation. The observer is tied to this activity's lifecycle, so
        // it only receives states while started and is removed on destroy.
        mViewModel = ViewModelProvider(this).get(getVMClass())
        mViewModel?.loadingState?.observe(this, loadingStateObserver)
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        initStateLayout()
    }
    /**
     *  获取目标设置StateLayout的view
     */
    open fun getTargetView(): View? {
        return null
    }
    /**
     * 初始化StateLayout
     */
    private fun initStateLayout() {
        // If getTargetView returns null, no StateLayout exists and every state change is ignored.
        // The retry and loginGuide values are read here, so replacing them afterwards does not
        // reach the layout.
        if (getTargetView() != null) {
            stateLayout = StateLayout(this)
                .config(retry = retry, loginGuide = loginGuide)
                .wrap(getTargetView())
        }
    }
    /**
     * 默认网络异常图点击事件，若需要自定义则替换retry
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils.isConnected()) {
            // Offline taps only show a toast; reloading runs only when NetworkUtils reports a
            // connection.
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reloading()
        }
    }

    /**
     * 默认登录图点击事件，若需要自定义则替换loginGuide
     */
    var loginGuide: (View) -> Unit = {
        goLogin()
    }

    /**
     * 状态变化观察
     */
    private val loadingStateObserver: Observer<LoadState> by lazy {
        // Created on first use in initViewModel. Any LoadState other than the four listed falls
        // back to showing content, the same as CONTENT.
        Observer<LoadState> {
            it.let {
                "it = ${it}"
                when(it){
                    LoadState.LOADING -> stateLayout?.showLoading()
                    LoadState.NET_ERROR -> stateLayout?.showError()
                    LoadState.LOGIN_VIEW ->stateLayout?.showLogin()
                    LoadState.EMPTY -> stateLayout?.showEmpty()
                    LoadState.CONTENT -> stateLayout?.showContent()
                    else -> stateLayout?.showContent()
                }
            }
        }
    }

    /**
     * 去登录
     */
    open fun goLogin() {
    }

    /**
     * 重新加载
     */
    open fun reloading() {
    }

}
