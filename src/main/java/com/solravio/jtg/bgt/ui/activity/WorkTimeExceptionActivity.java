/*
 * Shows lateness and early-leave records for one project: a month summary fragment and a per-team
 * worker fragment. A year-month picker sets mMonth and mDate, and the month is pushed to the
 * summary fragment. initData asks that picker to report its current value, so initViews must
 * already have built it. onKeywordChanged takes a day string, passes it to the worker fragment and
 * reloads the team list. Teams are cached in mTeams with a synthetic "全部" entry at index 0.
 * Choosing a team sets the worker fragment's team id and shows that team's hours.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.AttendanceExceptionFragment;
import com.solravio.jtg.bgt.ui.fragment.AttendanceTimeFragment;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkTimeExceptionActivity extends BaseActivity {
    private final static String TAG = "WorkTimeExceptionActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.work_group)
    TextView mWorkGroup;
    @BindView(R.id.tv_worker_num)
    TextView mTvWorkerNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.ll_team_message)
    LinearLayout mLlTeamMessage;

    /**
     * Built in initViews. initData depends on it, so initViews has to run first.
     */
    private TimePickerView mDatePicker;
    private Date mSelectedDate;
    /**
     * mMonth is "yyyy-MM" and mDate is "yyyy-MM-dd". Both are set by onDateSelected, and
     * onKeywordChanged also overwrites mDate.
     */
    private String mMonth, mDate;
    private String mProjectId, mProjectName;
    private AttendanceTimeFragment mExceptionFragment;
    private AttendanceExceptionFragment mWorkerFragment;
    /**
     * Index 0 is always the synthetic "全部" team with an empty jid once teams have loaded, so
     * picker positions line up with this list.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> mTeams;
    private OptionsPickerView<WorkTeamResponse.DataBean.RecordsBean> mTeamPicker;
    private String mTeamId, mTeamName;

    public static void start(Context context, String projectId, String projectName) {
        Intent starter = new Intent(context, WorkTimeExceptionActivity.class);
        starter.putExtra("project_id", projectId);
        starter.putExtra("project_name", projectName);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_time_exception_layout;
    }

    @Override
    protected void initData() {
        // returnData makes the picker report its current value, which runs onDateSelected and
        // fills mMonth, mDate and the subtitle.
        mDatePicker.returnData();
    }

    /**
     * A count of zero is shown as "暂无" instead of the number; any other value is shown in decimal.
     */
    public void setWorkerCount(int count) {
        String workerCount = "";
        if (count == 0) {
            workerCount = "暂无";
        } else {
            workerCount = String.valueOf(count);
        }
        mTvWorkerNum.setText(workerCount);
    }

    /**
     * Passes project id, name and the current mTeamId as arguments. Later team changes go through
     * setTeamId on the same instance instead of a new fragment.
     */
    private AttendanceExceptionFragment createTeamFragment() {
        AttendanceExceptionFragment fragment = new AttendanceExceptionFragment();
        Bundle args = new Bundle();
        args.putString("project_id", mProjectId);
        args.putString("project_name", mProjectName);
        args.putString("teamId", mTeamId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A new SimpleDateFormat is created on each call with the default locale.
     */
    private String formatDate(String format, Date date) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("迟到/早退");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));

        mProjectId = getIntent().getStringExtra("project_id");
        mProjectName = getIntent().getStringExtra("project_name");
        mTvProjectName.setText(getString(R.string.project_name, mProjectName));

        initDatePicker();

        // Both fragments are kept in fields, so date and team changes update these instances
        // instead of replacing them.
        mExceptionFragment = AttendanceTimeFragment.newInstance(mProjectId, mMonth);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mExceptionFragment)
                .commit();

        mWorkerFragment = createTeamFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mWorkerFragment)
                .commit();

        initTeamPicker();
    }

    @OnClick({R.id.back, R.id.work_group_select, R.id.subtitle, R.id.search_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_container:
                // The worker search screen receives the day currently held in mDate.
                AttendanceWorkerSearchActivity.start(activity, mProjectName, mProjectId, mDate, true);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                mDatePicker.show();
                break;
            case R.id.work_group_select:
                // Cached teams are shown directly. Otherwise the teams are loaded with isSearch
                // true, which makes loadTeams show the picker once they arrive.
                if (ListUtil.isNotEmpty(mTeams)) {
                    mTeamPicker.show();
                } else {
                    loadTeams(mProjectId, mDate, true);
                }
                break;
            default:
                break;
        }
    }

    private void initDatePicker() {
        // Only the year and month columns are enabled. The range runs from January 2010 (Calendar
        // months start at 0) up to the current time, and the picker starts at the current time.
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        mDatePicker = new TimePickerBuilder(activity, (Date date, View v) -> onDateSelected(date, v))
                .setTitleText("选择统计时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    private void initTeamPicker() {
        // Created empty here, so the click handler's emptiness check works before any load. The
        // picker gets its data later through setPicker in loadTeams.
        mTeams = new ArrayList<>();
        mTeamPicker = new OptionsPickerBuilder(activity, (int options1, int options2, int options3, View v) -> onTeamSelected(options1, options2, options3, v))
                .setTitleText("选择班组")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setSelectOptions(0)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * The selected date is formatted three ways: a display label for the subtitle, a month key for
     * the summary fragment, and a day key kept for searches and team loads. The empty-month hint
     * is shown before the fragment is told the new month.
     */
    private void onDateSelected(Date date, View v) {
        mSelectedDate = date;
        mSubtitle.setText(formatDate("yyyy年MM月", date));
        mMonth = formatDate("yyyy-MM", mSelectedDate);
        mDate = formatDate("yyyy-MM-dd", mSelectedDate);

        showEmptyMonthHint();
        mExceptionFragment.setQueryDate(mMonth);
    }

    private void onTeamSelected(int options1, int options2, int options3, View v) {
        // options1 indexes mTeams, which matches the picker's list because both were filled from
        // the same list in loadTeams.
        WorkTeamResponse.DataBean.RecordsBean teamBean = mTeams.get(options1);
        mTeamName = teamBean.getTeamName();
        mWorkGroup.setText(mTeamName);
        mTeamId = teamBean.getJid();
        mWorkerFragment.setTeamId(mTeamId);
        // Index 0 is the synthetic "全部" entry, so the team info row is hidden and the worker
        // fragment gets an empty team id.
        if (options1 == 0) {
            mLlTeamMessage.setVisibility(View.GONE);
        } else {
            mLlTeamMessage.setVisibility(View.VISIBLE);
            // 设置时间
            if (teamBean.getInTime() != null && teamBean.getOutTime() != null) {
                // Times arrive as HH:mm:ss and are cut to HH:mm, so "08:30:00" becomes "08:30". If
                // either time is missing, the text is cleared.
                String inTime = DateUtil.reformatDate(teamBean.getInTime(), "HH:mm:ss", "HH:mm");
                String outTime = DateUtil.reformatDate(teamBean.getOutTime(), "HH:mm:ss", "HH:mm");
                mTvTime.setText(inTime + "~" + outTime);
            } else {
                mTvTime.setText("");
            }
        }
    }

    /**
     * The keyword is treated as a day string: it becomes the worker fragment's date and mDate.
     * Teams are reloaded with isSearch false, so the picker resets to "全部" without opening.
     */
    public void onKeywordChanged(String keyword) {
        hideHint();
        mWorkerFragment.setDate(keyword);
        mDate = keyword;
        loadTeams(mProjectId, keyword, false);
    }

    /**
     * Adds a "暂无数据" empty hint after the base error handling. loadTeams' onError also goes through
     * this override.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        showEmptyHint("暂无数据");
    }

    /**
     * Loads up to 200 teams of the project for the given date, with the other filters left empty
     * or null. Only a response with a zero code and a non-empty record list replaces the cache;
     * any other response leaves mTeams and the picker as they were.
     */
    public void loadTeams(@NonNull String projectId, final String date, boolean isSearch) {
        showLoading();
        ApiRequests.getWorkTeamPage(
                projectId,
                1,
                200,
                "",
                null,
                null,
                "",
                date,
                null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        if (response != null && response.getCode() == 0) {
                            WorkTeamResponse.DataBean dataBean = response.getData();
                            if (ListUtil.isNotEmpty(dataBean.getRecords())) {
                                List<WorkTeamResponse.DataBean.RecordsBean> teams = dataBean.getRecords();
                                // The cache is cleared and "全部" is put first, so index 0 keeps
                                // meaning "all teams" after every reload.
                                if (!mTeams.isEmpty()) mTeams.clear();
                                WorkTeamResponse.DataBean.RecordsBean recordsBean = new WorkTeamResponse.DataBean.RecordsBean();
                                recordsBean.setTeamName("全部");
                                recordsBean.setJid("");
                                mTeams.add(recordsBean);
                                mTeams.addAll(mTeams.size(), teams);
                                mTeamPicker.setPicker(mTeams);
                                // For a user-started load the picker is opened. Otherwise index 0
                                // is selected and returnData runs onTeamSelected with "全部", which
                                // resets the worker fragment's team and hides the team info row.
                                if (isSearch) {
                                    mTeamPicker.show();
                                } else {
                                    mTeamPicker.setSelectOptions(0);
                                    mTeamPicker.returnData();
                                }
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
     * Public so code outside this activity can show the same message; onDateSelected uses it
     * before each month query.
     */
    public void showEmptyMonthHint() {
        showEmptyHint("当月没有迟到早退数据");
    }
}
