package com.solravio.jtg.bgt.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Puts one compound drawable on a TextView. Position: 0 left, 1 top, 2 right, 3 bottom. A null
 * drawable clears all four.
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    public static void setCompoundDrawable(TextView view, Drawable drawable, int position) {
        if (view == null) {
            return;
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(position == 0 ? drawable : null, position == 1 ? drawable : null,
                position == 2 ? drawable : null, position == 3 ? drawable : null);
    }

    public static void applyDrawable(TextView view, Drawable drawable, int position) {
        setCompoundDrawable(view, drawable, position);
    }

    public static void setDrawable(TextView view, Drawable drawable, int position) {
        setCompoundDrawable(view, drawable, position);
    }
}
