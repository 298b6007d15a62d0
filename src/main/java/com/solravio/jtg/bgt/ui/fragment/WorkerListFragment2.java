/*
 * Lists a project's workers page by page, filtered by team jid, a search keyword and a name
 * keyword. In selection mode, taps tick rows and record their jids in checkedJids. lazyLoad
 * fetches the page on the io scheduler, copies the hasZlj and hasJx flags onto every row, restores
 * ticks from checkedJids and posts the result to the UI thread. On the first page inside
 * WorkerListActivity it also asks for the on-job worker count. Row buttons start one of three
 * server actions, and returning from the worker detail screen with RESULT_OK reloads the list.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ProjectWorkerNumberResponse;
import com.solravio.jtg.bgt.entity.WorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerListActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 工人信息Fragment
 */

public class WorkerListFragment2 extends BaseRecyclerViewFragment<WorkerListResponse.DataBean> {

    private static final String TAG = "WorkerListFragment";

    /**
     * Request code for WorkerDetailActivity; onActivityResult refreshes only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_WORKER_DETAIL = 2;

    private String projectJid;
    private String projectName;
    private String teamJid;
    /**
     * Starts as null, while nameKeyword starts as an empty string; both are sent to getWorkerList
     * as they are.
     */
    private String searchKeyword = null;
    private String nameKeyword = "";

    /**
     * When true, a row tap toggles the row's tick instead of opening the detail screen.
     */
    private boolean selectionMode;
    /**
     * Jids of ticked rows, created in initViews. The list outlives page reloads so lazyLoad can
     * re-tick rows, and getCheckedJids hands out this same list.
     */
    private List<String> checkedJids;

    /**
     * Screen-level flags that lazyLoad copies onto every fetched row, so that convert can show the
     * jx_reload and change_photo buttons per row.
     */
    private boolean hasZlj;
    private boolean hasJx;

