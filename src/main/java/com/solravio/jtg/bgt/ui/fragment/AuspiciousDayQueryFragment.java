/*
 * Shows a fixed set of auspicious-day query categories built from string resources, each with a
 * nested three-column grid of entries. Refresh and load-more are turned off. lazyLoad keeps the
 * full entry lists in contentLists and builds one bean per title, all starting expanded. An open
 * button, shown only when a category has more than nine entries, switches the row between its full
 * list and its first nine. Tapping an entry opens the detail screen with this fragment's type and
 * the entry text.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AuspiciousDayQueryBean;
import com.solravio.jtg.bgt.ui.activity.AuspiciousDayQueryDetailActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 吉日查询
 */
public class AuspiciousDayQueryFragment extends BaseRecyclerViewFragment<AuspiciousDayQueryBean> {
    private static final String TAG = "AuspiciousDayQueryFragm";
    /**
     * Holds the full entry lists in the same order as the rows, so a collapsed row can be restored
     * to its complete content.
     */
    private List<List<String>> contentLists;
    /**
     * Read from the type argument, or 0 when there are no arguments, and forwarded to the detail
     * screen.
     */
    private int type;

    private void onContentItemClick(AuspiciousDayQueryBean item, BaseQuickAdapter adapter, View view, int position) {
        // position is an index into the nested grid, so it points into the list the row is showing
        // now, whether collapsed or full.
        String time = item.getContent().get(position);
        AuspiciousDayQueryDetailActivity.start(activity, type, time);
    }

    private void onOpenClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.open:
                // The row position also indexes contentLists, because lazyLoad builds the rows and
                // the lists in the same order.
                List<String> content = contentLists.get(position);
                if (getItem(position).isOpen()) {
                    // Collapsing keeps the first min(size, 9) entries; for example, 12 entries
                    // give subList(0, 9), a view backed by the full list.
                    getItem(position).setContent(content.subList(0, Math.min(content.size(), 9)));
                } else {
                    getItem(position).setContent(content);
                }
                // The flag is flipped after the content is swapped, and notifyItemChanged rebinds
                // the row so convertItem passes the new content to the nested adapter.
                getItem(position).setOpen(!getItem(position).isOpen());
                this.adapter.notifyItemChanged(position);
                break;
        }
    }

    public static AuspiciousDayQueryFragment newInstance(int type) {
        AuspiciousDayQueryFragment fragment = new AuspiciousDayQueryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The loop runs over the titles while contentLists has four entries, so query_title must
        // have at most four items or contentLists.get(i) throws.
        String title[] = getResources().getStringArray(R.array.query_title);
        String building[] = getResources().getStringArray(R.array.building);
        String life[] = getResources().getStringArray(R.array.life);
        String business[] = getResources().getStringArray(R.array.business);
        String sacrifice[] = getResources().getStringArray(R.array.sacrifice);
        contentLists = new ArrayList<>();
        contentLists.add(Arrays.asList(building));
        contentLists.add(Arrays.asList(life));
        contentLists.add(Arrays.asList(business));
        contentLists.add(Arrays.asList(sacrifice));
        List<AuspiciousDayQueryBean> data = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            AuspiciousDayQueryBean bean = new AuspiciousDayQueryBean();
            bean.setTitle(title[i]);
            bean.setContent(contentLists.get(i));
            // Every row starts expanded with its full list, so its button reads 收起.
            bean.setOpen(true);
            // Only categories with more than nine entries get an open button; a category with
            // exactly nine does not.
            bean.setHaveOpen(contentLists.get(i).size() > 9);
            data.add(bean);
        }
        setData(data);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }

        adapter.setOnItemChildClickListener((adapter, view, position) ->
                AuspiciousDayQueryFragment.this.onOpenClick(adapter, view, position));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, AuspiciousDayQueryBean item) {
        super.convertItem(helper, item);
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.open, item.isOpen() ? "收起" : "展开")
                .setGone(R.id.open, item.isHaveOpen())
                .addOnClickListener(R.id.open);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        BaseQuickAdapter adapter;
        // Row views are recycled, so the nested grid gets a layout manager and an adapter only
        // once, and later binds just replace its data.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        }
        if (recyclerView.getAdapter() == null) {
            adapter = new ContentAdapter(item.getContent());
            adapter.setNewData(item.getContent());
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ContentAdapter) recyclerView.getAdapter();
            adapter.setNewData(item.getContent());
        }
        // The listener is set again on each bind so it captures the current item; a recycled grid
        // would otherwise report taps against the row it showed before.
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                AuspiciousDayQueryFragment.this.onContentItemClick(item, adapter1, view, position));
    }

    /**
     * Binds each entry string to a tag view and registers that view for child clicks, which is
     * what triggers the listener set in convertItem.
     */
    static class ContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ContentAdapter(@Nullable List<String> data) {
            super(R.layout.item_auspicious_layout, data);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tag, item).addOnClickListener(R.id.tag);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_auspicious_day_query_module;
    }
}
