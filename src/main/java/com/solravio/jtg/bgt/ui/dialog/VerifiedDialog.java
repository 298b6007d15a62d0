/*
 * Shows a dialog with a message and three actions, of which only cancel is wired here. Callers
 * attach the message and the other two actions through the setters. The overrides supply the
 * layout, a width of 90% of the screen, and bindViews, which finds the views the setters write to.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.ScreenUtils;

public class VerifiedDialog extends BaseDialog {
    private TextView contentTextView;
    private TextView useOldView;
    private TextView changePhoneView;
    private TextView cancelView;

    public VerifiedDialog(@NonNull Context context) {
        super(context);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        // e.g. 972 px on a 1080 px wide screen.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9);
    }

    @Override
    protected void bindViews(View contentView) {
        contentTextView = contentView.findViewById(R.id.tv_content);
        useOldView = contentView.findViewById(R.id.tv_use_old);
        changePhoneView = contentView.findViewById(R.id.tv_change_phone);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        // Cancel only dismisses the dialog; the other two actions do nothing until a listener is
        // set.
        cancelView.setOnClickListener(this::onCancelClick);
    }


    /**
     * The setters use views assigned in bindViews, so they must be called after it has run.
     */
    public void setChangePhoneListener(View.OnClickListener listener) {
        changePhoneView.setOnClickListener(listener);
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    public void setUseOldListener(View.OnClickListener listener) {
        useOldView.setOnClickListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verified;
    }
}
