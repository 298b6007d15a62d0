/*
 * Shows an icon, a title and a number inflated from a fixed layout, filled once from XML
 * attributes in the constructor. After that only the number can change, through setNumber.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class DangerInvestigationView extends FrameLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView numberView;
    public DangerInvestigationView(@NonNull Context context) {
        this(context, null);
    }

    public DangerInvestigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DangerInvestigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DangerInvestigationView);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_danger_investigation, this, true);
        iconView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        numberView = view.findViewById(R.id.number);

        // Without div_icon, the launcher icon is shown.
        iconView.setImageResource(ta.getResourceId(R.styleable.DangerInvestigationView_div_icon, R.mipmap.ic_launcher));
        // A missing title or number attribute yields null, which leaves that text view empty.
        titleView.setText(ta.getText(R.styleable.DangerInvestigationView_div_title));
        numberView.setText(ta.getText(R.styleable.DangerInvestigationView_div_number));

        // Recycled only after all three attributes have been read, since a TypedArray cannot be
        // used once recycled.
        ta.recycle();
    }

    public void setNumber(CharSequence text) {
        numberView.setText(text);
    }
}
