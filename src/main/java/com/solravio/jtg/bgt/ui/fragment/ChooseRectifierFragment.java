/*
 * Lets the user pick one or more rectification leads from a list fetched by management mode,
 * project, team and keyword. newInstance fills those filters, lazyLoad fetches the list in one
 * request with load-more off, and setKeyword changes the keyword and refreshes. Each row tap flips
 * a checked flag kept on the data item, and the host reads the choice through getCheckedItems.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.RectifierResponse2;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:查询整改负责人
 */

public class ChooseRectifierFragment extends BaseRecyclerViewFragment<RectifierResponse2.DataBean> {
    private String keyword;
    private String projectId;
    private String teamId;
    private String workerType;
    /**
     * Passed as the first argument of listRectifyUsersByAuditFlow; set only through newInstance.
     */
    private ManagementMode rectifierType;

    public static ChooseRectifierFragment newInstance(ManagementMode type, String projectId, String teamId) {
        ChooseRectifierFragment fragment = new ChooseRectifierFragment();
        fragment.rectifierType = type;
        fragment.projectId = projectId;
        fragment.teamId = teamId;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_rectifier;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        ApiRequests.listRectifyUsersByAuditFlow(rectifierType, projectId, keyword, teamId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RectifierResponse2>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(RectifierResponse2 response) {
                        // A null response or a non-zero code shows a generic error through
                        // showError(null) rather than a server message.
                        if (response != null && response.getCode() == 0) {
                            setData(response.getData());
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The flag lives on the item itself, so notifyDataSetChanged is what redraws the select
        // mark in convertItem2.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RectifierResponse2.DataBean item = getItem(position);
            item.setChecked(!item.isChecked());
            this.adapter.notifyDataSetChanged();
        });
    }

    /**
     * 清除选中状态
     */
    private void clearCheckedState() {
        // Sets the flag false on each loaded item without notifying the adapter, so the select
        // marks stay drawn until the next redraw.
        for (RectifierResponse2.DataBean dataBean : adapter.getData()) {
            dataBean.setChecked(false);
        }
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, RectifierResponse2.DataBean item) {
        super.convertItem2(holder, item);
        // An empty or null phone shows 暂无; select is made invisible, not gone, when unchecked, so
        // the row keeps its width.
        holder.setText(R.id.name, item.getInspectionUserName())
                .setText(R.id.phone, TextUtils.isEmpty(item.getInspectionUserPhone()) ? "暂无" : item.getInspectionUserPhone())
                .setVisible(R.id.select, item.isChecked());
        holder.setText(R.id.work_type, item.getInspectionUserType());
    }

    /**
     * 获取勾选过的人员信息
     *
     * @return 勾选的人员列表
     */
    public List<RectifierResponse2.DataBean> getCheckedItems() {
        List<RectifierResponse2.DataBean> result = new ArrayList<>();
        // Scans only the items now in the adapter, in list order; with nothing checked the result
        // is an empty list, never null.
        for (RectifierResponse2.DataBean item : adapter.getData()) {
            if (item.isChecked()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 设置查询关键字
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
        // The refresh reloads with the new keyword alongside the project and team set at creation.
        this.keyword = keyword;
        refresh();
    }
}
