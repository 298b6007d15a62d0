/*
 * Shows a centered, dimmed dialog with a text field for a reason, 80% of the screen wide.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import cn.calririo.BaseDialog;
import style.DialogStyle;

public class ReasonInputDialog {

    public static final class Builder extends BaseDialog.BaseBuilder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_edit_view);
            setAnimStyle(DialogStyle.CENTER);
            setGravity(Gravity.CENTER);
            setBackgroundDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setBackgroundDimEnabled(true);
        }

        /**
         * Looks the field up on each call and returns its trimmed text, so input of only spaces
         * gives an empty string.
         */
        public String getReason() {
            EditText editText = findViewById(R.id.et_reason);
            return editText.getText().toString().trim();
        }
    }
}
