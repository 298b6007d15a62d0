package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravio.jtg.bgt.ui.popup.BasePopup;

/**
 * Filter of the team list: "show all" (onShow) or "hide teams not on site" (onHide).
 */
public final class TeamFilterPopup {

    private TeamFilterPopup() {
    }

    public interface OnFilterListener {
        void onShow(TeamFilterBuilder builder);

        void onHide(TeamFilterBuilder builder);
    }

    public static final class TeamFilterBuilder extends BasePopup.BaseBuilder<TeamFilterBuilder> {

        private OnFilterListener listener;

        public TeamFilterBuilder(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12);
            layout.setBackground(background);
            TextView all = item(context, "显示全部班组");
            TextView onSite = item(context, "隐藏已退场班组");
            all.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShow(this);
                }
            });
            onSite.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onHide(this);
                }
            });
            layout.addView(all);
            layout.addView(onSite);
            setContentView(layout);
        }

        private static TextView item(Context context, String text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.DKGRAY);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }

        public TeamFilterBuilder setListener(OnFilterListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
