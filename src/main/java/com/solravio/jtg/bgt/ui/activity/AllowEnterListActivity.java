/*
 * Shows a project's worker list in a fragment, with optional unit and team filters that only
 * appear when a dataId extra is present. Unit and team choices come from two option pickers whose
 * lists are fetched from the API. Each list holds an allOption placeholder at index 0, and each
 * pick is passed to the fragment through setCorpJid or setTeamJid. Units are prefetched in
 * initData so the first tap can open the picker at once, while teams are refetched on every tap
 * using the current corpJid. The subtitle action opens AddEnterListActivity for a result, and a
 * RESULT_OK refreshes the fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.ExclusionWorkerResponse;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.ExclusionWorkerFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllowEnterListActivity extends BaseActivity
{

    /**
     * Request code handed to AddEnterListActivity.start and matched in onActivityResult to decide
     * when to refresh the worker list.
     */
    private static final int REQUEST_ADD_ENTER = 0x01;
    @BindView(R.id.filter_container)
    LinearLayout mFilterContainer;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.unit_name)
    TextView mUnitName;
    @BindView(R.id.team_name)
    TextView mTeamName;

    private String dataId; // 导入数据id

    /**
     * Set only by onUnitSelected and sent as the unit filter by loadTeams, so loadTeams before any
     * unit pick sends null.
     */
    private String corpJid;
    /**
     * Label used for index 0 of both picker lists and for the team text after a unit change.
     */
    private String allOption = "全部";

    private OptionsPickerView<UnitResponse.DataBean.RecordsBean> unitPicker;
    /**
     * Backing list for unitPicker; the index the picker reports in onUnitSelected is read straight
     * from this list, so it must match what was last passed to setPicker.
     */
    private List<UnitResponse.DataBean.RecordsBean> units = new ArrayList<>();

    private OptionsPickerView<WorkTeamResponse.DataBean.RecordsBean> teamPicker;
    /**
     * Backing list for teamPicker, indexed by onTeamSelected the same way units is indexed by
     * onUnitSelected.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> teams = new ArrayList<>();

    /**
     * Created in initViews; the selection handlers and onActivityResult call into it.
     */
    private ExclusionWorkerFragment workerFragment;

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("允入人员列表");
        mSubtitle.setText("新增");
        mSubtitle.setTextColor(ContextCompat.getColor(this,R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);

        mProjectName.setText(getIntent().getStringExtra("project_name"));
        dataId = getIntent().getStringExtra("dataId");
        // Without a dataId the whole unit/team filter row is hidden, so the pickers can't be
        // opened.
        mFilterContainer.setVisibility(TextUtils.isEmpty(dataId) ? View.GONE : View.VISIBLE);

        workerFragment = ExclusionWorkerFragment.newInstance( getIntent().getStringExtra("project_name"),getIntent().getStringExtra("project_id"),getIntent().getStringExtra("dataId"));
        replaceFragment(R.id.fragment_container, workerFragment);

        // Both pickers must exist before a load callback calls setPicker or show on them.
        initUnitPicker();
        initTeamPicker();
    }

    private void initUnitPicker() {
        // The picker callback reports three level indexes; only the first is used because both
        // lists are single-column.
        unitPicker = DialogStyles
                .applyDialogButtons(this, new OptionsPickerBuilder(this,
                        (options1, option2, options3, v) -> onUnitSelected(options1, option2, options3, v)))
                .build();
    }

    private void initTeamPicker() {
        teamPicker = DialogStyles
                .applyDialogButtons(this, new OptionsPickerBuilder(this,
                        (options1, option2, options3, v) -> onTeamSelected(options1, option2, options3, v)))
                .build();
    }

    private void onUnitSelected(int options1, int option2, int options3, View v) {
        // options1 indexes units directly, so choosing index 0 takes corpJid from the placeholder
        // record.
        UnitResponse.DataBean.RecordsBean unit = units.get(options1);
        corpJid = unit.getCorpJid();
        String corpName = unit.getCorpName();
        mUnitName.setText(getString(R.string.crop_text, corpName));

        // A unit change drops the previous unit's teams, leaving only the placeholder, and resets
        // the team label. This stops a team from the old unit from staying selected.
        teams.clear();
        teams.add(new WorkTeamResponse.DataBean.RecordsBean(allOption));
        mTeamName.setText(getString(R.string.team_text, allOption));
        // The team filter is cleared before the new unit filter is applied. Note the false flag
        // here, against true in onTeamSelected.
        workerFragment.setTeamJid(null,false);
        workerFragment.setCorpJid(corpJid);
    }

    private void onTeamSelected(int options1, int option2, int options3, View v) {
        // Index 0 is the placeholder, so choosing it passes the placeholder's jid as the team
        // filter.
        WorkTeamResponse.DataBean.RecordsBean team = teams.get(options1);
        String teamJid = team.getJid();
        String teamName = team.getTeamName();
        mTeamName.setText(getString(R.string.team_text, teamName));
        workerFragment.setTeamJid(teamJid,true);
    }


    /**
     * Fetches page 1 with 200 per page, so at most 200 units plus the placeholder. With
     * showLoading false (the prefetch from initData) the list is only filled. With true (a tap)
     * the picker also opens once the data arrives.
     */
    private void loadUnits(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }

        ApiRequests
                .listUnits(getIntent().getStringExtra("project_id"), 1, 200)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UnitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(UnitResponse unitResponse) {
                        // A non-zero code leaves units and the picker unchanged and opens nothing;
                        // the spinner is still dismissed in onComplete.
                        if (unitResponse.getCode() == 0) {
                            units.clear();
                            UnitResponse.DataBean data = unitResponse.getData();

                            // The placeholder always goes first. For example, 3 records from the
                            // server give 4 entries: placeholder, A, B, C, with A at picker index
                            // 1.
                            units.add(new UnitResponse.DataBean.RecordsBean(allOption));
                            if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                                units.addAll(data.getRecords());
                            }
                            unitPicker.setPicker(units);
                            if (showLoading) {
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

    /**
     * Fetches page 1, up to 200 teams, for the project and the current corpJid, passing an empty
     * last argument. The only caller passes true, so a successful load always opens the picker.
     */
    private void loadTeams(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        ApiRequests
                .getWorkTeamList(getIntent().getStringExtra("project_id"), 1, 200, corpJid, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse workTeamResponse) {
                        if (workTeamResponse.getCode() == 0) {
                            teams.clear();
                            teams.add(new WorkTeamResponse.DataBean.RecordsBean(allOption));
                            WorkTeamResponse.DataBean data = workTeamResponse.getData();
                            // Both a null data and an empty records list leave only the
                            // placeholder, so the picker still opens with a single entry.
                            if (data != null) {
                                List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
                                if (records != null && !records.isEmpty()) {
                                    teams.addAll(records);
                                }
                            }
                            teamPicker.setPicker(teams);
                            if (showLoading) {
                                // The selection is reset to the placeholder each time, because the
                                // list may differ from the last time it opened.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allow_enter_list;
    }

    @Override
    protected void initData() {
        // Prefetch without a spinner or picker, so a later filter_unit tap usually finds units
        // filled.
        loadUnits(false);
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.filter_unit, R.id.filter_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                AddEnterListActivity.start(this,getIntent().getStringExtra("project_name"),getIntent().getStringExtra("project_id"), getIntent().getStringExtra("dataId"),  REQUEST_ADD_ENTER);
                break;
            case R.id.filter_unit:
                // After any successful load units holds at least the placeholder, so later taps
                // reuse the cached list and never refetch.
                if (ListUtil.isNotEmpty(units)) {
                    unitPicker.show();
                } else {
                    loadUnits(true);
                }
                break;
            case R.id.filter_team:
                // Teams are always refetched because the list depends on the currently selected
                // unit.
                loadTeams(true);
                break;
            default: break;
        }
    }

    /**
     * The cast to Serializable is checked at runtime, so existData must be a serializable List
     * implementation such as ArrayList, or this throws ClassCastException. The result comes back
     * to the caller's onActivityResult with requestCode.
     */
    public static void start(Activity activity, String projectName, String projectId, String dataId, List<ExclusionWorkerResponse> existData, int requestCode) {
        Intent intent = new Intent(activity, AllowEnterListActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("exist_data", (Serializable) existData);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_ADD_ENTER triggers a refresh; canceled results and other
        // request codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_ADD_ENTER: // 新增报备
                        workerFragment.refresh();
                        break;
                }
                break;
            default:break;
        }
    }
}
