/*
 * Shows a bottom sheet with a three-level linked wheel of province, city and district built from
 * cityList, and passes the chosen three items to the callback when the confirm button is tapped.
 * onCreate inflates the layout and then calls setupWheel, which gives the wheel a LinkageProvider
 * that looks up each level's list and finds an item's position by id. The wheel's selection
 * listener writes into the three selected fields through updateSelection, and onConfirmClick reads
 * those same fields. The callback therefore gets the last items the wheel reported, or the first
 * entries set in setupWheel.
 */
package com.tellatec.passservice.user.ui.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialog
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.AreaItemBean
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class CityLinkageDialog(
    context: Context,
    cityList: List<AreaItemBean>,
    currentCityList: List<AreaItemBean>,
    callback: (AreaItemBean, AreaItemBean, AreaItemBean) -> Unit
) : BaseDialog<CityLinkageDialog?>(
    context
) {
    /**
     * Tree of provinces, each holding its cities in child and each city holding its districts in
     * child; every level of the wheel is read from here.
     */
    private val cityList: List<AreaItemBean>
    private val onAreaSelected: (AreaItemBean, AreaItemBean, AreaItemBean) -> Unit

    /**
     * Expected to hold province, city and district in that order; it is used only when it has
     * exactly three entries, each with a non-empty id and name.
     */
    private var initialSelection: List<AreaItemBean>? = null
    /**
     * The three current picks, filled in setupWheel and updated by updateSelection, then read by
     * onConfirmClick.
     */
    private var selectedProvince: AreaItemBean? = null
    private var selectedCity: AreaItemBean? = null
    private var selectedDistrict: AreaItemBean? = null

    init {
        this.cityList = cityList
        this.initialSelection = currentCityList
        this.onAreaSelected = callback
    }


    private fun setupWheel() {
        // Seeding with the first entry of each level means a confirm tap before the wheel reports
        // any change still has values. cityList must hold a province whose first city has a
        // district, or this indexing throws.
        selectedProvince = cityList[0]
        selectedCity = cityList[0].child[0]
        selectedDistrict = cityList[0].child[0].child[0]
        findViewById<View>(R.id.dialog_btn).setOnClickListener { view: View? -> onConfirmClick(view) }
        val wheelLayout = findViewById<LinkageWheelLayout>(R.id.linkage_wheel_layout)
        // Each level shows the item's name; the casts assume the wheel only receives AreaItemBean
        // items, which is what the provider below supplies.
        wheelLayout.setFormatter({ o: Any? -> getProvinceName(o!!) },
            { o: Any? -> getCityName(o!!) }) { o: Any? ->
            getDistrictName(
                o!!
            )
        }
        wheelLayout.setData(object : LinkageProvider {
            // Both levels are linked, so changing the province reloads the city list and changing
            // the city reloads the district list.
            override val isFirstLevelLinked: Boolean
                get() = true

            override val isSecondLevelLinked: Boolean
                get() = true

            override val firstLevelList: List<*>?
                get() = cityList

            // Matches by id, not by identity, so a separate object such as an initialSelection
            // entry is still found. An id matching the third province returns 2; an unknown id or
            // a non-AreaItemBean returns 0.
            override fun getFirstLevelIndex(firstObject: Any?): Int {
                if (firstObject is AreaItemBean) {
                    var index = 0
                    val firstIt = cityList.iterator()
                    while (firstIt.hasNext()) {
                        val item = firstIt.next()
                        if ((item as AreaItemBean).id == firstObject.id) return index
                        index++
                    }
                }
                return 0
            }

            // An out-of-range index or a null child gives an empty list instead of null.
            override fun getSecondLevelList(firstIndex: Int): List<*>? {
                val firstItem = cityList.getOrNull(firstIndex)
                val secondList = if (firstItem != null) firstItem.child else null
                return secondList ?: java.util.ArrayList<Any?>()
            }

            // Same id scan, limited to the cities of the province at firstIndex, with 0 when
            // nothing matches.
            override fun getSecondLevelIndex(firstIndex: Int, secondObject: Any?): Int {
                if (secondObject is AreaItemBean) {
                    val firstItem = cityList.getOrNull(firstIndex)
                    if (firstItem != null) {
                        val secondList = firstItem.child
                        if (secondList != null) {
                            var index = 0
                            val secondIt = secondList.iterator()
                            while (secondIt.hasNext()) {
                                val item = secondIt.next()
                                if (item.id == secondObject.id) return index
                                index++
                            }
                        }
                    }
                }
                return 0
            }

            // Walks from province to city to districts; a missing level at any step gives an empty
            // list.
            override fun getThirdLevelList(firstIndex: Int, secondIndex: Int): List<*>? {
                val firstItem = cityList.getOrNull(firstIndex)
                val secondList = if (firstItem != null) firstItem.child else null
                val thirdList =
                    if (secondList != null) secondList.getOrNull(secondIndex) else null
                val list = if (thirdList != null) thirdList.child else null
                return list ?: java.util.ArrayList<Any?>()
            }

            override fun getThirdLevelIndex(
                firstIndex: Int,
                secondIndex: Int,
                thirdObject: Any?
            ): Int {
                // Same id scan over the districts of the chosen city; any missing level or
                // unmatched id gives 0.
                if (thirdObject is AreaItemBean) {
                    val firstItem = cityList.getOrNull(firstIndex)
                    if (firstItem != null) {
                        val secondList = firstItem.child
                        if (secondList != null) {
                            val secondItem = secondList.getOrNull(secondIndex)
                            if (secondItem != null) {
                                val thirdList = secondItem.child
                                if (thirdList != null) {
                                    var index = 0
                                    val thirdIt = thirdList.iterator()
                                    while (thirdIt.hasNext()) {
                                        val item = thirdIt.next()
                                        if (item.id == thirdObject.id) return index
                                        index++
                                    }
                                }
                            }
                        }
                    }
                }
                return 0
            }
        })
        // Keeps the selected fields in step with the wheel, so onConfirmClick reports what is on
        // screen.
        wheelLayout.setOnLinkageSelectedListener { first: Any?, second: Any?, third: Any? ->
            this.updateSelection(
                first,
                second,
                third
            )
        }

        // Preselect the passed-in area when it is complete, otherwise the first entry of each level
        try {
            // Complete means exactly three entries, each with a non-empty id and name. For
            // example, a two-entry list or an entry with an empty name goes to the else branch and
            // shows the first entries.
            if (initialSelection != null && initialSelection!!.size == 3 && !TextUtils.isEmpty(
                    initialSelection!![0].id
                ) && !TextUtils.isEmpty(initialSelection!![0].name) && !TextUtils.isEmpty(
                    initialSelection!![1].id
                ) && !TextUtils.isEmpty(initialSelection!![1].name) && !TextUtils.isEmpty(
                    initialSelection!![2].id
                ) && !TextUtils.isEmpty(
                    initialSelection!![2].name
                )
            ) {
                this.selectedProvince = initialSelection!![0]
                this.selectedCity = initialSelection!![1]
                this.selectedDistrict = initialSelection!![2]
                wheelLayout.setDefaultValue(
                    selectedProvince,
                    selectedCity,
                    selectedDistrict
                )
            } else {
                wheelLayout.setDefaultValue(
                    cityList[0],
                    cityList[0].child[0],
                    cityList[0].child[0].child[0]
                )
            }
        } catch (e: Exception) {
            // If applying the saved selection throws, the wheel falls back to the first entry of
            // each level. The selected fields may already hold the passed-in items at that point.
            e.printStackTrace()
            wheelLayout.setDefaultValue(
                cityList[0],
                cityList[0].child[0],
                cityList[0].child[0].child[0]
            )
        }
    }

    /**
     * Passes the current three picks to the callback only when all three are set; setupWheel seeds
     * them, so this normally holds.
     */
    fun onConfirmClick(view: View?) {
        if (this.selectedProvince != null && this.selectedCity != null && this.selectedDistrict != null) {
            onAreaSelected.invoke(selectedProvince!!, selectedCity!!, selectedDistrict!!)
        }
    }

    /**
     * Text shown on the province wheel.
     */
    private fun getProvinceName(item: Any): String {
        return (item as AreaItemBean).name.toString()
    }

    private fun getCityName(item: Any): String {
        return (item as AreaItemBean).name.toString()
    }

    private fun getDistrictName(item: Any): String {
        return (item as AreaItemBean).name.toString()
    }

    /**
     * A null argument keeps the previous value for that level rather than clearing it.
     */
    private fun updateSelection(first: Any?, second: Any?, third: Any?) {
        if (first != null) {
            this.selectedProvince = first as AreaItemBean?
        }
        if (second != null) {
            this.selectedCity = second as AreaItemBean?
        }
        if (third != null) {
            this.selectedDistrict = third as AreaItemBean?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupWheel looks views up by id, so it has to run after the layout is set.
        this.setContentView(R.layout.dialog_city_select)
        this.setupWheel()
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            // Pins the dialog to the bottom edge at full width, with height following its content.
            getWindow()?.setGravity(Gravity.BOTTOM)
            getWindow()?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            getWindow()?.setWindowAnimations(R.style.SelectDialogBottom)
        }
    }
}
