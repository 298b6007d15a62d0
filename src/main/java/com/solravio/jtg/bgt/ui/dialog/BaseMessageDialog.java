package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;

import cn.calririo.BaseDialog;
import style.DialogStyle;

/**
 * Message dialog frame: a title, a container for the body that subclasses fill, and cancel /
 * confirm buttons (ids R.id.cancel and R.id.confirm). Cancel dismisses.
 */
public class BaseMessageDialog extends BaseDialog.Builder<BaseMessageDialog> {

    protected final TextView titleView;
    protected final FrameLayout containerView;
    protected final TextView cancelView;
    protected final TextView confirmView;

    public BaseMessageDialog(Context context) {
        super(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setId(R.id.title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.FF3333));
        titleView.setPadding(pad, pad, pad, pad);
        containerView = new FrameLayout(context);
        containerView.setPadding(pad, 0, pad, pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = button(context, R.id.cancel, R.color.FF9999, pad);
        confirmView = button(context, R.id.confirm, R.color.theme_color, pad);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleView);
        root.addView(containerView);
        root.addView(buttons);
        setContentView(root);
        setAnimStyle(DialogStyle.ANIM_IOS);
        setGravity(Gravity.CENTER);
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));
        cancelView.setOnClickListener(v -> dismiss());
    }

    private static TextView button(Context context, int id, int color, int pad) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(ContextCompat.getColor(context, color));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
