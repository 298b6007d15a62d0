package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;

/**
 * Plain views for the small popups that have no layout file of their own.
 */
final class PopupViews {

    private PopupViews() {
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static LinearLayout card(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 6));
        background.setStroke(1, ContextCompat.getColor(context, R.color.CCCCCC));
        layout.setBackground(background);
        int pad = dp(context, 4);
        layout.setPadding(pad, pad, pad, pad);
        return layout;
    }

    static TextView text(Context context, CharSequence text, float sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(ContextCompat.getColor(context, R.color.FF3333));
        int pad = dp(context, 10);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
