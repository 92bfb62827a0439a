/*
 * Base fragment that applies landscape density adaptation in onCreate and onStart and builds its
 * root view from getLayout. Once the view exists, it runs initViewBefore, initViews and
 * initViewAfter.
 */
package com.tellatec.archservice.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import utils.DensityUtils
import util.Logger

abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Any?

    abstract fun initViews(rootView: View)

    open fun initViewBefore() {}

    open fun initViewAfter() {}

    /**
     * Unlike the activity version, there is no opt-out flag: in landscape it always delegates to
     * DensityUtils.setDensity with the host activity, which must be a FragmentActivity that is
     * already attached.
     */
    private fun setCustomDensity() {
        val orientation: Int = resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DensityUtils.setDensity(activity as FragmentActivity, (activity as FragmentActivity).application)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setCustomDensity()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        setCustomDensity()
        super.onStart()
    }

    /**
     * A View from getLayout becomes the root directly, and a non-zero Int is inflated as a layout
     * id without attaching to container, since the fragment manager adds the root itself. Null or
     * any other value falls back to the default Fragment behaviour.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getLayout()?.let {
            if (it is View) {
                return it
            } else if (it is Int && getLayout() != 0) {
                return inflater.inflate(it, container, false)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Hooks run only after the root view exists, in the order initViewBefore, initViews,
     * initViewAfter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewBefore()
        initViews(view)
        initViewAfter()
    }

    fun getStatusBarHeight(): Int {
        // Same rule as the activity: -1 without the dimen, and 50 pixels when it resolves to 0 or
        // less.
        var statusBarHeight = -1
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
            if (statusBarHeight <= 0) {//取不到有效值时使用默认值50
                statusBarHeight = 50
            }
        }
        Logger.log("状态栏高度 = $statusBarHeight")
        return statusBarHeight
    }
}
