/*
 * Shows each wrapped address result by name and address, tinting the row background when the
 * item's checked flag is set.
 */
package com.solravio.jtg.bgt.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.WrapAddrBean;

public class AssociateAddrAdapter extends BaseQuickAdapter<WrapAddrBean, BaseViewHolder> {

    public AssociateAddrAdapter() {
        super(R.layout.item_place_search_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WrapAddrBean item) {
        helper.setText(R.id.name, item.mPoiInfo.getName());
        helper.setText(R.id.place, item.mPoiInfo.getAddress());
        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight; selection lives in the item, so whoever toggles checked must refresh the row.
        helper.setBackgroundRes(R.id.content, item.checked ? R.color.E1ECF8 : R.color.white);
    }
}
