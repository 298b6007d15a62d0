/*
 * Builds colored Spannable text. makeColorSpan and makeColorSpanByLength color one range of a
 * single string, and buildColoredText joins several strings, each fully colored from a color
 * resource, by calling makeColorSpan.
 */
package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import java.security.InvalidParameterException;

public class TextSpanHelper {

    public static SpannableString makeColorSpan(String text, @ColorInt int color, int spanBegin, int spanEnd) {
        // A null text becomes empty, so a SpannableString is always returned.
        if (text == null) text = "";

        SpannableString input = new SpannableString(text);
        int length = text.length();
        // 被选中文字颜色
        if (spanBegin >= 0 && spanEnd <= length && spanBegin < spanEnd) {
            // Invalid or empty ranges are ignored rather than thrown; begin 2 and end 10 on a
            // 5-character string return plain text.
            final ForegroundColorSpan span = new ForegroundColorSpan(color);
            input.setSpan(span, spanBegin, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return input;
    }

    public static SpannableStringBuilder buildColoredText(Context context, String[] textContents, int[] colors) {

        SpannableStringBuilder result = null;
        // Null or empty arrays return null, not an empty builder.
        if (textContents == null || textContents.length <= 0 || colors == null || colors.length <= 0) {
            return result;
        }
        // The two arrays must pair one to one; different lengths throw.
        if (textContents.length != colors.length) {
            throw new InvalidParameterException("参数错误");
        }
        result = new SpannableStringBuilder();

        for (int index = 0, length = textContents.length; index < length; index++) {
            String item = textContents[index];
            // 允许空字符串存在
            item = TextUtils.isEmpty(item) ? "" : item;
            // colors holds resource IDs resolved here, unlike the @ColorInt parameters; an empty
            // item adds nothing because begin equals end.
            result.append(makeColorSpan(item, ContextCompat.getColor(context, colors[index]), 0, item.length()));
        }
        return result;
    }

    public static SpannableString makeColorSpanByLength(String text, @ColorInt int color, int spanBegin, int spanLength) {
        // Unlike makeColorSpan, null or empty text returns null.
        if (TextUtils.isEmpty(text)) return null;

        SpannableString input = new SpannableString(text);
        // Begin 1 with length 3 colors characters 1 to 3 (end 4); a length that overflows int
        // makes spanEnd negative, so no span is set.
        int spanEnd = spanBegin + spanLength;
        int length = text.length();
        // 被选中文字颜色
        if (spanBegin >= 0 && spanEnd <= length && spanBegin < spanEnd) {
            final ForegroundColorSpan span = new ForegroundColorSpan(color);
            input.setSpan(span, spanBegin, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return input;
    }

}
