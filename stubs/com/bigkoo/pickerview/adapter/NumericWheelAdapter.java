// Stand-in for Android-PickerView (com.bigkoo.pickerview): the numbers min..max, inclusive, as wheel items.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int min, max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() { return Math.max(0, max - min + 1); }

    @Override
    public Integer getItem(int index) { return index >= 0 && index < getItemsCount() ? min + index : 0; }
}
