/*
 * A rounded text view that shows its text one character per line. It does this by putting a
 * newline between characters whenever setText(CharSequence, BufferType) runs, and the other
 * setText overloads pass through that method. setTextAndColor also turns on colouring of the last
 * character, and the flag stays on for every later setText call. The stroke setters store the
 * width and the colour separately, so either one can change while the other keeps its last value.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;

public class VerticalTextView extends RoundTextView {

    /**
     * This class sets the flag only in setTextAndColor and never clears it.
     */
    private boolean highlightLast = false;

    private float strokeWidth;
    private int strokeColor;

    /** The border colour, kept with the last border width. */
    public void setStrokeColor(int color) {
        strokeColor = color;
        setStroke(strokeWidth, color);
    }

    /** The border width in px, kept with the last border colour. */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        setStroke(width, strokeColor);
    }

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        StringBuilder verticalText = new StringBuilder();
        if (text != null) {
            // Example: "ABC" becomes "A\nB\nC", with no trailing newline. Null text becomes an
            // empty string.
            for (int i = 0; i < text.length(); i++) {
                if (i != 0) {
                    verticalText.append("\n");
                }
                verticalText.append(text.charAt(i));
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(verticalText);

        // 空文本没有可染色的最后一个字符
        if (highlightLast && verticalText.length() > 0) {
            // The colour depends on whether the whole text contains 吉, not on the last character
            // alone.
            boolean isGood = verticalText.toString().contains("吉");
            int colorRes = isGood ? R.color.FF3ECF6E : R.color.FF3C54;
            // The span covers only the final character, from length - 1 to length.
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorRes)),
                    verticalText.length() - 1,
                    verticalText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        super.setText(spannableStringBuilder, type);
    }

    /**
     * 设置文本并标记最后一个字符需要染色
     */
    public void setTextAndColor(String text) {
        highlightLast = true;
        setText(text, TextView.BufferType.NORMAL);
    }
}
