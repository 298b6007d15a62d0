/*
 * Lists the people who can be assigned to a rectification within one project, filtered by an
 * optional keyword, and lets the user pick any number of them. newInstance fixes the project,
 * setKeyword stores the filter and triggers refresh, and lazyLoad queries with both and passes a
 * successful list to setData. Each row click flips that item's checked flag, and getCheckedItems
 * collects the flagged items from the adapter's data.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.RectifierResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改人员选择
 */
public class RectifierSelectFragment extends BaseRecyclerViewFragment<RectifierResponse> {
    /**
     * Filter for the query; it is null until setKeyword is called.
     */
    private String keyword;
    /**
     * Project scope for every query, set only by newInstance.
     */
    private String projectId;
    private String extra;

    public static RectifierSelectFragment newInstance(String projectId) {
        RectifierSelectFragment fragment = new RectifierSelectFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    /**
     * Resets the flag on every loaded item without redrawing the list.
     */
    private void clearChecked() {
        for (RectifierResponse item : adapter.getData()) {
            item.setChecked(false);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listRectifiers(projectId, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<RectifierResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<RectifierResponse>> listBaseResponse) {
                        // The data is read before the code check but used only when the code is 0;
                        // any other code sends the server message to onError.
                        List<RectifierResponse> data = listBaseResponse.getData();
                        if (listBaseResponse.getCode() == 0) {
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
        return R.layout.item_choose_processor;
    }

    @Override
    protected void convert(BaseViewHolder helper, RectifierResponse item) {
        super.convert(helper, item);
        // An empty or null phone shows a placeholder label instead; the select mark is visible
        // only for checked items and made invisible otherwise.
        helper.setText(R.id.name, item.getInspectionUserName())
                .setText(R.id.phone, TextUtils.isEmpty(item.getInspectionUserPhone())
                        ? "暂无"
                        : item.getInspectionUserPhone())
                .setVisible(R.id.select, item.isChecked())
                .setText(R.id.work_type, item.getInspectionUserType());
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is stored on the item itself, so the whole list is redrawn to update
                // the select mark.
                RectifierResponse item = getItem(position);
                item.setChecked(!item.isChecked());
                RectifierSelectFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a fresh list of the checked items in display order; it is empty when none are
     * checked.
     */
    public List<RectifierResponse> getCheckedItems() {
        List<RectifierResponse> items = new ArrayList<>();
        for (RectifierResponse item : adapter.getData()) {
            if (item.isChecked()) items.add(item);
        }
        return items;
    }

    public void setKeyword(String keyword) {
        // The filter is stored first so that refresh queries with it.
        this.keyword = keyword;
        refresh();
    }
}
