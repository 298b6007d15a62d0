package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text view for project names: long names end with an ellipsis.
 */
public class ProjectTextView extends AppCompatTextView {

    public ProjectTextView(Context context) {
        this(context, null);
    }

    public ProjectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ProjectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Same as setText. */
    public void setValue(CharSequence text) {
        setText(text);
    }
}
