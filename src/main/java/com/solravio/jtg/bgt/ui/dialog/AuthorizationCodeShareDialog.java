/*
 * Builds a centered, scale-animated dialog with a phone input and two action views, ensure and
 * cancel. The constructor inflates the layout and caches all three views, so the getters and
 * setters work right after construction. No listener is wired to either action here, so the caller
 * decides what ensure and cancel do, including whether they close the dialog.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

/**
 * Centered dialog that asks for a phone number, with width at 80% of QMUIDisplayHelper.getScreenWidth(context).
 */
public class AuthorizationCodeShareDialog {
    public final static class Builder extends BaseDialog.Builder<Builder> {
        private EditText phoneInput;
        private TextView ensureButton;
        private TextView cancelButton;

        public Builder(Activity context) {
            super(context);
            setContentView(R.layout.dialog_authorization_code_share);
            setAnimStyle(DialogStyle.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            // Cancelling is switched off, and neither action view dismisses by default.
            setCancelable(false);

            phoneInput = findViewById(R.id.phone);
            ensureButton = findViewById(R.id.tv_ensure);
            cancelButton = findViewById(R.id.tv_cancel);
        }

        public EditText getPhoneInput() {
            return phoneInput;
        }

        /**
         * Returns the text exactly as typed, untrimmed. It is an empty string when nothing has
         * been entered.
         */
        public String getPhone() {
            return phoneInput.getText().toString();
        }

        public void setCancelText(String text) {
            cancelButton.setText(text);
        }

        /**
         * Replaces any earlier listener, since a View keeps a single OnClickListener.
         */
        public void setCancelListener(View.OnClickListener listener) {
            cancelButton.setOnClickListener(listener);
        }

        public void setEnsureText(String text) {
            ensureButton.setText(text);
        }

        /**
         * Like the cancel listener, this replaces the previous one and does not dismiss on its
         * own.
         */
        public void setEnsureListener(View.OnClickListener listener) {
            ensureButton.setOnClickListener(listener);
        }
    }
}
