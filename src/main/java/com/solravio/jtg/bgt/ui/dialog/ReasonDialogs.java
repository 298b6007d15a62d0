/*
 * Asks for a free-text reason in a centred dialog that cannot be cancelled and dims the screen
 * behind it. Cancel dismisses without a callback. Ensure passes the builder and the entered text
 * to ReasonListener.onConfirm and leaves dismissal to the listener. Showing also schedules the
 * keyboard for the reason field.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.calririo.BaseUiDialog;
import cn.calririo.BaseUiDialog.Builder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.KeyboardUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import style.DialogStyle;

public class ReasonDialogs {

    public interface ReasonListener {

        void onConfirm(ReasonDialogBuilder builder, String reason);
    }

    public final static class ReasonDialogBuilder extends Builder<ReasonDialogBuilder> {

        private EditText reasonInput;
        private TextView ensureView;
        private TextView cancelView;

        private ReasonListener listener;

        public ReasonDialogBuilder(Context context) {
            super(context);
            setLayoutId(R.layout.dialog_batch_back_layout);
            setStyle(DialogStyle.ANIM_IOS);
            setGravity(Gravity.CENTER);
            // Dim amount 0.6 on the 0 to 1 scale used for window dimming.
            setDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setCancelable(false);
            reasonInput = findViewById(R.id.et_reason);
            ensureView = findViewById(R.id.tv_ensure);
            cancelView = findViewById(R.id.tv_cancel);
            cancelView.setOnClickListener(this::onCancelClick);
            ensureView.setOnClickListener(this::onEnsureClick);
        }

        private void onCancelClick(View view) {
            dismiss();
        }

        private void onEnsureClick(View view) {
            if (listener != null) {
                // The text is read at the moment of the tap; an empty field still reaches the
                // listener, which must do any validation.
                listener.onConfirm(this, StringUtils.getText(reasonInput));
            }
        }

        @Override
        public BaseUiDialog show() {
            // The keyboard request is queued before super.show and runs 500 ms later, after the
            // show call has returned.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.showKeyboard(reasonInput);
                }
            }, 500);
            return super.show();
        }

        public ReasonDialogBuilder setListener(ReasonListener listener) {
            this.listener = listener;
            return this;
        }
    
        /** Same as setListener. */
        public ReasonDialogBuilder setOnSubmitListener(ReasonListener listener) {
            return setListener(listener);
        }
}
}
