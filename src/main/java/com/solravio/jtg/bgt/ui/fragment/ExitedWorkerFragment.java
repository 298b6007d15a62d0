/*
 * Lists workers who have left a project, narrowed by optional team, keyword and authentication
 * filters. Workers can be multi-selected up to maxSelect, rejoined to a team, revoked or opened in
 * a detail screen. Selection lives both in each row's checked flag and in selectedWorkers, and
 * handleChildClick and selectAll update the two together. A first-page load clears the selection,
 * and every refresh tells an ExitedWorkerNewActivity host that select-all is off. Rejoining is
 * delegated to that host, revocation is requested here, and the two getters read the loaded rows'
 * checked flags.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.AutoExitWorkerJoinBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ExitedWorkerNewActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.ui.dialog.BatchEnterDialogs;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ExitedWorkerFragment extends BaseRecyclerViewFragment<WorkerListResponse.DataBean> {
    /**
     * Sent with every list request and passed to the detail screen; set only by newInstance.
     */
    private String projectJid;
    private String companyJid;
    /**
     * Team filter for the list; null until setTeamJid is called.
     */
    private String teamJid;
    private int count;
    /**
     * Cap on selected workers, also used as the page size in initViews.
     */
    private int maxSelect;

    private static final String TAG = "ExitedWorkerFragment";
    /**
     * Sent as the last list-request argument; it stays null until setAuthFilter is given a value.
     */
    private Boolean authFilter = null;
    private String keyword;
    private boolean flag;
    /**
     * 用户选中的人员
     */
    private List<WorkerListResponse.DataBean> selectedWorkers = new ArrayList<>();


    /**
     * An empty or null adapter list gives -1, while a list with nothing checked gives 0, so
     * callers can tell the two apart.
     */
    private int getCheckedCount() {
        int count = -1;
        List<WorkerListResponse.DataBean> data = adapter.getData();
        if (ListUtil.isNotEmpty(data)) {
            count = 0;
            for (WorkerListResponse.DataBean datum : data) {
                if (datum.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Covers the row's three child buttons: join team opens a dialog, revoke calls the server, and
     * check toggles selection within the maxSelect cap.
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final WorkerListResponse.DataBean worker = getItem(position);
        switch (view.getId()) {
            case R.id.tv_join_team: {
                new BatchEnterDialogs
                        .BatchEnterBuilder(getContext())
                        .setListener(new BatchEnterDialogs.BatchEnterListener() {
                            @Override
                            public void onConfirm(BatchEnterDialogs.BatchEnterBuilder builder) {
                                // The dialog's radio group chooses the path; both team paths act
                                // only when the host is an ExitedWorkerNewActivity.
                                RadioGroup radioGroup = builder.getWayGroup();
                                //新建班组
                                if (radioGroup.getCheckedRadioButtonId() == R.id.new_team) {
                                    if (activity instanceof ExitedWorkerNewActivity) {
                                        // The host takes a list of worker jids, so even a single
                                        // worker is wrapped in a one-entry list.
                                        List<String> workerJids = new ArrayList<>();
                                        workerJids.add(worker.getJid());
                                        ((ExitedWorkerNewActivity) activity).showNewTeamSelector(builder, workerJids);
                                    }
                                    //原班组
                                } else if (radioGroup.getCheckedRadioButtonId() == R.id.original_team) {
                                    if (activity instanceof ExitedWorkerNewActivity) {
                                        List<AutoExitWorkerJoinBean> data = new ArrayList<>();

                                        // Pairs the row's jid with the team jid stored on that
                                        // worker, so the worker is sent back to that team.
                                        AutoExitWorkerJoinBean item = new AutoExitWorkerJoinBean();
                                        item.setProjectWorkerJid(worker.getJid());
                                        item.setTeamJid(worker.getTeamJid());
                                        data.add(item);
                                        ((ExitedWorkerNewActivity) activity).rejoinWorkers(builder, data);
                                    }
                                } else {
                                    // Neither option chosen: only the prompt is passed to
                                    // showToast and nothing is submitted.
                                    showToast("请选择进场班组");
                                }
                            }
                        }).show();

                break;
            }

            case R.id.revoke: {
                // Passes the project, row and worker jids; the reply is handled in revokeWorker.
                revokeWorker(worker.getProjectJid(), worker.getJid(), worker.getWorkerJid());
                break;
            }
            case R.id.check: {
                // The flag and selectedWorkers change together, so the drawn icons and the capped
                // list stay in step.
                if (worker.isChecked()) {//如果已经选中，那么取消选中
                    worker.setChecked(false);
                    selectedWorkers.remove(worker);
                } else {
                    // Checked before adding: with maxSelect 5 and five already selected, a sixth
                    // tap shows 最多选择5人 and returns without changing or redrawing anything.
                    if (selectedWorkers.size() == maxSelect) {
                        showToast(String.format("最多选择%d人", maxSelect));
                        return;
                    }
                    worker.setChecked(true);
                    selectedWorkers.add(worker);
                }

                adapter.notifyItemChanged(position);
                // The host's select-all control reads checked exactly when the selection is full,
                // e.g. after the fifth pick of five.
                if (activity instanceof ExitedWorkerNewActivity) {
                    ((ExitedWorkerNewActivity) activity).setAllChecked(selectedWorkers.size() == maxSelect);
                }
                break;
            }
        }

    }


    private void openWorkerDetail(BaseQuickAdapter adapter, View view, final int position) {
        WorkerListResponse.DataBean dataBean = getItem(position);
        // Sends the row jid with the company and project ids; the result comes back under request
        // code 153.
        WorkerDetailActivity.startForResult(this, dataBean.getJid(), companyJid, projectJid, false, 153);
    }

    /**
     * @param projectJid 项目ID
     * @param companyJid 公司ID
     */
    public static ExitedWorkerFragment newInstance(String projectJid, String companyJid, int max) {

        // max becomes maxSelect, which both caps selection and sets the page size.
        ExitedWorkerFragment fragment = new ExitedWorkerFragment();
        fragment.projectJid = projectJid;
        fragment.companyJid = companyJid;
        fragment.maxSelect = max;
        return fragment;
    }

    /**
     * 撤销
     */
    private void revokeWorker(String projectJid, String jid, String workerJid) {
        // The loading state shown here is dismissed in onComplete. Errors go to onFailure, and any
        // reply's message is shown as a toast whatever its code.
        showLoading();
        ApiRequests.revokeProjectWorker(projectJid, jid, workerJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    public void setAuthFilter(Boolean authFilter) {
        this.authFilter = authFilter;
        refresh();
    }

    /**
     * 设置选中状态
     */
    public void selectAll(boolean checked) {
        // Checking walks the loaded rows in order and adds those not yet in selectedWorkers until
        // maxSelect is reached. With maxSelect 10, seven selected and twelve rows, only the first
        // three unselected rows are added. Unchecking clears every row's flag and empties the
        // list.
        if (checked) {
            List<WorkerListResponse.DataBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (selectedWorkers.size() == maxSelect) {
                    break;
                }
                WorkerListResponse.DataBean datum = data.get(i);
                if (!selectedWorkers.contains(datum)) {
                    datum.setChecked(checked);
                    selectedWorkers.add(datum);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            List<WorkerListResponse.DataBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                WorkerListResponse.DataBean datum = data.get(i);
                datum.setChecked(checked);
            }
            adapter.notifyDataSetChanged();
            selectedWorkers.clear();
        }
    }


    public void setTeamJid(String jid) {
        this.teamJid = jid;
        refresh();
    }

    /**
     * Resets the host's select-all state before reloading, because a first-page load in lazyLoad
     * drops the selection.
     */
    @Override
    public void refresh() {
        if (activity instanceof ExitedWorkerNewActivity) {
            ((ExitedWorkerNewActivity) activity).setAllChecked(false);
        }
        super.refresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // A first-page load replaces the rows, so the old selection is dropped here; loading later
        // pages keeps it.
        if (page == getFirstPage()) {
            selectedWorkers.clear();
        }
        ApiRequests.getWorkerList(projectJid, teamJid, page, pageSize, keyword, "", false, authFilter)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkerListResponse response) {
                        // A non-zero code or null data becomes an exception carrying the server
                        // message and goes to onError. It therefore shows the same error state as
                        // a failed request.
                        if (response.getCode() == 0) {
                            List<WorkerListResponse.DataBean> data = response.getData();
                            if (data != null) {
                                setData(data);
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
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Page size equals maxSelect, so a single page can hold the largest allowed selection.
        setPageSize(maxSelect);
        adapter.setOnItemChildClickListener((adapter, view, position) -> handleChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> openWorkerDetail(adapter, view, position));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WorkerListResponse.DataBean item) {
        super.convertItem(helper, item);
        // Age is computed from a yyyy-MM-dd birthday and shown with 岁; a null birthday shows 暂无.
        String encode = item.getBirthday() != null ? DateUtil.calculateAgeWithFormat(item.getBirthday(), "yyyy-MM-dd") + "岁" : "暂无";
        String genderType = item.getSex();//解析后台的性别
        int sexIconRes;
        // getSex returns a string, so each enum type is converted to a string before comparing.
        // Any other value, including null, gets a transparent color resource and so shows no icon.
        if (String.valueOf(GenderType.MAN.getType()).equals(genderType)) {//男
            sexIconRes = R.mipmap.male2;
        } else if (String.valueOf(GenderType.WOMAN.getType()).equals(genderType)) {//女
            sexIconRes = R.mipmap.female2;
        } else {// 未知
            sexIconRes = R.color.transparent;
        }

        BaseViewHolder holder = helper
                .setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_team, String.format("班组：%s", item.getTeamName()))
                .setImageResource(R.id.sex, sexIconRes)
                .setText(R.id.tv_age, encode)
                .setText(R.id.tv_work_type, item.getWorkerTypeStr())
                .addOnClickListener(R.id.tv_join_team)
                .setText(R.id.tv_exit_time, "退场时间：" + DateUtil.convertDateTimeFormat(item.getExitTime(), "yyyy-MM-dd HH:mm"))
                .setGone(R.id.revoke, TextUtils.equals(item.getAuthType(), CertificationStatus.AUTHENTICATED.getKey()))
                .setGone(R.id.auto_leave, item.isAutoExit())
                .setImageResource(R.id.check, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked)
                .addOnClickListener(R.id.revoke, R.id.check);
        // An empty or null URL shows the bundled placeholder; otherwise a thumbnail is loaded into
        // the head view.
        if (TextUtils.isEmpty(item.getHeadImgUrl())) {
            holder.setImageResource(R.id.head, R.mipmap.head_pic);
        } else {
            ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(), (ImageView) holder.getView(R.id.head));
        }
    }

    /**
     * 获取选中的人员
     */
    public List<WorkerListResponse.DataBean> getSelectedWorkers() {
        // Builds a new list from the checked flags of the loaded rows instead of returning
        // selectedWorkers.
        List<WorkerListResponse.DataBean> res = new ArrayList<>();
        List<WorkerListResponse.DataBean> data = adapter.getData();
        for (WorkerListResponse.DataBean datum : data) {
            if (datum.isChecked()) {
                res.add(datum);
            }
        }
        return res;
    }


    /**
     * 获取自动返场人员数据
     */
    public List<AutoExitWorkerJoinBean> getAutoExitJoinList() {

        // Returns null, not an empty list, when no rows are loaded. Otherwise it holds one entry
        // per checked row, in list order, pairing the row's team jid with its jid.
        List<AutoExitWorkerJoinBean> res = null;
        List<WorkerListResponse.DataBean> data = adapter.getData();
        if (ListUtil.isNotEmpty(data)) {
            res = new ArrayList<>(data.size());

            for (WorkerListResponse.DataBean datum : data) {
                AutoExitWorkerJoinBean item = new AutoExitWorkerJoinBean();
                item.setTeamJid(datum.getTeamJid());
                item.setProjectWorkerJid(datum.getJid());
                if (datum.isChecked()) {
                    res.add(item);
                }
            }
        }
        return res;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_exited_worker;
    }
}
