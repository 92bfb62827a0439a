/*
 * Shows one form that both adds and edits a shipping address, and a non-empty addressId loads the
 * stored address to prefill it. The region is not typed but picked in a CitySelectDialog built
 * from the view model's area list, and setEtRegion keeps the chosen names for saving. On confirm
 * the fields are checked in order, with a toast at the first failure, then gathered into a string
 * map for editAddress or addAddress. A value on addressDefault or addressAddResult dispatches
 * event 1048713 with from and closes the page.
 */
package com.tellatec.pay.ui

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.pay.data.model.AddressBean
import com.tellatec.pay.databinding.ActivityAddressAddBinding
import com.tellatec.pay.vm.AddressListViewModel
import component.event.EventDispatcher
import jp.wasabeef.blurry.Blurry
import router.Router
import utils.ToastUtils
import android.text.InputFilter

// 新增收货地址页面
@Route(path = "/pay/addressadd")
class AddressAddActivity : BaseVMActivity<AddressListViewModel>() {
    //新增地址、编辑地址都复用此页面
    private lateinit var binding: ActivityAddressAddBinding

    @Autowired(name = "from")
    @JvmField
    var from: String = "1"

    @Autowired(name = "addressId")
    @JvmField
    var addressId: String = ""// 编辑地址时的地址id

    /**
     * Only setEtRegion sets these, and they are sent as they are on save; the etRegion check
     * blocks saving while no region text is shown.
     */
    private var province = ""
    private var city = ""
    private var district = ""

    /**
     * Holds the loaded address in edit mode; while it is null, confirm takes the add path even if
     * addressId is set.
     */
    private var remoteAddressBean: AddressBean? = null

    /**
     * Built anew on each tap of etRegion, so the callback and dismiss listener act on the dialog
     * from that tap.
     */
    private lateinit var cityDialog: CitySelectDialog

    override fun getLayout(): Any {
        binding = ActivityAddressAddBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Injection must come first so addressId is filled before the edit-mode check below reads it.
     */
    override fun initView() {
        Router.getInstance().inject(this)
        binding.addressHeaderView.tvTitle.text = "新增收货地址"
        binding.addressHeaderView.ivBack.setOnClickListener {
            finish()
        }

        // 防止换行操作，默认回车键点击效果（收起键盘）
        binding.etAddress.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.etAddress.isSingleLine = false
        binding.etAddress.imeOptions = EditorInfo.IME_ACTION_DONE

        // 过滤换行符，同时限制长度为100
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == "\n") {
                ""
            } else {
                // Returning null keeps the input as typed; only a source that is exactly one
                // newline is dropped, so pasted text that contains newlines still gets through.
                null
            }
        }

        val limitFilter = InputFilter.LengthFilter(100)
        binding.etAddress.filters = arrayOf(inputFilter, limitFilter)


