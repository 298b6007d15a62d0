/*
 * Hosts a ContractDetailListFragment for one contract and narrows its list by worker name, team
 * and signing status. Launch extras written by start are read in initViews, which creates the
 * fragment and both pickers. The search box, the team picker and the status picker each push their
 * choice into the fragment through its setters. Team options are fetched from the server on every
 * tap of the team row, while status options are built once from SignStatusFilter. Changes counted
 * through increaseChangeCount are handed back to the launching fragment as the activity result
 * when the user leaves.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.SignStatusFilter;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.ContractTeamListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.ContractDetailListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.tv_work_group)
    TextView mTvWorkGroup;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.search)
    SearchView mSearch;
    /**
     * Created in initViews; every search and picker callback writes into it, so it must exist
     * before any of them can fire.
     */
    private ContractDetailListFragment contractFragment;
    private OptionsPickerView<ContractStateBean> statePicker;
    private OptionsPickerView<ContractTeamListResponse.DataBean> teamPicker;
    /**
     * Rebuilt on each successful team load; whenever it holds server teams, index 0 is the
     * synthetic all-teams entry, so picker positions index it directly.
     */
    private List<ContractTeamListResponse.DataBean> teamList;
    private String contractId;
    /**
     * Starts as the "state" extra and doubles as the status picker's initial selection index;
     * after a pick it holds the chosen filter's type instead.
     */
    private int contractState;
    /**
     * Only a positive count is reported back in onBackPressed; it is raised through
     * increaseChangeCount.
     */
    public int changeCount;

    /**
     * Only the first picker column is used. Example: the server returns teams A and B, so teamList
     * is [all, A, B]; options1 = 2 sends B's jid to the fragment, while options1 = 0 sends the
     * empty jid of the all-teams entry.
     */
    private void onTeamSelected(int options1, int options2, int options3, View view) {
        mTvWorkGroup.setText(getString(R.string.team_text, teamList.get(options1).getTeamName()));
        contractFragment.setTeamJid(teamList.get(options1).getTeamJid());
    }

    /**
     * Passes the search box text unchanged to the fragment as its worker-name filter.
     */
    private void onSearch(String workerName) {
        contractFragment.setWorkerName(workerName);
    }

    /**
     * The extra keys written here must match those read in initViews; the result comes back to the
     * given fragment's onActivityResult under requestCode.
     */
    public static void start(Fragment fragment, String title, String projectName, String projectId, String contractId, int state, int requestCode) {
        Intent starter = new Intent(fragment.getContext(), ContractDetailActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("project_name", projectName);
        starter.putExtra("project_id", projectId);
        starter.putExtra("contractId", contractId);
        starter.putExtra("state", state);
        fragment.startActivityForResult(starter, requestCode);
    }

    /**
     * Sends a fresh request on every tap of the team row, with the contract id, 0 and the project
     * id extra; the team picker is shown only after a reply arrives.
     */
    private void loadTeams() {
        showLoading();

        ApiRequests.listContractTeams(contractId, 0, getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ContractTeamListResponse>() {
                    @Override
                    public void onNext(final ContractTeamListResponse response) {
                        // A null response is ignored, and a zero code with null data also shows
                        // nothing.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                if (response.getData() != null) {
                                    // The list is replaced before the emptiness check, so an empty
                                    // reply leaves teamList empty and shows a toast instead of the
                                    // picker.
                                    teamList = new ArrayList<>();
                                    if (ListUtil.isNotEmpty(response.getData())) {
                                        // entry with an empty jid stands for all teams
                                        ContractTeamListResponse.DataBean dataBean = new ContractTeamListResponse.DataBean();
                                        dataBean.setTeamJid("");
                                        dataBean.setTeamName("全部");
                                        teamList.add(dataBean);
                                        teamList.addAll(response.getData());
                                        // Data is set before show so the picker displays the list
                                        // just loaded.
                                        teamPicker.setPicker(teamList);
                                        teamPicker.show();
                                    } else {
                                        showToast("暂无可筛选班组");
                                    }
                                }
                            } else {
                                // A non-zero code passes the server's own message to showToast.
                                showToast(response.getMsg());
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to BaseActivity through addDisposable2.
                        addDisposable2(d);
                    }
                });
    }

    /**
     * Options follow the declaration order of SignStatusFilter.values(), so a picker position is
     * the constant's ordinal and indexes stateList directly.
     */
    private void initStatePicker() {
        final List<ContractStateBean> stateList = new ArrayList<>();
        for (SignStatusFilter filter : SignStatusFilter.values()) {
            ContractStateBean bean = new ContractStateBean();
            bean.setType(filter.getType());
            bean.setValue(filter.getValue());
            stateList.add(bean);
        }

        // The lambda captures stateList so the selected position can be mapped back to its bean.
        // setSelectOptions reads contractState once, at build time; later picks do not change that
        // preset.
        statePicker = new OptionsPickerBuilder(activity, (options1, options2, options3, view) ->
                onStateSelected(stateList, options1, options2, options3, view))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("签署状态选择")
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
                .setSelectOptions(contractState, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();
        statePicker.setPicker(stateList);
    }

    /**
     * Built with no data; loadTeams supplies the list before each show. The preset index 0 lands
     * on the all-teams entry.
     */
    private void initTeamPicker() {
        teamPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, view) ->
                onTeamSelected(options1, options2, options3, view))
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
                .isDialog(true)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Updates the status label, the fragment's signature filter and contractState from the same
     * bean, so all three stay in step.
     */
    private void onStateSelected(List<ContractStateBean> stateList, int options1, int options2, int options3, View view) {
        mTvStatus.setText(getString(R.string.contract_status, stateList.get(options1).getValue()));
        contractFragment.setHasSignature(stateList.get(options1).getType());
        contractState = stateList.get(options1).getType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTvProjectName.setText(getString(R.string.project, getIntent().getStringExtra("project_name")));
        mTitle.setText(getIntent().getStringExtra("title"));
        // Read before the fragment and the status picker are created, because both take it as
        // their starting state.
        contractState = getIntent().getIntExtra("state", 0);
        contractId = getIntent().getStringExtra("contractId");
        contractFragment = ContractDetailListFragment.newInstance(contractId,
                getIntent().getStringExtra("project_name"),
                contractState,
                getIntent().getStringExtra("title"),
                getIntent().getStringExtra("project_id"));

        // The label starts from the launch state, looked up through
        // SignStatusFilter.getValueByKey.
        mTvStatus.setText(getString(R.string.contract_status, SignStatusFilter.getValueByKey(contractState)));
        replaceFragment(R.id.fragment_container, contractFragment);
        mSearch.setHintText("请输入工人姓名，支持模糊搜索");
        mSearch.setOnSearchClickListener(this::onSearch);
        initTeamPicker();
        // Runs after contractState is set, because the picker presets its selection from it.
        initStatePicker();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.tv_work_group_container, R.id.tv_status_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back goes through onBackPressed so the change count is reported.
                onBackPressed();
                break;
            case R.id.tv_work_group_container:
                loadTeams();
                break;
            case R.id.tv_status_container:
                statePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Public so other code can refresh the count label; it shows the fragment's current total.
     */
    public void updatePageNumber() {
        mTvNumber.setText(getString(R.string.page_num, contractFragment.getTotal()));
    }

    @Override
    public void onBackPressed() {
        // With a zero count no result is set, so the launcher receives Android's default
        // RESULT_CANCELED.
        if (changeCount > 0) {
            Intent intent = new Intent();
            intent.putExtra("number", changeCount);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void increaseChangeCount() {
        changeCount++;
    }
}
