/*
 * Shows visitor counts per department for today, this week, last week, this month and last month,
 * next to the department's headcount. lazyLoad runs one request through loadData and puts the
 * returned departments in the list. Tapping a department name opens its detail screen with that
 * row's team id, name and worker count.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.VisitStatisticsResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.VisitStatisticsDepartmentDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 说明:访客统计
 */
public class VisitStatisticsFragment extends BaseRecyclerViewFragment<VisitStatisticsResponse.DataBean> {

    public static VisitStatisticsFragment newInstance() {
        return new VisitStatisticsFragment();
    }

    /**
     * Fetches every department in one call with no paging arguments; the result goes straight to
     * setData.
     */
    protected void loadData() {
        ApiRequests.getVisitStatistics()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VisitStatisticsResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(VisitStatisticsResponse visitStatisticsResponse) {
                        // A null response shows a generic error. A non-zero code passes the server
                        // message to showToast instead of showing an error.
                        if (visitStatisticsResponse != null) {
                            if (visitStatisticsResponse.getCode() == 0) {
                                setData(visitStatisticsResponse.getData());
                            } else {
                                showToast(visitStatisticsResponse.getMsg());
                            }

                        } else {
                            showError(null);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_visit_statistics_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fires only for child views registered with addOnClickListener in convertItem2; the id
        // check keeps any other child from opening the detail.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.department) {
                VisitStatisticsDepartmentDetailActivity.start(activity, getItem(position).getTeamJid(), getItem(position).getTeamName(), getItem(position).getWorkerNumber());
            }
        });
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, VisitStatisticsResponse.DataBean item) {
        super.convertItem2(holder, item);
        holder.setText(R.id.department, item.getTeamName())
                .setText(R.id.person_count, "(" + item.getWorkerNumber() + "人)")
                .setText(R.id.today, "" + item.getToday())
                .setText(R.id.week, "" + item.getWeek())
                .setText(R.id.last_week, "" + item.getLastWeek())
                .setText(R.id.month, "" + item.getMonth())
                .setText(R.id.last_month, "" + item.getLastMonth())
                .addOnClickListener(R.id.department);
    }
}
