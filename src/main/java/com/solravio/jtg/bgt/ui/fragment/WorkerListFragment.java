/*
 * Requests a project's workers page by page, filtered by a keyword, into a list whose items are
 * plain strings bound to the item_worker layout. The factory stores the project id. lazyLoad sends
 * it with the keyword and the base class's page and page size. setKeyword replaces the filter and
 * refreshes.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkerListFragment extends BaseRecyclerViewFragment<String> {

    private String projectJid;

    /**
     * Starts as an empty string, so the first request sends "" rather than null.
     */
    private String keyword = "";

    public static WorkerListFragment newInstance(String projectJid) {
        WorkerListFragment fragment = new WorkerListFragment();
        fragment.projectJid = projectJid;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The project id, page, page size and keyword vary between calls. The other arguments are
        // fixed: two empty strings, true and null.
        ApiRequests.getWorkerList(projectJid, "", page, pageSize, keyword, "", true, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerListResponse>() {
                    @Override
                    public void onNext(WorkerListResponse listResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the subscription with the base class lets it be disposed
                        // together with the fragment's other requests.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed only on completion; errors go through
                        // showError.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void convertItem(BaseViewHolder helper, String item) {
        super.convertItem(helper, item);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worker;
    }

    /**
     * Replaces the keyword and asks the base class to refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}
