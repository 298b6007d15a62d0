/*
 * Lists invoice records page by page and opens a preview for invoices that have been issued.
 * lazyLoad requests the current page with a null filter and 0 and hands the records to setData; a
 * bad code or missing data goes to onError. convertItem colors each row's status text by invoice
 * status. Tapping a status-3 row starts InvoicePreviewActivity for a result, and a RESULT_OK reply
 * on REQUEST_CODE_INVOICE triggers refresh.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BankRechargeRecordResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.InvoicePreviewActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InvoiceHistoryFragment extends BaseRecyclerViewFragment<BankRechargeRecordResponse> {

    /**
     * Request code passed to InvoicePreviewActivity.start and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_INVOICE = 1;

    public static InvoiceHistoryFragment newInstance() {
        // The Bundle is empty, and nothing in this class reads arguments back.
        Bundle args = new Bundle();
        InvoiceHistoryFragment fragment = new InvoiceHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getInvoiceRecords(page, pageSize, null, 0).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseListResponse<BankRechargeRecordResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseListResponse<BankRechargeRecordResponse> response) {
                // A non-zero code or null data is turned into an exception carrying the server
                // message and routed through showError.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with invoice status 3 open the preview; taps on other statuses do
                // nothing.
                if (getItem(position).getInvoiceStatus() == 3) {
                    InvoicePreviewActivity.start(InvoiceHistoryFragment.this, getItem(position).getId(), REQUEST_CODE_INVOICE);
                }
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, BankRechargeRecordResponse item) {
        super.convertItem(holder, item);
        // Statuses other than 2, 3 and 4 leave the status text null and the color 0, which as an
        // Android color int is fully transparent.
        int color = 0;
        CharSequence statusStr = null;
        switch (item.getInvoiceStatus()) {
            case 4:
                color = Color.parseColor("#FFFF3B30");
                statusStr = "已作废 >";
                break;
            case 2:
                color = Color.parseColor("#FF5D9DF2");
                statusStr = "处理中 >";
                break;
            case 3:
                color = Color.parseColor("#FF0ACF55");
                statusStr = "已开票 >";
                break;
        }
        holder.setText(R.id.rmb, String.format("发票金额：%s", item.getPayAmount())).setText(R.id.service_name, item.getRechargeName())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.status, statusStr)
                .setTextColor(R.id.status, color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match before the list reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_INVOICE) {
                refresh();
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invoice_history_layout;
    }
}
