// Stand-in for the AndroidPicker WheelPicker library: three linked wheels (NumberPickers); the
// second and third levels are rebuilt from the LinkageProvider when a level above moves.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.WheelFormatter;

import java.util.Collections;
import java.util.List;

public class LinkageWheelLayout extends LinearLayout {
    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private final NumberPicker thirdWheel;
    private final WheelFormatter[] formatters = new WheelFormatter[3];
    private LinkageProvider provider;
    private OnLinkageSelectedListener listener;
    private List<?> firstList = Collections.emptyList();
    private List<?> secondList = Collections.emptyList();
    private List<?> thirdList = Collections.emptyList();

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstWheel = addWheel(context);
        secondWheel = addWheel(context);
        thirdWheel = addWheel(context);
        firstWheel.setOnValueChangedListener((picker, oldValue, newValue) -> select(newValue, 0, 0));
        secondWheel.setOnValueChangedListener((picker, oldValue, newValue) ->
                select(firstWheel.getValue(), newValue, 0));
        thirdWheel.setOnValueChangedListener((picker, oldValue, newValue) ->
                select(firstWheel.getValue(), secondWheel.getValue(), newValue));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setFormatter(WheelFormatter first, WheelFormatter second, WheelFormatter third) {
        formatters[0] = first;
        formatters[1] = second;
        formatters[2] = third;
    }

    public void setData(LinkageProvider linkageProvider) {
        provider = linkageProvider;
        setWheels(0, 0, 0);
    }

    public void setDefaultValue(Object first, Object second, Object third) {
        if (provider == null) {
            return;
        }
        int firstIndex = provider.getFirstLevelIndex(first);
        int secondIndex = provider.getSecondLevelIndex(firstIndex, second);
        int thirdIndex = provider.getThirdLevelIndex(firstIndex, secondIndex, third);
        setWheels(firstIndex, secondIndex, thirdIndex);
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener onLinkageSelectedListener) {
        listener = onLinkageSelectedListener;
    }

    private void select(int firstIndex, int secondIndex, int thirdIndex) {
        setWheels(firstIndex, secondIndex, thirdIndex);
        if (listener != null) {
            listener.onLinkageSelected(item(firstList, firstWheel.getValue()),
                    item(secondList, secondWheel.getValue()), item(thirdList, thirdWheel.getValue()));
        }
    }

    private void setWheels(int firstIndex, int secondIndex, int thirdIndex) {
        if (provider == null) {
            return;
        }
        firstList = orEmpty(provider.getFirstLevelList());
        firstIndex = setWheel(firstWheel, firstList, firstIndex, formatters[0]);
        secondList = orEmpty(provider.getSecondLevelList(firstIndex));
        secondIndex = setWheel(secondWheel, secondList, secondIndex, formatters[1]);
        thirdList = orEmpty(provider.getThirdLevelList(firstIndex, secondIndex));
        setWheel(thirdWheel, thirdList, thirdIndex, formatters[2]);
    }

    private static int setWheel(NumberPicker wheel, List<?> list, int index, WheelFormatter formatter) {
        String[] labels = new String[Math.max(1, list.size())];
        labels[0] = "";
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            labels[i] = formatter != null ? formatter.formatItem(item) : String.valueOf(item);
        }
        int value = Math.max(0, Math.min(labels.length - 1, index));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
        return value;
    }

    private static List<?> orEmpty(List<?> list) {
        return list == null ? Collections.emptyList() : list;
    }

    private static Object item(List<?> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }
}
