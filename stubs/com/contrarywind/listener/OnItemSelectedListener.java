// Stand-in for Android-PickerView's wheel (com.contrarywind.listener.OnItemSelectedListener).
package com.contrarywind.listener;

/** Told the index a wheel settles on after the user scrolls it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
