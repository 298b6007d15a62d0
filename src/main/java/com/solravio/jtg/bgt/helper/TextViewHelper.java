package com.solravio.jtg.bgt.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Same as DrawableHelper.setCompoundDrawable (0 left, 1 top, 2 right, 3 bottom).
 */
public final class TextViewHelper {

    private TextViewHelper() {
    }

    public static void setDrawable(TextView view, Drawable drawable, int position) {
        DrawableHelper.setCompoundDrawable(view, drawable, position);
    }
}
