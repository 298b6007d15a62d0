/*
 * Builds a centred, scale-animated dialog with a title, a message and two buttons. By default the
 * cancel button dismisses and then calls DoubleButtonListener.onCancel. The ensure button calls
 * onEnsure without dismissing, and the listener does that through the builder it receives. Each
 * text or listener setter returns the builder for chaining, and the alias setters at the end
 * delegate to one of the cancel or ensure setters. Installing a plain click listener on either
 * button replaces the builder's own handler for that button.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.calririo.BaseUiDialog.Builder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class DoubleButtonDialogs {

    public interface DoubleButtonListener {

        /**
         * Called when ensure is tapped; the dialog stays open until the listener dismisses it.
         */
        void onEnsure(DoubleButtonBuilder builder);

        void onCancel(DoubleButtonBuilder builder);
    }

    public final static class DoubleButtonBuilder extends Builder<DoubleButtonBuilder> {

        private TextView titleView;
        private TextView contentView;
        private TextView ensureView;
        private TextView cancelView;

        private DoubleButtonListener listener;

        public DoubleButtonBuilder(Context context) {
            super(context);
            setLayoutId(R.layout.dialog_double_button);
            setStyle(DialogStyle.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            titleView = findViewById(R.id.tv_title);
            contentView = findViewById(R.id.tv_content);
            ensureView = findViewById(R.id.tv_ensure);
            cancelView = findViewById(R.id.tv_cancel);
            ensureView.setOnClickListener(this::onEnsureClick);
            cancelView.setOnClickListener(this::onCancelClick);
        }

        private void onEnsureClick(View view) {
            if (listener != null) {
                listener.onEnsure(this);
            }
        }

        private void onCancelClick(View view) {
            // Dismisses before notifying, so onCancel runs with the dialog already closed.
            dismiss();
            if (listener != null) {
                listener.onCancel(this);
            }
        }

        public TextView getCancelView() {
            return cancelView;
        }

        public TextView getEnsureView() {
            return ensureView;
        }

        /**
         * Used only by the default button handlers; once both buttons get plain click listeners it
         * is never called.
         */
        public DoubleButtonBuilder setListener(DoubleButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public DoubleButtonBuilder setCancelText(String text) {
            cancelView.setText(text);
            return this;
        }

        public DoubleButtonBuilder setCancelClickListener(View.OnClickListener listener) {
            // Replaces onCancelClick as the button's handler, so the cancel tap no longer
            // dismisses or reaches DoubleButtonListener unless the new listener does so itself.
            cancelView.setOnClickListener(listener);
            return this;
        }

        public DoubleButtonBuilder setContent(CharSequence content) {
            contentView.setText(content);
            // LinkMovementMethod makes clickable spans inside the CharSequence respond to taps;
            // setContentText below sets text without it.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        public DoubleButtonBuilder setContentText(String content) {
            contentView.setText(content);
            return this;
        }

        public DoubleButtonBuilder setEnsureText(String text) {
            ensureView.setText(text);
            return this;
        }

        public DoubleButtonBuilder setEnsureClickListener(View.OnClickListener listener) {
            // Replaces onEnsureClick, so DoubleButtonListener.onEnsure is no longer called for
            // this button.
            ensureView.setOnClickListener(listener);
            return this;
        }

        public DoubleButtonBuilder setTitle(String text) {
            // The title view is made visible only here; without setTitle it keeps whatever
            // visibility the layout gives it.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            return this;
        }

        /** Same as setContentText. */
        public DoubleButtonBuilder setMessage(String value) {
            return setContentText(value);
        }

        /** Same as setEnsureText. */
        public DoubleButtonBuilder setConfirmText(String value) {
            return setEnsureText(value);
        }

        /** Same as setCancelText. */
        public DoubleButtonBuilder setLeftText(String value) {
            return setCancelText(value);
        }

        /** Same as setEnsureText. */
        public DoubleButtonBuilder setRightText(String value) {
            return setEnsureText(value);
        }

        /** Same as setCancelClickListener. */
        public DoubleButtonBuilder setLeftClickListener(View.OnClickListener value) {
            return setCancelClickListener(value);
        }

        /** Same as setCancelClickListener. */
        public DoubleButtonBuilder setCancelListener(View.OnClickListener value) {
            // Takes a plain View.OnClickListener, not a DoubleButtonListener, so it replaces the
            // cancel button's default dismiss-and-notify handling.
            return setCancelClickListener(value);
        }

        /** Same as setEnsureClickListener. */
        public DoubleButtonBuilder setRightClickListener(View.OnClickListener value) {
            return setEnsureClickListener(value);
        }

        /** Same as setEnsureClickListener. */
        public DoubleButtonBuilder setConfirmListener(View.OnClickListener value) {
            // Takes a plain View.OnClickListener, so DoubleButtonListener.onEnsure stops being
            // called for the ensure button.
            return setEnsureClickListener(value);
        }
    
        /** Same as setEnsureClickListener. */
        public DoubleButtonBuilder setOnConfirmClickListener(View.OnClickListener listener) {
            return setEnsureClickListener(listener);
        }

        /** Same as setEnsureClickListener. */
        public DoubleButtonBuilder setOnRightClickListener(View.OnClickListener listener) {
            return setEnsureClickListener(listener);
        }

        /** Same as setCancelClickListener. */
        public DoubleButtonBuilder setOnCancelClickListener(View.OnClickListener listener) {
            return setCancelClickListener(listener);
        }

        /** Same as setCancelClickListener. */
        public DoubleButtonBuilder setOnLeftClickListener(View.OnClickListener listener) {
            return setCancelClickListener(listener);
        }
}
}
