package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A banner at the top of the window that says why a permission is asked for, shown while the
 * system permission dialog is up.
 */
public final class PermissionInfoPopup {

    private PermissionInfoPopup() {
    }

    public static final class PermissionInfoPopupBuilder extends BasePopup.BaseBuilder<PermissionInfoPopupBuilder> {

        private final TextView titleView;
        private final TextView contentView;

        public PermissionInfoPopupBuilder(Context context) {
            super(context);
            LinearLayout card = PopupViews.card(context);
            titleView = PopupViews.text(context, "", 15);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            contentView = PopupViews.text(context, "", 13);
            card.addView(titleView);
            card.addView(contentView);
            setContentView(card);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.TOP);
            setOutsideTouchable(false);
            setTouchable(false);
        }

        public PermissionInfoPopupBuilder setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }

        public PermissionInfoPopupBuilder setContent(CharSequence content) {
            contentView.setText(content);
            return this;
        }

        @Override
        public BasePopup show(View parent) {
            return showAt(parent);
        }
    }
}
