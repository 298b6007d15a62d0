/*
 * Binds each alarm record into a device row showing the creation time, the device key, a fixed
 * two-part coloured status line and a device type label.
 */
package com.solravio.jtg.bgt.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AIAlarmResponse;
import com.solravio.jtg.bgt.helper.TextSpanHelper;

public class AIAlarm3Adapter extends BaseQuickAdapter<AIAlarmResponse, BaseViewHolder> {

    public AIAlarm3Adapter() {
        super(R.layout.item_ai_alarm3_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AIAlarmResponse item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.time, String.format("预警时间：%s", item.getCreateTime()))
                .setText(R.id.device_serial_number, String.format("设备序列号：%s", item.getDeviceKey()))
                .setText(R.id.status, TextSpanHelper.buildColoredText(context,
                        new String[]{"设备状态：", "离线"},
                        new int[]{R.color.FF3333, R.color.FFFF47}))
                .setText(R.id.device_type, String.format("设备类型：%s", item.getDeviceType() == 1? "NVR": "摄像头"));
    }
}
