// Stand-in for the AndroidPicker WheelPicker library: the display text of one wheel item.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
