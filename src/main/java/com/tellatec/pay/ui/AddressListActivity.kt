/*
 * Shows the saved addresses, backed by AddressListViewModel, and lets the user set a default, edit
 * or delete each one. initView builds AddressListAdapter over the activity-owned dataList, then
 * observes addressList and refills that same list in place. Setting a default, or receiving event
 * 1048713 with data "2", calls loadAddressList again. The event registration made in initView is
 * removed in onDestroy, which also posts event 1048712 with no data.
 */
package com.tellatec.pay.ui

import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.pay.data.model.AddressBean
import com.tellatec.pay.databinding.ActivityAddressListBinding
import com.tellatec.pay.vm.AddressListViewModel
import component.event.EventDispatcher
import router.Router

@Route(path = "/pay/addresslist")
class AddressListActivity : BaseVMActivity<AddressListViewModel>() ,EventListener{
    private lateinit var binding: ActivityAddressListBinding
    private lateinit var adapter: AddressListAdapter
    private var modifyDefaultAddress = false
    /**
     * Filled from the route extra "addressId" only when initView calls Router inject, so it is
     * empty before that.
     */
    @Autowired(name = "addressId")
    @JvmField
    var addressId: String = ""
    /**
     * 地址数据列表
     */
    private val dataList = mutableListOf<AddressBean>()
    override fun getVMClass(): Class<AddressListViewModel> {
        return AddressListViewModel::class.java
    }

    override fun getLayout(): Any {
        return ActivityAddressListBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun initView() {
        // Must run before any autowired field is read, since injection is what assigns addressId.
        Router.getInstance().inject(this)
        // Registers this activity so onEvent receives code 1048713; onDestroy unregisters with the
        // same code.
        EventDispatcher.getInstance().register(1048713,this)
        binding.addressHeaderView.titleText.text = "选择收货地址"
        binding.addressHeaderView.backButton.setOnClickListener {
            finish()// 监听回退按钮
        }
        binding.addressHeaderView.actionText.text = "+ 新增地址"
        binding.addressHeaderView.actionText.setOnClickListener(AddAddressClickListener())
        // All three callbacks read the id through dataList[index], so they depend on dataList
        // keeping the order the adapter last bound.
        adapter = AddressListAdapter(dataList,
            { bean, index ->
                mViewModel?.setAddressDef(dataList[index].id)
            },
            { bean, index ->
                Router.getInstance().build("/pay/addressadd")
                    .withString("addressId", dataList[index].id)
                    .withString("from","2")
                    .navigation()
            },
            { bean, index->
                mViewModel?.delAddress(dataList[index].id)
            })
        binding.addressRv.adapter = adapter
        // A successful default change reloads the whole list, so every row's checkbox reflects the
        // new default.
        mViewModel?.addressDefault?.observe(this) {
            modifyDefaultAddress = true
            mViewModel?.loadAddressList()
        }

        // Runs once on open.
        mViewModel?.loadAddressList()
        // Refills the list in place because the adapter holds this same list object; a null or
        // empty result leaves an empty list.
        mViewModel?.addressList?.observe(this) {
            dataList.clear()
            if (!it.isNullOrEmpty()) {
                dataList.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048713,this)
        EventDispatcher.getInstance().post(EventMessage(1048712, null))
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        event?.run {
            // Reloads only when the data is the string "2", the same value passed as "from" when
            // the add page is opened.
            if (code == 1048713 && data == "2") {
                mViewModel?.loadAddressList()
            }
        }
    }
}
