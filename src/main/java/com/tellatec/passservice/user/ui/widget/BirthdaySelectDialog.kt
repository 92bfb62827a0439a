/*
 * Shows a bottom-anchored wheel picker for a birth date and reports the chosen date through the
 * supplied OnDateSetListener when the confirm button is tapped. onCreate inflates the layout and
 * runs initView. initView seeds year, month and day from today, overrides them from birthdayStr
 * when it parses, and limits the wheel to the span from 1 January 2000 to today. Wheel scrolls
 * keep the three fields current through updateDate, and onConfirmClick dismisses the dialog before
 * forwarding them.
 */
package com.tellatec.passservice.user.ui.widget

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialog
import com.tellatec.passservice.R
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import java.util.Calendar

class BirthdaySelectDialog(
    context : Context,
    private var birthdayStr : String,
    private val dateSetListener : DatePickerDialog.OnDateSetListener
) :BaseDialog<BirthdaySelectDialog>(context){

    /**
     * These hold the date that confirm will report, and stay -1 only until initView fills them
     * during onCreate.
     */
    private var year = -1
    private var month= -1
    private var day= -1

    private fun initView() {
        val dataWheel = findViewById<DateWheelLayout>(R.id.data_wheel_layout)
        val defaultValue = DateEntity()
        defaultValue.year = 2021
        defaultValue.month = 1
        defaultValue.day = 9
        dataWheel.setDefaultValue(defaultValue)
        dataWheel.setDateFormatter(BirthdayDateFormatter())
        val calendar = Calendar.getInstance()
        val y = calendar[Calendar.YEAR]
        // Calendar months count from 0, so one is added to match the 1-based months used by
        // DateEntity and by birthdayStr.
        val mon = calendar[Calendar.MONTH] + 1
        val d = calendar[Calendar.DAY_OF_MONTH]
        year = y
        month = mon
        day = d

        try {
            // Expects year-month-day, so "2005-03-07" gives 2005, 3 and 7, and any other part
            // count keeps today. A non-numeric part throws, which leaves the parts already parsed
            // in place and the rest at today's values.
            val dates = birthdayStr.split("-")
            if (dates.size == 3) {
                year = dates[0].toInt()
                month = dates[1].toInt()
                day = dates[2].toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val start = DateEntity.target(2000, 1, 1)
        val end = DateEntity.target(y, mon, d)
        // The initial wheel position is the parsed birthday or today, so confirming without
        // scrolling reports that same date.
        val selectedDate = DateEntity.target(year, month, day)
        dataWheel.setRange(start, end, selectedDate)
        dataWheel.setOnDateSelectedListener { year, month, day -> updateDate(year, month, day) }

        findViewById<View>(R.id.dialog_btn)
            .setOnClickListener { onConfirmClick(it) }
    }

    private fun updateDate(year : Int,month : Int,day : Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    private fun onConfirmClick(view : View) {
        dismiss()
        // The view argument is null, and year, month and day are whatever initView or updateDate
        // stored last.
        dateSetListener.onDateSet(null, year, month, day)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_birthday_select)

        initView()

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        // Anchors the window to the bottom at full width and content height, and applies the
        // SelectDialogBottom animation style.
        if (window != null) {
            window!!.setGravity(Gravity.BOTTOM)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setWindowAnimations(R.style.SelectDialogBottom)
        }
    }

    class BirthdayDateFormatter : DateFormatter {
        override fun formatMonth(value: Int): String { // 月
            return value.toString() + "月"
        }

        override fun formatYear(value: Int): String { // 年
            return value.toString() + "年"
        }

        override fun formatDay(value: Int): String { // 日
            return value.toString() + "日"
        }
    }
}
