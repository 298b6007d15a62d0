/*
 * Shows a pageable list of projects that can be allotted to one user and keeps the user's picks as
 * AllotProjectBean entries in selectedProjects. initViews creates that list and wires row taps,
 * and lazyLoad fetches each page for the current keyword. A tap flips a row's checked flag and
 * adds or removes matching beans. Each loaded page has its flags rebuilt from selectedProjects by
 * jid, so picks survive paging, refresh and keyword changes; the host reads them through
 * getSelectedProjects.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AllotProjectBean;
import com.solravio.jtg.bgt.entity.AllotProjectListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllotProjectFragment extends BaseRecyclerViewFragment<AllotProjectListResponse.DataBean.RecordsBean> {

    /**
     * Sent as the first argument of every list request and copied into each bean built in
     * onProjectClick; set only by newInstance.
     */
    private String userUid;

    /**
     * 已选中的项目
     */
    private List<AllotProjectBean> selectedProjects;

    /**
     * Null until setKeyword is called; it is sent with every page request.
     */
    private String keyword;

    /**
     * Only copied into selected beans; it is not part of the list request.
     */
    private int companyId;


    /**
     * A null item, for example from an out-of-range position, is ignored. The flag is flipped on
     * the record itself, so notifyItemChanged makes convertItem draw the new icon. A bean is built
     * on every tap, even when it is only used for removal.
     */
    private void onProjectClick(BaseQuickAdapter adapter, View view, int position) {
        AllotProjectListResponse.DataBean.RecordsBean item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        item.setChecked(!item.isChecked());
        this.adapter.notifyItemChanged(position);//更新视图

        AllotProjectBean allotProjectBean = new AllotProjectBean();
        allotProjectBean.setProName(item.getName());
        allotProjectBean.setProSid(item.getJid());
        allotProjectBean.setCompanyId(companyId);
        allotProjectBean.setUserUid(userUid);

        // Checking appends without looking for an existing entry, while unchecking removes every
        // entry whose proSid equals the row's jid.
        if (item.isChecked()) {
            selectedProjects.add(allotProjectBean);
        } else {
            //移除特定的值
            int size = selectedProjects.size();
            // Walks backwards so remove(i) does not shift entries still to be visited; with [A, B,
            // A] and jid A it removes index 2, then index 0, leaving [B].
            for (int i = size - 1; i >= 0; i--) {
                AllotProjectBean projectItem = selectedProjects.get(i);
                if (projectItem.getProSid().equals(item.getJid())) {
                    selectedProjects.remove(i);
                }
            }
        }
    }

    public static AllotProjectFragment newInstance(String userUid, int companyId) {
        AllotProjectFragment allotProjectFragment = new AllotProjectFragment();
        allotProjectFragment.userUid = userUid;
        allotProjectFragment.companyId = companyId;
        return allotProjectFragment;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // This chain does not use RxSchedulers. Every callback is re-posted to the main thread
        // (post), so setData, showError and dismissLoading run on the view's thread.
        ApiRequests.listAllotProjects(userUid, page, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AllotProjectListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AllotProjectListResponse response) {
                        // A null response or a non-zero code posts showError(null). A code of 0
                        // with null data or null records posts neither setData nor showError.
                        if (response != null && response.getCode() == 0) {
                            AllotProjectListResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                post(() -> {
                                // Each flag is reset, then set again if any selected bean's proSid
                                // equals the record's jid; e.g. a project picked under one keyword
                                // comes back checked when it reappears under another.
                                for (AllotProjectListResponse.DataBean.RecordsBean datum : data.getRecords()) {//更新默认的选择
                                    //首先重置值
                                    datum.setChecked(false);
                                    //其次将已经选中的值更新为选中状态
                                    for (AllotProjectBean selectedProject : selectedProjects) {
                                        if (selectedProject.getProSid().equals(datum.getJid())) {
                                            datum.setChecked(true);
                                        }
                                    }
                                }
                                // setData runs only after the flags are restored, so rows are
                                // never drawn with the server's unchecked state.
                                runOnData(data);
                                });
                            }
                        } else {
                            post(() -> runOnEmpty());
                        }
                    }

                    private void runOnEmpty() {
                        AllotProjectFragment.this.showError(null);
                    }

                    private void runOnData(AllotProjectListResponse.DataBean data) {
                        AllotProjectFragment.this.setData(data.getRecords());
                    }


                    @Override
                    public void onError(Throwable e) {
                        post(() -> runOnError(e));
                    }

                    private void runOnError(Throwable e) {
                        AllotProjectFragment.this.showError(e);
                    }

                    private void runOnComplete() {
                        AllotProjectFragment.this.dismissLoading();
                    }
                    @Override
                    public void onComplete() {
                        post(() -> runOnComplete());
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created here, so onProjectClick, the load callbacks and getSelectedProjects depend on
        // initViews having run first.
        selectedProjects = new ArrayList<>();

        adapter.setOnItemClickListener((adapter, view, position) -> onProjectClick(adapter, view, position));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, AllotProjectListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        helper.setText(R.id.project, item.getName());
        helper.setImageResource(R.id.icon, item.isChecked() ? R.mipmap.sel_selected : R.mipmap.sel_default);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_manager_maintain_project;
    }

    /**
     * Returns the field itself rather than a copy, so the caller sees later taps.
     */
    public List<AllotProjectBean> getSelectedProjects() {
        return selectedProjects;
    }

    /**
     * Old picks stay in selectedProjects and are re-checked on the new pages when their jids
     * match.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}
