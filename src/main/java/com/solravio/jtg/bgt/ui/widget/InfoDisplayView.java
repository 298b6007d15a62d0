/*
 * A read-only title/value row. The constructor inflates info_display_view_layout into itself,
 * fills the title and value from idv_ attributes, and shows the divider only when idv_showDivider
 * is true. setValue replaces the value text later.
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

/**
 * 列表只展示View
 */
public class InfoDisplayView extends FrameLayout {
    private TextView titleView;

    private TextView valueView;

    private View dividerView;

    public InfoDisplayView(Context context) {
        this(context, null);
    }

    public InfoDisplayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children join this frame and view is the frame
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.info_display_view_layout, this, true);
        titleView = view.findViewById(R.id.title);
        valueView = view.findViewById(R.id.value);
        dividerView = view.findViewById(R.id.view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoDisplayView);
        CharSequence title = typedArray.getString(R.styleable.InfoDisplayView_idv_title);
        // Colours fall back to the FF9999 and FF3333 resources when the attribute is absent.
        int titleColor = typedArray.getColor(R.styleable.InfoDisplayView_idv_titleColor, getResources().getColor(R.color.FF9999));
        CharSequence value = typedArray.getString(R.styleable.InfoDisplayView_idv_value);
        int valueColor = typedArray.getColor(R.styleable.InfoDisplayView_idv_valueColor, getResources().getColor(R.color.FF3333));
        // The divider is off by default and then GONE, so it takes no space.
        boolean divider = typedArray.getBoolean(R.styleable.InfoDisplayView_idv_showDivider, false);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        valueView.setText(value);
        valueView.setTextColor(valueColor);
        dividerView.setVisibility(divider ? VISIBLE : GONE);
        // The TypedArray must not be read after this.
        typedArray.recycle();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
