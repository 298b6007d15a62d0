/*
 * A title/value row with an editable value. The constructor inflates info_display_view_layout and
 * fills the title and value from iev_ attributes. getValue and setValue read and write the value
 * field's text.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;

import androidx.annotation.Nullable;

public class InfoEditView extends FrameLayout {
    private TextView titleView;
    private EditText valueEdit;

    public InfoEditView(Context context) {
        this(context, null);
    }

    public InfoEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, view is this frame, so the lookups search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.info_display_view_layout, this, true);
        titleView = view.findViewById(R.id.title);
        valueEdit = view.findViewById(R.id.value);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoEditView);
        CharSequence title = typedArray.getString(R.styleable.InfoEditView_iev_title);
        // A missing attribute gives null, which leaves the field empty.
        CharSequence value = typedArray.getString(R.styleable.InfoEditView_iev_value);
        titleView.setText(title);
        valueEdit.setText(value);
        typedArray.recycle();
    }

    public String getValue() {
        // Returns the current text as a String; an empty field gives "".
        return valueEdit.getText().toString();
    }

    public void setValue(String value) {
        valueEdit.setText(value);
    }
}
