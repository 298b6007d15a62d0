/*
 * Lists the work teams of one project as a paged list that shows each team name, with the base
 * class refresh turned off. lazyLoad fetches the current page from ApiRequests with two empty
 * string filters and passes non-null records to setData. Errors go to showError, and loading is
 * dismissed on completion.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkTeamFragment2 extends BaseRecyclerViewFragment<WorkTeamResponse.DataBean.RecordsBean> {

    private String projectId;

    /**
     * Stores projectId directly on the new instance; it is the only query input this fragment
     * sends.
     */
    public static WorkTeamFragment2 newInstance(String projectId) {
        WorkTeamFragment2 fragment = new WorkTeamFragment2();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Returning false turns off the base class refresh for this list.
        return false;
    }

    @Override
    protected void lazyLoad() {
        // Sends the request directly without calling super.lazyLoad(), passing the two trailing
        // filters as empty strings.
        ApiRequests.getWorkTeamList(projectId, page, pageSize, "", "")
                .compose(RxSchedulers.<WorkTeamResponse>applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        // A non-zero code or missing records leaves the list unchanged and shows
                        // no error.
                        if (response != null && response.getCode() == 0) {
                            WorkTeamResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                setData(data.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, WorkTeamResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);

        helper.setText(R.id.tv_name, item.getTeamName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_work_team;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
