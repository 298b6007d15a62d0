/*
 * Binds each alarm record into a row that shows the formatted creation time, the tower crane name
 * and two images loaded with Glide. Taps on either image are registered as child clicks, so the
 * adapter's owner handles them.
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

public class AIAlarm2Adapter extends BaseQuickAdapter<AIAlarmResponse, BaseViewHolder> {

    public AIAlarm2Adapter() {
        super(R.layout.item_ai_alarm2_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AIAlarmResponse item) {
        helper.setText(R.id.time, String.format("预警时间：%s", item.getCreateTime()))
                .setText(R.id.addr, String.format("塔吊名称：%s", item.getTowerCraneName()))
                .addOnClickListener(R.id.image)
                .addOnClickListener(R.id.photo);
        // Both images load the URL returned by OssImageUrl.getOriginalUrl and show placeholder_s
        // until the bitmap arrives, which also replaces a recycled row's old image.
        Glide.with(helper.itemView.getContext()).asBitmap().load(OssImageUrl.getOriginalUrl(item.getAttendancePhoto())).apply(new RequestOptions().placeholder(R.mipmap.placeholder_s)).into((ImageView) helper.getView(R.id.image));
        Glide.with(helper.itemView.getContext()).asBitmap().load(OssImageUrl.getOriginalUrl(item.getDriverPhoto())).apply(new RequestOptions().placeholder(R.mipmap.placeholder_s)).into((ImageView) helper.getView(R.id.photo));
    }
}
