/*
 * Shows each turnstile as a single icon chosen from its enabled flag. No text is bound; only the
 * drawable on itemstrview changes.
 */
package com.solravio.jtg.bgt.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.TurnstileListResponse;

import androidx.annotation.NonNull;

public class OpenDoorAdapter extends BaseQuickAdapter<TurnstileListResponse.ResultBean, BaseViewHolder> {

    public OpenDoorAdapter() {
        super(R.layout.item_open_door);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TurnstileListResponse.ResultBean item) {

        // Enabled entries get icon_kaizj_normal and disabled ones icon_bizj_normal. mContext is
        // the context BaseQuickAdapter supplies when rows are created.
        if (item.isIsEnabled()) {
            holder.setImageDrawable(R.id.itemstrview, ContextCompat.getDrawable(mContext, R.mipmap.icon_kaizj_normal));
        } else {
            holder.setImageDrawable(R.id.itemstrview, ContextCompat.getDrawable(mContext, R.mipmap.icon_bizj_normal));
        }
    }
}
