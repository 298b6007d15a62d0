/*
 * Fills each alarm row with a warning entry from an environmental monitoring response. The row
 * shows the entry's creation time and content text as given, with no formatting or conversion of
 * either value.
 */
package com.solravio.jtg.bgt.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringDataResponse;

import androidx.annotation.NonNull;

public class EnvironmentalDataAlarmAdapter extends BaseQuickAdapter<EnvironmentalMonitoringDataResponse.DataBean.WarnBean, BaseViewHolder> {


    public EnvironmentalDataAlarmAdapter() {
        super(R.layout.item_environmental_data_alarm);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EnvironmentalMonitoringDataResponse.DataBean.WarnBean warnBean) {
        holder.setText(R.id.time, warnBean.getCreateTime())
                .setText(R.id.content, warnBean.getContent());
    }
}
