// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnDismissListener).
package com.bigkoo.pickerview.listener;

/** Told when the picker closes; o is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
