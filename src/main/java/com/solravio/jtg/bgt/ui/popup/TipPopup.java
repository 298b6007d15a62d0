package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small bubble with one line of text; a tap outside dismisses it.
 */
public final class TipPopup {

    private TipPopup() {
    }

    public static final class TipPopupBuilder extends BasePopup.BaseBuilder<TipPopupBuilder> {

        private final TextView textView;

        public TipPopupBuilder(Context context) {
            super(context);
            LinearLayout card = PopupViews.card(context);
            textView = PopupViews.text(context, "", 13);
            card.addView(textView);
            setContentView(card);
        }

        public TipPopupBuilder setText(CharSequence text) {
            textView.setText(text);
            return this;
        }
    }
}
