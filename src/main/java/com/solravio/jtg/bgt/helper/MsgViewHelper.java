package com.solravio.jtg.bgt.helper;

import android.view.View;

import com.solravio.jtg.bgt.ui.widget.MsgView;

/**
 * Shows a count in a badge; 0 or less hides it, above 99 shows "99+".
 */
public final class MsgViewHelper {

    private MsgViewHelper() {
    }

    public static void setBadgeCount(MsgView view, Integer count) {
        if (view == null) {
            return;
        }
        if (count == null || count <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
