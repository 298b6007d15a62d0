/*
 * Lists purchasable devices that match a search keyword and lets the user tick several of them.
 * setKeyword stores the keyword and calls refresh, and lazyLoad sends it to the device query and
 * shows a successful result through setData. Each row click flips that item's checked flag. The
 * checked state lives on the response objects themselves, and getCheckedItems reads it back from
 * the adapter's current data.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PurchaseDeviceResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购搜索
 */
public class PurchaseDeviceFragment extends BaseRecyclerViewFragment<PurchaseDeviceResponse> {
    /**
     * Search term for the query; it stays null until setKeyword is called.
     */
    String keyword;

    public static PurchaseDeviceFragment newInstance() {
        // The Bundle is empty, so the arguments carry no data.
        Bundle args = new Bundle();
        PurchaseDeviceFragment fragment = new PurchaseDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getPurchaseDevices(keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<PurchaseDeviceResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PurchaseDeviceResponse>> listBaseResponse) {
                        // Code 0 is success; any other code passes the server message to onError,
                        // which shows it as an error.
                        if (listBaseResponse.getCode() == 0) {
                            List<PurchaseDeviceResponse> data = listBaseResponse.getData();
                            setData(data);
                        } else {
                            onError(new Exception(listBaseResponse.getMsg()));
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
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_devce_search_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDeviceResponse item) {
        super.convert(helper, item);
        // Each row shows the device name, the model in full-width parentheses, two tabs, then the
        // brand, plus a checked or unchecked icon taken from the item's flag.
        helper.setText(R.id.device, String.format("%s（%s）\t\t品牌：%s", item.getDeviceName(), item.getDeviceModel(), item.getDeviceBrand()))
                .setImageResource(R.id.state, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is changed on the item in place, then the whole list is redrawn so the
                // icon follows it.
                PurchaseDeviceResponse item = getItem(position);
                item.setChecked(!item.isChecked());
                PurchaseDeviceFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns a new list of the ticked items in adapter order; it is empty when nothing is ticked
     * or no data has loaded.
     */
    public List<PurchaseDeviceResponse> getCheckedItems() {
        List<PurchaseDeviceResponse> items = new ArrayList<>();
        for (PurchaseDeviceResponse item : adapter.getData()) {
            if (item.isChecked()) items.add(item);
        }
        return items;
    }

    public void setKeyword(String keyword) {
        // The keyword is stored before refresh so that the reload queries with it.
        this.keyword = keyword;
        refresh();
    }
}
