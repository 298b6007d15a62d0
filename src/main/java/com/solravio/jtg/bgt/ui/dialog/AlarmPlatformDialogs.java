/*
 * Builds a centered dialog, 80% of screen width, that lists PlatformResponse entries in a
 * RecyclerView, each row showing a platform name and a state icon chosen by isHasWarn. Taps on a
 * row's state icon go to the registered OnPlatformSelectedListener together with that row's item,
 * while the cancel and confirm buttons both just dismiss. A caller fills the list with
 * setPlatforms, reacts in onStateClick, and calls refreshList after changing an item so the icons
 * are redrawn.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.PlatformResponse;

import style.DialogStyle;

import java.util.List;

public class AlarmPlatformDialogs {

    public static final class AlarmPlatformDialog extends BaseDialog.Builder<AlarmPlatformDialog> {

        private RecyclerView recyclerView;
        private TextView cancelView;
        private TextView confirmView;
        private PlatformAdapter platformAdapter;
        /**
         * Null until setStateClickListener is called; while it is null, taps on a row's state icon
         * are ignored.
         */
        private OnPlatformSelectedListener stateListener;

        public AlarmPlatformDialog(Context context) {
            super(context);
            setContentLayout(R.layout.dialog_alarm_platform_layout);
            setStyle(DialogStyle.STYLE_SECONDARY);
            setGravity(Gravity.CENTER);

            int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
            // Example: a 1080 px wide screen gives (int) 864.0, so the dialog is 864 px wide.
            setWidth((int) (screenWidth * 0.8));

            recyclerView = findViewById(R.id.recycler_view);
            cancelView = findViewById(R.id.cancel);
            confirmView = findViewById(R.id.confirm);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            platformAdapter = new PlatformAdapter();
            platformAdapter.bindToRecyclerView(recyclerView);

            cancelView.setOnClickListener(this::onCancelClick);
            confirmView.setOnClickListener(this::onConfirmClick);
            platformAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the state icon is registered as a clickable child in convert, so this
                    // id check picks out that view; the item is looked up by adapter position at
                    // the moment of the click.
                    if (view.getId() == R.id.state && stateListener != null) {
                        stateListener.onStateClick(AlarmPlatformDialog.this, platformAdapter.getItem(position));
                    }
                }
            });
        }

        private void onCancelClick(View v) {
            dismiss();
        }

        private void onConfirmClick(View v) {
            dismiss();
        }

        /**
         * Redraws every row from the current data without replacing it, for use after a listener
         * has changed an item's warning flag in place.
         */
        public void refreshList() {
            platformAdapter.notifyDataSetChanged();
        }

        public AlarmPlatformDialog setPlatforms(List<PlatformResponse> platformList) {
            // Replaces the adapter's whole data set and returns the builder so calls can be
            // chained.
            platformAdapter.setNewData(platformList);
            return this;
        }

        public AlarmPlatformDialog setStateClickListener(OnPlatformSelectedListener stateListener) {
            this.stateListener = stateListener;
            return this;
        }

        public interface OnPlatformSelectedListener {

            void onStateClick(AlarmPlatformDialog dialog, PlatformResponse response);
        }

        private class PlatformAdapter extends BaseQuickAdapter<PlatformResponse, BaseViewHolder> {

            public PlatformAdapter() {
                super(R.layout.item_alarm_platform_layout);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, PlatformResponse item) {
                // The icon reflects isHasWarn, and addOnClickListener registers the icon as a
                // clickable child view so that its taps reach the dialog's item-child listener.
                helper.setText(R.id.platform, item.getPlatformName())
                        .setImageResource(R.id.state,
                                item.isHasWarn() ? R.mipmap.b013_dkkg_default
                                        : R.mipmap.b013_bhkg_default)
                        .addOnClickListener(R.id.state);
            }
        }
    }

}
