/*
 * Shows one work team's details. The project name, project id and team id come from the launching
 * intent, which start() fills. The team record is fetched with ApiRequests.getProjectTeam and
 * written into text views. Four count views open the staff roster web page in
 * InspectionWebActivity, each with different query filters. The money view opens the payroll web
 * page. Every web launch builds its query from the same intent extras and passes the stored
 * "hais_token" as an intent extra. loadTeamDetail writes into view fields assigned in initViews,
 * so those fields must be set before the response arrives.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamVO;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkTeamDetailActivity2 extends BaseActivity {

    /**
     * Each view field is assigned once in initViews and later written by the onNext callback in
     * loadTeamDetail.
     */
    private TextView titleView;
    private ProjectTextView projectNameView;
    private TextView teamNameView;
    private TextView leaderNameView;
    private TextView leaderPhoneView;
    private TextView callView;
    private TextView unitNameView;
    private TextView teamPersonCountView;
    private TextView inJobCountView;
    private TextView outJobCountView;
    private TextView attendanceCountView;
    private TextView moneyView;
    private TextView priceView;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_team_detail2;
    }

    @Override
    protected void initData() {
        // Starts the only network load; nothing shown here retries it.
        loadTeamDetail();
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleView = findViewById(R.id.title);
        titleView.setText("班组管理");
        // The back view is wired through a method reference, so onBackClicked simply finishes the
        // screen.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        projectNameView = findViewById(R.id.project_name);
        // The project name is shown straight from the extra, before any network data arrives.
        projectNameView.setText(getIntent().getStringExtra("project_name"));
        teamNameView = findViewById(R.id.team_name);
        leaderNameView = findViewById(R.id.leader_name);
        leaderPhoneView = findViewById(R.id.leader_phone);
        callView = findViewById(R.id.call);
        // The call view is made visible or hidden later, in onNext, depending on whether the
        // leader phone is empty.
        callView.setOnClickListener(this::onCallClicked);
        unitNameView = findViewById(R.id.unit_name);
        teamPersonCountView = findViewById(R.id.team_person_count);
        teamPersonCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the roster URL from the fixed web base. Only the project name is passed
                // through Uri.encode; the ids are inserted raw. For example, projectId "12", name
                // "A B" and teamId "7" give
                // ".../staffRoster/index?projectId=12&projectName=A%20B&teamId=7". The token is
                // read from MmkvStore with "" as the default.
                InspectionWebActivity.start(WorkTeamDetailActivity2.this, String.format("%s/staffRoster/index?projectId=%s&projectName=%s&teamId=%s", "https://platform.example/#", WorkTeamDetailActivity2.this.getIntent().getStringExtra("projectId"), Uri.encode(WorkTeamDetailActivity2.this.getIntent().getStringExtra("project_name")), WorkTeamDetailActivity2.this.getIntent().getStringExtra("teamId")), null,
                        new Intent().putExtra("token", (String) MmkvStore.getInstance(WorkTeamDetailActivity2.this).getGeneralValue("hais_token", "")));
            }
        });
        inJobCountView = findViewById(R.id.in_job_count);
        inJobCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same roster page as the team count, with onJob=1 appended.
                InspectionWebActivity.start(WorkTeamDetailActivity2.this, String.format("%s/staffRoster/index?projectId=%s&projectName=%s&teamId=%s&onJob=1", "https://platform.example/#", WorkTeamDetailActivity2.this.getIntent().getStringExtra("projectId"), Uri.encode(WorkTeamDetailActivity2.this.getIntent().getStringExtra("project_name")), WorkTeamDetailActivity2.this.getIntent().getStringExtra("teamId")), null,
                        new Intent().putExtra("token", (String) MmkvStore.getInstance(WorkTeamDetailActivity2.this).getGeneralValue("hais_token", "")));
            }
        });
        outJobCountView = findViewById(R.id.out_job_count);
        outJobCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same roster page again, this time with onJob=2 appended.
                InspectionWebActivity.start(WorkTeamDetailActivity2.this, String.format("%s/staffRoster/index?projectId=%s&projectName=%s&teamId=%s&onJob=2", "https://platform.example/#", WorkTeamDetailActivity2.this.getIntent().getStringExtra("projectId"), Uri.encode(WorkTeamDetailActivity2.this.getIntent().getStringExtra("project_name")), WorkTeamDetailActivity2.this.getIntent().getStringExtra("teamId")), null,
                        new Intent().putExtra("token", (String) MmkvStore.getInstance(WorkTeamDetailActivity2.this).getGeneralValue("hais_token", "")));
            }
        });
        attendanceCountView = findViewById(R.id.attendance_count);
        attendanceCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same roster page, filtered with hasAttend=1 instead of an onJob value.
                InspectionWebActivity.start(WorkTeamDetailActivity2.this, String.format("%s/staffRoster/index?projectId=%s&projectName=%s&teamId=%s&hasAttend=1", "https://platform.example/#", WorkTeamDetailActivity2.this.getIntent().getStringExtra("projectId"), Uri.encode(WorkTeamDetailActivity2.this.getIntent().getStringExtra("project_name")), WorkTeamDetailActivity2.this.getIntent().getStringExtra("teamId")), null,
                        new Intent().putExtra("token", (String) MmkvStore.getInstance(WorkTeamDetailActivity2.this).getGeneralValue("hais_token", "")));
            }
        });
        moneyView = findViewById(R.id.money);
        moneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payroll page gets only the project id and the encoded name, with no teamId.
                // It therefore shows project-wide data, not this team's data.
                InspectionWebActivity.start(WorkTeamDetailActivity2.this, String.format("%s/payroll/index?projectId=%s&projectName=%s", "https://platform.example/#", WorkTeamDetailActivity2.this.getIntent().getStringExtra("projectId"), Uri.encode(WorkTeamDetailActivity2.this.getIntent().getStringExtra("project_name"))), null,
                        new Intent().putExtra("token", (String) MmkvStore.getInstance(WorkTeamDetailActivity2.this).getGeneralValue("hais_token", "")));
            }
        });
        // The price view is display-only and gets no click listener.
        priceView = findViewById(R.id.price);
    }

    private void loadTeamDetail() {
        showLoading();
        // The team id extra is the only request parameter. The subscription is handed to
        // addDisposable2 in onSubscribe.
        ApiRequests.getProjectTeam(getIntent().getStringExtra("teamId")).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<ProjectTeamVO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<ProjectTeamVO> baseResponse) {
                // If the response is unsuccessful or its data is null, every view keeps its
                // initial text. No message is shown on this path.
                if (baseResponse.isSuccess()) {
                    ProjectTeamVO teamVO = baseResponse.getData();
                    if (teamVO != null) {
                        teamNameView.setText(StringUtils.emptyToDash(teamVO.getTeamName()));
                        leaderNameView.setText(StringUtils.emptyToDash(teamVO.getTeamLeader()));
                        leaderPhoneView.setText(StringUtils.emptyToDash(teamVO.getTeamLeaderPhone()));
                        // The call view is hidden when the phone is empty. In that case
                        // leaderPhoneView shows a dash, and the hidden button can never dial it.
                        callView.setVisibility(TextUtils.isEmpty(teamVO.getTeamLeaderPhone()) ? View.GONE : View.VISIBLE);
                        unitNameView.setText(StringUtils.emptyToDash(teamVO.getCorpName()));
                        teamPersonCountView.setText(StringUtils.emptyToDash(teamVO.getNum()));
                        inJobCountView.setText(StringUtils.emptyToDash(teamVO.getEntryNum()));
                        outJobCountView.setText(StringUtils.emptyToDash(teamVO.getExitNum()));
                        attendanceCountView.setText(StringUtils.emptyToDash(teamVO.getAttendNum()));
                        // The amount fields go through formatNumber rather than emptyToDash, so an
                        // empty value is rendered by that helper's own rules.
                        moneyView.setText(StringUtils.formatNumber(teamVO.getTotalAmount()));
                        priceView.setText(StringUtils.formatNumber(teamVO.getAvgPrice()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava, onError ends the stream without calling onComplete, so this is the
                // only callback that runs on failure.
                showError(e);
            }

            @Override
            public void onComplete() {
                // This runs after onNext, so the loading indicator stays up until the views are
                // filled.
                dismissLoading();
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onCallClicked(View view) {
        // Dials the text currently shown in leaderPhoneView, which is the phone as rendered, not
        // the raw response field.
        PhoneUtils.callPhone(this, StringUtils.getText(leaderPhoneView));
    }

    /**
     * The extra keys set here must match the ones read in initViews and loadTeamDetail. If any one
     * is absent, getStringExtra returns null and that null ends up in the URLs or the request.
     */
    public static void start(Fragment fragment, String projectId, String projectName, String teamId) {
        Intent intent = new Intent(fragment.getContext(), WorkTeamDetailActivity2.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("projectId", projectId);
        intent.putExtra("teamId", teamId);
        fragment.startActivity(intent);
    }
}
