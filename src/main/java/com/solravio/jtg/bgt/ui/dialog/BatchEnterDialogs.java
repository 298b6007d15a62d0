/*
 * Centred, scale-animated dialog that asks how to run a batch onboarding, with the choice held in
 * a RadioGroup. Cancel dismisses it with no callback. Confirm hands the whole builder to the
 * BatchEnterListener, which reads the choice through getWayGroup and decides whether to dismiss.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import cn.calririo.BaseUiDialog.Builder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

/**
 * @ClassName BatchEnterDialogs
 * @Description 批量入职
 */
public class BatchEnterDialogs {

    public interface BatchEnterListener {

        /**
         * Receives the builder so it can read the checked radio button and dismiss the dialog;
         * confirm alone does not dismiss.
         */
        void onConfirm(BatchEnterBuilder builder);
    }

    public final static class BatchEnterBuilder extends Builder<BatchEnterBuilder> {


        private RadioGroup wayGroup;

        private BatchEnterListener listener;

        public BatchEnterBuilder(Context context) {
            super(context);
            setLayoutId(R.layout.dialog_batch_enter_layout);
            setStyle(DialogStyle.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            // 80 percent of screen width, e.g. 864 pixels on a 1080-pixel screen.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            wayGroup = findViewById(R.id.way_container);
            findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
            findViewById(R.id.tv_ensure).setOnClickListener(this::onConfirmClick);
        }

        private void onCancelClick(View view) {
            dismiss();
        }

        private void onConfirmClick(View view) {
            if (listener != null) {
                listener.onConfirm(this);
            }
        }

        public RadioGroup getWayGroup() {
            return wayGroup;
        }

        public BatchEnterBuilder setListener(BatchEnterListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
