/*
 * Shows a centered dialog that lists plain strings and reports which one the user taps.
 * ItemAdapter draws each string in one row. The builder binds that adapter to a vertical
 * RecyclerView with dividers, and on a tap it forwards the row index to an ItemSelectListener and
 * then closes. setItems supplies the rows, and setListener or its alias sets the callback.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;

import style.DialogStyle;

import java.util.List;

public class ItemSelectDialog {
    public static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ItemAdapter() {
            super(R.layout.child_item_dialog_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.text, item);
        }
    }

    /**
     * The builder holds the adapter, the RecyclerView and the listener. The listener is set after
     * construction, so taps only have an effect once setListener has been called.
     */
    public static class ItemSelectBuilder extends BaseDialog.Builder<ItemSelectBuilder> {
        ItemAdapter adapter;
        private ItemSelectListener listener;
        RecyclerView recyclerView;
        
        public ItemSelectBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_item_select_layout);
            recyclerView = findViewById(R.id.recycler_view);
            // The dialog is 80% of the screen width; on a 720 px screen that is 576 px.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context)* 0.8));
            setGravity(Gravity.CENTER);
            setAnimStyle(DialogStyle.SCALE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context));
            adapter = new ItemAdapter();
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        }
        
        /**
         * Only the index is reported, so the caller has to keep the list it passed to setItems in
         * order to map the index back to a string.
         */
        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // With no listener, tapping a row neither reports anything nor dismisses the dialog.
            if (listener != null) {
                listener.onItemSelected(position);
                dismiss();
            }
        }

        /**
         * Replaces the current rows with the given list.
         */
        public ItemSelectBuilder setItems(List<String> items) {
            adapter.setNewData(items);
            return this;
        }

        public ItemSelectBuilder setListener(ItemSelectListener listener) {
            this.listener = listener;
            return this;
        }
    
        /** Same as setListener. */
        public ItemSelectBuilder setOnItemSelectListener(ItemSelectListener listener) {
            return setListener(listener);
        }
}

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
