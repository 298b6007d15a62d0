/*
 * Lists a project's exited workers and lets the user re-admit a selection of them in bulk. The
 * activity hosts ExitedWorkerFragment, which owns the list and its selection. It forwards each
 * filter change to the fragment: keyword search, a team picker loaded on first use, an exit-status
 * dialog, and a select-all toggle whose cap is limit. The batch button collects the fragment's
 * selected join beans and opens a dialog that re-enters them either into their original team or
 * into a team chosen from a paged selector. Both paths end in rejoinWorkers, which on success
 * refreshes the fragment and the title count and sets RESULT_OK for the caller.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AutoExitWorkerJoinBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DoubleButtonListBean;
import com.solravio.jtg.bgt.entity.ProjectWorkerNumberResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.BatchEnterDialogs;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonListDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleChoiceDialog;
import com.solravio.jtg.bgt.ui.fragment.ExitedWorkerFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ExitedWorkerNewActivity extends BaseActivity {
    private static final String TAG = "ExitedWorkerNewActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.filter)
    TextView mFilter;
    @BindView(R.id.ll_in)
    LinearLayout mLlIn;
    @BindView(R.id.all)
    CheckedTextView mAll;
    @BindView(R.id.tv_work_group)
    TextView mTvWorkGroup;

    /**
     * Built on the first filter tap and then kept, so reopening the filter shows the same dialog
     * with the previously checked item.
     */
    private DoubleButtonListDialog.DoubleButtonListBuilder statusPicker;
    private ExitedWorkerFragment workerFragment;

    private OptionsPickerView<WorkTeamResponse.DataBean.RecordsBean> teamPicker;
    /**
     * Cache for teamPicker, with a "全部" entry at index 0. It stays null until a load returns at
     * least one team, so while it is empty each tap on the team label loads again.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> teamList;
    /**
     * Maximum number of workers select-all may pick. It comes from the "limit" extra, defaults to
     * 20, and is also passed to the fragment.
     */
    private int limit;

    @Override
    public void initData() {
        // Requests counts with no extra filters and uses only the not-on-job number, shown in the
        // title. Non-zero codes and errors leave the title unchanged. rejoinWorkers calls this
        // again after a successful re-entry to update the count.
        ApiRequests.countOnJobWorkers(getIntent().getStringExtra("project_id"), null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectWorkerNumberResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ProjectWorkerNumberResponse responses) {
                        if (responses.getCode() == 0) {
                            ProjectWorkerNumberResponse.DataBean data = responses.getData();
                            if (data != null) {
                                setWorkerCount(data.getNotJobNumber());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    protected void initViews() {
        super.initViews();
        limit = getIntent().getIntExtra("limit", 20);
        // The title shows no count until initData delivers the not-on-job number.
        setWorkerCount(0);
        mAll.setText(String.format("全选（最多%d人）", limit));
        initTeamPicker();
        mProject.setText(getIntent().getStringExtra("project_name"));
        // The fragment gets the same project id and limit, so its selection cap matches the number
        // shown on mAll.
        workerFragment = ExitedWorkerFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"), limit);
        replaceFragment(R.id.fragment_container, workerFragment);
        mSearch.setHintText("请输入工人姓名");
        // Search only hands the keyword to the fragment, which does the reload.
        mSearch.setOnSearchClickListener(keyword -> onSearchSubmitted(keyword));
    }

    /**
     * 班组
     */
    private void initTeamPicker() {
        // Only options1 matters here: loadTeams gives the picker a single-level list, so
        // onTeamSelected ignores option2 and option3.
        teamPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> onTeamSelected(options1, option2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("班组选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 加载班组
     */
    private void loadTeams() {
        // The indicator is closed in onError or onComplete. The early returns in onNext leave
        // closing to onComplete.
        showLoading();
        ApiRequests.getWorkTeamList(
                getIntent().getStringExtra("project_id"),
                1, 200, null, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onNext(WorkTeamResponse teamResponse) {
                        if (teamResponse == null || teamResponse.getCode() != 0) {
                            return;
                        }
                        WorkTeamResponse.DataBean data = teamResponse.getData();
                        if (data == null) {
                            return;
                        }
                        List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
                        if (records == null || records.isEmpty()) {
                            return;
                        }
                        teamList = new ArrayList<>();
                        WorkTeamResponse.DataBean.RecordsBean recordsBean = new WorkTeamResponse.DataBean.RecordsBean();
                        recordsBean.setTeamName("全部");
                        // The placeholder is inserted into the response list itself. Index 0
                        // therefore means all teams and real teams start at index 1; for example,
                        // three returned teams give four options.
                        records.add(0, recordsBean);
                        teamList.addAll(records);
                        teamPicker.setPicker(teamList);
                        // The picker opens only after a successful, non-empty load. On a failed or
                        // empty response nothing is shown.
                        teamPicker.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exited_worker_new;
    }

    private void showStatusPicker() {
        // The list.get(0) call below needs the worker_exit array to have at least one entry, and
        // that first entry starts out checked.
        String[] items = getResources().getStringArray(R.array.worker_exit);
        List<DoubleButtonListBean> list = new ArrayList<>();
        DoubleButtonListBean doubleButtonListBean;
        for (String item : items) {
            doubleButtonListBean = new DoubleButtonListBean();
            doubleButtonListBean.setText(item);
            doubleButtonListBean.setChecked(false);
            list.add(doubleButtonListBean);
        }
        list.get(0).setChecked(true);
        statusPicker = new DoubleButtonListDialog.DoubleButtonListBuilder(activity);
        statusPicker.setEnsureText("确定");
        statusPicker.setEnsureClickListener(v -> onStatusConfirmed(v));
        statusPicker.setCancelClickListener(v -> onStatusCancelled(v));
        statusPicker.setData(list);
        statusPicker.show();
    }

    private void onStatusConfirmed(View v) {
        String value = statusPicker.getCheckedItem().getText();
        mFilter.setText(value);
        // Clearing the selection before the filter changes keeps the select-all box and the
        // fragment's checked workers in step with the list that is about to load.
        setAllChecked(false);
        workerFragment.selectAll(false);
        // Turns the chosen label into the fragment's three-state filter: "全部" gives null (no
        // filter), "自动退场" gives true, and any other label gives false. Matching uses the exact
        // text, so the labels in worker_exit must match these strings.
        if ("全部".equals(value)) {
            workerFragment.setAuthFilter(null);
        } else if ("自动退场".equals(value)) {
            workerFragment.setAuthFilter(true);
        } else {
            workerFragment.setAuthFilter(false);
        }
        statusPicker.dismiss();
    }

    private void onStatusCancelled(View v) {
        statusPicker.dismiss();
    }

    @OnClick({R.id.filter, R.id.all, R.id.tv_work_group, R.id.back, R.id.batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.batch:
                List<AutoExitWorkerJoinBean> autoExitJoinList = workerFragment.getAutoExitJoinList();
                if (!ListUtil.isNotEmpty(autoExitJoinList)) {
                    showToast("请选择要重新进场的工人");
                    return;
                }
                // 弹出批量进场弹窗
                List<String> jids = new ArrayList<>();
                // Only worker jids are kept for the new-team path, which builds fresh join beans
                // that carry the chosen team. The original-team path sends the selected beans
                // unchanged.
                for (AutoExitWorkerJoinBean autoExitWorkerJoinBean : autoExitJoinList) {
                    jids.add(autoExitWorkerJoinBean.getProjectWorkerJid());
                }
                // 批量进场弹窗
                new BatchEnterDialogs.BatchEnterBuilder(this)
                        .setListener(new BatchEnterDialogs.BatchEnterListener() {
                            @Override
                            public void onConfirm(BatchEnterDialogs.BatchEnterBuilder builder) {
                                RadioGroup wayGroup = builder.getWayGroup();
                                // The batch dialog stays open while the team selector runs;
                                // rejoinWorkers closes it only on success.
                                if (wayGroup.getCheckedRadioButtonId() == R.id.new_team) {
                                    // 选择班组
                                    showNewTeamSelector(builder, jids);
                                } else if (wayGroup.getCheckedRadioButtonId() == R.id.original_team) {
                                    rejoinWorkers(builder, autoExitJoinList);
                                } else {
                                    showToast("请选择进场班组");
                                }
                            }
                        })
                        .show();
                break;
            case R.id.all:
                // Flips the local check state first, then passes the new state to the fragment.
                mAll.setChecked(!mAll.isChecked());
                workerFragment.selectAll(mAll.isChecked());
                break;
            case R.id.tv_work_group:
                // The first tap loads teams and opens the picker after the load; later taps reuse
                // the cached list.
                if (teamList == null || teamList.isEmpty()) {
                    loadTeams();
                } else {
                    teamPicker.show();
                }
                break;
            case R.id.filter:
                if (statusPicker == null) {
                    showStatusPicker();
                } else {
                    statusPicker.show();
                }
                break;
        }
    }

    private void onTeamSelected(int option1, int option2, int option3, View v) {
        // option1 indexes teamList directly, including the "全部" placeholder at 0, whose jid then
        // goes to the fragment like any other team.
        WorkTeamResponse.DataBean.RecordsBean recordsBean = teamList.get(option1);
        String jid = recordsBean.getJid();
        String teamName = recordsBean.getTeamName();
        mTvWorkGroup.setText(getString(R.string.team_text, teamName));

        workerFragment.setTeamJid(jid);
    }

    private void onSearchSubmitted(String keyword) {
        workerFragment.setKeyword(keyword);
    }

    public void setAllChecked(boolean checked) {
        mAll.setChecked(checked);
    }

    /**
     * Teams loaded by the new-team selector, in the order their pages arrive. It is reset each
     * time the selector opens, so clicked positions can be looked up here.
     */
    List<WorkTeamResponse.DataBean.RecordsBean> newTeamList = null;

    /**
     * 选择离场进场班组
     */
    public void showNewTeamSelector(BatchEnterDialogs.BatchEnterBuilder builder, List<String> jids) {
        newTeamList = new ArrayList<>();
        // This local variable shadows the teamPicker field. It is a separate paged single-choice
        // dialog and does not use teamList.
        SingleChoiceDialog.SingleChoiceBuilder teamPicker = new SingleChoiceDialog.SingleChoiceBuilder(this)
                .setGravity(Gravity.CENTER)
                .setTitle("请选择班组")
                .setEmptyText("您还没有班组信息！");
        teamPicker.setPageListener((page, pageSize) -> loadWorkerPage(teamPicker, page, pageSize));
        teamPicker.setItemClickListener((picker, adapter, view, position) -> onNewTeamItemClicked(jids, builder, picker, adapter, view, position));
        teamPicker.getCreateView().setVisibility(View.GONE);
        teamPicker.show();
        // Requests the first page through the page listener, which calls loadWorkerPage.
        teamPicker.notifyPageRequest();
    }

    private void loadWorkerPage(SingleChoiceDialog.SingleChoiceBuilder teamPicker, int page, int pageSize) {
        // Only the first page shows the loading indicator; later pages load without it.
        if (page == teamPicker.getFirstPage()) {
            showLoading();
        }
        ApiRequests.getWorkTeamListSimple(
                getIntent().getStringExtra("project_id"),
                page, pageSize, null, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onNext(WorkTeamResponse teamResponse) {
                        if (teamResponse == null || teamResponse.getCode() != 0) {
                            return;
                        }
                        WorkTeamResponse.DataBean data = teamResponse.getData();
                        if (data == null) {
                            return;
                        }
                        List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
                        // An empty page still reaches onDataLoaded, unlike loadTeams, which treats
                        // an empty result as nothing to show.
                        if (records == null) {
                            return;
                        }
                        // Records are appended before they go to the picker, so newTeamList grows
                        // with the same records in the same order as the picker's items.
                        newTeamList.addAll(records);
                        ArrayList items = new ArrayList<>(records);
                        teamPicker.onDataLoaded(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    private void onNewTeamItemClicked(List<String> jids, BatchEnterDialogs.BatchEnterBuilder builder, SingleChoiceDialog.SingleChoiceBuilder picker, BaseQuickAdapter adapter, View view, int position) {
        WorkTeamResponse.DataBean.RecordsBean team = newTeamList.get(position);
        // Each selected worker jid gets a new bean pointing at the chosen team. For example, three
        // selected workers give three beans with the same team jid.
        List<AutoExitWorkerJoinBean> autoExitJoinList = new ArrayList<>(jids.size());
        AutoExitWorkerJoinBean autoExitWorkerJoinBean;
        for (String jid : jids) {
            autoExitWorkerJoinBean = new AutoExitWorkerJoinBean();
            autoExitWorkerJoinBean.setProjectWorkerJid(jid);
            autoExitWorkerJoinBean.setTeamJid(team.getJid());
            autoExitJoinList.add(autoExitWorkerJoinBean);
        }
        rejoinWorkers(builder, autoExitJoinList);
        // The selector closes right after the request starts. The batch dialog stays open until
        // rejoinWorkers reports success.
        picker.dismiss();
    }

    public void rejoinWorkers(BatchEnterDialogs.BatchEnterBuilder builder, List<AutoExitWorkerJoinBean> list) {
        showLoading();
        ApiRequests.updateAutoExitWorkers(list)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // A null response leaves everything as it is. A non-zero code shows the
                        // server message and keeps the batch dialog open so the user can retry.
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                //成功
                                builder.dismiss();
                                showToast("进场成功");
                                workerFragment.refresh();
                                initData();
                                // Tells the caller, which opened this screen through start's
                                // startActivityForResult, that workers were re-entered.
                                setResult(RESULT_OK);
                            } else {
                                showToast(baseResponse.getMsg());
                            }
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

    private void setWorkerCount(int count) {
        // For example, 0 or a negative count gives "已退场", and 5 gives "已退场（5）".
        if (count <= 0) {
            mTitle.setText("已退场");
        } else {
            mTitle.setText(String.format("已退场（%d）", count));
        }
    }


    public static void start(Activity activity, Intent intent, int workerNum, int limit, int requestCode) {
        // The caller's intent must carry project_id. Without it only a toast is shown and nothing
        // starts.
        if (TextUtils.isEmpty(intent.getStringExtra("project_id"))) {
            ToastUtils.show("项目id为空");
            return;
        }
        // Copying the caller's intent keeps its extras, such as project_id and project_name, which
        // initViews and initData read.
        Intent startIntent = new Intent(intent);
        startIntent.setClass(activity, ExitedWorkerNewActivity.class);
        startIntent.putExtra("workerNum", workerNum);
        startIntent.putExtra("limit", limit);
        activity.startActivityForResult(startIntent, requestCode);

    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard after the default back handling, so a keyboard opened by the search
        // field does not stay up.
        super.onBackPressed();
        hideKeyboard();
    }
}
