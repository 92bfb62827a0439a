// Stand-in for the AndroidPicker WheelPicker library: turns the wheel values into display text.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
