/*
 * Provides a dialog for editing a single text value, built on BaseModifyDialog. It inflates an
 * edit field into that dialog's container and fills in the title and button labels. When confirm
 * is tapped, it passes the trimmed text and the stored position to a DayEditListener. Callers
 * chain setText, setHint, setTitle, setPosition and setListener before showing it.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.calririo.BaseDialog;

import com.hjq.shape.view.ShapeEditText;
import com.solravio.jtg.bgt.R;

public class DayEditDialog {
    public static class DayEditBuilder extends BaseModifyDialog {
        private ShapeEditText editText;
        private int position;
        /**
         * The position is never read by this class; it is only handed back in onEdited so the
         * caller knows which entry was edited, and it defaults to 0.
         */
        private DayEditListener listener;

        public DayEditBuilder(Context context) {
            super(context);
            // The view is inflated with no parent and then added to the base dialog's
            // containerView, so this layout fills the content area of the shared modify-dialog
            // frame.
            View content = LayoutInflater.from(context).inflate(R.layout.day_edit_layout, null, false);
            editText = content.findViewById(R.id.edit);
            containerView.addView(content);
            titleView.setText("修改时间");
            cancelView.setText("取消");
            confirmView.setText("确定");
            setOnClickListener(R.id.confirm, (baseDialog, view) -> onConfirmClick(baseDialog, view));
        }

        /**
         * Does not dismiss the dialog itself; closing it is left to the listener or to the base
         * dialog.
         */
        private void onConfirmClick(BaseDialog dialog, View v) {
            if (listener != null) {
                // Leading and trailing whitespace is trimmed, so an input of "  5 " reaches the
                // listener as "5".
                listener.onEdited(this, position, editText.getText().toString().trim());
            }
        }

        public DayEditBuilder setText(String text) {
            editText.setText(text);
            // Puts the cursor at the end of the new text, so "12" gives a selection at index 2;
            // null or empty text skips this step.
            if (!TextUtils.isEmpty(text)) {
                editText.setSelection(text.length());
            }
            return this;
        }

        public DayEditBuilder setHint(String hint) {
            editText.setHint(hint);
            return this;
        }

        public DayEditBuilder setListener(DayEditListener listener) {
            this.listener = listener;
            return this;
        }

        public DayEditBuilder setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        public DayEditBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public interface DayEditListener {
            void onEdited(DayEditBuilder builder, int position, String text);
        }
    }
}
