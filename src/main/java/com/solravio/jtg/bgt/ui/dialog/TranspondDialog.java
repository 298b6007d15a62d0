/*
 * Share dialog as wide as the screen, with three share targets whose click handling comes entirely
 * from the caller, one setter per target. BaseDialog gets the layout id and width from the
 * overridden hooks, and bindViews caches the three target views.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.ScreenUtils;

public class TranspondDialog extends BaseDialog {

    private TextView weChatView;
    private TextView momentView;
    private TextView qqView;

    public TranspondDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getDialogWidth() {
        // Uses the whole screen width, so on a 1080 px wide screen the dialog is 1080 px wide.
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected void bindViews(View root) {
        weChatView = root.findViewById(R.id.we_chat);
        momentView = root.findViewById(R.id.moment);
        qqView = root.findViewById(R.id.qq);
    }

    /**
     * Each setter writes to a view cached in bindViews, so it has to run after bindViews; no
     * handler is set by default, so a target with none does nothing when tapped.
     */
    public void setMomentClickListener(View.OnClickListener listener) {
        momentView.setOnClickListener(listener);
    }

    public void setQqClickListener(View.OnClickListener listener) {
        qqView.setOnClickListener(listener);
    }

    public void setWeChatClickListener(View.OnClickListener listener) {
        weChatView.setOnClickListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_transpond;
    }
}
