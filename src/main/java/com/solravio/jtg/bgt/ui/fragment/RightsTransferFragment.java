/*
 * Lists the rights-safeguard records of a project that are waiting to be transferred, showing the
 * handler and the handling result on each row. RightsListFragment does the loading; this subclass
 * supplies the projectId from the arguments as filter type, 3 as filter value, and its own item
 * layout.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.RightsListResponse;

/**
 * 待转交权益保障
 */
public class RightsTransferFragment extends RightsListFragment {

    public static RightsTransferFragment newInstance(String projectId) {
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        RightsTransferFragment fragment = new RightsTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, RightsListResponse item) {
        super.convertItem(holder, item);
        holder.setText(R.id.handler, item.getHandlerMan())
                .setText(R.id.reason, item.getHandlerResult());
    }

    @Override
    protected String getFilterType() {
        // Needs the arguments set by newInstance; a fragment built any other way throws here.
        return getArguments().getString("projectId");
    }

    @Override
    protected int getFilterValue() {
        // Value 3 separates this list from the receive list, which passes 0.
        return 3;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rights_transfer_layout;
    }
}
