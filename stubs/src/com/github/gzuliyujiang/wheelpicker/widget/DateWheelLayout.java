// Stand-in for the AndroidPicker WheelPicker library: year, month and day wheels (NumberPickers)
// kept inside a date range, the day wheel following the month's length.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private DateEntity selected;
    private DateFormatter formatter;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        Calendar today = Calendar.getInstance();
        selected = DateEntity.target(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> {
            selected = DateEntity.target(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
            refresh();
            if (listener != null) {
                listener.onDateSelected(selected.getYear(), selected.getMonth(), selected.getDay());
            }
        };
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        dayWheel.setOnValueChangedListener(onChange);
        refresh();
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDefaultValue(DateEntity value) {
        selected = value;
        refresh();
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        if (defaultValue != null) {
            selected = defaultValue;
        }
        refresh();
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        formatter = dateFormatter;
        refresh();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        listener = onDateSelectedListener;
    }

    /** Clamps the selection into the range and sets each wheel's bounds and labels. */
    private void refresh() {
        int value = Math.max(key(start), Math.min(key(end), key(selected)));
        int year = value / 10000;
        int month = value / 100 % 100;
        int day = value % 100;
        setWheel(yearWheel, start.getYear(), end.getYear(), year, 0);
        int monthMin = year == start.getYear() ? start.getMonth() : 1;
        int monthMax = year == end.getYear() ? end.getMonth() : 12;
        month = Math.max(monthMin, Math.min(monthMax, month));
        setWheel(monthWheel, monthMin, monthMax, month, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int dayMin = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.getYear() && month == end.getMonth()) {
            dayMax = Math.min(dayMax, end.getDay());
        }
        day = Math.max(dayMin, Math.min(dayMax, day));
        setWheel(dayWheel, dayMin, dayMax, day, 2);
        selected = DateEntity.target(year, month, day);
    }

    private static int key(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }

    private void setWheel(NumberPicker wheel, int min, int max, int value, int field) {
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            labels[i - min] = formatter == null ? String.valueOf(i)
                    : field == 0 ? formatter.formatYear(i)
                    : field == 1 ? formatter.formatMonth(i) : formatter.formatDay(i);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }
}
