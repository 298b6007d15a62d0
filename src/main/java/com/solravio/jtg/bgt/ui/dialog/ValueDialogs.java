package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.calririo.BaseUiDialog.Builder;

import com.qmuiteam.qmui.util.f_2;
import com.solravio.jtg.bgt.R;

import j1.c_2;

public class ValueDialogs {

    /**
     * A centered notice dialog that exposes only its value view. Callers fill it through
     * getValueView.
     */
    public static class ValueDialogBuilder extends Builder<ValueDialogBuilder> {

        private TextView valueView;

        public ValueDialogBuilder(Context context) {
            super(context);
            setLayoutId(R.layout.dialog_notice_template_layout);
            setStyle(c_2.b);
            setGravity(Gravity.CENTER);
            setWidth((int) (f_2.o(context) * 0.8));
            valueView = findViewById(R.id.value);
        }

        public TextView getValueView() {
            return valueView;
        }
    }
}
