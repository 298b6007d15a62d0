/*
 * Shows a project's attendance by month and day, and hosts a worker list fragment for the chosen
 * day and team. Picking a month in the date picker calls loadAttendance, and the per-day counts it
 * returns fill the day list. The first day is then clicked automatically, which loads the
 * project's teams, selects the leading all-teams entry and refreshes the fragment with the
 * selected day and team id. The fields projectId, selectedDay, teamId and teamList carry this
 * state between the network callbacks. initViews must build the pickers and adapter before
 * initData calls datePicker.returnData(), which starts the first load.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamVO;
import com.solravio.jtg.bgt.entity.WorkerAttendDayNumVO;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment3;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceStatisticsActivity2 extends BaseActivity {
    /**
     * Log tag; only onTeamSelected logs with it.
     */
    private static final String TAG = "AttendanceStatisticsAct";
    /**
     * Options picker over teamList; its index 0 is always the all-teams entry that onTeamsLoaded
     * adds.
     */
    private OptionsPickerView<ProjectTeamVO> teamPicker;
    private TimePickerView datePicker;
    /**
     * Worker list shown in fragment_container; refreshWorkerFragment pushes the selected day and
     * team into it.
     */
    private AttendanceListFragment3 workerFragment;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.work_group)
    TextView mWorkGroup;
    @BindView(R.id.project)
    TextView mProject;
    @BindView(R.id.attendance_rv)
    RecyclerView mDateRv;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    private String projectId;
    private String projectName;
    private String teamId;
    private DayAttendanceAdapter dayAdapter;
    /**
     * Null until a non-empty team list has been loaded; onViewClicked uses that to choose between
     * showing the picker and fetching teams.
     */
    private List<ProjectTeamVO> teamList;
    /**
     * Month chosen in the date picker; only its year and month are used, for the subtitle and the
     * yyyy-MM request parameter.
     */
    private Date selectedDate;
    /**
     * attendDate string of the checked day, passed to the fragment and to the search screen; null
     * until a day is first clicked.
     */
    private String selectedDay;

    /**
     * Builds the team picker without choices; they arrive later through setPicker in
     * onTeamsLoaded, and a confirmed choice goes to onTeamSelected.
     */
    private void initTeamPicker() {
        teamPicker = new OptionsPickerBuilder(mActivity, this::onTeamSelected)
                .setTitleText("选择班组")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(mActivity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.theme_color))
                .setSelectOptions(0)
                .isAlphaGradient(true)
                .build();
    }


    /**
     * Opens this screen; initViews reads the two extras back under the same keys.
     */
    public static void start(@NonNull Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, AttendanceStatisticsActivity2.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    /**
     * Clicking the day that is already checked does nothing, so repeated taps do not reload teams.
     * A new day becomes the only checked item and is stored in selectedDay. loadTeams then runs
     * with showPicker false, so the team resets to all teams and the fragment refreshes.
     */
    private void onDayItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkerAttendDayNumVO item = dayAdapter.getItem(position);
        if (item != null && !item.isChecked()) {
            checkDayItem(position);
            selectedDay = item.getAttendDate();
            loadTeams(projectId, selectedDay, false);
        }
    }

    /**
     * Called by the date picker on confirm, and once from initData through returnData. The empty
     * hint stays up while the month's counts are fetched; onWorkerDataLoaded hides or replaces it.
     */
    private void onDateSelected(Date date, View view) {
        selectedDate = date;
        mSubtitle.setText(formatDate("yyyy年MM月", date));
        showNoData();
        loadAttendance(projectId, formatDate("yyyy-MM", selectedDate));
    }

    /**
     * options1 indexes teamList, so index 0 picks the all-teams entry, whose id is the empty
     * string. Only the first column is used; options2 and options3 are ignored.
     */
    private void onTeamSelected(int options1, int options2, int options3, View view) {
        Log.d(TAG, "initWorkGroupSelect() called,options1:" + options1);
        ProjectTeamVO projectTeamVO = teamList.get(options1);
        String pickerViewText = projectTeamVO.getTeamName();
        mWorkGroup.setText(pickerViewText);
        teamId = projectTeamVO.getId();
        reloadData();
    }

    /**
     * Hands the current day and teamId to the fragment and asks it to reload; teamId is passed
     * through setTeamName.
     */
    private void refreshWorkerFragment() {
        workerFragment.setDate(selectedDay);
        workerFragment.setTeamName(teamId);
        workerFragment.refresh();
    }

    private void reloadData() {
        refreshWorkerFragment();
    }

    /**
     * Leaves exactly one item checked, the one at position. The full notify makes convert redraw
     * every background, including the one that was checked before.
     */
    private void checkDayItem(int position) {
        List<WorkerAttendDayNumVO> datas = dayAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            WorkerAttendDayNumVO workerAttendDayNumVO = datas.get(i);
            if (i == position) {
                workerAttendDayNumVO.setChecked(true);
            } else {
                workerAttendDayNumVO.setChecked(false);
            }
        }
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * Formats with the device's default locale, using a new formatter on each call.
     */
    private String formatDate(String pattern, Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormatter.format(date);
    }

    private void initRecycler() {
        // Vertical list of days, each row bound by DayAttendanceAdapter.
        mDateRv.setLayoutManager(new LinearLayoutManager(this));
        dayAdapter = new DayAttendanceAdapter();
        dayAdapter.bindToRecyclerView(mDateRv);
        // Real item clicks and the synthetic click made in onWorkerDataLoaded both go to
        // onDayItemClick.
        dayAdapter.setOnItemClickListener(this::onDayItemClick);
    }

    private void showNoData() {
        showEmptyHint("暂无数据");
    }

    private void initDatePicker() {
        // Opens the picker on the current month; this local shadows the selectedDate field, which
        // only onDateSelected sets.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 is January.
        startDate.set(2010, 0, 1);
        // Year and month columns only, from January 2010 up to now
        datePicker = new TimePickerBuilder(mActivity, this::onDateSelected)
                .setTitleText("选择统计时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(mActivity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.theme_color))
                .build();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_statistics2;
    }

    @Override
    protected void initData() {
        // Delivers the picker's current month to onDateSelected, which triggers the first load;
        // datePicker must already exist from initViews.
        datePicker.returnData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("考勤统计");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        projectName = getIntent().getStringExtra("project_name");
        projectId = getIntent().getStringExtra("project_id");
        mProject.setText(projectName);
        // selectedDay is still null here; the real day reaches the fragment later through
        // refreshWorkerFragment.
        workerFragment = AttendanceListFragment3.newInstance(projectId, projectName, selectedDay);
        replaceFragment(R.id.fragment_container, workerFragment);
        // The pickers and adapter are built here so that initData can use datePicker.
        initDatePicker();
        initTeamPicker();
        initRecycler();
    }

    /**
     * For a non-empty list, the days replace the adapter data, and setOnItemClick(null, 0) fires
     * the item click listener for position 0. That selects the first day and starts the team load.
     * An empty result shows a hint instead and leaves the earlier days in the adapter.
     */
    public void onWorkerDataLoaded(List<WorkerAttendDayNumVO> workerAttendDayNumVOS) {
        if (ListUtil.isNotEmpty(workerAttendDayNumVOS)) {
            dayAdapter.setNewData(workerAttendDayNumVOS);
            dayAdapter.setOnItemClick(null, 0);
            dismissLoading();
            hideHint();
        } else {
            showEmptyHint("当前时间暂无考勤数据");
            dismissLoading();
        }
    }


    /**
     * The generated view binding routes clicks on these four views here.
     */
    @OnClick({R.id.back, R.id.subtitle, R.id.work_group_select, R.id.search_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                datePicker.show();
                break;
            case R.id.work_group_select:
                // Teams are fetched only when no list is cached. With showPicker true, the picker
                // opens once they arrive instead of the selection being reset.
                if (ListUtil.isNotEmpty(teamList)) {
                    teamPicker.show();
                } else {
                    loadTeams(projectId, selectedDay, true);
                }
                break;
            case R.id.search_container:
                // Opens the worker search for the same project, passing the selected day as its
                // time.
                AttendanceWorkerSearchActivity2.start(mActivity, projectName, projectId, selectedDay);
                break;
            default:
                break;
        }
    }

    /**
     * time is a yyyy-MM string from onDateSelected. On success, onWorkerDataLoaded dismisses the
     * loading dialog; errors go to showError.
     */
    public void loadAttendance(String projectId, String time) {
        showLoading();
        ApiRequests.getWorkerAttendDayNums(projectId, time)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<WorkerAttendDayNumVO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<WorkerAttendDayNumVO>> listBaseResponse) {
                        onWorkerDataLoaded(listBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Rebuilds teamList on each non-empty result, with the all-teams entry at index 0 and the
     * server's teams after it; two teams give three options. With showPicker false, selecting
     * option 0 and calling returnData invokes onTeamSelected with index 0, which resets to all
     * teams and refreshes the fragment. An empty result keeps the old teamList and shows a toast.
     * When the call did not come from the picker, it still refreshes the fragment so the new day
     * is shown.
     */
    public void onTeamsLoaded(List<ProjectTeamVO> teamArg, boolean showPicker) {
        if (ListUtil.isNotEmpty(teamArg)) {
            teamList = new ArrayList<>();
            // "All teams" entry with an empty id comes first
            ProjectTeamVO all = new ProjectTeamVO();
            all.setTeamName("全部");
            all.setId("");
            teamList.add(all);
            // Inserting at teamList.size() appends after the all-teams entry.
            teamList.addAll(teamList.size(), teamArg);
            teamPicker.setPicker(teamList);
            if (showPicker) {
                teamPicker.show();
            } else {
                teamPicker.setSelectOptions(0);
                teamPicker.returnData();
            }
        } else {
            showToast("无更多班组");
            if (!showPicker) {
                reloadData();
            }
        }
    }

    public void dismissTeamPicker() {
        teamPicker.show();
    }

    public void loadTeams(@NonNull String projectId, String time, boolean showPicker) {
        showLoading();
        ApiRequests.getProjectTeams(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<ProjectTeamVO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<ProjectTeamVO>> listBaseResponse) {
                        // Only code 0 counts as success. A null or failed response with showPicker
                        // false still refreshes the fragment, so the newly checked day is shown.
                        if (listBaseResponse != null && listBaseResponse.getCode() == 0) {
                            List<ProjectTeamVO> data = listBaseResponse.getData();
                            onTeamsLoaded(data, showPicker);
                        } else if (!showPicker) {
                            reloadData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the loading started in loadTeams once the response has been
                        // handled.
                        dismissLoading();
                    }
                });
    }

    /**
     * Renders one day as its month and day followed by the attendance count in brackets, with the
     * count coloured and the checked day on a white background.
     */
    private class DayAttendanceAdapter extends BaseQuickAdapter<WorkerAttendDayNumVO, BaseViewHolder> {

        public DayAttendanceAdapter() {
            super(R.layout.item_attendance_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkerAttendDayNumVO item) {
            // attendDate arrives as yyyy-MM-dd and is shown as MM月dd日.
            String number = String.valueOf(item.getAttendNumber());
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date attendDate = null;
            try {
                attendDate = dateFormatter.parse(item.getAttendDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SpannableString attendString = new SpannableString(formatDate("MM月dd日", attendDate) + "(" + number + ")");
            // Colour only the count inside the parentheses
            int start = attendString.length() - 1 - number.length();
            int end = attendString.length() - 1;
            attendString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.FFF56B)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.time, attendString);
            // The checked day uses white and the others the window background, matching the flags
            // set in checkDayItem.
            helper.setBackgroundRes(R.id.time, item.isChecked() ? R.color.white : R.color.window_background);
        }
    }
}
