/*
 * Lets the user pick one or more notifiers for a project from a paged, searchable list. lazyLoad
 * requests the base class's current page with projectId and the current keyword, then hands the
 * records to setData. setKeyword stores a new keyword and calls refresh, so the next load uses it.
 * Tapping a row toggles its checked flag, convertItem shows the selection mark from that flag, and
 * getCheckedItems collects the checked entries for the caller.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.NotifierResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProcessorChooseFragment extends BaseRecyclerViewFragment<NotifierResponse> {

    private String projectId;
    private String keyword;

    public static ProcessorChooseFragment newInstance(String projectId) {
        ProcessorChooseFragment fragment = new ProcessorChooseFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // keyword stays null until setKeyword is called, so the first load passes null for it.
        ApiRequests.listNotifiers(page, pageSize, projectId, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<NotifierResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<NotifierResponse> baseListResponse) {
                        BaseListResponse.ListBean<NotifierResponse> listBean = baseListResponse.getData();
                        // Success needs code 0 and non-null data; otherwise the server message is
                        // reported through onError, which only calls showError and does not end
                        // the stream.
                        if (baseListResponse.getCode() == 0 && null != listBean) {
                            setData(listBean.getRecords());
                        } else {
                            onError(new Exception(baseListResponse.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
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
                NotifierResponse item = getItem(position);
                // Selection is multi-choice: each tap flips only that row, yet the whole list is
                // redrawn even though one row changed.
                item.setChecked(!item.isChecked());
                ProcessorChooseFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, NotifierResponse item) {
        super.convertItem(helper, item);
        // A missing phone shows 暂无. The select mark uses setVisible, so an unchecked row keeps the
        // mark's space instead of collapsing it.
        helper.setText(R.id.name, item.getUserName())
                .setText(R.id.phone, TextUtils.isEmpty(item.getPhone()) ? "暂无" : item.getPhone())
                .setVisible(R.id.select, item.isChecked())
                .setText(R.id.work_type,item.getPost());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_processor;
    }

    /**
     * Walks the adapter's current data, so only entries the adapter holds right now can be
     * returned.
     */
    public List<NotifierResponse> getCheckedItems() {
        List<NotifierResponse> items = new ArrayList<>();
        for (NotifierResponse item : adapter.getData()) {
            if (item.isChecked()) {
                items.add(item);
            }
        }
        return items;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}
