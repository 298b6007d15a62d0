/*
 * Builds a message-style dialog holding a single text field, whose trimmed content is handed to a
 * listener when confirm is tapped. The keyboard is raised shortly after show and hidden on
 * dismiss. A caller-chosen type number is passed back so one listener can tell several uses apart.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.shape.view.ShapeEditText;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.KeyboardUtil;

import cn.calririo.BaseDialog;

public class EditContentDialog {

    public static class Builder extends BaseMessageDialog {

        private ShapeEditText editText;

        private OnEditConfirmListener confirmListener;

        private int type;

        public Builder(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.content_edit_layout, null, false);
            editText = view.findViewById(R.id.edit);
            containerView.addView(view);

            cancelView.setText("取消");
            confirmView.setText("确定");

            setOnClickListener(R.id.confirm, (dialog, v) -> onConfirm(dialog, v));
        }

        /**
         * Does not dismiss by itself; the listener gets the builder so it can check the text and
         * close the dialog.
         */
        private void onConfirm(BaseDialog dialog, View v) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this, this.type, editText.getText().toString().trim());
            }
        }

        public Builder setContent(String content) {
            editText.setText(content);
            // Moves the cursor to the end of the new text; the empty check also keeps a null
            // content from reaching length().
            if (!TextUtils.isEmpty(content)) {
                editText.setSelection(content.length());
            }
            return this;
        }

        public Builder setHint(String hint) {
            editText.setHint(hint);
            return this;
        }

        public Builder setOnConfirmListener(OnEditConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        @Override
        public BaseDialog show() {
            // Queued before super.show() but runs 200 ms later, once the dialog is showing.
            postDelayed(() -> showKeyboard(), 200L);
            return super.show();
        }

        private void showKeyboard() {
            KeyboardUtil.showKeyboard(editText);
        }

        public interface OnEditConfirmListener {
            void onConfirm(Builder builder, int type, String text);
        }

        @Override
        public void dismiss() {
            // The keyboard is hidden after the dialog itself has been dismissed.
            super.dismiss();
            KeyboardUtil.hideKeyboard(editText);
        }
    }
}
