/*
 * Binds each check-in record to an attendance row. The direction picks the sign-in or sign-out
 * icon and label, decides whether the connector line at the top of the list shows, and decides
 * whether the system tag appears. The attend time is reformatted to hours and minutes for display.
 */
package com.solravio.jtg.bgt.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.CheckInRecordingResponse;
import com.solravio.jtg.bgt.utils.DateUtil;

import androidx.annotation.NonNull;

public class CheckInRecordingAdapter extends BaseQuickAdapter<CheckInRecordingResponse.DataBean, BaseViewHolder> {

    public CheckInRecordingAdapter() {
        super(R.layout.item_attendance_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CheckInRecordingResponse.DataBean item) {
        String direction = item.getDirection();
        View iv_line = holder.getView(R.id.iv_line);
        // "1" marks an entry (sign-in) record
        if ("1".equals(direction) && holder.getAdapterPosition() == 0) {
            iv_line.setVisibility(View.GONE);
        } else {
            iv_line.setVisibility(View.VISIBLE);
        }

        String tip, time;
        final View system_tag = holder.getView(R.id.system_tag);
        // Any direction other than "1", null included, takes the sign-out branch.
        if ("1".equals(direction)) {
            holder.setImageResource(R.id.iv_sign_icon, R.mipmap.icon_signin);
            tip = "入场签到时间";
            system_tag.setVisibility(View.GONE);
        } else {
            holder.setImageResource(R.id.iv_sign_icon, R.mipmap.icon_signout);
            tip = "出场签退时间";
            // The system tag shows only for sign-out records whose source type is 30. It is set
            // back to GONE otherwise because row views are recycled and could keep an earlier
            // record's state.
            if (item.getAttendSourceType() == 30) {
                system_tag.setVisibility(View.VISIBLE);
            } else {
                system_tag.setVisibility(View.GONE);
            }
        }
        time = DateUtil.convertDateTimeFormat(item.getAttendTime(), "HH:mm");

        holder.setText(R.id.tv_sign_tip, tip)
                .setText(R.id.tv_sign_time, time);
    }
}
