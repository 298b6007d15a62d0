/*
 * Shows one worker's record list page by page. newInstance stores the date range and worker jid in
 * fields. lazyLoad sends them, along with the base class's page and pageSize, to
 * ApiRequests.getBankRecRecordList, and convert fills one row per returned record. The date
 * setters change the filter and call refresh to reload.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BankRecRecordResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BankRecordFragment extends BaseRecyclerViewFragment<BankRecRecordResponse> {

    private String workerJid;
    private String startDate;
    private String endDate;

    public static BankRecordFragment newInstance(String startDate, String endDate, String workerJid) {
        Bundle args = new Bundle();
        BankRecordFragment fragment = new BankRecordFragment();
        fragment.startDate = startDate;
        fragment.endDate = endDate;
        fragment.workerJid = workerJid;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bank_rec_record_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // A reply with code 0 and non-null data goes to setData. Any other reply is routed into
        // onError with the server's message, so both kinds of failure end in showError.
        ApiRequests.getBankRecRecordList(page, pageSize, startDate, endDate, workerJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BankRecRecordResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<BankRecRecordResponse> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<BankRecRecordResponse> listBean = response.getData();
                            if (listBean != null) {
                                setData(listBean.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder holder, BankRecRecordResponse item) {
        super.convert(holder, item);
        // changeNum is shown with a leading minus, so a changeNum of 3 reads "-3". residueNum is
        // printed after the 剩余次数 label, so 5 gives "剩余次数：5".
        holder
                .setText(R.id.count, String.format("-%d", item.getChangeNum()))
                .setText(R.id.project_name, item.getProjectName())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.residue_num, String.format("剩余次数：%d", item.getResidueNum()));
    }

    /**
     * Sets both ends and then reloads once. Calling setStartDate and then setEndDate would reload
     * twice, the first time with only half the range updated.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        refresh();
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        refresh();
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        refresh();
    }
}
