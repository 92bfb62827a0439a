/*
 * Shows a header over a list of creation entries built from four fixed MyCreationModel values.
 * initView fills myCreationList, attaches the lazily created MyCreationAdapter and wires the back
 * button to finish. The activity registers for one event type when it starts and unregisters in
 * onDestroy.
 */
package com.tellatec.minebusiness.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.minebusiness.data.model.MyCreationModel
import com.tellatec.minebusiness.databinding.ActivityMyCreationBinding
import com.tellatec.minebusiness.ui.adapter.MyCreationAdapter
import com.tellatec.minebusiness.vm.AboutViewModel
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage

@Route(path= "/mine/mycreation")
class MyCreationActivity : BaseVMActivity<AboutViewModel>(), EventListener {
    private lateinit var binding: ActivityMyCreationBinding
    /**
     * Handed to the adapter by reference, so entries added here are what the adapter shows.
     */
    private val myCreationList = ArrayList<MyCreationModel>()
    private val adapter by lazy {
        MyCreationAdapter(myCreationList)
    }

    override fun getLayout(): View {
        binding = ActivityMyCreationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    /**
     * binding is lateinit, so getLayout must have run before this.
     */
    override fun initView() {
        EventDispatcher.getInstance().register(1048594, this)
        supportActionBar?.hide()
        binding.creationHeader.title.text = "我的创作"
        initData()
        initListener()
    }

    private fun initData(){
        myCreationList.add(MyCreationModel("", "","词语","绯红","在冬日的暖阳下，那绯红的脸颊显得格外引人注目，就像是枝头上最绚烂的花朵，温暖又生动。","5月 24日",""))
        myCreationList.add(MyCreationModel("", "","词语","缄默","在冬日的暖阳下，那绯红的脸颊显得格外引人注目，就像是枝头上最绚烂的花朵，温暖又生动。","",""))
        myCreationList.add(MyCreationModel("", "","词语","绯红","在冬日的暖阳下，那绯红的脸颊显得格外引人注目，就像是枝头上最绚烂的花朵，温暖又生动。","5月 25日",""))
        myCreationList.add(MyCreationModel("", "","词语","缄默","在冬日的暖阳下，那绯红的脸颊显得格外引人注目，就像是枝头上最绚烂的花朵，温暖又生动。","",""))

        // The adapter is attached after all four entries are added, so its first layout already
        // sees the full list.
        binding.rvMyCreation.adapter = adapter
    }

    private fun initListener() {
        binding.creationHeader.back.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in initView so the dispatcher stops holding this activity
        // after it is destroyed.
        EventDispatcher.getInstance().unregister(1048594, this)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        event?.getType()
    }

}
