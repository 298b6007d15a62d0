/*
 * Centred dialog that shows a single value in one TextView, using the EMPTY style at 80 percent of
 * screen width. The builder adds no buttons, listeners or text setters, so callers fill in and
 * style the value directly through getValueView.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.calririo.BaseUiDialog.Builder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class ValueDialogs {

    public static class ValueDialogBuilder extends Builder<ValueDialogBuilder> {

        private TextView valueView;

        public ValueDialogBuilder(Context context) {
            super(context);
            setLayoutId(R.layout.dialog_notice_template_layout);
            setStyle(DialogStyle.EMPTY);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            valueView = findViewById(R.id.value);
        }

        public TextView getValueView() {
            return valueView;
        }
    }
}
