/*
 * Lists a project's work teams in pages and lets the user open a team, re-enter an exited team or
 * delete one. lazyLoad requests a page filtered by search keyword, team name and on-site state,
 * reports the server total to the host activity and passes the records to setData. Each filter
 * setter stores its value and calls refresh. Re-enter and delete run only after a confirm dialog,
 * show a loading state and refresh the list on code 0. Returning from the detail screen with
 * RESULT_OK also refreshes. onAttach casts the host to WorkTeamListActivity, so the fragment needs
 * that host.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkTeamDetailActivity;
import com.solravio.jtg.bgt.ui.activity.WorkTeamListActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkTeamListFragment
        extends BaseRecyclerViewFragment<WorkTeamResponse.DataBean.RecordsBean> {
    /**
     * onActivityResult matches this code to recognise results coming back from
     * WorkTeamDetailActivity.
     */
    private static final int REQUEST_CODE = 1;

    private String projectJid;
    private String projectName;
    private String teamName;
    private boolean onSiteOnly;
    /**
     * Forwarded to the detail screen; it also decides whether exited teams show the delete button.
     */
    private boolean canDelete;
    /**
     * Set in onAttach and used by lazyLoad to report the team total.
     */
    private WorkTeamListActivity parentActivity;
    /**
     * Starts as an empty string, so the first request sends "" rather than null as the keyword.
     */
    private String searchKeyword = "";

    /**
     * Both ids come from the tapped row, so the team's own project id is sent. Errors go to
     * onFailure, and a non-zero code shows the server message as a toast.
     */
    private void deleteTeam(String recordJid, String projectJid) {
        showLoading();
        ApiRequests.removeProjectRecord(recordJid, projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) return;
                        if (response.getCode() == 0) {
                            showToast("删除成功");
                            refresh();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    /**
     * On code 0 the list reloads. A non-zero code leaves the list unchanged and shows no message;
     * errors go to showError.
     */
    private void reenterTeam(String recordJid) {
        showLoading();
        ApiRequests.enterTeam(recordJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            refresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    public static WorkTeamListFragment newInstance(String projectJid, String projectName, String teamName, boolean onSiteOnly, boolean canDelete) {
        WorkTeamListFragment fragment = new WorkTeamListFragment();
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        fragment.teamName = teamName;
        fragment.onSiteOnly = onSiteOnly;
        fragment.canDelete = canDelete;
        return fragment;
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        // Reloads at once so the new keyword applies from the first page.
        refresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The on-site filter sends 0 when onSiteOnly is set and null otherwise.
        ApiRequests.getWorkTeamListFiltered(projectJid, page, pageSize, searchKeyword, teamName, "", onSiteOnly ? Integer.valueOf(0) : null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {

                    @Override
                    public void onNext(WorkTeamResponse result) {
                        if (result == null) return;
                        if (result.getCode() == 0) {
                            WorkTeamResponse.DataBean data = result.getData();
                            if (data != null) {
                                // The host shows the server's total count, not the size of this
                                // page.
                                parentActivity.updateWorkGroupNum(data.getTotal());
                                setData(data.getRecords());
                            } else {
                                // A code-0 response without data goes to showError with no
                                // throwable. A non-zero code is ignored and shows no message.
                                showError(null);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter, view, position) -> openTeamDetail(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onTeamChildClick(adapter, view, position));
    }

    private void openTeamDetail(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is used because the lambda parameter shadows the typed field. The detail
        // screen's RESULT_OK result for REQUEST_CODE triggers refresh in onActivityResult.
        WorkTeamDetailActivity.start(activity, projectJid, projectName, this.adapter.getData().get(position).getJid(), canDelete , REQUEST_CODE);
    }
    
    private void onTeamChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both branches ask for confirmation first, and the item is looked up by the captured
        // position only when the user confirms.
        if (view.getId() == R.id.enter) {
            new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                    .setContentText("确定重新进场吗？")
                    .setCancelText("取消")
                    .setEnsureText("确定")
                    .setListener(new DoubleButtonDialogs.DoubleButtonListener() {
                        @Override
                        public void onEnsure(DoubleButtonDialogs.DoubleButtonBuilder builder) {
                            builder.dismiss();
                            reenterTeam(getItem(position).getJid());
                        }

                        @Override
                        public void onCancel(DoubleButtonDialogs.DoubleButtonBuilder builder) {
                            builder.dismiss();
                        }
                    }).show();

        } else if (view.getId() == R.id.delete) {
            new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                    .setContentText("删除以后，不可找回，确定删除吗？")
                    .setCancelText("取消")
                    .setEnsureText("确定")
                    .setListener(new DoubleButtonDialogs.DoubleButtonListener() {
                        @Override
                        public void onEnsure(DoubleButtonDialogs.DoubleButtonBuilder builder) {
                            builder.dismiss();
                            // Sends the row's own jid together with its own projectJid.
                            deleteTeam(getItem(position).getJid(), getItem(position).getProjectJid());
                        }

                        @Override
                        public void onCancel(DoubleButtonDialogs.DoubleButtonBuilder builder) {
                            builder.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity, and parentActivity
        // is used on every successful load.
        parentActivity = (WorkTeamListActivity) context;
    }

    @Override
    protected void convertItem(BaseViewHolder viewHolder, WorkTeamResponse.DataBean.RecordsBean item) {
        super.convertItem(viewHolder, item);
        viewHolder.setText(R.id.tv_name, item.getTeamName())
                .setText(R.id.tv_create_time, "创建于：" + item.getCreateDate())
                .addOnClickListener(R.id.enter)
                .addOnClickListener(R.id.delete);
        // setGone(id, true) shows the view. Exited teams show "enter", and "delete" only when
        // canDelete is not set: it holds the caller's alreadyJointThird flag, and a team of a
        // project joined to a third platform is not deleted. Teams on site hide both buttons.
        boolean exited = item.isHasExit();
        if (exited) {
            viewHolder.setText(R.id.tv_desc, "(已退场)").setTextColor(R.id.tv_desc,  ContextCompat.getColor(activity, R.color.F66D61))
                    .setGone(R.id.enter, true)
                    .setGone(R.id.delete, !canDelete);
        } else {
            // Teams still on site show their remark in colour FF9999 instead of the exit label.
            viewHolder.setText(R.id.tv_desc, item.getRemark())
                    .setTextColor(R.id.tv_desc, ContextCompat.getColor(activity, R.color.FF9999))
                    .setGone(R.id.enter, false)
                    .setGone(R.id.delete, false);
        }

        // The time range appears only when both times are present; for example, 22:00:00 to
        // 06:00:00 with hasNextDay 1 reads "22:00-06:00（第二天）".
        if (item.getInTime() != null && item.getOutTime() != null) {
            String time = DateUtil.reformatDate(item.getInTime(), "HH:mm:ss", "HH:mm") + "-" + DateUtil.reformatDate(item.getOutTime(), "HH:mm:ss", "HH:mm");
            if (item.getHasNextDay() == 1) {
                time += "（第二天）";
            }
            viewHolder.setText(R.id.tv_check_time, time);
        }

        // A null worker count is shown as "0".
        if (item.getWorkerNumber() != null) {
            viewHolder.setText(R.id.tv_member_count, item.getWorkerNumber() + "");
        } else {
            viewHolder.setText(R.id.tv_member_count, "0");
        }
        // An empty or null leader name is shown as "暂无".
        if (!TextUtils.isEmpty(item.getTeamLeaderName())) {
            viewHolder.setText(R.id.tv_leader_name, item.getTeamLeaderName());
        } else {
            viewHolder.setText(R.id.tv_leader_name, "暂无");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_work_team_list;
    }

    public void setTeamNameFilter(String teamName) {
        this.teamName = teamName;
        // Reloads at once with the new team filter; setOnSiteOnly does the same for the on-site
        // filter.
        refresh();
    }
    
    public void setOnSiteOnly(boolean onSiteOnly) {
        this.onSiteOnly = onSiteOnly;
        refresh();
    }
}
