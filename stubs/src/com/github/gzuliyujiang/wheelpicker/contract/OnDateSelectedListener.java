// Stand-in for the AndroidPicker WheelPicker library: told the date after each wheel move (month 1-12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
