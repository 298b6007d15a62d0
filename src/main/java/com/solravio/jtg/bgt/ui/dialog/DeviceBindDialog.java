/*
 * Builds a centered, toast-animated dialog from the device bind layout. It is 80% of screen width
 * with wrap-content height and a 0.6 dim, and it attaches no click listeners of its own.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class DeviceBindDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_device_bind_layout);
            setGravity(Gravity.CENTER);
            setAnimStyle(DialogStyle.ANIM_TOAST);
            setDimAmount(0.6f);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
        }
    }
}
