/*
 * Base for lists of rights complaints that differ only in the filter sent to the server.
 * Subclasses supply getFilterType and may override getFilterValue. This class loads pages through
 * the shared listObserver, draws each row, adds a header and opens RightsResultActivity for a
 * tapped entry.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.WorkerRecordType;
import com.solravio.jtg.bgt.entity.RightsListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.RightsResultActivity;

public abstract class RightsListFragment extends BaseRecyclerViewFragment<RightsListResponse> {

    public static final int REQUEST_CODE_RIGHTS = 1;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getRightsList(page, pageSize, getFilterValue(), getFilterType())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(listObserver);
        // The adapter gets the common empty layout directly, while isEmptyViewEnabled turns off
        // the base class's own empty view.
        adapter.setEmptyView(R.layout.common_empty_view, recyclerView);
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, RightsListResponse item) {
        super.convertItem2(helper, item);
        // complainType becomes a label through WorkerRecordType, and the submitter column joins
        // name and phone with a space.
        helper.setText(R.id.project, item.getProjectName())
                .setText(R.id.clue_type, WorkerRecordType.getValueByType(item.getComplainType()))
                .setText(R.id.submission_time, item.getCreateDate())
                .setText(R.id.submitter, String.format("%s %s", item.getWorkerName(), item.getWorkerPhone()));
    }

    @Override
    protected void initViews() {
        super.initViews();

        View header = getLayoutInflater().inflate(R.layout.header_rights_list_layout, recyclerView, false);
        adapter.setHeaderView(header);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RightsListResponse item = getItem(position);
                // An entry without a jid can't be opened, so only a toast is shown.
                if (TextUtils.isEmpty(item.getJid())) {
                    showToast("数据id为空");
                    return;
                }
                // Starts the detail screen for a result under REQUEST_CODE_RIGHTS, passing the
                // same filter value the list used.
                RightsResultActivity.start(RightsListFragment.this, item.getJid(), getFilterValue(), REQUEST_CODE_RIGHTS);
            }
        });
    }

    protected abstract String getFilterType();

    protected int getFilterValue() {
        // Subclasses that don't override this send 0.
        return 0;
    }

    @Override
    protected boolean isEmptyViewEnabled() {
        return false;
    }
}
