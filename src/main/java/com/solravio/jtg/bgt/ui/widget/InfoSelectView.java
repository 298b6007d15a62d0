/*
 * A title/value row whose value is plain text. It is set from isv_ attributes or setValue and read
 * back through getValue, and it uses the same info_display_view_layout as the other rows.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;

import androidx.annotation.Nullable;

public class InfoSelectView extends FrameLayout {
    private TextView titleView;
    private TextView valueView;

    public InfoSelectView(Context context) {
        this(context, null);
    }

    public InfoSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As in the other rows, attachToRoot true makes view this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.info_display_view_layout, this, true);
        titleView = view.findViewById(R.id.title);
        valueView = view.findViewById(R.id.value);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoSelectView);
        CharSequence title = typedArray.getString(R.styleable.InfoSelectView_isv_title);
        // Missing attributes give null, which shows as empty text.
        CharSequence value = typedArray.getString(R.styleable.InfoSelectView_isv_value);
        titleView.setText(title);
        valueView.setText(value);
        typedArray.recycle();
    }

    public String getValue() {
        // Returns whatever is displayed, including text set through setValue.
        return valueView.getText().toString();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
