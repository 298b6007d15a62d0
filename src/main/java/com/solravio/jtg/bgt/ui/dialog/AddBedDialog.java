/*
 * Builds a centered add-bed dialog from its own layout. It is 80% of the screen wide, dimmed to
 * 0.6 and uses the iOS-style animation, and its cancel view dismisses it. setBedName writes a
 * caller-supplied name into the layout's bed_name view.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class AddBedDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {
        public Builder(Context context) {
            super(context);
            // Must run before setBedName, which looks up bed_name in this content view.
            setContentView(R.layout.dialog_add_bed_layout);
            setAnimStyle(DialogStyle.ANIM_IOS);
            setGravity(Gravity.CENTER);
            setDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setOnClickListener(R.id.tv_cancel, (dialog, view) -> onCancelClick(dialog, view));
        }

        private void onCancelClick(BaseDialog dialog, View view) {
            dismiss();
        }

        public Builder setBedName(String bedName) {
            // The view is looked up on each call rather than cached. The method returns this so
            // calls can be chained.
            TextView tvBedName = findViewById(R.id.bed_name);
            tvBedName.setText(bedName);
            return this;
        }
    }
}
