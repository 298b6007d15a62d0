// Stand-in for Android-PickerView's wheel (com.contrarywind.adapter.WheelAdapter).
package com.contrarywind.adapter;

/** Items of one wheel column. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
