/*
 * Builds a centered, reminder-styled dialog with an optional title, a content text and a remind
 * checkbox. Each change of the checkbox is forwarded, together with the builder, to the
 * OnRemindChangeListener. isRemindChecked reads the box's current state on demand.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

import cn.calririo.BaseDialog;

public class DueSoonDialog {

    public static class DueSoonBuilder extends BaseDialog.BaseBuilder<DueSoonBuilder> {
        private final TextView contentView;
        private final TextView titleView;
        private OnRemindChangeListener listener;

        public DueSoonBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_due_soon_layout);
            setDialogStyle(DialogStyle.REMINDER);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            this.titleView = findViewById(R.id.tv_title);
            this.contentView = findViewById(R.id.tv_content);
            ((CheckBox) findViewById(R.id.remind)).setOnCheckedChangeListener(this::onRemindChecked);
        }

        /**
         * Fires on every change of the checkbox, including changes made in code, and does nothing
         * when no listener is set.
         */
        private void onRemindChecked(CompoundButton compoundButton, boolean isChecked) {
            if (listener != null) {
                listener.onRemindChanged(this, isChecked);
            }
        }

        /**
         * Reads the view itself on each call, so it reflects the box even if no listener was
         * registered.
         */
        public boolean isRemindChecked() {
            return ((CheckBox) findViewById(R.id.remind)).isChecked();
        }

        // Makes links in the content clickable
        public DueSoonBuilder setContent(CharSequence content) {
            this.contentView.setText(content);
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        /**
         * Unlike setContent, this does not set a movement method, so links are not made clickable
         * here; a movement method set by an earlier setContent call stays in place.
         */
        public DueSoonBuilder setContentText(String text) {
            this.contentView.setText(text);
            return this;
        }

        public DueSoonBuilder setOnRemindChangeListener(OnRemindChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public DueSoonBuilder setTitleText(String title) {
            // Makes the title visible on every call, then sets its text.
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(title);
            return this;
        }
    }

    public interface OnRemindChangeListener {
        void onRemindChanged(DueSoonBuilder builder, boolean isRemind);
    }
}
