package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down list of texts; tapping one calls the listener with its position.
 */
public final class ListPopup {

    private ListPopup() {
    }

    public interface OnListener {
        void onSelected(ListPopupBuilder popup, int position);
    }

    public static final class ListPopupBuilder extends BasePopup.BaseBuilder<ListPopupBuilder> {

        private final LinearLayout listView;
        private OnListener listener;

        public ListPopupBuilder(Context context) {
            super(context);
            listView = PopupViews.card(context);
            setContentView(listView);
        }

        public ListPopupBuilder setList(List<String> items) {
            listView.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                TextView item = PopupViews.text(getContext(), items.get(i), 14);
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSelected(this, position);
                    }
                    dismiss();
                });
                listView.addView(item);
            }
            return this;
        }

        public ListPopupBuilder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
