/*
 * Builder base for edit dialogs. The constructor inflates a layout holding a title, a FrameLayout
 * container and cancel and confirm views. These are exposed as protected fields, so subclasses can
 * set the title, put their own input view into the container and wire both actions.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

/**
 * Its own type is the generic argument, so the library's chained setters return BaseModifyDialog.
 */
public class BaseModifyDialog extends BaseDialog.Builder<BaseModifyDialog> {

    protected TextView titleView;
    protected FrameLayout containerView;
    protected TextView cancelView;
    protected TextView confirmView;

    public BaseModifyDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_base_modify_layout);
        setAnimStyle(DialogStyle.ANIM_IOS);
        setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
        setGravity(Gravity.CENTER);
        setDimAmount(0.6f);

        titleView = findViewById(R.id.title);
        containerView = findViewById(R.id.container);
        cancelView = findViewById(R.id.cancel);
        confirmView = findViewById(R.id.confirm);
    }

}
