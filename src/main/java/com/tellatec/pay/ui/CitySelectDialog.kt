/*
 * Lets the user pick a province, city and area from a three-level linked wheel built from
 * cityList, and passes the chosen triple to selectionCallback on confirm. onCreate builds the
 * wheel through initWheelLayout, which first fills the selection with the first entry at each
 * level. The wheel's selection listener then overwrites the three fields, and onConfirmClick reads
 * them. The callback fires only when all three are non-null.
 */
package com.tellatec.pay.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.tellatec.pay.R
import com.tellatec.pay.data.model.AreaItemBean
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import app.dialog.BaseDialog
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class CitySelectDialog(
    context: Context,
    private val cityList: List<AreaItemBean>,
    private val selectionCallback: (AreaItemBean, AreaItemBean, AreaItemBean) -> Unit
) : BaseDialog<CitySelectDialog>(context) {
    private var selectedProvince: AreaItemBean? = null
    private var selectedCity: AreaItemBean? = null
    private var selectedArea: AreaItemBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_city_select)
        initWheelLayout()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Gravity, full width and the window animation are set in onStart rather than onCreate, so the
     * dialog sits across the screen width at the bottom.
     */
    override fun onStart() {
        super.onStart()
        if (window != null) {
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setWindowAnimations(R.style.SelectDialogBottom)
        }
    }

    /**
     * 初始化省市区布局
     */
    fun initWheelLayout() {
        // cityList[0] and its first child and grandchild are read directly, so an empty list at
        // any of these levels throws IndexOutOfBoundsException before the wheel is shown.
        selectedProvince = cityList[0]
        selectedCity = cityList[0].child[0]
        selectedArea = cityList[0].child[0].child[0]
        findViewById<View>(R.id.dialog_btn).setOnClickListener(this::onConfirmClick)
        val linkageWheelLayout = findViewById<LinkageWheelLayout>(R.id.linkage_wheel_layout)
        linkageWheelLayout.setFormatter(
            {
                return@setFormatter (it as AreaItemBean).name.toString()
            },
            {
                return@setFormatter (it as AreaItemBean).name.toString()
            },
            {
                return@setFormatter (it as AreaItemBean).name.toString()
            }
        )
        // The provider finds each level's list from the indices of the levels above it; an
        // out-of-range index gives an empty list instead of an exception.
        linkageWheelLayout.setData(object : LinkageProvider {
            override val firstLevelList: List<*> = cityList

            // 未找到时默认选中第一项
            override fun getFirstLevelIndex(province: Any?): Int =
                if (province !is AreaItemBean) 0
                else cityList.indexOfFirst { it.id == province.id }.coerceAtLeast(0)

            override fun getSecondLevelList(provinceIndex: Int): List<*> =
                cityList.getOrNull(provinceIndex)?.child ?: ArrayList<AreaItemBean>()

            // A null child list takes the ?: 0 fallback, and an id that isn't found gives -1,
            // which coerceAtLeast turns into 0, so the first city is selected.
            override fun getSecondLevelIndex(provinceIndex: Int, city: Any?): Int =
                if (city !is AreaItemBean) 0
                else (cityList.getOrNull(provinceIndex)
                    ?.child?.indexOfFirst { it.id == city.id } ?: 0).coerceAtLeast(0)

            override fun getThirdLevelList(provinceIndex: Int, cityIndex: Int): List<*> =
                cityList.getOrNull(provinceIndex)?.child
                    ?.getOrNull(cityIndex)?.child ?: ArrayList<AreaItemBean>()

            override fun getThirdLevelIndex(provinceIndex: Int, cityIndex: Int, area: Any?): Int =
                if (area !is AreaItemBean) 0
                else (cityList.getOrNull(provinceIndex)
                    ?.child?.getOrNull(cityIndex)
                    ?.child?.indexOfFirst { it.id == area.id } ?: 0).coerceAtLeast(0)

            override val isFirstLevelLinked: Boolean = true

            override val isSecondLevelLinked: Boolean = true
        })
        // Every item supplied to the wheel comes from cityList, so these casts hold. A city without
        // areas gives a null third item; the area is then cleared and confirm reports nothing.
        linkageWheelLayout.setOnLinkageSelectedListener { first, second, third ->
            if (third is AreaItemBean) storeSelection(first as AreaItemBean, second as AreaItemBean, third)
            else selectedArea = null
        }
    }

    /**
     * Reads each field into a local val so the null check smart-casts them. If a city without
     * areas has cleared selectedArea, the click does nothing.
     */
    private fun onConfirmClick(v: View) {
        val province = selectedProvince
        val city = selectedCity
        val area = selectedArea
        if (province != null && city != null && area != null) {
            selectionCallback(province, city, area)
        }
    }

    /**
     * Sets all three fields from one listener event, so province, city and area always come from
     * the same wheel state.
     */
    private fun storeSelection(province: AreaItemBean, city: AreaItemBean, area: AreaItemBean) {
        selectedProvince = province
        selectedCity = city
        selectedArea = area
    }

}
