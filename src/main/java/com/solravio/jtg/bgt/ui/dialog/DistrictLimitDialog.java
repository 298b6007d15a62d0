/*
 * Builds a blocking notice that shows a message and ends the host Activity when dismissed. The
 * window fills the screen while the inner content block is resized to 80% width. The known view
 * dismisses, and the dismiss listener then calls finish on the Activity, so each dismissal leaves
 * that screen.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class DistrictLimitDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * The dialog window takes the full screen size, and only the content block is 80% wide.
         */
        public Builder(Activity context) {
            super(context);
            setContentView(R.layout.dialog_district_limit);

            setDimAmount(0.6f);
            setHeight(QMUIDisplayHelper.getScreenHeight(context));
            setWidth(QMUIDisplayHelper.getScreenWidth(context));

            View layout = findViewById(R.id.content_ll);
            // Using LinearLayout.LayoutParams requires content_ll to sit inside a LinearLayout.
            // Wrap-content height keeps the block sized to its message.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            setAnimStyle(DialogStyle.ANIM_TOAST);

            setOnDismissListener(dialog -> finishOnDismiss(context, dialog));

            findViewById(R.id.known).setOnClickListener(view -> onKnownClick(view));
        }

        /**
         * The Activity is captured by the constructor's lambda, so the builder must be created
         * with the Activity that should close.
         */
        private static void finishOnDismiss(Activity context, BaseDialog dialog) {
            context.finish();
        }

        private void onKnownClick(View view) {
            dismiss();
        }

        /**
         * Looks up the message view on each call and returns this for chaining.
         */
        public Builder setMessage(String message) {
            TextView msgView = findViewById(R.id.message);
            msgView.setText(message);
            return this;
        }
    }
}
