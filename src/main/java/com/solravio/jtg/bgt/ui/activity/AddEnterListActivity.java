/*
 * Lists a project's workers inside an AddEnterFragment and narrows that list with a unit picker, a
 * team picker and a search box, passing every filter to the fragment. The unit list is preloaded
 * silently from initData, and tapping the unit filter shows the cached picker or loads it with a
 * spinner. The team list is reloaded on every tap because it depends on the unit chosen last. Both
 * lists start with a local "全部" entry, so picker index 0 always means no filter. The project name,
 * id and dataId come from Intent extras set by start.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.AddEnterFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddEnterListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.unit_name)
    TextView mUnitName;
    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.filter_container)
    LinearLayout mFilterContainer;
    @BindView(R.id.search)
    SearchView mSearch;

    private OptionsPickerView<UnitResponse.DataBean.RecordsBean> unitPicker;
    private OptionsPickerView<WorkTeamResponse.DataBean.RecordsBean> teamPicker;
    /**
     * Holds the "全部" entry followed by the fetched units; the two pickers index these lists
     * directly by the selected position.
     */
    private List<UnitResponse.DataBean.RecordsBean> unitList = new ArrayList<>();
    private List<WorkTeamResponse.DataBean.RecordsBean> teamList = new ArrayList<>();

    /**
     * Null until a unit is picked, and then sent to the fetch as the team list's corp filter.
     */
    private String selectedCorpJid;

    private AddEnterFragment workerFragment;

    private String allLabel = "全部";

    /**
     * When dismiss is true, a loading indicator is shown and the picker is opened after the data
     * arrives. initData passes false for a silent preload.
     */
    private void loadUnits(boolean dismiss) {
        // When dismiss is true a spinner is shown and the picker opens after loading; initData
        // passes false to preload silently.
        if (dismiss) {
            showLoading();
        }

        // Only the first page of up to 200 units is requested.
        ApiRequests.listUnits(getIntent().getStringExtra("project_id"), 1, 200)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UnitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(UnitResponse response) {
                        // Responses with a non-zero code are ignored, leaving the list and picker
                        // as they were.
                        if (response.getCode() == 0) {
                            unitList.clear();
                            UnitResponse.DataBean data = response.getData();
                            // The placeholder is added first so that picker position 0 is "全部" and
                            // real units start at position 1.
                            unitList.add(new UnitResponse.DataBean.RecordsBean(allLabel));
                            if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                                unitList.addAll(data.getRecords());
                            }
                            // The picker is filled even on a silent preload, so a later tap can
                            // open it without another request.
                            unitPicker.setPicker(unitList);
                            if (dismiss) {
                                unitPicker.show();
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

    private void loadTeams(boolean dismiss) {
        if (dismiss) {
            showLoading();
        }
        // Teams are filtered by the currently selected unit's corp jid, with an empty final
        // argument.
        ApiRequests.getWorkTeamList(getIntent().getStringExtra("project_id"), 1, 200, selectedCorpJid, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        if (response.getCode() == 0) {
                            teamList.clear();
                            teamList.add(new WorkTeamResponse.DataBean.RecordsBean(allLabel));
                            WorkTeamResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
                                if (records != null && !records.isEmpty()) {
                                    teamList.addAll(records);
                                }
                            }
                            teamPicker.setPicker(teamList);
                            if (dismiss) {
                                // Selection is reset to the first entry because the list has just
                                // been rebuilt.
                                teamPicker.setSelectOptions(0);
                                teamPicker.show();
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

    private void initUnitPicker() {
        // The picker's callback forwards the first-column index to onUnitSelected; the second and
        // third columns are unused here.
        unitPicker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(
                this,
                (options1,
                 option2,
                 options3,
                 v) -> onUnitSelected(options1, option2, options3, v)))
                .build();
    }

    private void initTeamPicker() {
        teamPicker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(
                this,
                (options1,
                 option2,
                 options3,
                 v) -> onTeamSelected(options1, option2, options3, v)))
                .build();
    }

    private void onUnitSelected(int options1, int option2, int options3, View v) {
        // options1 indexes unitList, which is the list given to the picker, so index 0 selects the
        // placeholder.
        UnitResponse.DataBean.RecordsBean unit = unitList.get(options1);

        selectedCorpJid = unit.getCorpJid();
        String corpName = unit.getCorpName();
        mUnitName.setText(getString(R.string.crop_text, corpName));
        // Changing the unit invalidates the team choice: the list drops back to the placeholder
        // and the fragment's team filter is cleared (second argument false) before the new corp is
        // set.
        teamList.clear();
        teamList.add(new WorkTeamResponse.DataBean.RecordsBean(allLabel));
        mTeamName.setText(getString(R.string.team_text, allLabel));
        workerFragment.setTeamJid(null, false);
        workerFragment.setCorpJid(selectedCorpJid);
    }

    private void onTeamSelected(int options1, int option2, int options3, View v) {
        WorkTeamResponse.DataBean.RecordsBean recordsBean = teamList.get(options1);
        String teamJid = recordsBean.getJid();
        String teamName = recordsBean.getTeamName();

        mTeamName.setText(getString(R.string.team_text, teamName));
        // Here the team filter is applied with true, unlike the reset in onUnitSelected.
        workerFragment.setTeamJid(teamJid, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_enter_list;
    }

    /**
     * The caller receives the result under the given request code; dataId is passed on to the
     * fragment.
     */
    public static void start(Activity activity, String projectName, String projectId, String dataId, int code) {
        Intent starter = new Intent(activity, AddEnterListActivity.class);
        starter.putExtra("dataId", dataId);
        starter.putExtra("project_name", projectName);
        starter.putExtra("project_id", projectId);
        activity.startActivityForResult(starter, code);
    }

    @Override
    protected void initData() {
        loadUnits(false);
    }

    /**
     * A count of 0 shows the plain title; any other count is formatted into the title string, and
     * nothing happens if the view is not bound.
     */
    public void setWorkerCount(int workerCount) {
        if (mTitle != null) {
            if (workerCount == 0) {
                mTitle.setText("项目工人");
            } else {
                mTitle.setText(getString(R.string.project_worker_num, workerCount));
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setWorkerCount(0);
        mProjectName.setText(getIntent().getStringExtra("project_name"));

        // The fragment gets the same three extras this activity was started with.
        workerFragment = AddEnterFragment.newInstance(
                getIntent().getStringExtra("project_name"),
                getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("dataId")
        );
        replaceFragment(R.id.fragment_container, workerFragment);

        mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keywords) {
                workerFragment.setWorkerName(keywords);
            }
        });
        // The pickers must exist before any load response arrives, because onNext calls setPicker
        // on them.
        initUnitPicker();
        initTeamPicker();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.back, R.id.filter_unit, R.id.filter_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.filter_unit:
                // Units are fetched once and then reused, while teams always refetch because they
                // depend on selectedCorpJid.
                if (ListUtil.isNotEmpty(unitList)) {
                    unitPicker.show();
                } else {
                    loadUnits(true);
                }
                break;
            case R.id.filter_team:
                loadTeams(true);
                break;
        }
    }
}
