/*
 * Lets the user pick workers on a project and send them a contract. A ContractWorkerFragment lists
 * the workers, and this screen narrows that list by search keyword, participating company and
 * team, then sends the selected ids in one request. The company and team pickers are paged dialogs
 * built the first time they are needed. Each keeps a list parallel to its rows so that a tapped
 * position maps back to a record, with a synthetic "all" row at the top. Choosing a company
 * rebuilds the team picker for that company. The screen counts successful sends and returns the
 * total as "number" when it closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.SendContractBean;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleChoiceDialog.SingleChoiceBuilder;
import com.solravio.jtg.bgt.ui.fragment.ContractWorkerFragment;
import com.solravio.jtg.bgt.ui.structure.HasText;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ContractWorkerActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.tv_work_group)
    TextView mTvWorkGroup;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    private String contractId;
    private ContractWorkerFragment workerFragment;
    /**
     * Company filter for the team list; it stays null until a company is picked, and the "all" row
     * sets it back to null.
     */
    private String selectedCorpJid;
    private SingleChoiceBuilder companyPicker;
    private SingleChoiceBuilder teamPicker;
    /**
     * Rows of the team picker in display order, including the leading "all" row, so onTeamPicked
     * can index them by position.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> teamRecords;
    /**
     * Rows of the company picker in display order, used the same way by onCompanyPicked.
     */
    private List<UnitResponse.DataBean.RecordsBean> unitRecords;
    /**
     * Running total of workers sent across all successful sends; onBackPressed reports it.
     */
    private int sentCount = 0;

    /**
     * The caller gets RESULT_OK only if at least one send succeeded, with the total under
     * "number".
     */
    public static void start(Fragment fragment, String contractId, String projectName, String projectId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContractWorkerActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_worker;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("选择工人");
        mSearch.setHintText("请输入工人姓名，支持模糊搜索");
        mTvProjectName.setText(getString(R.string.project, getIntent().getStringExtra("project_name")));
        contractId = getIntent().getStringExtra("contractId");
        // The fragment is created here, before any picker or send can run, so later clicks can use
        // workerFragment directly.
        workerFragment = ContractWorkerFragment.newInstance(contractId, getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, workerFragment);
        // Each search passes only the keyword to the fragment; the company and team filters set
        // earlier remain in the fragment.
        mSearch.setOnSearchClickListener(keyword -> search(keyword));

    }

    private void search(String keyword) {
        workerFragment.setWorkerName(keyword);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.send, R.id.tv_company, R.id.tv_work_group, R.id.cb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_company:
                //参建单位
                if (companyPicker == null) {
                    showCompanyPicker();
                } else {
                    companyPicker.show();
                }
                break;
            case R.id.tv_work_group:
                //选择班组
                if (teamPicker == null) {
                    showTeamPicker(true);
                } else {
                    teamPicker.show();
                }
                break;
            case R.id.cb_all:
                //选择所有
                if (mCbAll.isChecked()) {
                    showToast("请滑动页面翻页，加载全部人员");
                }
                workerFragment.selectAll(mCbAll.isChecked());
                break;
            case R.id.send:
                //发送
                if (ListUtil.isNotEmpty(workerFragment.getSelectedWorkerJids())) {
                    showLoading();
                    SendContractBean sendContractBean = new SendContractBean();
                    sendContractBean.setContractJid(contractId);
                    sendContractBean.setProjectJid(getIntent().getStringExtra("project_id"));
                    sendContractBean.setUserIds(workerFragment.getSelectedWorkerJids());
                    ApiRequests.sendContract(sendContractBean).compose(RxSchedulers.ioToMain()).subscribe(new Observer<BaseResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each subscription is handed to addDisposable2, the same as in the
                            // picker loads.
                            addDisposable2(d);
                        }

                        @Override
                        public void onNext(BaseResponse<Object> objectBaseResponse) {
                            if (objectBaseResponse != null) {
                                if (0 == objectBaseResponse.getCode()) {
                                    showToast("发送成功");
                                    // The ids must be counted before clearSelection empties them.
                                    // For example, sending 3 and then 2 workers leaves sentCount
                                    // at 5.
                                    sentCount += workerFragment.getSelectedWorkerJids().size();
                                    workerFragment.clearSelection();
                                } else {
                                    // A nonzero code shows the server's message and keeps the
                                    // selection for another try. A null response shows nothing.
                                    showToast(objectBaseResponse.getMsg());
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
                } else {
                    showToast("请选择工人");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving without any successful send sets no result, and the toolbar back arrow takes
        // this same path.
        if (sentCount > 0) {
            Intent data = new Intent();
            data.putExtra("number", sentCount);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    /**
     * Each call discards the old picker and its rows and starts a fresh list from page one.
     * showgroup decides whether the dialog opens now or only loads in the background.
     */
    private void showTeamPicker(boolean showgroup) {
        teamRecords = new ArrayList<>();
        teamPicker = new SingleChoiceBuilder(this)
                .setGravity(Gravity.CENTER)
                .setTitle("请选择班组")
                .setEmptyText("您还没有班组！")
                .setWidth((int) (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) * 0.8));
        teamPicker.setOnLoadListener((page, pageSize) -> {
            loadTeams(page, pageSize);
        });

        teamPicker.setOnItemClickListener((builder, adapter, view, position) -> {
            onTeamPicked(builder, adapter, view, position);
        });

        teamPicker.getHeaderView().setVisibility(View.GONE);
        if (showgroup) {
            teamPicker.show();
        }
        // refresh requests the start page through the load listener, which fills teamRecords.
        teamPicker.refresh();
    }

    private void onTeamPicked(SingleChoiceBuilder builder, BaseQuickAdapter adapter, View view, int position) {
        teamPicker.dismiss();
        // The position indexes teamRecords, so position 0 is the "all" row, whose null jid removes
        // the team filter.
        mTvWorkGroup.setText(getString(R.string.team_text, teamRecords.get(position).getTeamName()));
        workerFragment.setTeamJid(teamRecords.get(position).getJid());
    }

    private void loadTeams(int page, int pageSize) {
        // The loading indicator appears only for the first page, not for later pages of the list.
        if (page == teamPicker.getStartPage()) {
            showLoading();
        }
        // The team list is filtered by selectedCorpJid, which is null until a company has been
        // picked.
        ApiRequests.getWorkTeamList(getIntent().getStringExtra("project_id"), page, pageSize, selectedCorpJid, "").compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse workTeamResponse) {
                        if (workTeamResponse != null && 0 == workTeamResponse.getCode()) {
                            WorkTeamResponse.DataBean data = workTeamResponse.getData();
                            List<HasText> teams = new ArrayList<>();
                            // An empty or missing record list still calls setData with an empty
                            // list, which lets the picker show its empty text. A nonzero code
                            // skips setData entirely.
                            if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                                // A first page that returns exactly one team selects that team
                                // at once, without waiting for a pick.
                                if (1 == page && data.getRecords().size() == 1) {
                                    mTvWorkGroup.setText(getString(R.string.team_text, data.getRecords().get(0).getTeamName()));
                                    workerFragment.setTeamJid(data.getRecords().get(0).getJid());
                                }
                                // Page 1 begins with an "all" row in both lists. For example,
                                // teams A and B become rows [all, A, B], so position 2 picks B.
                                if (1 == page) {
                                    WorkTeamResponse.DataBean.RecordsBean all = new WorkTeamResponse.DataBean.RecordsBean();
                                    all.setTeamName("全部");
                                    all.setJid(null);
                                    teams.add(all);
                                    teamRecords.add(all);
                                }
                                teams.addAll(data.getRecords());
                                teamRecords.addAll(data.getRecords());
                            }
                            teamPicker.setData(teams);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        teamPicker.loadFailed(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * teamRecords is not touched here, because showTeamPicker(false) replaces both the team picker
     * and its rows for the new company.
     */
    private void onCompanyPicked(SingleChoiceBuilder builder, BaseQuickAdapter adapter, View view, int position) {
        companyPicker.dismiss();
        mTvCompany.setText(getString(R.string.crop_text, unitRecords.get(position).getCorpName()));
        selectedCorpJid = unitRecords.get(position).getCorpJid();
        workerFragment.setCorpJid(unitRecords.get(position).getCorpJid());
        showTeamPicker(false);
        // This resets the team to "all". If the reload's first page holds exactly one team,
        // loadTeams then selects that team once the response arrives.
        mTvWorkGroup.setText(getString(R.string.team_text, "全部"));
        workerFragment.setTeamJid(null);
    }

    private void loadCompanies(int page, int pageSize) {
        // As in loadTeams, the loading indicator appears only for the first page.
        if (page == companyPicker.getStartPage()) {
            showLoading();
        }
        ApiRequests.getUnitList(getIntent().getStringExtra("project_id"), page, pageSize).compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<UnitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(UnitResponse unitResponse) {
                        if (unitResponse != null && 0 == unitResponse.getCode()) {
                            UnitResponse.DataBean data = unitResponse.getData();
                            List<HasText> units = new ArrayList<>();
                            if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                                // On page 1 an "all" row with a null corp jid goes first, so
                                // picking it clears the company filter.
                                if (1 == page) {
                                    UnitResponse.DataBean.RecordsBean all = new UnitResponse.DataBean.RecordsBean();
                                    all.setCorpName("全部");
                                    all.setCorpJid(null);
                                    units.add(all);
                                    unitRecords.add(all);
                                }
                                units.addAll(data.getRecords());
                                unitRecords.addAll(data.getRecords());
                            }
                            companyPicker.setData(units);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        companyPicker.loadFailed(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void showCompanyPicker() {
        // Starts a fresh row list; the picker opens at once and refresh requests the first page.
        unitRecords = new ArrayList<>();
        companyPicker = new SingleChoiceBuilder(this)
                .setGravity(Gravity.CENTER)
                .setTitle("请选择参建单位")
                .setEmptyText("您还没有参建单位信息！")
                .setWidth((int) (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) * 0.8));
        companyPicker.setOnLoadListener((page, pageSize) -> {
            loadCompanies(page, pageSize);
        });

        companyPicker.setOnItemClickListener((builder, adapter, view, position) -> {
            onCompanyPicked(builder, adapter, view, position);
        });

        companyPicker.getHeaderView().setVisibility(View.GONE);
        companyPicker.show();
        companyPicker.refresh();
    }

    /**
     * Public so the worker list can set the "select all" box to match its own selection.
     */
    public void setSelectAll(boolean all) {
        mCbAll.setChecked(all);
    }
}
