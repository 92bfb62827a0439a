/*
 * Inflates ActivityBeianBinding as a fragment backed by AboutViewModel and shows the layout with
 * no further setup.
 */
package com.tellatec.minebusiness.ui

import android.view.View
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.minebusiness.databinding.ActivityBeianBinding
import com.tellatec.minebusiness.vm.AboutViewModel

class BeiAnActivity : BaseVMFragment<AboutViewModel>() {

    private lateinit var binding: ActivityBeianBinding

    override fun getLayout(): View {
        binding = ActivityBeianBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    /**
     * No views are bound here and reloading does nothing, so the layout stays as inflated.
     */
    override fun initViews(view: View) {
    }

    override fun reloading() {
    }

    /**
     * Returns null, so no target view is offered.
     */
    override fun getTargetView(): View? {
        return null
    }
}
