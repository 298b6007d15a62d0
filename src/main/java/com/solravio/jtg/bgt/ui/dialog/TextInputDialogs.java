/*
 * A centered text-input dialog at 80% of screen width with ensure and cancel buttons. Ensure hides
 * the soft keyboard and passes the current text to a TextInputListener but leaves the dialog open,
 * so the listener decides when to dismiss. Cancel dismisses unless the caller replaces its handler
 * with setCancelClickListener, and the dismiss override hides the keyboard on every close.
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
import com.solravio.jtg.bgt.utils.KeyboardUtil;

import style.DialogStyle;

public class TextInputDialogs {

    public static final class TextInputDialog extends BaseDialog.Builder<TextInputDialog> {

        private final EditText inputView;
        private final TextView ensureView;
        private final TextView cancelView;
        private TextInputListener listener;

        public TextInputDialog(Activity activity) {
            super(activity);
            setContentLayout(R.layout.dialog_temporary_salary_refuse);
            setStyle(DialogStyle.STYLE_PRIMARY);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8));

            inputView = findViewById(R.id.content);
            ensureView = findViewById(R.id.tv_ensure);
            cancelView = findViewById(R.id.tv_cancel);

            cancelView.setOnClickListener(this::onCancelClick);
            // Cancel dismisses through the override below, so the keyboard is hidden as well.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            ensureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancelView only serves here as a view inside the dialog's window for the
                    // keyboard helper; the dialog is not dismissed by this handler.
                    KeyboardUtil.hideKeyboard(cancelView);
                    if (listener != null) {
                        listener.onTextInput(inputView.getText().toString());
                    }
                }
            });
        }

        private void onCancelClick(View v) {
            dismiss();
        }

        public String getInputText() {
            return inputView.getText().toString();
        }

        public TextInputDialog setCancelClickListener(View.OnClickListener cancelClickListener) {
            // Replaces the default dismiss handler, so a caller-supplied listener has to dismiss
            // the dialog itself if it should close.
            cancelView.setOnClickListener(cancelClickListener);
            return this;
        }

        public TextInputDialog setTextInputListener(TextInputListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void dismiss() {
            // Hides the keyboard before the base dismiss, while the window is still present.
            KeyboardUtil.hideKeyboard(cancelView);
            super.dismiss();
        }
    }

    public interface TextInputListener {

        void onTextInput(String text);
    }
}
