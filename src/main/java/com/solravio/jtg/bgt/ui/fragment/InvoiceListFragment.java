/*
 * Shows the invoice records loaded from listInvoices, one company name per row, and handles a tap
 * in one of two ways chosen by selectMode. newInstance stores the flag both in the field and in
 * the arguments, and initViews reads it back from the arguments, so the flag survives the
 * framework recreating the fragment. lazyLoad requests the base class's current page and pageSize.
 * A reply is used only when its code is 0 and it carries data; every other reply goes to the same
 * error display as a network failure.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.InvoiceResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.InvoiceActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InvoiceListFragment extends BaseRecyclerViewFragment<InvoiceResponse> {

    /**
     * Set by newInstance and also stored in the arguments bundle, so it is restored on recreation.
     */
    boolean selectMode;

    public static InvoiceListFragment newInstance(boolean selectMode) {
        Bundle args = new Bundle();
        InvoiceListFragment fragment = new InvoiceListFragment();
        fragment.selectMode = selectMode;
        args.putBoolean("selectMode", selectMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // page and pageSize come from the base class, so the same call serves the first load and
        // every later page.
        ApiRequests.listInvoices(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<InvoiceResponse>>() {


                    @Override
                    public void onNext(BaseListResponse<InvoiceResponse> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<InvoiceResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }

                        // Reached for a non-zero code or a missing data body; wrapping the server
                        // message in an Exception lets both cases share showError with transport
                        // errors.
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addDisposable2
                        // instead of being kept here.
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The arguments value wins over the field; the field's current value is only the fallback
        // when the key is absent.
        if (getArguments() != null) selectMode = getArguments().getBoolean("selectMode", selectMode);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode the tapped invoice is sent back as a Parcelable extra named
                // invoiceResponse with RESULT_OK, and the host is finished. Otherwise
                // InvoiceActivity is started for that item with the extra argument 1.
                if (selectMode) {
                    Intent data = new Intent();
                    data.putExtra("invoiceResponse", (Parcelable) getItem(position));
                    activity.setResult(Activity.RESULT_OK, data);
                    finishActivity();
                } else {
                    InvoiceActivity.start(activity, getItem(position), 1);
                }
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, InvoiceResponse item) {
        super.convertItem(helper, item);

        helper.setText(R.id.company_name, item.getName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invoice_title_layout;
    }
}
