/*
 * Shows a paged list of the resumes the user has collected and opens a resume's detail page when a
 * row is tapped. BaseRecyclerViewActivity supplies page, getPageSize, the adapter, onDataLoaded
 * and reload. initData builds the request from the paging values and passes the returned records
 * to onDataLoaded. The detail page is started for a result, and a RESULT_OK on return triggers
 * reload, which fetches the list again.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.base.BaseRecyclerViewActivity;
import com.solravio.jtg.bgt.entity.WorkerMarketListResponse;
import com.solravio.jtg.bgt.entity.WorkerMarketSearchBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.ResumeListAdapter;

import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResumeCollectionActivity extends BaseRecyclerViewActivity<WorkerMarketListResponse.DataBean.RecordsBean> {

    /**
     * Matched in onActivityResult. ResumeDetailActivity sets RESULT_OK after a successful collect
     * toggle and on back press, so returning from a detail page normally reloads this list.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Has the item-click listener signature but uses only position; the row is read from the
     * adapter field. A row with an empty resume id does nothing when tapped.
     */
    private void openResumeDetail(BaseQuickAdapter adapter, View view, int position) {
        WorkerMarketListResponse.DataBean.RecordsBean item = this.adapter.getItem(position);
        if (item != null) {
            if (!TextUtils.isEmpty(item.getResumeJid())) {
                ResumeDetailActivity.startForResult(activity, item.getResumeJid(), REQUEST_CODE);
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResumeCollectionActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads page and page size at call time, so each call fetches whichever page the base
        // class is on at that moment.
        WorkerMarketSearchBean condition = new WorkerMarketSearchBean();
        condition.setPageNum(page);
        condition.setPageSize(getPageSize());
        ApiRequests.listCollectedResumes(condition)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerMarketListResponse>() {
                    @Override
                    public void onNext(WorkerMarketListResponse response) {
                        // A null response or a nonzero code falls through with nothing shown; only
                        // a successful response without data reaches showError.
                        if (response != null && response.getCode() == 0) {
                            final WorkerMarketListResponse.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                onDataLoaded(dataBean.getRecords());
                            } else {
                                showError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // RxJava calls either onError or onComplete, never both, so this dismiss
                        // runs only when the stream ends normally.
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class's disposable collection.
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads this.adapter, so super.initViews has to run first.
        this.adapter.setOnItemClickListener(this::openResumeDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as RESULT_CANCELED, leaves the list as it is.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE:
                    reload();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected BaseQuickAdapter<WorkerMarketListResponse.DataBean.RecordsBean, BaseViewHolder> createAdapter() {
        // The base class stores this as adapter and fills it through onDataLoaded.
        return new ResumeListAdapter();
    }

    @Override
    protected String getTitleText() {
        return "收藏的简历";
    }
}
