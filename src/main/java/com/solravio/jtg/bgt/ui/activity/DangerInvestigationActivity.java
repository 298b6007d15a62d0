/*
 * Displays hazard inspection records in a list fragment and lets the user narrow them through a
 * right-hand drawer of tag groups, two date ranges and status choices. The starting status and
 * risk level come from intent extras. They preselect their tags and are passed to the list
 * fragment when initViews creates it. Tag clicks and the date pickers write into shared start/end
 * arrays, while the other choices are read from the tag layouts only when the confirm button is
 * pressed; then every filter is pushed to the fragment and it is refreshed. A separate action
 * merges the fragment's checked records through an API call and closes the screen on success.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.bigkoo.pickerview.view.TimePickerView;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DateRangeType;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.InspectionStatus;
import com.solravio.calendar.constant.IssueType;
import com.solravio.calendar.constant.ListTab;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.RiskLevel;
import com.solravio.calendar.constant.ScheduleRectification;
import com.solravio.calendar.constant.SpotCheckResult;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DangerInvestigationListResponse;
import com.solravio.jtg.bgt.entity.FilterTagBean;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.DangerInvestigationListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 功能：隐患排查
 */

public class DangerInvestigationActivity extends BaseActivity {

    private static final String TAG = "DangerInvestigationActi";
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.more_action)
    ImageView mMoreAction;
    @BindView(R.id.danger_state)
    TagFlowLayout mDangerState;
    @BindView(R.id.risk_level)
    TagFlowLayout mRiskLevel;
    @BindView(R.id.check_time)
    TagFlowLayout mCheckTime;
    @BindView(R.id.reset)
    RoundTextView mReset;
    @BindView(R.id.ensure)
    RoundTextView mEnsure;
    @BindView(R.id.right)
    LinearLayout mRight;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.bottom_container)
    ViewGroup mBottomContainer;
    @BindView(R.id.overdue_status)
    TagFlowLayout mOverdueStatus;
    @BindView(R.id.question_type)
    TagFlowLayout mQuestionType;
    @BindView(R.id.recording)
    TagFlowLayout mRecording;
    @BindView(R.id.sampling_time)
    TagFlowLayout mSamplingTime;
    @BindView(R.id.sampling_status)
    TagFlowLayout mSamplingStatus;

    /**
     * Holds a status type, with -1 meaning no filter. It starts from the intent extra, the reset
     * button sets it back to -1, and confirm overwrites it from the selected tag.
     */
    private int dangerStateType = -1;//隐患状态
    private List<FilterTagBean> dangerStateTags;
    /**
     * Uses the same -1 convention as dangerStateType. A positive value maps to a tag index counted
     * from the end of riskLevelTags, as done in setupRiskLevelTags.
     */
    private int riskLevelType = -1;//隐患类型
    private List<FilterTagBean> riskLevelTags;
    /**
     * Both pickers are built once in initViews and write the chosen dates into checkTimeRange and
     * the mStart/mEnd texts.
     */
    private TimePickerView startPicker, endPicker; // 隐患时间段选择
    @BindView(R.id.start)
    RoundTextView mStart;
    @BindView(R.id.end)
    RoundTextView mEnd;
    /**
     * Created in initViews; it receives every filter value through its setters before refresh is
     * called.
     */
    private DangerInvestigationListFragment listFragment;
    private List<FilterTagBean> overdueStatusTags;
    @BindView(R.id.customize_time)
    LinearLayout mCustomizeTime;
    @BindView(R.id.customize_sampling_time)
    LinearLayout mCustomizeSamplingTime;
    @BindView(R.id.sampling_start)
    TextView mSamplingStart;
    @BindView(R.id.sampling_end)
    TextView mSamplingEnd;

    /**
     * -1 means no overdue filter; it is filled from the selected tag only when confirm is pressed.
     */
    private int overdueStatusType = -1;
    private List<FilterTagBean> questionTypeTags;
    private int questionTypeSel = -1;
    private List<FilterTagBean> recordingTags;
    private int recordingType = -1;

    /**
     * Start and end of the check-time filter as yyyy-MM-dd strings, or null when unset. The tag
     * listener and both pickers capture this same array object, so reset nulls its elements in
     * place instead of replacing it; a new array would leave the pickers writing into the old one.
     */
    private String[] checkTimeRange = new String[2];

    /**
     * Read from the intent in initViews; QUALITY_SAFETY_MANAGEMENT hides the sampling filter
     * section, while its filters are still set up and passed to the fragment.
     */
    private ManagementMode managerType;
    private List<FilterTagBean> samplingStatusTags;
    /**
     * Unlike the int filters, null rather than -1 stands for no spot-check status filter.
     */
    private Integer samplingStatus;
    /**
     * Same role and same in-place reuse as checkTimeRange, but for the spot-check date filter.
     */
    private String[] samplingTimeRange = new String[2];
    private TimePickerView samplingStartPicker;
    private TimePickerView samplingEndPicker;
    /**
     * Tracks the select-all toggle; it changes only through setAllChecked.
     */
    private boolean allChecked;

    /**
     * Packs the filter seeds into extras that initViews reads back. Status and level must not be
     * null, because initViews calls getType on them directly; a missing qSafeType or type falls
     * back there to 0 and 1.
     */
    public static void start(Context context, ManagementMode managerType, int qSafeType, String projectName, String projectId, InspectionStatus status, RiskLevel level, int type) {
        Intent starter = new Intent(context, DangerInvestigationActivity.class);
        starter.putExtra("managerType", managerType);
        starter.putExtra("qSafeType", qSafeType);
        starter.putExtra("project_name", projectName);
        starter.putExtra("project_id", projectId);
        starter.putExtra("state", status);
        starter.putExtra("level", level);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_danger_investigation;
    }

    /**
     * Order matters: managerType and the two preset types are read from the intent before the
     * fragment is built and before the tag setups run, because those setups preselect tags from
     * these fields.
     */
    @Override
    protected void initViews() {
        super.initViews();
        managerType = (ManagementMode) getIntent().getSerializableExtra("managerType");
        mTitle.setText("隐患排查");
        mProject.setText(getString(R.string.project, getIntent().getStringExtra("project_name")));
        mMoreAction.setVisibility(View.VISIBLE);
        mMoreAction.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_aq_sx_normal));
        // This type feeds both the fragment's starting filter and the preselected tag in
        // setupDangerStateTags.
        dangerStateType = ((InspectionStatus) getIntent().getSerializableExtra("state")).getType();
        riskLevelType = ((RiskLevel) getIntent().getSerializableExtra("level")).getType();
        findViewById(R.id.sampling_container).setVisibility(managerType == ManagementMode.QUALITY_SAFETY_MANAGEMENT ? View.GONE : View.VISIBLE);
        // The fragment receives the project name and id, the manager type, qSafeType defaulting to
        // 0, the preset status and level types, and type defaulting to 1.
        listFragment = DangerInvestigationListFragment.newInstance(
                getIntent().getStringExtra("project_name"),
                getIntent().getStringExtra("project_id"),
                managerType,
                getIntent().getIntExtra("qSafeType", 0),
                dangerStateType,
                riskLevelType,
                getIntent().getIntExtra("type", 1));
        replaceFragment(R.id.fragment_container, listFragment);
        // 隐患状态选项
        setupDangerStateTags();
        // 隐患类型选项
        setupRiskLevelTags();
        // 记录类型选项
        setupRecordingTags();
        // 问题类型选项
        setupQuestionTypeTags();
        // 检查时间选项
        setupTimeFilter(mCheckTime, mStart, mEnd, mCustomizeTime, checkTimeRange);
        // The date passed in becomes the picker's preset date through setDate: thirty days before
        // today for the start picker and today for the end picker.
        startPicker = createDatePicker(true, mStart, mEnd, DateUtil.addDays(new Date(), -30), checkTimeRange);
        endPicker = createDatePicker(false, mStart, mEnd, DateUtil.addDays(new Date(), 0), checkTimeRange);
        // 整改期限状态选项
        setupOverdueStatusTags();

        // 抽查时间
        setupTimeFilter(mSamplingTime, mSamplingStart, mSamplingEnd, mCustomizeSamplingTime, samplingTimeRange);
        // The spot-check pickers use the same presets but are bound to their own text views and to
        // samplingTimeRange.
        samplingStartPicker = createDatePicker(true, mSamplingStart, mSamplingEnd, DateUtil.addDays(new Date(), -30), samplingTimeRange);
        samplingEndPicker = createDatePicker(false, mSamplingStart, mSamplingEnd, DateUtil.addDays(new Date(), 0), samplingTimeRange);
        // 抽查状态
        setupSamplingStatusTags();
    }

    /**
     * Lists InspectionStatus values as tags whose value is the status type. Calling it again
     * installs a fresh adapter with no carried-over selection, which is how reset clears this
     * group.
     */
    private void setupDangerStateTags() {
        dangerStateTags = new ArrayList<>();
        for (InspectionStatus state : InspectionStatus.values()) {
            // TOTAL and NOTICE are skipped, so they can never be chosen from the drawer.
            if (state == InspectionStatus.TOTAL || state == InspectionStatus.NOTICE) {
                continue;
            }
            FilterTagBean bean = new FilterTagBean();
            bean.setKey(state.getKey());
            bean.setValue(state.getType());
            dangerStateTags.add(bean);
        }
        TagAdapter<FilterTagBean> adapter = new TagAdapter<FilterTagBean>(dangerStateTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean filterTagBean) {
                return createTagView(filterTagBean.getKey());
            }
        };
        // A positive type t preselects the tag at index t - 1, so type 1 marks the first tag and
        // type 3 the third; -1 or 0 leaves the group unselected.
        if (dangerStateType > 0) {
            adapter.setSelectedList(dangerStateType - 1);
        }
        mDangerState.setAdapter(adapter);
    }

    private void setupRiskLevelTags() {
        riskLevelTags = new ArrayList<>();
        for (RiskLevel level : RiskLevel.values()) {
            // Only levels with a positive type become tags.
            if (level.getType() <= 0) {
                continue;
            }
            FilterTagBean bean = new FilterTagBean();
            bean.setKey(level.getKey());
            bean.setValue(level.getType());
            riskLevelTags.add(bean);
        }
        TagAdapter<FilterTagBean> adapter = new TagAdapter<FilterTagBean>(riskLevelTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean filterTagBean) {
                return createTagView(filterTagBean.getKey());
            }
        };

        // Preselection counts from the end: with three tags, type 3 selects index 0 and type 1
        // selects index 2.
        if (riskLevelType > 0) {
            adapter.setSelectedList(riskLevelTags.size() - riskLevelType);
        }
        mRiskLevel.setAdapter(adapter);
    }

    /**
     * Shared by the check-time and spot-check groups. It builds one tag per DateRangeType and
     * installs a click listener that writes the chosen range straight into the caller's timeRange
     * array and shows or hides the custom date row.
     */
    private void setupTimeFilter(TagFlowLayout checkTime, TextView start, TextView end, final ViewGroup customizeTimeLayout, String[] timeRange) {
        List<FilterTagBean> tags = new ArrayList<>();
        for (DateRangeType range : DateRangeType.values()) {
            FilterTagBean bean = new FilterTagBean();
            bean.setKey(range.getKey());
            bean.setValue(range.getType());
            tags.add(bean);
        }
        TagAdapter<FilterTagBean> adapter = new TagAdapter<FilterTagBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean filterTagBean) {
                return createTagView(filterTagBean.getKey());
            }
        };

        checkTime.setAdapter(adapter);
        checkTime.setOnTagClickListener((view1, position, parent) -> {
            // The custom date row is visible only while tag position 2 is among the selected
            // positions.
            customizeTimeLayout.setVisibility(checkTime.getSelectedList().contains(2) ? View.VISIBLE : View.GONE);
            if (!checkTime.getSelectedList().isEmpty()) {
                // The clicked position is compared directly with getType(), so a range matches
                // only when its type equals its index in values().
                if (position == DateRangeType.WEEK.getType()) {
                    // WEEK sets the start to seven days before today and the end to today, both
                    // formatted by DateUtil; MONTH does the same with thirty days.
                    timeRange[0] = DateUtil.addDaysFormatted(new Date(), -7);
                    timeRange[1] = DateUtil.addDaysFormatted(new Date(), 0);
                } else if (position == DateRangeType.MONTH.getType()) {
                    timeRange[0] = DateUtil.addDaysFormatted(new Date(), -30);
                    timeRange[1] = DateUtil.addDaysFormatted(new Date(), 0);
                } else if (position == DateRangeType.CUSTOMIZE.getType()) {
                    timeRange[0] = null;
                    timeRange[1] = null;
                }
            } else {
                // Deselecting the last tag clears the range and also blanks the picker texts, so
                // the pickers' order checks no longer compare against an old date.
                timeRange[0] = null;
                timeRange[1] = null;
                start.setText(null);
                end.setText(null);
            }

            return false;
        });
    }

    /**
     * Rebuilds the overdue tags with nothing selected and resets overdueStatusType; it serves both
     * the first setup and reset.
     */
    private void setupOverdueStatusTags() {
        overdueStatusType = -1;
        overdueStatusTags = new ArrayList<>();
        for (ScheduleRectification state : ScheduleRectification.values()) {
            FilterTagBean bean = new FilterTagBean();
            bean.setKey(state.getKey());
            bean.setValue(state.getType());
            overdueStatusTags.add(bean);
        }
        TagAdapter<FilterTagBean> adapter = new TagAdapter<FilterTagBean>(overdueStatusTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean filterTagBean) {
                return createTagView(filterTagBean.getKey());
            }
        };
        mOverdueStatus.setAdapter(adapter);
    }

    /**
     * Same pattern for the IssueType tags, and it resets questionTypeSel.
     */
    private void setupQuestionTypeTags() {
        questionTypeSel = -1;
        questionTypeTags = new ArrayList<>();
        for (IssueType state : IssueType.values()) {
            FilterTagBean bean = new FilterTagBean();
            bean.setKey(state.getKey());
            bean.setValue(state.getType());
            questionTypeTags.add(bean);
        }
        TagAdapter<FilterTagBean> adapter = new TagAdapter<FilterTagBean>(questionTypeTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean filterTagBean) {
                return createTagView(filterTagBean.getKey());
            }
        };
        mQuestionType.setAdapter(adapter);
    }

    /**
     * Same pattern for the ListTab tags, and it resets recordingType.
     */
    private void setupRecordingTags() {
        recordingType = -1;
        recordingTags = new ArrayList<>();
        for (ListTab state : ListTab.values()) {
            FilterTagBean bean = new FilterTagBean();
            bean.setKey(state.getKey());
            bean.setValue(state.getType());
            recordingTags.add(bean);
        }
        TagAdapter<FilterTagBean> adapter = new TagAdapter<FilterTagBean>(recordingTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean filterTagBean) {
                return createTagView(filterTagBean.getKey());
            }
        };
        mRecording.setAdapter(adapter);
    }

    /**
     * Uses each SpotCheckResult's text as the label and its value as the tag value, and resets
     * samplingStatus to null rather than -1.
     */
    private void setupSamplingStatusTags() {
        samplingStatus = null;
        samplingStatusTags = new ArrayList<>();
        for (SpotCheckResult state : SpotCheckResult.values()) {
            FilterTagBean bean = new FilterTagBean();
            bean.setKey(state.getText());
            bean.setValue(state.getValue());
            samplingStatusTags.add(bean);
        }
        TagAdapter<FilterTagBean> adapter = new TagAdapter<FilterTagBean>(samplingStatusTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean filterTagBean) {
                return createTagView(filterTagBean.getKey());
            }
        };
        mSamplingStatus.setAdapter(adapter);
    }

    /**
     * Builds a date picker bound to one end of a range. isStart decides which text view and array
     * slot it writes, and which bound it checks against.
     */
    private TimePickerView createDatePicker(final boolean isStart,
                                            final TextView start,
                                            final TextView end,
                                            Calendar maxDate,
                                            String[] timeRange) {
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> { //选中事件回调
            // The yyyy-MM-dd form is zero-padded, so plain string comparison orders dates
            // correctly; for example, month 09 sorts before 10.
            String dateStr = DateUtil.formatDate("yyyy-MM-dd", date);
            if (isStart) {
                String endStr = end.getText().toString();
                // A start later than the current end text is refused with a message, and neither
                // the text nor timeRange[0] changes. An equal date is accepted, and an empty end
                // text skips the check.
                if (!TextUtils.isEmpty(endStr) && endStr.compareTo(dateStr) < 0) {
                    showText("开始时间不能晚于结束时间");
                } else {
                    start.setText(dateStr);
                    timeRange[0] = dateStr;
                }
            } else {
                String startStr = start.getText().toString();
                // Mirror check for the end date: a date earlier than the start text is refused,
                // and an equal date passes.
                if (!TextUtils.isEmpty(startStr) && dateStr.compareTo(startStr) < 0) {
                    showText("结束时间不能早于开始时间");
                } else {
                    end.setText(dateStr);
                    timeRange[1] = dateStr;
                }
            }
        });

        // DialogStyles applies the shared button style to the builder before the title and preset
        // date are set and the picker is built.
        return DialogStyles.applyDialogButtonsWithStyle(this, builder)
                .setTitleText(isStart ? "选择开始时间" : "选择结束时间") // 标题文字
                .setDate(maxDate)
                .build();
    }

    /**
     * Shows or removes the bottom container; GONE also frees its space in the layout.
     */
    public void setBottomContainerVisible(boolean visible) {
        mBottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * One click handler for all bound controls, dispatched on the view id.
     */
    @OnClick({R.id.back, R.id.more_action, R.id.reset, R.id.ensure,
            R.id.start, R.id.end, R.id.cancel_action, R.id.send_action,
            R.id.sampling_start, R.id.sampling_end, R.id.all_check, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.more_action:
                mDrawer.openDrawer(Gravity.END);
                break;
            case R.id.all_check:
                // The flag and icon flip only when selectAll returns true.
                if (listFragment.selectAll(!allChecked)) {
                    setAllChecked(!allChecked);
                }
                break;
            case R.id.reset:
                // Clearing both preset types first stops the tag setups below from preselecting
                // the intent's status and level again.
                dangerStateType = -1;
                riskLevelType = -1;
                setupDangerStateTags();
                setupRiskLevelTags();
                setupRecordingTags();
                // The elements are nulled in place so the pickers, which hold this array, stay
                // linked to it.
                checkTimeRange[0] = null;
                checkTimeRange[1] = null;
                setupTimeFilter(mCheckTime, mStart, mEnd, mCustomizeTime, checkTimeRange);
                samplingTimeRange[0] = null;
                samplingTimeRange[1] = null;
                setupTimeFilter(mSamplingTime, mSamplingStart, mSamplingEnd, mCustomizeSamplingTime, samplingTimeRange);
                setupQuestionTypeTags();
                setupOverdueStatusTags();

                samplingStatus = null;
                setupSamplingStatusTags();

                // The custom date rows are hidden explicitly because no date tag is selected after
                // the rebuild. Reset changes only the drawer; the list keeps its filters until
                // confirm is pressed.
                mCustomizeTime.setVisibility(View.GONE);
                mCustomizeSamplingTime.setVisibility(View.GONE);
                break;
            case R.id.ensure:
                // Each group maps its selected tag positions to tag values. If several positions
                // are selected, the loop keeps the last one iterated, and an empty or null
                // selection gives -1.
                if (mDangerState.getSelectedList() != null && !mDangerState.getSelectedList().isEmpty()) {
                    for (Integer selected : mDangerState.getSelectedList()) {
                        dangerStateType = dangerStateTags.get(selected).getValue();
                    }
                } else {
                    dangerStateType = -1;
                }

                if (mRiskLevel.getSelectedList() != null && !mRiskLevel.getSelectedList().isEmpty()) {
                    for (Integer selected : mRiskLevel.getSelectedList()) {
                        riskLevelType = riskLevelTags.get(selected).getValue();
                    }
                } else {
                    riskLevelType = -1;
                }

                if (mOverdueStatus.getSelectedList() != null && !mOverdueStatus.getSelectedList().isEmpty()) {
                    for (Integer selected : mOverdueStatus.getSelectedList()) {
                        overdueStatusType = overdueStatusTags.get(selected).getValue();
                    }
                } else {
                    overdueStatusType = -1;
                }

                // A visible custom row requires both dates. Returning here leaves the drawer open
                // and the fragment on its old filters, though the fields assigned above have
                // already changed.
                if (mCustomizeTime.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(checkTimeRange[0])) {
                        showText("请选择检查开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(checkTimeRange[1])) {
                        showText("请选择检查结束时间");
                        return;
                    }
                }

                if (mRecording.getSelectedList() != null && !mRecording.getSelectedList().isEmpty()) {
                    for (Integer selected : mRecording.getSelectedList()) {
                        recordingType = recordingTags.get(selected).getValue();
                    }
                } else {
                    recordingType = -1;
                }

                // The same both-dates requirement applies to the spot-check range.
                if (mCustomizeSamplingTime.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(samplingTimeRange[0])) {
                        showText("请选择抽查开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(samplingTimeRange[1])) {
                        showText("请选择抽查结束时间");
                        return;
                    }
                }

                // Here null, not -1, means no spot-check status.
                if (mSamplingStatus.getSelectedList() != null && !mSamplingStatus.getSelectedList().isEmpty()) {
                    for (Integer selected : mSamplingStatus.getSelectedList()) {
                        samplingStatus = samplingStatusTags.get(selected).getValue();
                    }
                } else {
                    samplingStatus = null;
                }

                // All setters run before the single refresh, so one reload applies every filter;
                // an unset range passes nulls.
                listFragment.setStatus(dangerStateType);
                listFragment.setDangerType(riskLevelType);
                listFragment.setOverdueStatus(overdueStatusType);
                listFragment.setDateRange(checkTimeRange[0], checkTimeRange[1]);
                listFragment.setSpotCheckDateRange(samplingTimeRange[0], samplingTimeRange[1]);
                listFragment.setRecord(recordingType);
                if (mQuestionType.getSelectedList() != null && !mQuestionType.getSelectedList().isEmpty()) {
                    for (Integer selected : mQuestionType.getSelectedList()) {
                        questionTypeSel = questionTypeTags.get(selected).getValue();
                    }
                } else {
                    questionTypeSel = -1;
                }
                listFragment.setQuestionType(questionTypeSel);
                listFragment.setSpotCheckStatus(samplingStatus);
                listFragment.refresh();
                mDrawer.closeDrawer(Gravity.END);
                break;
            case R.id.start:
                startPicker.show();
                break;
            case R.id.end:
                endPicker.show();
                break;
            case R.id.sampling_start:
                samplingStartPicker.show();
                break;
            case R.id.sampling_end:
                samplingEndPicker.show();
                break;
            case R.id.cancel_action:
                listFragment.cancelSelect();
                break;
            // Only the records the fragment returns as checked and mergeable are sent.
            case R.id.send_action:
                List<DangerInvestigationListResponse.DataBean.RecordsBean> selected = listFragment.getCheckedMergeableRecords();
                // An empty selection shows a prompt, and no dialog opens.
                if (!ListUtil.isNotEmpty(selected)) {
                    showText("请选择要合并的整改单");
                    return;
                }

                // Cancel only dismisses the dialog. Confirm dismisses it, collects each record's
                // jid in list order and passes them to mergeAndSend.
                new DoubleButtonDialogs.DoubleButtonBuilder(this)
                        .setTitle("合并发送确认")
                        .setContentText("是否确认将整改单合并到一起并发送给整改人")
                        .setCancelText("取消")
                        .setEnsureText("确认")
                        .setOnClickListener(R.id.tv_cancel, DangerInvestigationActivity::dismissDialog)
                        .setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                                List<String> jids = new ArrayList<>();
                                for (DangerInvestigationListResponse.DataBean.RecordsBean it : selected) {
                                    jids.add(it.getJid());
                                }
                                mergeAndSend(jids);
                            }
                        })
                        .show();

                break;
            default:
                break;
        }
    }

    /**
     * Static method with the dialog click listener's shape, so it can be passed as a method
     * reference.
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Stores the select-all state and swaps the all_check view's drawable between the checked and
     * unchecked icons.
     */
    public void setAllChecked(boolean checked) {
        allChecked = checked;
        Drawable top = ContextCompat.getDrawable(this, checked ? R.mipmap.checked : R.mipmap.unchecked);
        TextView checkTV = findViewById(R.id.all_check);
        DrawableHelper.setDrawable(checkTV, top, 0);
    }

    /**
     * Sends the jids to approveBills together with the qSafeType extra (default 0), showing a
     * loading state while the request runs.
     */
    private void mergeAndSend(List<String> checkedIds) {
        showLoading();
        ApiRequests.approveBills(checkedIds, getIntent().getIntExtra("qSafeType", 0))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Code 0 means success: a message is shown and finish() closes this
                        // screen. Any other code shows the response message and keeps the screen
                        // open.
                        if (response.getCode() == 0) {
                            showText("合并成功");
                            finish();
                        } else {
                            showText(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading state is dismissed when the stream completes.
                        dismissLoading();
                    }
                });
    }

    /**
     * Inflates item_filter_tag without a parent, so the layout's root must be a CheckBox for the
     * cast to work. With a null parent, the root's layout_ attributes are not applied.
     */
    private CheckBox createTagView(String text) {
        CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_filter_tag, null);
        cb.setText(text);
        return cb;
    }
}
