// Stand-in for Toast (com.hjq.toast.style.IToastStyle).
package com.hjq.toast.style;

/** Look of the toasts ToastUtils shows. Sizes are in dp/sp. */
public interface IToastStyle {
    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getCornerRadius();

    int getPaddingHorizontal();

    int getPaddingVertical();
}
