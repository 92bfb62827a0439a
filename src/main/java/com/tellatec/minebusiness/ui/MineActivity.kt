/*
 * Declares the routed "mine" screen. getVMClass tells the base class to create an AboutViewModel,
 * and getLayout sets binding. initView then hides the action bar and runs initListener.
 */
package com.tellatec.minebusiness.ui

import android.view.View
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.minebusiness.databinding.ActivityMineBinding
import com.tellatec.minebusiness.vm.AboutViewModel

/**
 * Other code navigates here through the router using this path string.
 */
@Route(path = "/mine/mineactivity")
class MineActivity : BaseVMActivity<AboutViewModel>(), EventListener {

    private lateinit var binding: ActivityMineBinding

    override fun getVMClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun getLayout(): View {
        binding = ActivityMineBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        supportActionBar?.hide()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initListener() {
    }

    override fun onEvent(event: EventMessage) {
    }
}
