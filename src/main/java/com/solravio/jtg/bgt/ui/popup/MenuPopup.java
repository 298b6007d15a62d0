/*
 * Presents a menu of WorkerAction entries and reports the one tapped. On construction the Builder
 * binds a MenuAdapter and preloads every WorkerAction whose visibility flag is 0. Before showing
 * the popup, callers adjust that list with addMenu, removeMenu, setMenuEnabled or their aliases.
 * addMenu refuses duplicates and loadMenus adds each constant once, so each action appears at most
 * once; findMenuItem and removeMenu rely on this when they stop at the first match. A tap passes
 * the action at that position to the OnMenuClickListener if one is set, then dismisses the popup.
 */
package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.calendar.constant.WorkerAction;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MenuPopup {
    public static class MenuAdapter extends BaseQuickAdapter<MenuItem2, BaseViewHolder> {
        public MenuAdapter() {
            super(R.layout.item_menu_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MenuItem2 item) {
            helper.setText(R.id.menu, item.menu.getText());
            helper.setEnabled(R.id.menu, item.enabled);
        }
    }

    /**
     * Pairs a WorkerAction with a mutable enabled flag; the row's label comes from the action's
     * getText.
     */
    public static class MenuItem2 {
        public WorkerAction menu;
        public boolean enabled;
    }

    public static final class Builder extends BasePopup.BaseBuilder<Builder> {
        private MenuAdapter adapter;
        private RecyclerView recyclerView;
        private OnMenuClickListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_layout);
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context));

            adapter = new MenuAdapter();
            adapter.bindToRecyclerView(recyclerView);
            // loadMenus writes into the adapter, so it must run after the adapter has been created
            // and bound.
            loadMenus();
            adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        }

        /**
         * Compares with == because each WorkerAction value is a single enum constant; returns null
         * when the action is not in the current list.
         */
        private MenuItem2 findMenuItem(WorkerAction menu) {
            List<MenuItem2> data = adapter.getData();
            for (MenuItem2 it : data) {
                if (it.menu == menu) {
                    return it;
                }
            }
            return null;
        }

        private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (listener != null) {
                // this.adapter is needed because the parameter named adapter hides the field.
                listener.onMenuClick(getPopup(), this.adapter.getData().get(position).menu);
            }
            dismiss();
        }

        // lists every action whose visibility flag is 0
        private void loadMenus() {
            List<MenuItem2> items = new ArrayList<>();
            // The order of WorkerAction.values() sets the initial order of the rows.
            for (WorkerAction it : WorkerAction.values()) {
                if (it.getVisible() == 0) {
                    MenuItem2 menuItem2 = new MenuItem2();
                    menuItem2.menu = it;
                    menuItem2.enabled = true;
                    items.add(menuItem2);
                }
                adapter.setNewData(items);
            }
        }

        public Builder addMenu(WorkerAction menu) {
            // Actions with a nonzero visibility flag, and actions already listed, are ignored, so
            // repeated calls never duplicate a row. A new row goes at the end; for example,
            // removing an action and adding it back moves it to the bottom.
            if (menu.getVisible() == 0 && findMenuItem(menu) == null) {
                MenuItem2 item = new MenuItem2();
                item.menu = menu;
                item.enabled = true;
                adapter.addData(item);
            }
            return this;
        }

        /**
         * Changes the flag on the existing row object in place and redraws the whole list; an
         * action that is not listed is silently ignored.
         */
        public void setMenuEnabled(WorkerAction menu, boolean enabled) {
            MenuItem2 item = findMenuItem(menu);
            if (item != null) {
                item.enabled = enabled;
                adapter.notifyDataSetChanged();
            }
        }

        public Builder removeMenu(WorkerAction menu) {
            List<MenuItem2> items = adapter.getData();
            for (int i = 0; i < items.size(); i++) {
                MenuItem2 it = items.get(i);
                if (it.menu == menu) {
                    // Stopping at the first match is enough because each action appears at most
                    // once, and it avoids iterating over indices that the removal has shifted.
                    adapter.remove(i);
                    break;
                }
            }
            return this;
        }

        /** Same as removeMenu. */
        public Builder hideItem(WorkerAction menu) {
            return removeMenu(menu);
        }

        /** Same as addMenu. */
        public Builder showItem(WorkerAction menu) {
            return addMenu(menu);
        }

        /** Same as setMenuEnabled. */
        public void setItemState(WorkerAction menu, boolean enabled) {
            setMenuEnabled(menu, enabled);
        }

        public Builder setOnMenuClickListener(OnMenuClickListener listener) {
            this.listener = listener;
            return this;
        }
    
        /** Same as setOnMenuClickListener. */
        public Builder setOnItemClickListener(OnMenuClickListener listener) {
            return setOnMenuClickListener(listener);
        }
}

    public interface OnMenuClickListener {
        /**
         * item is the WorkerAction itself, not its MenuItem2 wrapper, so the enabled flag is not
         * passed to the listener.
         */
        void onMenuClick(BasePopup popup, WorkerAction item);
    }
}
