// Stand-in for Android-PickerView's wheel (com.contrarywind): told the position a WheelView settles on after the user moves it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