        binding.etAddress.setOnEditorActionListener { view, actionId, event ->
            var isHandled = false
            // Done or a hardware Enter hides the keyboard and returns true to consume the action;
            // any other action returns false and falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // 收起键盘
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                isHandled = true
            }
            isHandled
        }


        // 编辑地址进入，获取详情
        if (addressId.isNotEmpty()) {
            // The observer is added after the request starts; LiveData still delivers a value that
            // was set earlier once the activity is active.
            mViewModel?.getAddressInfo(addressId)
            mViewModel?.addressInfo?.observe(this, Observer {
                binding.etUserName.setText(it.name)
                binding.etPhoneNum.setText(it.phone)
                binding.etAddress.setText(it.address)
                setEtRegion(it.province, it.city, it.district)
                remoteAddressBean = it
            })
        }

        // 保存
        binding.tvAddressConfirm.setOnClickListener {

            // 收货人
            if (binding.etUserName.text.toString().trim().isEmpty()) {
                ToastUtils.show("请填写收货人")
                return@setOnClickListener
            }
            // 手机号
            if (binding.etPhoneNum.text.toString().trim().isEmpty()) {
                ToastUtils.show("请填写手机号码")
                return@setOnClickListener
            }
            if (!isValidPhoneNumber(binding.etPhoneNum.text.toString().trim())) {
                ToastUtils.show("请填写正确的手机号码")
                return@setOnClickListener
            }
            // 地区
            if (binding.etRegion.text.toString().trim().isEmpty()) {
                ToastUtils.show("请填写所在地区")
                return@setOnClickListener
            }
            // 详细地址
            if (binding.etAddress.text.toString().trim().isEmpty()) {
                ToastUtils.show("请填写详细地址")
                return@setOnClickListener
            }

            val map = mutableMapOf<String, String>()
            map["name"] = binding.etUserName.text.toString().trim()
            map["phone"] = binding.etPhoneNum.text.toString().trim()
            map["address"] = binding.etAddress.text.toString().trim()
            map["remark"] = ""

            map["province"] = province
            map["city"] = city
            map["district"] = district

            // Editing needs both addressId and the loaded bean; if confirm is tapped before the
            // detail arrives, a new address is added instead.
            if (addressId.isNotEmpty() && remoteAddressBean != null) {
                // 编辑地址
                // id
                map["id"] =  addressId
                // Keeps the loaded isDefault and falls back to "2" when it is null, the same value
                // a new address gets.
                map["isDefault"] = remoteAddressBean?.isDefault?:"2"
                // 执行修改逻辑
                mViewModel?.editAddress(map)

            } else {
                // 新增地址
                map["isDefault"] = "2"
                mViewModel?.addAddress(map)
            }
        }

        // 默认地址结果
        mViewModel?.addressDefault?.observe(this, Observer {
            // Dispatches event 1048713 with from as its payload, then closes the page.
            EventDispatcher.getInstance().dispatch(EventMessage(1048713, from))
            finish()
        })

        // 监听 新增地址接口返回
        mViewModel?.addressAddResult?.observe(this, Observer {
            EventDispatcher.getInstance().dispatch(EventMessage(1048713, from))
            finish()
        })


        // 获取省市区数据
        mViewModel?.loadAreaList()

        // 防止edittext弹窗键盘弹起
        binding.etRegion.isFocusable = false
        binding.etRegion.isFocusableInTouchMode = false
        // etRegion gets its click listener only once a non-empty list arrives, and focus is off,
        // so taps before then do nothing.
        mViewModel?.areaList?.observe(this, Observer { response ->
            // 判空
            if (response.list.isNullOrEmpty()) {
                return@Observer
            }
            binding.etRegion.setOnClickListener {
                // 地区选择，弹窗效果
                // 使用 custom dialog 样式
                cityDialog = CitySelectDialog(context = this, cityList = response.list, selectionCallback = {p,c,d->
                    setEtRegion(p.name, c.name, d.name)
                    cityDialog.dismiss()
                })
                
                
                cityDialog.show()

                // 背景虚化，dialog消失时移除
                cityDialog.setOnDismissListener {
                    // Removes the blur that is laid on the root below, however the dialog closes.
                    Blurry.delete(binding.root)
                }

                // 虚化，模糊
                Blurry.with(this)
                    .radius(25)
                    .sampling(3)
                    .async()
                    .onto(binding.root)
            }
        })

    }

    // 更新省市区显示
    fun setEtRegion(province: String, city: String, district: String) {
        // Stores the three names that the save map reads and shows them space-separated, so A, B
        // and C appear as "A B C".
        this.province = province
        this.city = city
        this.district = district
        binding.etRegion.setText("${province} ${city} ${district}")
    }

    override fun getVMClass(): Class<AddressListViewModel> {
        return AddressListViewModel::class.java
    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // Matches exactly 11 digits on input that is already trimmed: "12345678901" passes, but
        // "1234567890" or anything with "+" or spaces fails.
        val pattern = Regex("^\\d{11}\$")
        return pattern.matches(phone)
    }

}
