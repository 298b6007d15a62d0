/*
 * Shows one LED entry per row with its brand, MAC and line number. The line number is suffixed
 * with the unit character 行 before display, so 3 shows as "3行".
 */
package com.solravio.jtg.bgt.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.LedResponse;

import androidx.annotation.NonNull;

public class LedAdapter extends BaseQuickAdapter<LedResponse.DataBean, BaseViewHolder> {

    public LedAdapter() {
        super(R.layout.item_led);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LedResponse.DataBean item) {
        holder.setText(R.id.tv_name, item.getBrand())
                .setText(R.id.tv_mac, item.getMac())
                .setText(R.id.tv_line_num, item.getLineNumber() + "行");
    }
}
