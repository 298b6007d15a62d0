/*
 * Binds each alarm record to a row with the alarm time, the device address and the alarm photo,
 * and registers the photo as a child click target.
 */
package com.solravio.jtg.bgt.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AIAlarmResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;

public class AIAlarmAdapter extends BaseQuickAdapter<AIAlarmResponse, BaseViewHolder> {

    public AIAlarmAdapter() {
        super(R.layout.item_ai_alarm_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AIAlarmResponse item) {
        helper.setText(R.id.time, String.format("预警时间：%s", item.getAlarmTime()))
                .setText(R.id.addr, String.format("所在位置：%s", item.getDeviceAddress()))
                .addOnClickListener(R.id.image);
        // The photo URL goes through OssImageUrl.getOriginalUrl, and the placeholder shows while
        // it loads, so a recycled row does not keep a previous photo.
        Glide.with(helper.itemView.getContext()).asBitmap().load(OssImageUrl.getOriginalUrl(item.getAlarmPhotoUrl())).apply(new RequestOptions().placeholder(R.mipmap.placeholder_s)).into((ImageView) helper.getView(R.id.image));
    }
}
