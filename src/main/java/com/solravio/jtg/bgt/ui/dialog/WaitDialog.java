/*
 * Shows a dialog with a wait message that neither the back button nor an outside tap can close, so
 * code must dismiss it.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.calririo.BaseDialog;
import com.solravio.jtg.bgt.R;

/**
 * 等待对话框
 */
public final class WaitDialog {
    public static final class Builder extends BaseDialog.BaseBuilder<Builder> {

        private final TextView messageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            messageView = findViewById(R.id.tv_wait_message);
        }

        /**
         * Resolves the string resource and defers to the text overload.
         */
        public Builder setMessage(@StringRes int resId) {
            return setMessage(getString(resId));
        }

        public Builder setMessage(CharSequence message) {
            messageView.setText(message);
            // A null message hides the text view; an empty one keeps it visible.
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
