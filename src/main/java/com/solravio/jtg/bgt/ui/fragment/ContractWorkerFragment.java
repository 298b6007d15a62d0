/*
 * Shows a paged list of workers a contract can be sent to, and tracks which ones are selected by
 * worker jid. The corp, team and worker-name setters each store a filter and call refresh(), which
 * reruns lazyLoad with the current filters, page and pageSize. The request runs on the io
 * scheduler, and list changes are posted back. Each loaded record is marked checked if select-all
 * is on or if its jid is already in selectedWorkerJids. Taps and selectAll keep the flags and the
 * jid list in step. updateSelectAllState then tells a hosting ContractWorkerActivity whether every
 * shown row is checked.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.CanSendWorkerListResponse;
import com.solravio.jtg.bgt.entity.ContractCanSendWorkerListBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.ui.activity.ContractWorkerActivity;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContractWorkerFragment extends BaseRecyclerViewFragment<CanSendWorkerListResponse.DataBean.RecordsBean> {

    /**
     * Set once by newInstance together with projectJid, and sent with every request.
     */
    private String contractTemplateJid;
    private String corpJid;
    private String teamJid;
    /**
     * Name filter sent with each request; null until setWorkerName is called.
     */
    private String workerName;
    private String projectJid;

    /**
     * Last choice passed to selectAll. Records from later loads or pages are given this flag
     * before the saved jids are applied, so select-all carries over to rows that were not loaded
     * when it was chosen.
     */
    private boolean allChecked;

    /**
     * Jids of the checked workers across loads and pages. It is created in initViews, so initViews
     * must run before any load or selection call.
     */
    private List<String> selectedWorkerJids;

    /**
     * Sets the two fixed ids on the instance. corpJid, teamJid and workerName stay null until
     * their setters run.
     */
    public static ContractWorkerFragment newInstance(String contractTemplateJid, String projectJid) {
        ContractWorkerFragment fragment = new ContractWorkerFragment();
        fragment.contractTemplateJid = contractTemplateJid;
        fragment.projectJid = projectJid;
        return fragment;
    }

    /**
     * Changes the team filter and reloads at once through refresh().
     */
    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
        refresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Builds the request from the current filter fields and the base class's page and
        // pageSize.
        ContractCanSendWorkerListBean contractCanSendWorkerListBean = new ContractCanSendWorkerListBean();
        contractCanSendWorkerListBean.setCorpJid(corpJid);
        contractCanSendWorkerListBean.setCurrent(page);
        contractCanSendWorkerListBean.setSize(pageSize);
        contractCanSendWorkerListBean.setWorkerName(workerName);
        contractCanSendWorkerListBean.setTeamJid(teamJid);
        contractCanSendWorkerListBean.setProjectJid(projectJid);
        contractCanSendWorkerListBean.setContractTemplateJid(contractTemplateJid);
        // Only subscribeOn is applied, so the observer callbacks arrive on an io thread. That is
        // why the list and select-all changes below are wrapped in post().
        ApiRequests.listCanSendWorkers(contractCanSendWorkerListBean)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CanSendWorkerListResponse>() {

                    private void handleError(Throwable t) {
                        showError(t);
                    }

                    private void handleRecords(CanSendWorkerListResponse.DataBean data) {
                        setData(data.getRecords());
                        updateSelectAllState();
                    }

                    private void handleEmpty() {
                        showError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(CanSendWorkerListResponse response) {
                        // Outcomes: a null response posts handleEmpty, which calls
                        // showError(null). A non-zero code shows the server msg. Null data does
                        // nothing. Otherwise the records are marked and then handed to
                        // handleRecords.
                        if (null != response) {
                            if (response.getCode() == 0) {
                                CanSendWorkerListResponse.DataBean data = response.getData();
                                if (null != data) {
                                    if (null != data.getRecords()) {
                                        // This marking is posted before the setData post below.
                                        // When both go to the same queue in order, the flags are
                                        // set before the rows are shown.
                                        post(() -> {
                                        for (CanSendWorkerListResponse.DataBean.RecordsBean recordsBean : data.getRecords()) {
                                            // Example: with allChecked false and "w1" already
                                            // selected, record w1 is first set unchecked, then the
                                            // loop below sets it checked again. With allChecked
                                            // true, each new jid is added once because of the
                                            // contains check.
                                            recordsBean.setChecked(allChecked);
                                            if (allChecked && !selectedWorkerJids.contains(recordsBean.getWorkerJid())) {
                                                selectedWorkerJids.add(recordsBean.getWorkerJid());
                                            }
                                            // Re-checks any record whose jid is already saved, so
                                            // a selection survives a refresh or a filter change.
                                            for (String workerJid : selectedWorkerJids) {
                                                if (recordsBean.getWorkerJid().equals(workerJid)) {
                                                    recordsBean.setChecked(true);
                                                }
                                            }
                                        }
                                        });
                                    }
                                    // Runs whenever data is non-null, even if records is null. It
                                    // shows the rows and then recomputes the select-all state for
                                    // the host.
                                    post(() -> handleRecords(data));
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        } else {
                            post(() -> handleEmpty());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Posted so that showError runs through the same post() path as the
                        // success branch.
                        post(() -> handleError(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created before the click listener is set, so toggles and selectAll always have a list to
        // update.
        selectedWorkerJids = new ArrayList<>();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleItemChecked(adapter, view, position);
        });
    }

    private void toggleItemChecked(BaseQuickAdapter adapter, View view, int position) {
        // Flips the row's flag and redraws only that row. The jid is then added on check, or its
        // first occurrence is removed on uncheck.
        getItem(position).setChecked(!getItem(position).isChecked());
        this.adapter.notifyItemChanged(position);
        if (getItem(position).isChecked()) {
            selectedWorkerJids.add(getItem(position).getWorkerJid());
        } else {
            selectedWorkerJids.remove(getItem(position).getWorkerJid());
        }
        // Recomputed after every tap, so unchecking one row turns off the host's select-all state.
        updateSelectAllState();
    }

    @Override
    protected void convert(BaseViewHolder helper, CanSendWorkerListResponse.DataBean.RecordsBean item) {
        // In this adapter, setGone(id, visible) shows the view when the flag is true. So head_top
        // is visible only while the worker is checked, and state is always hidden.
        super.convert(helper, item);
        helper.setText(R.id.name, item.getWorkerName())
                .setGone(R.id.head_top, item.isChecked())
                .setGone(R.id.state, false);
        // An empty URL falls back to the bundled head_pic; otherwise the image is loaded through
        // ImageLoader.
        if (TextUtils.isEmpty(item.getHeadImgUrl())) {
            helper.setImageResource(R.id.head, R.mipmap.head_pic);
        } else {
            ImageLoader.loadImageWithSize(activity, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.head), 10);
        }
        // Each missing field shows "暂无": an empty sex, an age of 0 or less, or an empty team name.
        // An age of 35 shows as "35岁".
        if (TextUtils.isEmpty(item.getSex())) {
            helper.setText(R.id.gender, "暂无");
        } else {
            helper.setText(R.id.gender, item.getSex());
        }
        if (item.getAge() > 0) {
            helper.setText(R.id.age, item.getAge() + "岁");
        } else {
            helper.setText(R.id.age, "暂无");
        }
        if (TextUtils.isEmpty(item.getTeamName())) {
            helper.setText(R.id.team, "暂无");
        } else {
            helper.setText(R.id.team, item.getTeamName());
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contract_worker;
    }

    /**
     * Returns the live list itself, so callers see later selection changes.
     */
    public List<String> getSelectedWorkerJids() {
        return selectedWorkerJids;
    }

    /**
     * Saves the choice for future loads and rebuilds the jid list from the rows now loaded.
     * Example: with 3 rows loaded, selectAll(true) leaves 3 jids, and selectAll(false) leaves
     * none. All rows are then redrawn. The host's select-all state is not recomputed here.
     */
    public void selectAll(boolean isChecked) {
        this.allChecked = isChecked;
        selectedWorkerJids.clear();
        for (CanSendWorkerListResponse.DataBean.RecordsBean recordsBean : adapter.getData()) {
            recordsBean.setChecked(isChecked);
            if (isChecked) {
                selectedWorkerJids.add(recordsBean.getWorkerJid());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every row, resets allChecked to false and reloads from the current page state.
     */
    public void clearSelection() {
        selectedWorkerJids.clear();
        selectAll(false);
        refresh();
    }

    /**
     * Changes the corp filter and reloads at once through refresh().
     */
    public void setCorpJid(String corpJid) {
        this.corpJid = corpJid;
        refresh();
    }

    /**
     * Changes the name filter and reloads at once through refresh().
     */
    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        refresh();
    }

    /**
     * Acts only when the host is a ContractWorkerActivity. It reports true only if the list is
     * non-empty and every row is checked. An empty list reports false, and the loop stops at the
     * first unchecked row.
     */
    private void updateSelectAllState() {
        if (activity instanceof ContractWorkerActivity) {
            if (ListUtil.isNotEmpty(adapter.getData())) {
                for (CanSendWorkerListResponse.DataBean.RecordsBean data : adapter.getData()) {
                    if (!data.isChecked()) {
                        ((ContractWorkerActivity) activity).setSelectAll(false);
                        return;
                    }
                }
                ((ContractWorkerActivity) activity).setSelectAll(true);
            } else {
                ((ContractWorkerActivity) activity).setSelectAll(false);
            }
        }
    }
}
