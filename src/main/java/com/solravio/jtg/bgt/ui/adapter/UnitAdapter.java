/*
 * Lists corporate units from a unit response. Each row shows only the record's corporation name in
 * tv_name.
 */
package com.solravio.jtg.bgt.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.UnitResponse;

import androidx.annotation.NonNull;

public class UnitAdapter extends BaseQuickAdapter<UnitResponse.DataBean.RecordsBean, BaseViewHolder> {

    public UnitAdapter() {
        super(R.layout.item_choose_unit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UnitResponse.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_name, item.getCorpName());
    }
}
