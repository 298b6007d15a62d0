/*
 * Shows a centered input dialog, built on the BaseDialog builder, whose single text field is
 * handed to a listener on confirm. The constructor sets the layout, style and size, finds the
 * field and wires both buttons. setConfirmListener supplies the callback, which receives the
 * builder so it can dismiss the dialog itself.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.calririo.BaseDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.StringUtils;

import style.DialogStyle;

public class InviteCodeDialogs {

    public interface OnInviteCodeConfirmListener {
        void onConfirm(InviteCodeDialogBuilder builder, String tel);
    }

    public static final class InviteCodeDialogBuilder extends BaseDialog.Builder<InviteCodeDialogBuilder> {
        private EditText reasonInput;

        private OnInviteCodeConfirmListener confirmListener;

        public InviteCodeDialogBuilder(Context context) {
            super(context);
            setLayout(R.layout.dialog_company_invite_code);
            setStyle(DialogStyle.CENTER);
            setGravity(Gravity.CENTER);
            setWidthRatio(0.6f);
            // The width is 80% of the screen width in pixels, e.g. 864 px on a 1080 px wide
            // screen.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            reasonInput = findViewById(R.id.et_reason);
            findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
            findViewById(R.id.tv_ensure).setOnClickListener(this::onConfirmClick);
        }

        private void onCancelClick(View view) {
            dismiss();
        }

        /**
         * Confirm leaves the dialog open, and the tap is ignored while no listener is set.
         */
        private void onConfirmClick(View view) {
            if (confirmListener != null) {
                // The field is read through StringUtils.getText at tap time, not when the listener
                // is registered.
                confirmListener.onConfirm(this, StringUtils.getText(reasonInput));
            }
        }

        public InviteCodeDialogBuilder setConfirmListener(OnInviteCodeConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

    }
}
