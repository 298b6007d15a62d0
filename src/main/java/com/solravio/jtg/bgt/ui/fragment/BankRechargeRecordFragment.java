/*
 * Lists a user's bank recharge records one page at a time and lets the user pick exactly one of
 * them. lazyLoad asks ApiRequests for the current page and hands the records to setData. convert
 * draws each row, and the tap listener moves a single checked flag between the records.
 * getCheckedRecord reads that flag back for the host screen. The checked state lives on the record
 * objects in the adapter's data, so it is shared by the click handler, convert and
 * getCheckedRecord.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BankRechargeRecordResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BankRechargeRecordFragment extends BaseRecyclerViewFragment<BankRechargeRecordResponse> {

    /**
     * Uses an empty arguments Bundle, because the fragment needs no input to build its request.
     */
    public static BankRechargeRecordFragment newInstance() {
        Bundle args = new Bundle();
        BankRechargeRecordFragment fragment = new BankRechargeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Sends the inherited page and pageSize fields, with null and 1 as the last two arguments
        // on every load.
        ApiRequests.getBankRechargeRecordList(page, pageSize, null, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BankRechargeRecordResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BankRechargeRecordResponse> response) {
                        // A reply counts as success only when the code is 0 and data is non-null.
                        // In every other case the server's message goes to onError, so a code-0
                        // reply with no data also shows as an error.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<BankRechargeRecordResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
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
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Makes the selection single-choice: every record is cleared first and then only the
        // tapped one is set. For example, tapping row 2 while row 0 is checked leaves only row 2
        // checked. The whole list is redrawn because both rows change.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (BankRechargeRecordResponse response : BankRechargeRecordFragment.this.adapter.getData()) {
                    response.setChecked(false);
                }
                BankRechargeRecordFragment.this.adapter.getData().get(position).setChecked(true);
                BankRechargeRecordFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invoice_apply_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankRechargeRecordResponse response) {
        super.convert(holder, response);
        String serviceId = response.getServiceId();
        String line2;
        String line3;
        // Service ids "3", "4" and "7" show the project name and then the apply time. All other
        // ids, including a null id (TextUtils.equals returns false for it), show the apply time
        // and then the purchase quantity.
        if (TextUtils.equals("3", serviceId) ||
                TextUtils.equals("4", serviceId) ||
                TextUtils.equals("7", serviceId)) {
            line2 = String.format("项目名称：%s", response.getProjectName());
            line3 = String.format("申请时间：%s", response.getCreateTime());
        } else {
            line2 = String.format("申请时间：%s", response.getCreateTime());
            line3 = String.format("购买数量：%s条", response.getNumber());
        }
        // The amount goes through StringUtils.formatNumber and gets a yuan sign in front. The tag
        // icon follows the record's checked flag, which the click handler sets.
        holder.setText(R.id.rmb, String.format("¥%s", StringUtils.formatNumber(response.getPayAmount())))
                .setText(R.id.title, response.getRechargeName())
                .setText(R.id.second_row, line2)
                .setText(R.id.third_row, line3)
                .setImageResource(R.id.tag, response.isChecked() ? R.mipmap.checked : R.mipmap.unchecked);
    }

    /**
     * Returns the first checked record. The click handler keeps at most one checked. The result is
     * null when the list is empty or no row has been tapped yet.
     */
    public BankRechargeRecordResponse getCheckedRecord() {
        for (BankRechargeRecordResponse response : adapter.getData()) {
            if (response.isChecked()) {
                return response;
            }
        }
        return null;
    }
}
