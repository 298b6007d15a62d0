/*
 * Builds a centered, iOS-animated failure dialog 80% of screen width that shows a caller-supplied
 * reason. It registers no click listeners of its own.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class SendFailDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {
        private TextView reasonView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_send_fail_layout);
            setAnimStyle(DialogStyle.ANIM_IOS);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));

            reasonView = findViewById(R.id.reason);
        }

        /**
         * Writes into the view cached by the constructor and returns this for chaining.
         */
        public Builder setReason(String reason) {
            reasonView.setText(reason);
            return this;
        }
    }
}
