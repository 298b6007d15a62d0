// Stand-in for Android-PickerView (com.bigkoo.pickerview.adapter.NumericWheelAdapter).
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** Wheel items min..max; with twoDigits, numbers below 10 get a leading zero. */
public class NumericWheelAdapter implements WheelAdapter<Object> {
    private final int minValue;
    private final int maxValue;
    private final boolean twoDigits;

    public NumericWheelAdapter(int minValue, int maxValue, boolean twoDigits) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.twoDigits = twoDigits;
    }

    public int getMinValue() {
        return minValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        int value = minValue + index;
        return twoDigits && value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    public int indexOf(Object o) {
        try {
            return Integer.parseInt(o.toString()) - minValue;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
