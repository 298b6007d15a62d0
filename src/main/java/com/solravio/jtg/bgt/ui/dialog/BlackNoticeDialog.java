/*
 * Builds a centered dialog, 80% of screen width and wrapping its content height, that displays
 * three fields of a BlackNoticeResponse once setNoticeInfo has been called.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.BlackNoticeResponse;

import style.DialogStyle;

import cn.calririo.BaseDialog;

public class BlackNoticeDialog {

    public static class BlackNoticeBuilder extends BaseDialog.BaseBuilder<BlackNoticeBuilder> {

        public BlackNoticeBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_black_record_layout);
            // Width is 80% of the QMUIDisplayHelper.o value. Height wraps the content.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.CENTER);
            setDialogStyle(DialogStyle.CENTER);
        }

        /**
         * Copies the name, creation date and reason straight into their views. info must be
         * non-null because its getters are called without a check. Returns this for chaining.
         */
        public BlackNoticeBuilder setNoticeInfo(BlackNoticeResponse info) {
            TextView tvName = findViewById(R.id.name);
            TextView tvTime = findViewById(R.id.date);
            TextView tvReason = findViewById(R.id.reason);
            tvName.setText(info.getUserNameXm());
            tvTime.setText(info.getCreateDate());
            tvReason.setText(info.getReason());
            return this;
        }
    }
}
