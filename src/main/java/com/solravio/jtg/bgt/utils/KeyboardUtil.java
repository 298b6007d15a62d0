/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager obtained from a view's
 * context. Each method returns silently when the view is null or the service is unavailable.
 * Hiding uses the view's window token, showing first requests focus for the view, and toggling
 * uses the view only to reach the service.
 */
package com.solravio.jtg.bgt.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtil {

    /**
     * 隐藏键盘
     *
     * @param view 依附的view
     */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The hide request is tied to the window the view is attached to, with no flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     *
     * @param view 依附的view
     */
    public static void showKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //获取焦点
            view.requestFocus();
            //显示软键盘
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 切换键盘显示状态
     *
     * @param view 依附的view
     */
    public static void toggleKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses zero show and hide flags, and flips the keyboard's current state regardless of
            // which view has focus.
            imm.toggleSoftInput(0, 0);
        }
    }
}
