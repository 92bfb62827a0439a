// Stand-in for the AndroidPicker WheelPicker library: told the three items after each wheel move.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
