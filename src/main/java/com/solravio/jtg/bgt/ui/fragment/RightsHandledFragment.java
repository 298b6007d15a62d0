/*
 * Narrows RightsListFragment to handled items: each row also shows the handler time, the handler
 * and the result, with its own row layout.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.RightsListResponse;

/**
 * 已处理的列表
 */
public class RightsHandledFragment extends RightsListFragment {

    /**
     * Reads the Bundle set by newInstance. An instance made without it has null getArguments(),
     * and this call would fail.
     */
    @Override
    protected String getFilterType() {
        return getArguments().getString("projectId");
    }

    public static RightsHandledFragment newInstance(String projectId) {
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        RightsHandledFragment fragment = new RightsHandledFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsListResponse item) {
        // The parent binds the shared fields first; only the handled-only fields are added here.
        super.convert(helper, item);
        helper.setText(R.id.handle_time, item.getHandlerTime())
                .setText(R.id.handler, item.getHandlerMan())
                .setText(R.id.handle_result, item.getHandlerResult());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rights_handled_layout;
    }

    @Override
    protected int getFilterValue() {
        // Fixed value handed to RightsListFragment for this handled list.
        return 2;
    }
}
