/*
 * Collects a handler's name, phone and job in a dialog built on BaseModifyDialog. It inflates its
 * own form into the base class's containerView and reuses the base title, cancel and confirm
 * views. The confirm button passes the three trimmed values and the builder to the listener
 * registered through setConfirmListener, and cancel dismisses the dialog.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.solravio.jtg.bgt.R;

public class HandlerDialogs {
    public static class HandlerDialogBuilder extends BaseModifyDialog {
        private OnHandlerConfirmListener confirmListener;
        private EditText nameInput;
        private EditText phoneInput;
        private EditText jobInput;

        public HandlerDialogBuilder(Context context) {
            super(context);

            // The form is inflated without a parent and then attached to containerView, which the
            // base class provides.
            View container = LayoutInflater.from(context).inflate(R.layout.dialog_ai_alarm_handler_layout, null, false);
            containerView.addView(container);

            nameInput = container.findViewById(R.id.name);
            phoneInput = container.findViewById(R.id.phone);
            jobInput = container.findViewById(R.id.job);

            titleView.setText("设置处置人");
            cancelView.setText("取消");
            confirmView.setText("确定");

            cancelView.setOnClickListener(this::onCancelClick);

            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Confirm never dismisses the dialog, so closing it after a confirm is up to
                   // the listener. With no listener set, the tap does nothing.
                   if (confirmListener != null) {

                       // Each field is trimmed, so input of only spaces reaches the listener as an
                       // empty string.
                       confirmListener.onConfirm(HandlerDialogBuilder.this, nameInput.getText().toString().trim(),
                               phoneInput.getText().toString().trim(), jobInput.getText().toString().trim());
                   }
                }
            });

        }

        private void onCancelClick(View view) {
            dismiss();
        }

        public HandlerDialogBuilder setConfirmListener(OnHandlerConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public interface OnHandlerConfirmListener {
            void onConfirm(HandlerDialogBuilder builder, String name, String phone, String job);
        }
    }
}
