// Stand-in for Toast (com.hjq.toast.style.ToastQQStyle).
package com.hjq.toast.style;

import android.content.Context;

/** Dark rounded toast with white text. */
public class ToastQQStyle implements IToastStyle {

    public ToastQQStyle(Context context) {
    }

    @Override
    public int getBackgroundColor() {
        return 0xFF333333;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getCornerRadius() {
        return 4;
    }

    @Override
    public int getPaddingHorizontal() {
        return 16;
    }

    @Override
    public int getPaddingVertical() {
        return 10;
    }
}
