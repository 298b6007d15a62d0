/*
 * Lists one project's daily construction logs page by page, showing each log's date and submitter.
 * The project id and name are fixed in newInstance. lazyLoad uses the id as the query, and the
 * item click passes both to the log detail screen together with the chosen log's jid and time.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.ConDayLogResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ConLogDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @ClassName ConDayLogFragment
 */
public class ConDayLogFragment extends BaseRecyclerViewFragment<ConDayLogResponse> {

    /**
     * Set only by newInstance. They have package access and no accessor.
     */
    String projectJid;
    String projectName;

    public static ConDayLogFragment newInstance(String projectJid, String projectName) {
        ConDayLogFragment conDayLogFragment = new ConDayLogFragment();
        conDayLogFragment.projectJid = projectJid;
        conDayLogFragment.projectName = projectName;
        return conDayLogFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loading is shown before the request and dismissed in both onError and onComplete.
        showLoading();
        ApiRequests.listConDayLogs(this.page, pageSize, this.projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ConDayLogResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseListResponse<ConDayLogResponse> response) {
                        // Only a response with code 0 and non-null data reaches setData. The early
                        // return keeps that case out of the error call below.
                        if (response.getCode() == 0){
                            BaseListResponse.ListBean<ConDayLogResponse> listBean = response.getData();
                            if (listBean != null){
                                setData(listBean.getRecords());
                                return;
                            }
                        }
                        // A non-zero code, or code 0 with null data, is routed into this
                        // observer's own onError, wrapped in an Exception that carries the server
                        // message.
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The error handler dismisses the loading indicator. It does not call
                        // showError or show the message.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });


    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped log, passing the project id and name,
                // that log's jid and log time, and the fixed arguments 1, -1 and 1 as written.
                ConLogDetailActivity.start(activity, projectJid, projectName, 1, getItem(position).getJid(), getItem(position).getLogTime(), -1 ,1);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_construction_log_layout;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, ConDayLogResponse item) {
        super.convertItem2(helper, item);
        // The log time and submitter name are placed as they are into the date and submitter label
        // formats.
        helper.setText(R.id.date, String.format("日期：%s", item.getLogTime()))
                .setText(R.id.name, String.format("提交人：%s", item.getLogSubmitName()));
    }
}
