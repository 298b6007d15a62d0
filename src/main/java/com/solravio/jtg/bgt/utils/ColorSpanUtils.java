package com.solravio.jtg.bgt.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a range of a text.
 */
public final class ColorSpanUtils {

    private ColorSpanUtils() {
    }

    /** Text with [start, end) in the colour; an invalid range leaves the text plain. */
    public static SpannableString highlight(CharSequence text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (start >= 0 && end <= spannable.length() && start < end) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
