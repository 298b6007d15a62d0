/*
 * Builder preset for a centered, cancelable probation-application dialog with style D. Its cancel
 * text dismisses it, and the caller supplies the apply button's click handler. Both views are
 * looked up once in the constructor, after setLayout.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.kproduce.roundcorners.RoundTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class ProbationApplyDialogs {
    public static final class ProbationApplyDialog extends BaseDialog.Builder<ProbationApplyDialog> {
        private RoundTextView applyView;
        private TextView cancelView;

        public ProbationApplyDialog(Activity activity) {
            super(activity);
            setLayout(R.layout.dialgo_apply_for_probation);
            setStyle(DialogStyle.STYLE_D);
            setGravity(Gravity.CENTER);
            setCancelable(true);
            // Width is 0.8 times QMUIDisplayHelper.getScreenWidth(activity), truncated to int.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8));
            applyView = (RoundTextView) findViewById(R.id.apply);
            cancelView = (TextView) findViewById(R.id.cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss here is the builder's own, so it closes the dialog being built.
                    dismiss();
                }
            });
        }

        /**
         * The listener receives the tapped view, not the dialog, so closing the dialog after apply
         * is up to the caller.
         */
        public ProbationApplyDialog setApplyClickListener(View.OnClickListener listener) {
            applyView.setOnClickListener(listener);
            return this;
        }
    }
}
