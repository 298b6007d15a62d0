/*
 * Builds a reminder dialog from the AI report reminder layout with the toast-style animation, and
 * its close view dismisses it.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

/**
 * Centered reminder dimmed to 0.6, with width at 80% of QMUIDisplayHelper.getScreenWidth(context).
 */
public class AiReportReminderDialog {
    public final static class Builder extends BaseDialog.Builder<Builder> {
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_ai_report_reminder_layout);
            setAnimStyle(DialogStyle.ANIM_TOAST);
            setGravity(Gravity.CENTER);
            setDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));

            setOnClickListener(R.id.close, (dialog, view) -> onCloseClick(dialog, view));
        }

        /**
         * Static because it uses only the dialog handed in by the click callback and no builder
         * state. It dismisses that dialog directly.
         */
        private static void onCloseClick(BaseDialog dialog, View view) {
            dialog.dismiss();
        }
    }
}
