/*
 * Shows the paged members of a work team, filtered by corpJid, padlockJid and a search keyword,
 * with per-row actions: toggling team leader or co-leader, moving a worker to another team,
 * exiting the worker from the project, and calling their phone. handleChildClick stores the tapped
 * worker's jid in workerJid, and for move and exit also stores the row index in clickedPosition.
 * The action methods and their callbacks then read those fields. Leader toggles reload the whole
 * list, while move and exit remove only the tapped row. After each success, a
 * WorkTeamDetailActivity host reruns initData. Creating a team from the move flow returns through
 * onActivityResult and reopens the team chooser.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.entity.WorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.CreateWorkTeamActivity;
import com.solravio.jtg.bgt.ui.activity.WorkTeamDetailActivity;
import com.solravio.jtg.bgt.ui.dialog.WorkTeamListDialog;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkTeamMemberFragment extends BaseRecyclerViewFragment<WorkerListResponse.DataBean> {
    /**
     * Request code for CreateWorkTeamActivity; onActivityResult matches on it to reload the team
     * list.
     */
    private static final int REQUEST_CREATE_TEAM = 1;
    private Context context;

    private String corpJid;
    private String projectJid;
    private String padlockJid;
    /**
     * Starts as an empty string, so the first load sends an empty search rather than null.
     */
    private String keyword = "";
    /**
     * workerJid and clickedPosition are written by handleChildClick and read later by request
     * callbacks and dialogs, so they always describe the most recently tapped row.
     */
    private String workerJid;
    private int clickedPosition;

    /**
     * Moves the worker jid into teamJid through checkWorkerInTeam. Success needs both code 0 and a
     * true data flag. On success, the row at clickedPosition is removed from the adapter instead
     * of reloading the list. A null response is ignored with no toast.
     */
    private void changeWorkerTeam(String jid, String teamJid) {
        showLoading();
        ApiRequests.checkWorkerInTeam(jid, teamJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0 && response.isData()) {
                            showToast("操作成功");
                            adapter.remove(clickedPosition);
                            if (activity instanceof WorkTeamDetailActivity) {
                                ((WorkTeamDetailActivity) activity).initData();
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }
                });
    }

    /**
     * Asks for confirmation before exiting a worker; only the positive button goes on to
     * exitWorker.
     */
    private void showExitDialog() {
        new MaterialDialog.Builder(activity)
                .content("退场是指该工人在本项目中已完工，点击“确定”以后，该工人退出项目且无法在此项目进行考勤，确定要退场吗？")
                .contentColorRes(R.color.FF3333)
                .positiveText("确定退场")
                .onPositive((dialog, which) -> exitWorker(dialog, which))
                .positiveColorRes(R.color.F66D61)
                .negativeText("取消")
                .negativeColorRes(R.color.FF3333)
                .show();
    }

    /**
     * Calls updateWorkerType with false for the current workerJid. On code 0 it drops the row at
     * clickedPosition and lets a WorkTeamDetailActivity host reload its data; other codes toast
     * the server message.
     */
    private void exitWorker(MaterialDialog dialog, DialogAction which) {
        showLoading();
        ApiRequests.updateWorkerType(workerJid, false)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            adapter.remove(clickedPosition);
                            if (activity instanceof WorkTeamDetailActivity) {
                                ((WorkTeamDetailActivity) activity).initData();
                            }
                        } else {
                            showToast(response.getMsg());
                        }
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

    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the fragment's adapter field; a row without a jid is ignored for
        // every action, including phone calls.
        WorkerListResponse.DataBean dataBean = this.adapter.getData().get(position);
        workerJid = dataBean.getJid();
        if (workerJid == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_set_coleader:
                // Leader and co-leader taps send the opposite of the row's current flag, so one
                // button both sets and clears the role.
                setCoLeader(!dataBean.isHasReplaceTeamLeader());
                break;
            case R.id.tv_set_leader:
                setTeamLeader(!dataBean.isTeamLeader());
                break;
            case R.id.tv_change_team:
                // Move and exit remember the row index so that their success callbacks can remove
                // that exact row.
                clickedPosition = position;
                loadWorkTeams(corpJid, padlockJid);
                break;
            case R.id.tv_exit:
                clickedPosition = position;
                showExitDialog();
                break;
            case R.id.phone:
                // An empty or null phone number toasts a message instead of dialing.
                if (TextUtils.isEmpty(dataBean.getPhoneNumber())) {
                    showToast("无该工人手机号");
                    return;
                }
                PhoneUtils.call(activity, dataBean.getPhoneNumber());
                break;
        }
    }

    /**
     * The argument order differs from the field order: projectJid comes first, then corpJid, then
     * padlockJid.
     */
    public static WorkTeamMemberFragment newInstance(String projectJid, String corpJid, String padlockJid) {
        WorkTeamMemberFragment fragment = new WorkTeamMemberFragment();
        fragment.corpJid = corpJid;
        fragment.projectJid = projectJid;
        fragment.padlockJid = padlockJid;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_work_team_member;
    }

    /**
     * Sends the desired co-leader flag for workerJid through changeTeamLeader. On success it
     * refreshes the whole list, unlike move and exit, so the button texts are redrawn from fresh
     * data.
     */
    private void setCoLeader(boolean replaceTeamLeader) {
        showLoading();
        ApiRequests.changeTeamLeader(workerJid, replaceTeamLeader)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            refresh();
                            if (activity instanceof WorkTeamDetailActivity) {
                                ((WorkTeamDetailActivity) activity).initData();
                            }
                        } else {
                            showToast(response.getMsg());
                        }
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

    @Override
    protected void convertItem2(BaseViewHolder helper, WorkerListResponse.DataBean item) {
        super.convertItem2(helper, item);
        Context context = helper.itemView.getContext();
        String headImgUrl = item.getHeadImgUrl();
        // An empty URL skips the loader and sets the gz_xmgr_normal image, so a recycled row does
        // not keep another worker's avatar.
        if (!TextUtils.isEmpty(headImgUrl)) {
            ImageLoader.loadThumbnail(context, headImgUrl, (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            helper.setImageResource(R.id.iv_avatar, R.mipmap.gz_xmgr_normal);
        }
        String authType = item.getAuthType();
        // Exactly one of the move and exit buttons is visible, chosen by whether authType equals
        // the AUTHENTICATED key.
        helper.setGone(R.id.tv_change_team, !CertificationStatus.AUTHENTICATED.getKey().equals(authType));
        helper.setGone(R.id.tv_exit, CertificationStatus.AUTHENTICATED.getKey().equals(authType));
        helper.setText(R.id.tv_set_leader, item.isTeamLeader() ? "取消班组长" : "设为班组长");
        helper.setText(R.id.tv_set_coleader, item.isHasReplaceTeamLeader() ? "取消带班" : "设为带班");
        // A null or empty last-attend time leaves only the label prefix.
        helper.setText(R.id.tv_join_time, "加入时间：" + (TextUtils.isEmpty(item.getLastAttendTime()) ? "" : item.getLastAttendTime()));
        helper.addOnClickListener(R.id.tv_change_team)
                .addOnClickListener(R.id.tv_exit)
                .addOnClickListener(R.id.tv_set_leader)
                .addOnClickListener(R.id.tv_set_coleader)
                .addOnClickListener(R.id.phone)
                .setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_gender, "0".equals(item.getSex()) ? "男" : "1".equals(item.getSex()) ? "女" : "暂无")
                .setText(R.id.tv_job, item.getWorkerTypeStr())
                .setText(R.id.job_rank, item.getAdminRoleStr())
                .setGone(R.id.job_rank, TextUtils.equals(item.getWorkerRole(), "10"));
        // An age of 0 is treated as unknown and clears the age text.
        int age = DateUtil.calculateAge(item.getBirthday());
        if (age != 0) {
            helper.setText(R.id.tv_age, String.valueOf(age));
        } else {
            helper.setText(R.id.tv_age, "");
        }
    }

    /**
     * Fetches page 1 with a size of 200 and an empty search for the corp and padlock. When total
     * is 0, it offers to create a team; otherwise it opens WorkTeamListDialog. It is public so
     * that onActivityResult can call it again after a team is created.
     */
    public void loadWorkTeams(String corpJid, String padlockJid) {
        ApiRequests.getWorkTeamList(corpJid, 1, 200, "", padlockJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            WorkTeamResponse.DataBean data = response.getData();
                            // A null data block or null records ends the flow quietly, with no
                            // dialog.
                            if (data == null || data.getRecords() == null) {
                                return;
                            }
                            // The empty case is decided by getTotal, not by the size of the
                            // records list.
                            if (data.getTotal() == 0) {
                                new MaterialDialog.Builder(activity).content("当前项目仅一个班组，请更新班组后在更换，谢谢")
                                        .contentColorRes(R.color.FF3333)
                                        .negativeText("新增班组")
                                        .negativeColorRes(R.color.F66D61)
                                        .onNegative((dialog, which) -> {
                                            dialog.dismiss();
                                            CreateWorkTeamActivity.startForResult(WorkTeamMemberFragment.this,
                                                    WorkTeamMemberFragment.this.corpJid, projectJid, REQUEST_CREATE_TEAM);
                                        })
                                        .show();
                                return;
                            }
                            WorkTeamListDialog dialog = new WorkTeamListDialog(activity);
                            dialog.show();
                            dialog.setWorkTeams(data.getRecords());
                            dialog.getTeamAdapter().setOnItemClickListener((a, v, p) -> {
                                dialog.dismiss();
                                // The clicked position indexes the same records list that was
                                // handed to the dialog, so positions line up. A record with an
                                // empty corpJid is skipped without calling changeWorkerTeam.
                                WorkTeamResponse.DataBean.RecordsBean record = data.getRecords().get(p);
                                if (!TextUtils.isEmpty(record.getCorpJid())) {
                                    changeWorkerTeam(workerJid, record.getJid());
                                }
                            });
                            // Creating a team here uses the fragment's corpJid field, not the
                            // loadWorkTeams parameter, along with projectJid.
                            dialog.setNewClickListener(view -> {
                                dialog.dismiss();
                                CreateWorkTeamActivity.startForResult(WorkTeamMemberFragment.this,
                                        WorkTeamMemberFragment.this.corpJid, projectJid, REQUEST_CREATE_TEAM);
                            });
                        }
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

    /**
     * Each keyword change triggers a refresh, so the next load searches with the new string.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    /**
     * Sends the desired team-leader flag for workerJid. On success it refreshes the list and lets
     * a WorkTeamDetailActivity host reload its data.
     */
    public void setTeamLeader(boolean isTeamLeader) {
        showLoading();
        ApiRequests.setTeamLeader(workerJid, isTeamLeader)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            refresh();
                            if (activity instanceof WorkTeamDetailActivity) {
                                ((WorkTeamDetailActivity) activity).initData();
                            }
                        } else {
                            showToast(response.getMsg());
                        }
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

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only corpJid, padlockJid, page, pageSize and keyword come from fragment state; the last
        // three arguments are fixed as an empty string, true and null.
        ApiRequests.getWorkerList(corpJid, padlockJid, page, pageSize, keyword, "", true, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerListResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkerListResponse response) {
                        // A null response or a nonzero code both go to showError with no
                        // throwable.
                        if (response == null) {
                            showError(null);
                            return;
                        }
                        if (response.getCode() == 0) {
                            setData(response.getData());
                            // Only refresh the activity's summary when the first page was loaded
                            if (activity instanceof WorkTeamDetailActivity) {
                                if (getFirstPage() == getPage()) {
                                    ((WorkTeamDetailActivity) activity).initData();
                                }
                            }
                        } else {
                            showError(null);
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
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener((a, v, p) -> handleChildClick(a, v, p));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from CreateWorkTeamActivity reopens the chooser. workerJid and
        // clickedPosition still hold the earlier tap, so the move can continue into the new team.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_TEAM) {
            loadWorkTeams(corpJid, padlockJid);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
