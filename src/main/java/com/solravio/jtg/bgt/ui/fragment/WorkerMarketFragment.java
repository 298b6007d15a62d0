/*
 * Shows worker-market search results through ResumeListAdapter. The search criteria belong to the
 * host WorkerMarketActivity, and their current values are read on every load. Each successful load
 * reports the total to the host through setResultCount and then shows the records. Tapping a row
 * with a jid opens that resume's detail screen.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WorkerMarketListResponse;
import com.solravio.jtg.bgt.entity.WorkerMarketSearchBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ResumeDetailActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerMarketActivity;
import com.solravio.jtg.bgt.ui.adapter.ResumeListAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 劳务市场搜索结果列表
 *
 */
public class WorkerMarketFragment extends BaseRecyclerViewFragment<WorkerMarketListResponse.DataBean.RecordsBean> {

    /**
     * Set in onAttach. The cast fails with a ClassCastException if any other activity hosts this
     * fragment.
     */
    private WorkerMarketActivity marketActivity;

    public static WorkerMarketFragment newInstance() {
        return new WorkerMarketFragment();
    }

    @Override
    protected BaseQuickAdapter<WorkerMarketListResponse.DataBean.RecordsBean, BaseViewHolder> createAdapter() {
        // ResumeListAdapter takes the place of the base class's default adapter and binds each row
        // itself.
        return new ResumeListAdapter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page number and page size are written into the bean returned by the host just before
        // it is sent, so each load asks for the current page under the host's criteria.
        final WorkerMarketSearchBean searchBean = marketActivity.getSearchBean();
        searchBean.setPageNum(page);
        searchBean.setPageSize(getPageSize());
        ApiRequests.searchWorkerMarket(searchBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerMarketListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WorkerMarketListResponse workerListResponse) {
                        // The response is accepted only when it is non-null, its code is 0 and it
                        // has data. Both failure branches call showError(null), which gives no
                        // message.
                        if (workerListResponse != null && workerListResponse.getCode() == 0) {
                            WorkerMarketListResponse.DataBean data = workerListResponse.getData();
                            if (data != null) {
                                // The host's result count is updated before the records are handed
                                // to setData.
                                marketActivity.setResultCount(data.getTotal());
                                setData(data.getRecords());
                            } else {
                                showError(null);
                            }
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is closed only on completion. onError does not reach this line.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkerMarketListResponse.DataBean.RecordsBean item = this.adapter.getItem(position);
        // Rows that are missing or have no jid are ignored, so the detail screen always gets an
        // id.
        if(item != null && !TextUtils.isEmpty(item.getJid())) {
            ResumeDetailActivity.start(activity, item.getJid());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is captured here so lazyLoad can read its criteria.
        marketActivity = (WorkerMarketActivity) context;
    }
}
