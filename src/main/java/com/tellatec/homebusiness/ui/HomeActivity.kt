/*
 * Hosts HomeFragment, taken from the f_home_fragment container, under a hidden action bar, with a
 * header back button that finishes the activity. The word_id extra is injected in onCreateAfter
 * and then handed to the fragment as its arguments.
 */
package com.tellatec.homebusiness.ui

import android.os.Bundle
import android.view.View
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.helper.ViewUtils
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.databinding.ActivityHomeBinding
import com.tellatec.homebusiness.vm.HomeViewModel
import router.Router

@Route(path = "/home/homeold")
class HomeActivity : BaseVMActivity<HomeViewModel>() , EventListener {
    @Autowired(name = "word_id")
    @JvmField
    var wordId = ""

    private lateinit var binding: ActivityHomeBinding

    override fun getLayout(): View {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView() {

        supportActionBar?.hide()
        // Hides the divider line under the shared header.
        ViewUtils.gone(binding.commonHeader.viewLine)
        binding.commonHeader.ivBack.setOnClickListener{
            finish()
        }
        initListener()
    }
    override fun onCreateAfter() {
        super.onCreateAfter()
        Router.getInstance().inject(this)
        // The nullable cast yields null when no fragment is in f_home_fragment, and then arguments
        // are skipped; a fragment of another type makes the cast throw.
        val f = supportFragmentManager.findFragmentById(R.id.f_home_fragment) as HomeFragment?
        if (f != null) {
            val args = Bundle()
            args.putString("word_id", wordId)
            // Replaces any existing arguments with a Bundle that holds only word_id.
            f.arguments = args
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initListener() {

    }

    override fun onEvent(msg: EventMessage?) {

    }
}
