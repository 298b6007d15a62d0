// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener).
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the date on the wheels each time a wheel settles. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