    public static WorkerListFragment2 newInstance(String projectJid, String projectName, boolean hasZlj, boolean hasJx) {
        WorkerListFragment2 fragment = new WorkerListFragment2();
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        fragment.hasZlj = hasZlj;
        fragment.hasJx = hasJx;

        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worker;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerListResponse.DataBean item) {
        super.convert(helper, item);
        // A null birthday leaves the age as 暂无. Otherwise DateUtil.getAge reads the birthday as
        // yyyy-MM-dd and 岁 is appended.
        String birthday = item.getBirthday();
        String age = "暂无";
        if (birthday != null) {
            age = DateUtil.getAge(item.getBirthday(), "yyyy-MM-dd") + "岁";
        }
        // workerType stays 0 when the sex string does not parse, and the exception is only
        // printed, so a non-numeric non-null value is looked up as 0. Integer.parseInt also throws
        // for null, but in that case the 暂无 text is kept. For example, "1" becomes 1 and is looked
        // up with GenderType.getValueByType.
        int workerType = 0;
        String workerTypeStr = item.getSex();
        try {
            workerType = Integer.parseInt(workerTypeStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String sex = "暂无";
        if (item.getSex() != null) {
            sex = GenderType.getValueByType(workerType);
        }

        // setGone takes a visibility flag here. head_top shows for ticked rows, and job_rank only
        // when workerRole equals "10". mandate shows only for AUTHENTICATED workers, and jx_reload
        // and change_photo only when the copied flags are true.
        helper.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_work_type, "工种：" + item.getWorkerTypeStr())
                .setText(R.id.tv_group_name, "班组：" + item.getTeamName())
                .setText(R.id.tv_sex, "性别：" + sex)
                .setText(R.id.tv_age, "年龄：" + age)
                .setText(R.id.tv_status, CertificationStatus.getValueByKey(item.getAuthType()))
                .setGone(R.id.head_top, item.isChecked())
                .setText(R.id.job_rank, item.getAdminRoleStr())
                .setGone(R.id.job_rank, TextUtils.equals(item.getWorkerRole(), "10"))
                .setGone(R.id.mandate,
                        TextUtils.equals(item.getAuthType(), CertificationStatus.AUTHENTICATED.getKey()))
                .setGone(R.id.jx_reload, item.isHasJx())
                .setGone(R.id.change_photo, item.isHasZlj())
                .addOnClickListener(R.id.mandate, R.id.jx_reload, R.id.change_photo);
        // The status text color follows the auth key. Each of the four listed statuses has its own
        // color resource, and a key outside them sets no color.
        if (item.getAuthType().equals(CertificationStatus.AUTHENTICATED.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.CCCCCC));
        } else if (item.getAuthType().equals(CertificationStatus.UNCERTIFIED.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.F5A623));
        } else if (item.getAuthType().equals(CertificationStatus.OPENACCOUNT.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.F66D61));
        } else if (item.getAuthType().equals(CertificationStatus.CERTIFICATION_IN_PROGRESS.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.FF3ECF6E));
        }

        // A null or empty head URL shows the bundled head_pic. Otherwise the thumbnail loads with
        // the host activity as context.
        if (TextUtils.isEmpty(item.getHeadImgUrl())) {
            helper.setImageResource(R.id.head_img, R.mipmap.head_pic);
        } else {
            ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(),
                    (ImageView) helper.getView(R.id.head_img));
        }
    }

    /**
     * Returns the live list, so later taps change what a caller already holds.
     */
    public List<String> getCheckedJids() {
        return checkedJids;
    }

    /**
     * Each keyword or team setter stores its value and reloads through refresh.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        refresh();
    }

    /**
     * Leaving selection mode unticks every loaded row and redraws the whole list. Entering it
     * changes nothing on screen until rows are tapped.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            for (WorkerListResponse.DataBean dataBean : adapter.getData()) {
                dataBean.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setNameKeyword(String nameKeyword) {
        this.nameKeyword = nameKeyword;
        refresh();
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
        refresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // teamJid, page, pageSize and both keywords are read when the request is built, so a
        // setter followed by refresh sends the new filter.
        ApiRequests.getWorkerList(projectJid, teamJid, page, pageSize, searchKeyword, nameKeyword, true, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<WorkerListResponse>() {
                    @Override
                    public void onNext(WorkerListResponse workerListResponse) {
                        // The data list is read before the code check. A non-zero code goes to
                        // onError with the server message, and the rows are not shown.
                        List<WorkerListResponse.DataBean> list = workerListResponse.getData();
                        if (workerListResponse.getCode() != 0) {
                            onError(new Exception(workerListResponse.getMsg()));
                            return;
                        }

                        // When ListUtil.isNotEmpty rejects the list, the flag copy is skipped, but
                        // the list still goes on to showRecords.
                        if (ListUtil.isNotEmpty(list)) {
                            for (WorkerListResponse.DataBean dataBean : list) {
                                dataBean.setHasZlj(hasZlj);
                                dataBean.setHasJx(hasJx);
                            }
                        }

                        // the request runs on a background scheduler, so results are handed to the UI thread,
                        // where taps change checkedJids
                        post(() -> {
                        // Each row is reset first and then re-ticked if its jid is in
                        // checkedJids. Rows from a new page keep earlier selections this way.
                        if (selectionMode && list != null) {
                            // Example: checkedJids holds A and C and the page has rows A, B and C.
                            // A and C come back ticked and B is cleared.
                            for (WorkerListResponse.DataBean dataBean : list) {
                                dataBean.setChecked(false);
                                for (String s : checkedJids) {
                                    if (s.equals(dataBean.getJid())) {
                                        dataBean.setChecked(true);
                                    }
                                }
                            }
                        }
                        showRecords(list);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onNext() called with: workerListResponse = [" + Thread.currentThread().getName() + "]");
                        // Errors, including the non-zero code case above, reach showError on the
                        // UI thread through post.
                        post(() -> showError(e));
                    }

                    @Override
                    public void onComplete() {
                        post(() -> hideLoading());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // These helpers forward to the fragment's own methods. showError needs the
                    // WorkerListFragment2.this qualifier because this private method of the
                    // observer has the same name.
                    private void showError(Throwable e) {
                        WorkerListFragment2.this.showError(e);
                    }

                    private void showRecords(List list) {
                        WorkerListFragment2.this.setData(list);
                    }

                    private void hideLoading() {
                        WorkerListFragment2.this.dismissLoading();
                    }
                });
        // The on-job count is requested only for the first page and only when the host is
        // WorkerListActivity, so loading further pages does not repeat it. teamJid is passed as
        // its searchKey.
        if (page == 1 && activity instanceof WorkerListActivity) {
            loadOnJobNumber(projectJid, teamJid, nameKeyword);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A new empty list replaces any earlier selection whenever initViews runs.
        checkedJids = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkerListResponse.DataBean bean = WorkerListFragment2.this.adapter.getData().get(position);
                // Rows without a workerJid ignore taps in both modes.
                if (TextUtils.isEmpty(bean.getWorkerJid())) {
                    return;
                }
                // In selection mode, the row's tick is flipped and only that row is redrawn. Its
                // jid is then added to or removed from checkedJids to match. Otherwise the detail
                // screen opens for a result with REQUEST_WORKER_DETAIL.
                if (selectionMode) {
                    bean.setChecked(!bean.isChecked());
                    WorkerListFragment2.this.adapter.notifyItemChanged(position);
                    if (bean.isChecked()) {
                        checkedJids.add(bean.getJid());
                    } else {
                        checkedJids.remove(bean.getJid());
                    }
                } else {
                    WorkerDetailActivity.startForResult(WorkerListFragment2.this,
                            bean.getJid(), projectName, projectJid, true, REQUEST_WORKER_DETAIL);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped button's id picks the action. mandate and jx_reload send the row's project
        // and worker jids, while change_photo sends the row jid.
        WorkerListResponse.DataBean bean = getItem(position);
        switch (view.getId()) {
            case R.id.mandate:
                mandateWorker(bean.getProjectJid(), bean.getWorkerJid());
                break;
            case R.id.jx_reload:
                reloadJxRecord(bean.getProjectJid(), bean.getWorkerJid());
                break;
            case R.id.change_photo:
                resetPhoto(bean.getJid());
                break;
            default:
                break;
        }
    }

    /**
     * 工人委托重置
     *
     * @param projectJid 项目jid
     */
    private void mandateWorker(String projectJid, String personId) {
        // mandateWorker, resetPhoto and reloadJxRecord follow one pattern. Each calls showLoading
        // first and shows a toast of the server message on any reply, whatever its code. Each
        // calls onFailure on error and dismissLoading on completion.
        showLoading();
        ApiRequests.searchWorkers(projectJid, personId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showToast(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 重置照片录入
     */
    private void resetPhoto(String jid) {
        showLoading();
        // Only the row jid is sent, not the project or worker jid.
        ApiRequests.resetWorkerPhoto(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 工人精细重新录入
     *
     * @param projectJid 项目jid
     * @param workerJid  工人jid
     */
    private void reloadJxRecord(String projectJid, String workerJid) {
        showLoading();
        ApiRequests.checkWorkerByIdCard(projectJid, workerJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showToast(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 获取在职工人数量
     *
     * @param projectJid  项目Jid
     * @param searchKey   班组Jid
     * @param nameKeyword 工人姓名关键词
     */
    private void loadOnJobNumber(String projectJid, String searchKey, String nameKeyword) {
        ApiRequests.countOnJobWorkers(projectJid, searchKey, nameKeyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectWorkerNumberResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ProjectWorkerNumberResponse response) {
                        // A null reply, a non-zero code or null data leaves the count unchanged
                        // with no message; only errors reach onFailure.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        ProjectWorkerNumberResponse.DataBean data = response.getData();
                        if (data == null) {
                            return;
                        }
                        int count = data.getOnJobNumber();
                        // The cast is guarded by the same instanceof test that gated the request.
                        if (activity instanceof WorkerListActivity) {
                            ((WorkerListActivity) activity).setWorkerCount(count);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the detail screen keeps the
        // current list.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_WORKER_DETAIL:
                refresh();
                break;
            default:
                break;
        }
    }
}
