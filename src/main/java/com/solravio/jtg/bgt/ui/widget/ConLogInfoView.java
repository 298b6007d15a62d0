/*
 * Builds a labelled form row by inflating a layout into this LinearLayout, then applies XML
 * attributes through its public setters so XML and code configure it the same way. When the input
 * is marked not editable, taps on the text field are forwarded to this row's own click handling,
 * so the row can act as a trigger for a picker. getValue and setValue read and write the text
 * field directly.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.StringUtils;

public class ConLogInfoView extends LinearLayout {
    private static final String TAG = "ConLogInfoView";


    private TextView requiredView;
    private TextView descriptionView;
    private EditText inputEditText;
    private ImageView iconView;

    public ConLogInfoView(Context context) {
        this(context, null);
    }

    public ConLogInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConLogInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
                .inflate(R.layout.con_log_info_view, this, true);

        requiredView = findViewById(R.id.required_view);
        descriptionView = findViewById(R.id.description_view);
        inputEditText = findViewById(R.id.input_edit_text);
        iconView = findViewById(R.id.clickable_icon);

        // Defaults are not required, editable and icon shown.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConLogInfoView);

        boolean required = ta.getBoolean(R.styleable.ConLogInfoView_cli_required, false);
        String description = ta.getString(R.styleable.ConLogInfoView_cli_description);
        boolean inputEditable = ta.getBoolean(R.styleable.ConLogInfoView_cli_inputEditable, true);
        String hint = ta.getString(R.styleable.ConLogInfoView_cli_hint);
        boolean showIcon = ta.getBoolean(R.styleable.ConLogInfoView_cli_showIcon, true);

        setRequired(required);
        setDescription(description);
        setInputEditable(inputEditable);
        setHint(hint);
        setShowIcon(showIcon);

        // Recycled only after every attribute has been read, since a TypedArray may not be used
        // once recycled.
        ta.recycle();
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public String getValue() {
        return StringUtils.getText(inputEditText);
    }


    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setHint(String hint) {
        inputEditText.setHint(hint);
    }

    public void setInputEditable(boolean inputEditable) {
        // Focusable false keeps the keyboard from opening, while clickable is set to true in both
        // modes so taps still produce click events.
        inputEditText.setFocusable(inputEditable);
        inputEditText.setClickable(true);

        // Only the non-editable case installs the listener; an editable field keeps normal text
        // entry.
        if (!inputEditable) {
            // 说明是不可编辑的输入框，设置点击事件
            inputEditText.setOnClickListener(v -> onInputClicked(v));
        }
    }

    private void onInputClicked(View view) {
        // performClick runs the OnClickListener set on this whole row, so a caller handles taps on
        // the row and on the locked field in one place.
        performClick();
    }

    public void setRequired(boolean required) {
        requiredView.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    public void setShowIcon(boolean showIcon) {
        iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public void setValue(String value) {
        inputEditText.setText(value);
    }
}
