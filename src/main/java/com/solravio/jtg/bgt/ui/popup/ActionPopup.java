/*
 * Builds a list popup of ActionItem rows and reports which row was tapped. The Builder inflates
 * popup_layout, binds a MenuAdapter to its RecyclerView, and fills it through setItems, typically
 * with the list from createDefaultItems. On a tap it looks up the ActionItem at that position in
 * the adapter's data and hands it, along with the popup, to the OnActionSelectListener if one is
 * set. It then dismisses the popup. setListener can be called any time before the tap, because the
 * listener field is read only when a click arrives.
 */
package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ActionPopup {
    /**
     * Returns a new mutable list on every call, holding two enabled entries keyed "0" and "1", so
     * a caller can change it without affecting other popups.
     */
    public static List<ActionItem> createDefaultItems() {
        List<ActionItem> actionItems = new ArrayList<>(2);
        actionItems.add(new ActionItem("0", "全部已读", true));
        actionItems.add(new ActionItem("1", "清空消息", true));
        return actionItems;
    }

    public static class MenuAdapter extends BaseQuickAdapter<ActionItem, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.item_menu_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ActionItem item) {
            helper.setText(R.id.menu, item.text);
            // A disabled item is still shown; only its menu view is put in the disabled state.
            helper.setEnabled(R.id.menu, item.enabled);
        }
    }

    public static class ActionItem {
        public String key;
        public String text;
        public boolean enabled;

        /**
         * Leaves enabled at its default of false, so items built with this constructor show as
         * disabled.
         */
        public ActionItem(String key, String text) {
            this.key = key;
            this.text = text;
        }

        public ActionItem(String key, String text, boolean enabled) {
            this.key = key;
            this.text = text;
            this.enabled = enabled;
        }
    }

    public interface OnActionSelectListener {
        void onItemSelected(BasePopup popup, ActionItem item);
    }

    public static final class Builder extends BasePopup.BaseBuilder<Builder> {
        private MenuAdapter mAdapter;
        private RecyclerView mRecyclerView;

        private OnActionSelectListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_layout);
            // findViewById only finds the list after setContentView has inflated the layout, so
            // these two steps must stay in this order.
            mRecyclerView = findViewById(R.id.recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(context));

            mAdapter = new MenuAdapter();
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setOnItemClickListener(this::handleItemClick);
        }

        private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mListener != null) {
                // The position indexes the adapter's current data, that is, the last list passed
                // to setItems.
                mListener.onItemSelected(getPopup(), mAdapter.getData().get(position));
            }
            // Dismissal comes after the callback, so the listener runs while the popup is still
            // showing. The popup closes even when no listener is set.
            dismiss();
        }

        public Builder setItems(List<ActionItem> items) {
            mAdapter.setNewData(items);
            return this;
        }

        public Builder setListener(OnActionSelectListener listener) {
            this.mListener = listener;
            return this;
        }
    }
}
