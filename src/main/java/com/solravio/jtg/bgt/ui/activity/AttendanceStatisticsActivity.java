/*
 * Shows attendance statistics for one project: a month picker, a list of that month's attendance
 * days, a team picker, and two pages of workers with and without attendance. Selection runs as a
 * chain. The month loads its days through the presenter, showAttendanceTimes simulates a click on
 * the first day, the day loads its teams, showWorkTeam auto-selects the "全部" entry, and that team
 * choice refreshes both pages and the tab counts. attendDate and teamId are the shared state every
 * refresh reads. initViews must run before initData, because initData fires the month picker that
 * initViews builds.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AttendanceTimeListResponse;
import com.solravio.jtg.bgt.entity.AttendanceWorkerNumberResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment2;
import com.solravio.jtg.bgt.ui.structure.AttendanceTimePresenter;
import com.solravio.jtg.bgt.ui.structure.WorkTeamContract;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *考勤统计页面
 */
public class AttendanceStatisticsActivity extends BaseActivity implements WorkTeamContract.View2 {
    private static final String TAG = "AttendanceStatisticsAct";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)            //选择年月、时间
    TextView mSubtitle;
    @BindView(R.id.project)             //项目名称
    TextView mProject;
    @BindView(R.id.attendance_rv)       //时间列表
    RecyclerView mDateRv;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)           //获取数据
    ViewPager mViewpager;
    @BindView(R.id.work_group)
    TextView mWorkGroup;

    private AttendanceDateAdapter dateAdapter;
    /**
     * Last month picked; only its year and month matter, since the picker offers just those
     * columns.
     */
    private Date selectedDate;
    private TimePickerView datePicker;
    private OptionsPickerView<WorkTeamResponse.DataBean.RecordsBean> workGroupPicker;
    /**
     * Rows are in picker order, so a picked row index points straight into this list; entry 0 is
     * the synthetic "全部".
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> teamList;
    private String projectId;
    private String projectName;
    /**
     * Day string of the checked list item, parsed elsewhere as yyyy-MM-dd; it stays null until a
     * day is picked.
     */
    private String attendDate;
    /**
     * An empty string, from the "全部" entry, stands for all teams.
     */
    private String teamId;

    private AttendanceTimePresenter presenter;
    private AttendanceListFragment2 signedFragment;
    private AttendanceListFragment2 unsignedFragment;
    private FragmentTitlePagerAdapter pagerAdapter;

    /**
     * 班组选择
     */
    private void initWorkGroupPicker() {
        // Rows arrive later through setPicker in showWorkTeam, so the picker has nothing to show
        // until teams are loaded.
        workGroupPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onWorkGroupSelected(options1, options2, options3, v))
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

    public static void start(@NonNull Context context, String projectId, String projectName) {
        // initViews reads the extras back under these same keys.
        Intent intent = new Intent(context, AttendanceStatisticsActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    private void onAttendanceItemClick(BaseQuickAdapter adapter, View view, int position) {
        AttendanceTimeListResponse.DataBean item = dateAdapter.getItem(position);
        // Clicking the day that is already checked does nothing, so the same day is never
        // reloaded.
        if (item == null || item.isChecked()) {
            return;
        }
        checkItem(position);
        attendDate = item.getAttendDate();
        // With isShow false the teams load silently and the first entry is picked automatically
        // instead of opening the picker.
        presenter.loadWorkTeam(projectId, attendDate, false);
    }

    /**
     * 时间选择
     */
    private void onDateSelected(Date date, View view) {
        selectedDate = date;
        String ss = formatDate("yyyy年MM月", date);
        mSubtitle.setText(ss);
        // The empty hint stays up while the month loads; showAttendanceTimes hides it only if days
        // come back.
        showNoData();
        // The month is sent as yyyy-MM; the day list, teams and counts all follow from this load.
        presenter.loadAttendanceTimes(projectId, formatDate("yyyy-MM", selectedDate));
    }

    /**
     * 班组选择：根据班组选择不同用户的考勤情况
     */
    private void onWorkGroupSelected(int options1, int options2, int options3, View v) {
        Log.d(TAG, "initWorkGroupSelect() called,options1:" + options1);
        // Row 0 is "全部" with jid "", so picking it sets teamId to an empty string.
        WorkTeamResponse.DataBean.RecordsBean workTeam = teamList.get(options1);
        String teamName = workTeam.getTeamName();
        mWorkGroup.setText(teamName);
        teamId = workTeam.getJid();
        reloadData();
    }

    /**
     * Both pages get the same day and team before refreshing, so they stay in step.
     */
    private void refreshFragments() {
        signedFragment.setDate(attendDate);
        signedFragment.setTeamId(teamId);
        signedFragment.refresh();
        unsignedFragment.setDate(attendDate);
        unsignedFragment.setTeamId(teamId);
        unsignedFragment.refresh();
    }

    private void reloadData() {
        refreshFragments();
        loadAttendanceCount();
    }

    private class AttendanceDateAdapter extends BaseQuickAdapter<AttendanceTimeListResponse.DataBean, BaseViewHolder> {
        public AttendanceDateAdapter() {
            super(R.layout.item_attendance_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttendanceTimeListResponse.DataBean item) {
            String attendNumber = String.valueOf(item.getAttendNumber());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = sdf.parse(item.getAttendDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SpannableString spannableString = new SpannableString(formatDate("MM月dd日", date) + "(" + attendNumber + ")");
            // The label is a six-character month-day part plus "(count)". With count 12 the length
            // is 10, so start = 9 - 2 = 7 and end = 9, which colours only "12" and leaves the
            // closing parenthesis uncoloured.
            int start = spannableString.length() - 1;
            start = start - attendNumber.length();
            int end = spannableString.length() - 1;
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.FFF56B));
            spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.time, spannableString);
            // The checked day gets a white background and the rest use the window colour, matching
            // checkItem's single selection.
            helper.setBackgroundRes(R.id.time, item.isChecked() ? R.color.white : R.color.window_background);
        }

    }

    /**
     * Single choice: only the given position is checked and all others are cleared; a full notify
     * redraws every background.
     */
    private void checkItem(int position) {
        List<AttendanceTimeListResponse.DataBean> data = dateAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            AttendanceTimeListResponse.DataBean dataBean = data.get(i);
            if (i == position) {
                dataBean.setChecked(true);
            } else {
                dataBean.setChecked(false);
            }
        }
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * hasAttendance 1 marks the attended page and 0 the absent one; day and team are not in the
     * arguments but are set later by refreshFragments.
     */
    private AttendanceListFragment2 newFragment(int hasAttendance) {
        AttendanceListFragment2 fragment = new AttendanceListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", projectId);
        bundle.putString("project_name", projectName);
        bundle.putInt("hasAttendance", hasAttendance);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 查询 已出勤和未出勤的工人人数
     */
    private void loadAttendanceCount() {
        // Uses whatever attendDate and teamId hold now; an empty teamId covers all teams.
        ApiRequests.getAttendanceWorkerNumber(projectId, attendDate, teamId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceWorkerNumberResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is handed to the base class through addDisposable2.
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(AttendanceWorkerNumberResponse response) {
                        // Only code 0 updates the titles; any other code, or an error, leaves the
                        // previous titles in place.
                        if (response != null && response.getCode() == 0) {
                            AttendanceWorkerNumberResponse.DataBean data = response.getData();
                            if (data != null) {
                                // Indexes 0 and 1 follow the fragment order set in initViews:
                                // attended first, then absent.
                                pagerAdapter.setTitle(0, "已出勤(" + data.getAttendNumber() + ")");
                                pagerAdapter.setTitle(1, "未出勤(" + data.getNoAttendNumber() + ")");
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

    private String formatDate(String pattern, Date date) {
        // A new formatter is built on each call in the default locale, for patterns such as
        // yyyy年MM月 or MM月dd日.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    private void initRecyclerView() {
        mDateRv.setLayoutManager(new LinearLayoutManager(this));
        dateAdapter = new AttendanceDateAdapter();
        dateAdapter.bindToRecyclerView(mDateRv);
        dateAdapter.setOnItemClickListener((adapter, view, position) -> onAttendanceItemClick(adapter, view, position));
    }

    private void showNoData() {
        showEmptyHint("暂无数据");
    }

    private void initDatePicker() {
        Calendar currentCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        // The range starts at this fixed start calendar and ends now, so future months can't be
        // picked.
        startCal.set(2010, 0, 1);
        datePicker = new TimePickerBuilder(activity, (date, v) -> onDateSelected(date, v)).setTitleText("选择统计时间")
                .setContentTextSize(20)
                .setDate(currentCal)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startCal, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_statistics;
    }

    @Override
    protected void initData() {
        // returnData passes the picker's current choice, which defaults to the current month, into
        // onDateSelected and so starts the whole load chain.
        datePicker.returnData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The presenter is created first because every later load and callback goes through it.
        presenter = new AttendanceTimePresenter(this);
        mTitle.setText("考勤统计");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        projectName = getIntent().getStringExtra("project_name");
        projectId = getIntent().getStringExtra("project_id");
        mProject.setText(projectName);
        initDatePicker();
        initWorkGroupPicker();
        initRecyclerView();
        signedFragment = newFragment(1);
        unsignedFragment = newFragment(0);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(signedFragment);
        fragments.add(unsignedFragment);
        // These first titles are replaced with counts once loadAttendanceCount succeeds.
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, new String[]{"已签入", "未签入"});
        // A limit of 2 covers the only other page, so neither fragment is torn down when tabs
        // switch.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);

    }

    @Override
    public void showWorkTeam(WorkTeamResponse.DataBean data, boolean isShow) {
        if (ListUtil.isNotEmpty(data.getRecords())) {
            List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
            // The list is rebuilt on each call, so a new day's teams replace the old ones.
            teamList = new ArrayList<>();
            //班组列表首位为“全部”
            WorkTeamResponse.DataBean.RecordsBean allTeamsEntry = new WorkTeamResponse.DataBean.RecordsBean("全部");
            allTeamsEntry.setTeamName("全部");
            allTeamsEntry.setJid("");
            teamList.add(allTeamsEntry);
            // Appending at the current size puts the server's teams after "全部".
            teamList.addAll(teamList.size(), records);     //增加班组选择的数据源信息
            workGroupPicker.setPicker(teamList);
            if (isShow) {
                workGroupPicker.show();
            } else {
                // Selecting row 0 and calling returnData runs onWorkGroupSelected with 0, so each
                // newly loaded day starts on all teams and reloads both pages.
                workGroupPicker.setSelectOptions(0);
                workGroupPicker.returnData();
            }
        } else {
            // With no teams, teamList and the pages keep their previous state.
            showToast("无更多班组");
        }
    }

    @Override
    public void showAttendanceTimes(List<AttendanceTimeListResponse.DataBean> records) {
        if (ListUtil.isNotEmpty(records)) {
            dateAdapter.setNewData(records);
            // setOnItemClick(null, 0) calls the item click listener for position 0, that is
            // onAttendanceItemClick, so the first day is picked automatically unless it is already
            // checked.
            dateAdapter.setOnItemClick(null, 0);
            dismissLoading();
            hideHint();
        } else {
            showEmptyHint("当前时间暂无考勤数据");
        }

    }

    @Override
    public void onAttendanceTimesEmpty() {
        // Opens the team picker with whatever rows showWorkTeam last gave it.
        workGroupPicker.show();
    }
    @OnClick({R.id.back, R.id.search_container, R.id.subtitle, R.id.work_group_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_container:
                // The search gets the currently checked day as attendDate.
                AttendanceWorkerSearchActivity.start(activity, projectName, projectId, attendDate, false);
                break;
            case R.id.subtitle:
                datePicker.show();
                break;
            case R.id.work_group_select:
                if (ListUtil.isNotEmpty(teamList)) {
                    workGroupPicker.show();
                } else {
                    // If teams aren't loaded yet, they are fetched with isShow true so that
                    // showWorkTeam opens the picker once they arrive.
                    presenter.loadWorkTeam(projectId, attendDate, true);
                }
                break;
            default:
                break;
        }
    }
}
