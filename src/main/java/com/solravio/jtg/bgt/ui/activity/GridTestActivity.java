/*
 * Fills a recycler list with four placeholder rows and builds a nested two-column grid of forty
 * placeholder cells inside each row. The base activity drives the outer list: onCreate hands the
 * rows to onDataLoaded, and convertItem is then called for each row, using the layout from
 * getItemLayoutId.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

public class GridTestActivity extends BaseRecyclerViewActivity<Object> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The items carry no data, so only their count of four decides how many outer rows appear.
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < 4; ++i) {
            data.add(new Object());
        }
        onDataLoaded(data);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, Object item) {
        super.convertItem(helper, item);

        RecyclerView m_recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and adapter are attached on every bind, so a recycled row gets a
        // fresh grid instead of the previous row's.
        m_recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        GridTestAdapter adapter = new GridTestAdapter();
        adapter.bindToRecyclerView(m_recyclerView);
        List<Object> pics = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            pics.add(new Object());
        }
        adapter.addData(pics);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_test_layout2;
    }

    /**
     * Inner grid adapter whose convert is empty, so each cell shows its layout exactly as
     * inflated.
     */
    private class GridTestAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public GridTestAdapter() {
            super(R.layout.item_test_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Object item) {

        }
    }
}
