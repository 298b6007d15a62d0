/*
 * Builds a centered text-input dialog. The left action dismisses it. Once setOnConfirmListener is
 * called, the right action passes the builder and the trimmed input to the caller's listener.
 * Confirming does not dismiss, so the listener decides whether to close, for example after
 * checking the text.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class ReportInputDialog {
    public interface OnInputConfirmListener {
        void onConfirm(Builder dialog, String input);
    }

    public final static class Builder extends BaseDialog.Builder<Builder> {
        private EditText inputView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_report_input_layout);
            setAnimStyle(DialogStyle.ANIM_TOAST);
            setGravity(Gravity.CENTER);
            setDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));

            inputView = findViewById(R.id.input);

            findViewById(R.id.l_action).setOnClickListener(view -> onCancelClick(view));
        }

        private void onCancelClick(View view) {
            dismiss();
        }

        /**
         * A null listener turns the right action into a no-op. Input "  abc " reaches the listener
         * as "abc", and whitespace-only input arrives as an empty string.
         */
        private void onConfirmClick(OnInputConfirmListener listener, View view) {
            if (listener != null) {
                listener.onConfirm(this, inputView.getText().toString().trim());
            }
        }

        public EditText getInputView() {
            return inputView;
        }

        /**
         * Replaces the right action's click listener on each call, so only the latest listener is
         * invoked.
         */
        public Builder setOnConfirmListener(final OnInputConfirmListener listener) {
            findViewById(R.id.r_action).setOnClickListener(view -> onConfirmClick(listener, view));
            return this;
        }
    }
}
