/*
 * Dialog with an apply button and a cancel button whose clicks are handled by the caller. The base
 * class inflates the layout named by getLayoutId and hands the root view to bindViews.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.bgt.R;

public class ApplyDockingDialog extends BaseDialog {
    private TextView applyView, cancelView;


    public ApplyDockingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        applyView = (TextView) view.findViewById(R.id.tv_apply);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
    }

    /**
     * 申请对接按钮
     */
    public void setApplyClickListener(View.OnClickListener listener) {
        // Works only after bindViews has run, because applyView and cancelView are assigned there.
        applyView.setOnClickListener(listener);
    }

    /**
     * 取消按钮
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply_docking;
    }
}
