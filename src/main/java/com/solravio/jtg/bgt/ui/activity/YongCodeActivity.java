/*
 * Shows a project's list fragment under three option pickers and pushes each choice into that
 * fragment. initViews builds the fixed send and info option lists, creates the fragment from the
 * intent's project id and name, and then builds the three pickers. The team options are not known
 * at that point; they are fetched from the server the first time the team view is tapped. Each
 * pick writes the chosen label onto the tapped text view and passes the entry's id to the
 * fragment. The first entry of every list carries a null id.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.InfoResponse;
import com.solravio.jtg.bgt.entity.SendResponse;
import com.solravio.jtg.bgt.entity.TeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.YongCodeListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class YongCodeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.subtitle)
    TextView tvSubtitle;
    @BindView(R.id.team_act)
    TextView mTeamAct;
    @BindView(R.id.state_act)
    TextView mStateAct;
    @BindView(R.id.info_act)
    TextView mInfoAct;

    /**
     * Created in initViews; the pick handlers call into it, and the pickers can only be opened by
     * clicks that happen after initViews.
     */
    private YongCodeListFragment projectFragment;
    private OptionsPickerView<TeamResponse> teamPicker;
    private OptionsPickerView<SendResponse> statePicker;
    private OptionsPickerView<InfoResponse> infoPicker;

    /**
     * Stays null until loadTeams receives a non-empty list; onTeamPicked indexes into it, which
     * works because the team picker is only shown after this list is filled.
     */
    private List<TeamResponse> teams;
    private List<SendResponse> sendStatuses;
    private List<InfoResponse> infos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yong_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("甬建码");
        tvSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        tvSubtitle.setText("甬建码激活操作");
        tvSubtitle.setVisibility(View.VISIBLE);

        // The project_name and project_id intent extras are read here and again in loadTeams; the
        // list fragment receives both.
        mProjectName.setText(getIntent().getStringExtra("project_name"));

        // Both lists must exist before initStatePicker and initInfoPicker run, because those
        // methods hand them straight to setPicker.
        infos = buildInfoOptions();
        sendStatuses = buildSendOptions();
        projectFragment = YongCodeListFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, projectFragment);
        // The team picker gets no options here; loadTeams supplies them once the server answers.
        initTeamPicker();
        initStatePicker();
        initInfoPicker();
    }

    /**
     * The ids are null, "1" and "2" in list order, and onInfoPicked forwards the id of the chosen
     * row.
     */
    private List<InfoResponse> buildInfoOptions() {
        List<InfoResponse> infos = new ArrayList<>();
        infos.add(new InfoResponse("全部", null));
        infos.add(new InfoResponse("已完善", "1"));
        infos.add(new InfoResponse("未完善", "2"));
        return infos;
    }

    /**
     * The ids do not follow list order: position 1 carries "2" and position 2 carries "1", so
     * picking the second row sends "2".
     */
    private List<SendResponse> buildSendOptions() {
        List<SendResponse> statuses = new ArrayList<>();
        statuses.add(new SendResponse("全部", null));
        statuses.add(new SendResponse("已下发", "2"));
        statuses.add(new SendResponse("未下发", "1"));
        statuses.add(new SendResponse("下发失败", "3"));
        return statuses;
    }

    private void initTeamPicker() {
        // options1 is the index into the list given to setPicker; options2 and options3 are unused
        // because each picker has a single column.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onTeamPicked(options1, options2, options3, v));
        DialogStyles.applyDialogButtons(this, builder);
        teamPicker = builder.build();
    }

    private void initStatePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onStatePicked(options1, options2, options3, v));
        DialogStyles.applyDialogButtons(this, builder);
        statePicker = builder.build();
        statePicker.setPicker(sendStatuses);
    }

    private void initInfoPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onInfoPicked(options1, options2, options3, v));
        DialogStyles.applyDialogButtons(this, builder);
        infoPicker = builder.build();
        infoPicker.setPicker(infos);
        // Starts the wheel at position 0, the entry with the null id.
        infoPicker.setSelectOptions(0);
    }

    /**
     * options1 indexes teams, the same list last handed to teamPicker.setPicker; the two stay
     * aligned because loadTeams replaces both together.
     */
    private void onTeamPicked(int options1, int options2, int options3, View v) {
        mTeamAct.setText(teams.get(options1).getPickerViewText());
        projectFragment.setWorkerName(teams.get(options1).id);
    }

    private void onStatePicked(int options1, int options2, int options3, View v) {
        mStateAct.setText(sendStatuses.get(options1).getPickerViewText());
        projectFragment.setWorkerCode(sendStatuses.get(options1).id);
    }

    private void onInfoPicked(int options1, int options2, int options3, View v) {
        mInfoAct.setText(infos.get(options1).getPickerViewText());
        projectFragment.setPhone(infos.get(options1).id);
    }

    /**
     * Fetches the team names for the intent's project, puts a null-id entry in front, stores the
     * result in teams, loads it into the picker and opens it. Each name serves as both the label
     * and the id. An empty or missing data list leaves teams unchanged and opens nothing. The
     * subscription is registered through addDisposable2 in onSubscribe.
     */
    private void loadTeams() {
        showLoading();
        ApiRequests.getWorkerNameList(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> baseResponse) {
                        if (ListUtil.isNotEmpty(baseResponse.getData())) {
                            teams = new ArrayList<>();
                            teams.add(new TeamResponse("全部", null));
                            for (String team : baseResponse.getData()) {
                                teams.add(new TeamResponse(team, team));
                            }
                            teamPicker.setPicker(teams);
                            teamPicker.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the loading indicator that was shown at the start of the
                        // request.
                        dismissLoading();
                    }
                });
    }

    /**
     * One handler for all five bound views; the view binding class wires each of them to this
     * method.
     */
    @OnClick({R.id.back, R.id.subtitle, R.id.team_act, R.id.state_act, R.id.info_act})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // Opens a help page in the web activity.
                WebActivity.start12(this, "https://app.example/#/yjm/issue", "甬建码常见问题");
                break;
            case R.id.team_act:
                // Teams are fetched on first use
                if (ListUtil.isNotEmpty(teams)) {
                    teamPicker.show();
                } else {
                    // A null or empty teams list goes to the server; after a successful fetch,
                    // loadTeams opens the picker itself.
                    loadTeams();
                }
                break;
            case R.id.state_act:
                statePicker.show();
                break;
            case R.id.info_act:
                infoPicker.show();
                break;
        }
    }
}
