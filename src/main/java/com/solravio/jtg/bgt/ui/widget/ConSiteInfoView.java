/*
 * Builds a titled text-entry row by inflating a layout into this LinearLayout. Title, required
 * marker, hint, editability and two optional pixel sizes are read from XML attributes and applied
 * through the same public setters that callers use. getValue and setValue read and write the
 * single text field.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.StringUtils;

public class ConSiteInfoView extends LinearLayout {

    private TextView requiredView;
    private TextView titleView;
    private EditText editText;

    public ConSiteInfoView(Context context) {
        this(context, null);
    }

    public ConSiteInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConSiteInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot true, so the children are found below with this view's own
        // findViewById.
        LayoutInflater.from(context)
                .inflate(R.layout.con_site_info_view, this, true);

        requiredView = findViewById(R.id.required_view);
        titleView = findViewById(R.id.title_view);
        editText = findViewById(R.id.edit_text);

        // Dimensions default to 0, which leaves the layout's own size.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConSiteInfoView);

        String title = ta.getString(R.styleable.ConSiteInfoView_csi_title);
        boolean required = ta.getBoolean(R.styleable.ConSiteInfoView_csi_required, false);
        String hint = ta.getString(R.styleable.ConSiteInfoView_csi_hint);
        boolean editable = ta.getBoolean(R.styleable.ConSiteInfoView_csi_editable, true);
        // getDimensionPixelSize turns a dp or sp value into whole pixels, so the setters always
        // receive pixels.
        int minHeight = ta.getDimensionPixelSize(R.styleable.ConSiteInfoView_csi_minHeight, 0);
        int height = ta.getDimensionPixelSize(R.styleable.ConSiteInfoView_csi_editHeight, 0);

        setTitle(title);
        setRequired(required);
        setHint(hint);
        setEditable(editable);
        setMinHeight(minHeight);
        //至固定heigth
        setEditTextHeight(height);

        ta.recycle();
    }

    public String getValue() {
        return StringUtils.getText(editText);
    }

    public void setEditable(boolean editable) {
        // Disabled as well as unfocusable, so a locked field takes no input and no clicks; passing
        // true later sets all three flags back.
        editText.setEnabled(editable);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setMinHeight(int minHeight) {
        // Zero or a negative value leaves the text field's current minimum in place instead of
        // clearing it.
        if (minHeight > 0) {
            editText.setMinimumHeight(minHeight);
        }
    }

    public void setEditTextHeight(int heightPx) {
        if (heightPx > 0) {
            // The cast needs the text field's parent in the inflated layout to be a LinearLayout;
            // any other parent type throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
            params.height = heightPx;
            // Setting the params again is what requests a new layout with the fixed height.
            editText.setLayoutParams(params);
        }
    }


    public void setRequired(boolean required) {
        requiredView.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        editText.setText(value);
    }
}
