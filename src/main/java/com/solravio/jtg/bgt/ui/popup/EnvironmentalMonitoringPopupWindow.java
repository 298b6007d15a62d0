/*
 * Lists environmental monitoring devices by name in a popup and reports the chosen device's
 * details. The Builder inflates the layout, attaches an Adapter whose rows show only each
 * DataBean's name, and fills it through setDevices. On a tap, the handler reads id, name, last
 * online time and online status from the entry at that position. It passes them to the
 * OnDeviceClickListener if one is set, then dismisses the popup whether or not a listener exists.
 * setDevices returns void, so it cannot be chained after setListener.
 */
package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringDeviceListResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;

import androidx.annotation.NonNull;

import java.util.List;

public class EnvironmentalMonitoringPopupWindow {

    public static class Adapter extends BaseQuickAdapter<EnvironmentalMonitoringDeviceListResponse.DataBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_environmental_monitoring);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EnvironmentalMonitoringDeviceListResponse.DataBean item) {
            helper.setText(R.id.menu, item.getName());
        }
    }

    public static class Builder extends BasePopup.BaseBuilder<Builder> {
        private Adapter adapter;
        private RecyclerView recyclerView;
        private OnDeviceClickListener listener;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.layout_environmental_monitoring_popup);

            // The RecyclerView exists only after setContentView has inflated the layout above.
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context));

            adapter = new Adapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        // All four values come from the same entry in the current data;
                        // Builder.this.adapter is used because the parameter named adapter hides
                        // the field.
                        listener.onDeviceClick(Builder.this.adapter.getData().get(position).getId(),
                                Builder.this.adapter.getData().get(position).getName(),
                                Builder.this.adapter.getData().get(position).getLastOnlineTime(),
                                Builder.this.adapter.getData().get(position).getOnlineStatus()
                        );
                    }
                    // Runs after the callback, so the listener sees the popup still open; the
                    // popup closes on every tap.
                    dismiss();
                }
            });
        }

        public Builder setListener(OnDeviceClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void setDevices(List<EnvironmentalMonitoringDeviceListResponse.DataBean> data) {
            adapter.setNewData(data);
        }
    }

    public interface OnDeviceClickListener {
        /**
         * The listener gets the device fields unpacked as plain values, so it never handles the
         * DataBean type directly.
         */
        void onDeviceClick(String id, String name,String lastOnlineTime,int onlineStatus);
    }
}
