/*
 * Holds the shipping-address screen state. Each public method starts work through BaseViewModel's
 * launch, awaits the matching PayRepo call and stores the result in a private MutableLiveData that
 * is exposed read-only. Calls are independent: none updates the list by itself, so a screen must
 * call loadAddressList again to see changes. Add, delete and set-default failures show a toast
 * with the exception message, while info, list and area failures are dropped silently.
 */
package com.tellatec.pay.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.pay.data.model.AddressAddResp
import com.tellatec.pay.data.model.AddressBean
import com.tellatec.pay.data.model.AddressDefaultBean
import com.tellatec.pay.data.model.AddressListBean
import com.tellatec.pay.data.model.AreaListResponse
import com.tellatec.pay.data.repo.PayRepo
import utils.ToastUtils

class AddressListViewModel: BaseViewModel() {

    /////////// 请求列表 ///////////
    //返回收货地址
    private val _addressList = MutableLiveData<List<AddressBean>?>()
    /**
     * This can be null. loadAddressList posts bean?.list, so a null response or a null list
     * reaches observers as null, not as an empty list.
     */
    val addressList: LiveData<List<AddressBean>?> get() = _addressList

    //返回收货地址信息
    private val _addressInfo = MutableLiveData<AddressBean>()
    val addressInfo: LiveData<AddressBean> get() = _addressInfo

    //设置默认地址
    private val _addressDefault = MutableLiveData<AddressDefaultBean?>()
    /**
     * Delete, edit and set-default all write here, so an observer cannot tell which action
     * produced a value.
     */
    val addressDefault: LiveData<AddressDefaultBean?> get() = _addressDefault

    //添加地址结果
    private val _addressAddResult = MutableLiveData<AddressAddResp?>()
    val addressAddResult: LiveData<AddressAddResp?> get() = _addressAddResult

    //返回省市区信息
    private val _areaList = MutableLiveData<AreaListResponse>()
    val areaList: LiveData<AreaListResponse> get() = _areaList

    //添加地址
    fun addAddress(map: Map<String, String>) {
        launch(
            block = {
                val resp = PayRepo.addAddress(map)
                _addressAddResult.value = resp
            },
            error = {
                ToastUtils.show(it.message)
            }
        )
    }

    //删除地址
    fun delAddress(addressId: String) {
        // The success toast runs only after the result is posted. A failure skips it and leaves
        // addressDefault unchanged.
        launch(
            block = {
                val bean = PayRepo.delAddress(addressId)
                _addressDefault.value = bean
                ToastUtils.show("删除成功")
            },
            error = {
                ToastUtils.show(it.message)
            }
        )
    }

    //编辑地址
    fun editAddress(map: Map<String, String>) {
        // On failure a toast with the exception message appears and addressDefault keeps its previous value.
        launch(
            block = {
                val bean = PayRepo.editAddress(map)
                _addressDefault.value = bean
            },
            error = {
                ToastUtils.show(it.message)
            }
        )
    }

    //设置默认地址
    fun setAddressDef(addressId: String) {
        launch(
            block = {
                val bean = PayRepo.setAddressDefault(addressId)
                _addressDefault.value = bean
            },
            error = {
                ToastUtils.show(it.message)
            }
        )
    }

    //返回收货地址信息
    fun getAddressInfo(addressId: String) {
        // The error block is empty, so a failed lookup shows nothing and addressInfo keeps its
        // last value.
        launch(
            block = {
                val bean = PayRepo.getAddressInfo(addressId)
                _addressInfo.value = bean
            },
            error = {

            }
        )
    }

    //返回收货地址列表
    fun loadAddressList() {
        launch(
            block = {
                val bean: AddressListBean? = PayRepo.getAddressList()
                _addressList.value = bean?.list
            },
            error = {

            }
        )
    }

    //获取省市区列表
    fun loadAreaList() {
        // As with the info and list loads, errors here are swallowed and areaList simply stays
        // unset.
        launch(
            block = {
                val response = PayRepo.getAreaList()
                _areaList.value = response
            },
            error = {

            }
        )
    }
}
