/*
 * Builds a centered single-choice list dialog with a title and two buttons whose text and click
 * behavior come from the caller. Each item carries its own checked flag. Tapping a row clears
 * every flag and sets the tapped one, and getCheckedItem later reads the first checked item back.
 * The builder attaches no handlers to the two buttons itself, so closing the dialog is left to the
 * listeners given to setCancelClickListener and setEnsureClickListener.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.DoubleButtonListBean;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;

import style.DialogStyle;

import cn.calririo.BaseDialog;

import java.util.List;

public class DoubleButtonListDialog {
    public static final class DoubleButtonListBuilder extends BaseDialog.BaseBuilder<DoubleButtonListBuilder> {

        private final TextView titleView;
        private final TextView cancelView;
        private final TextView ensureView;
        private final DoubleButtonListAdapter adapter;
        private final RecyclerView recyclerView;

        public DoubleButtonListBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_double_button_list);
            setDialogStyle(DialogStyle.CENTER);
            setGravity(Gravity.CENTER);
            // Width is 80% of the value from QMUIDisplayHelper.o; a value of 1000 gives 800.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8));
            this.titleView = findViewById(R.id.title);
            this.ensureView = findViewById(R.id.tv_ensure);
            this.cancelView = findViewById(R.id.tv_cancel);
            this.recyclerView = findViewById(R.id.recycler_view);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            this.recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
            this.adapter = new DoubleButtonListAdapter();
            this.recyclerView.setAdapter(adapter);
            // Routes row taps to onItemClick, which keeps at most one item checked after any tap.
            this.adapter.setOnItemClickListener(this::onItemClick);
        }

        // Single choice: checking an item unchecks all others
        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Tapping the row that is already checked does nothing, so the user cannot toggle a
            // choice off.
            if (this.adapter.getItem(position).isChecked()) {
                return;
            }
            // Clears the flag on every item, including the tapped one, before setting it below;
            // with data [A checked, B], tapping B leaves only B checked.
            for (DoubleButtonListBean datum : this.adapter.getData()) {
                datum.setChecked(false);
            }
            this.adapter.getItem(position).setChecked(true);
            // A full refresh is needed because the row that was checked before, wherever it sits
            // in the list, must redraw with the white background.
            this.adapter.notifyDataSetChanged();
        }

        /**
         * Returns the first item whose flag is set, or null when none is. If data passed to
         * setData already has several checked items, the earliest one wins.
         */
        public DoubleButtonListBean getCheckedItem() {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isChecked()) {
                    return adapter.getData().get(i);
                }
            }
            return null;
        }

        public DoubleButtonListBuilder setCancelText(String text) {
            this.cancelView.setText(text);
            return this;
        }

        public DoubleButtonListBuilder setCancelClickListener(View.OnClickListener listener) {
            this.cancelView.setOnClickListener(listener);
            return this;
        }

        public DoubleButtonListBuilder setData(List<DoubleButtonListBean> data) {
            // Replaces the adapter's list; items keep whatever checked flags they arrive with, and
            // both the row colors and getCheckedItem rely on those flags.
            this.adapter.setNewData(data);
            return this;
        }

        public DoubleButtonListBuilder setEnsureText(String text) {
            this.ensureView.setText(text);
            return this;
        }

        public DoubleButtonListBuilder setEnsureClickListener(View.OnClickListener listener) {
            this.ensureView.setOnClickListener(listener);
            return this;
        }

        public DoubleButtonListBuilder setTitleText(String text) {
            // Makes the title view visible on each call before setting its text.
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(text);
            return this;
        }

        private static class DoubleButtonListAdapter extends BaseQuickAdapter<DoubleButtonListBean, BaseViewHolder> {

            public DoubleButtonListAdapter() {
                super(R.layout.item_double_button_list);
            }

            @Override
            protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, DoubleButtonListBean item) {
                // Checked rows get the E1ECF8 color resource as background and all others white;
                // this color is the only visual sign of the selection.
                helper.setText(R.id.state, item.getText())
                      .setBackgroundColor(R.id.state,
                              item.isChecked() ? ContextCompat.getColor(mContext, R.color.E1ECF8) : ContextCompat.getColor(mContext, R.color.white));
            }
        }

    }
}
