package com.solravio.jtg.bgt.helper;

import android.view.View;
import android.view.ViewGroup;

/**
 * Enables or disables a view group and all of its children.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void setGroupEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setGroupEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
