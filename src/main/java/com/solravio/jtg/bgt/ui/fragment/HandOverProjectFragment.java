/*
 * Shows the owner's project list as a selectable list and keeps a tri-state select-all control on
 * HandOverProjectListActivity in step with it. newInstance stores an initial selection flag in the
 * arguments. initViews reads that flag into selectAll, and lazyLoad applies it to every loaded
 * item before setData. Tapping a row flips that item and tells the host activity whether the list
 * is now all selected, none selected or mixed. The host can also drive the list through
 * selectAllItems, invertSelection, hasMixedSelection and getSelectedItems, and since selection
 * lives on the data beans, a reload resets every item to selectAll.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.OwnerProjectListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.HandOverProjectListActivity;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 交底列表界面
 */
public class HandOverProjectFragment extends BaseRecyclerViewFragment<OwnerProjectListResponse.DataBean> {
    private static final String selectTagKey = "select_tag";
    /**
     * This is the starting selection for each loaded item. It is set only from the arguments, in
     * initViews.
     */
    private boolean selectAll;

    private void toggleItem(BaseQuickAdapter quickAdapter, View view, int position) {
        OwnerProjectListResponse.DataBean dataBean = getItem(position);
        // The item's own flag is the source of truth. notifyItemChanged redraws just this row's
        // icon.
        dataBean.setSelected(!dataBean.isSelected());
        adapter.notifyItemChanged(position);
        // null marks a mixed state, and in that case the activity's all-checked box is cleared.
        // Only an all-selected or none-selected state also resets the reverse option. For example,
        // selecting the last unselected item of three gives true, so the box is checked and
        // reverse is reset.
        Boolean selected = isAllSelected();
        if (activity instanceof HandOverProjectListActivity) {
            ((HandOverProjectListActivity) activity).setAllChecked(selected == null ? false : selected);
            if (selected != null) {
                //如果不为混合状态，强制它的reverse选项为false
                ((HandOverProjectListActivity) activity).resetReverseCheck();
            }
        }
    }

    /**
     * 判断数据是否为全选或者全不选
     *
     * @return Boolean null为混合状态，true为全选，false为全不选
     */
    private Boolean isAllSelected() {
        // Every item is compared with the first one. Two selected items give true, two unselected
        // give false, and one of each gives null.
        boolean flag = adapter.getData().get(0).isSelected();
        for (OwnerProjectListResponse.DataBean dataBean : adapter.getData()) {
            if (dataBean.isSelected() != flag) {
                return null;
            }
        }
        return flag;
    }

    public static HandOverProjectFragment newInstance(boolean selectAll) {
        HandOverProjectFragment fragment = new HandOverProjectFragment();
        Bundle args = new Bundle();
        args.putBoolean(selectTagKey, selectAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // An empty string is passed as the query and no page is requested, so the whole list
        // arrives in one response.
        ApiRequests.getOwnerProjectList("")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OwnerProjectListResponse>() {
                    @Override
                    public void onNext(OwnerProjectListResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                List<OwnerProjectListResponse.DataBean> list = response.getData();
                                if (ListUtil.isNotEmpty(list)) {
                                    for (OwnerProjectListResponse.DataBean dataBean : list) {
                                        // Each new item starts in the selectAll state, so a reload
                                        // discards any earlier toggles.
                                        dataBean.setSelected(selectAll);
                                    }
                                }
                                setData(list);
                            } else {
                                // A nonzero code goes to showToast with the server message. A
                                // null response is ignored.
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Pull-to-refresh and load-more are both off, to match the single unpaged request.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_hand_over_project_list_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectAll = bundle.getBoolean(selectTagKey);
        }
        adapter.setOnItemClickListener((quickAdapter, view, position) -> toggleItem(quickAdapter, view, position));
    }

    @Override
    protected void convert(BaseViewHolder holder, OwnerProjectListResponse.DataBean item) {
        super.convert(holder, item);
        holder.setText(R.id.project_name, item.getName());
        //添加选中的图标
        holder.setImageResource(R.id.select_tag, item.isSelected() ? R.mipmap.icon_bgcl_selected : R.mipmap.icon_bgcl_default);
    }

    /**
     * Returns a new list of the selected beans in display order. These are the adapter's own
     * objects, so changing them changes the list. The result is empty when nothing is selected or
     * nothing is loaded.
     */
    public List<OwnerProjectListResponse.DataBean> getSelectedItems() {
        List<OwnerProjectListResponse.DataBean> dataBeans = new ArrayList<>();
        List<OwnerProjectListResponse.DataBean> list = adapter.getData();
        if (ListUtil.isNotEmpty(list)) {
            for (OwnerProjectListResponse.DataBean dataBean : list) {
                //筛选所有选择的item
                if (dataBean.isSelected()) {
                    dataBeans.add(dataBean);
                }
            }
        }
        return dataBeans;
    }

    /**
     * Flips every item, so selected and unselected become unselected and selected. The host's
     * checkbox is not touched here, so the caller has to keep it in step.
     */
    public void invertSelection() {
        List<OwnerProjectListResponse.DataBean> list = adapter.getData();
        if (ListUtil.isNotEmpty(list)) {
            for (OwnerProjectListResponse.DataBean dataBean : list) {
                dataBean.setSelected(!dataBean.isSelected());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets every item to select and redraws all rows. On an empty list it does nothing.
     */
    public void selectAllItems(boolean select) {
        List<OwnerProjectListResponse.DataBean> list = adapter.getData();
        if (ListUtil.isNotEmpty(list)) {
            for (OwnerProjectListResponse.DataBean dataBean : list) {
                dataBean.setSelected(select);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断选择列表是否为混合状态
     *
     * @return true为混合状态，否则为false
     */
    public boolean hasMixedSelection() {
        // Uses the same comparison as isAllSelected, but an empty list returns false.
        List<OwnerProjectListResponse.DataBean> list = adapter.getData();
        if (ListUtil.isNotEmpty(list)) {
            boolean flag = adapter.getData().get(0).isSelected();
            for (OwnerProjectListResponse.DataBean dataBean : adapter.getData()) {
                if (dataBean.isSelected() != flag) {
                    return true;
                }
            }
        }
        return false;
    }
}
