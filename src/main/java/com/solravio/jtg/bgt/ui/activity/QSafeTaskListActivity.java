/*
 * Hosts a QsafeTaskFragment showing a project's check tasks, plus an end-side drawer of filters.
 * One TagFlowLayout offers check states, with a leading "全部" entry. Another offers DateRangeType
 * ranges, with start/end pickers for a custom range. Tag taps and pickers write the shared fields
 * startDate and endDate. The ensure click reads the selected tags and both dates, pushes type and
 * range into the fragment, refreshes it and closes the drawer. The reset click rebuilds both tag
 * lists, which restores the 30-day default range and reselects the first state tag.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.CheckStatus;
import com.solravio.calendar.constant.DateRangeType;
import com.solravio.jtg.bgt.entity.FilterTagBean;
import com.solravio.jtg.bgt.ui.fragment.QsafeTaskFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


public class QSafeTaskListActivity extends BaseActivity {


    /**
     * Created once in initViews with the project extras. Only the ensure click pushes filters into
     * it.
     */
    private QsafeTaskFragment dangerListFragment;
    /**
     * Holds a CheckStatus type value. Reset sets it to NONE, and ensure overwrites it from the
     * selected state tag.
     */
    private int selectedType;
    /**
     * Index 0 is the "全部" entry added without a value, so a position in mDangerState's selection
     * indexes this list directly.
     */
    private List<FilterTagBean> dangerStateTags;
    private List<FilterTagBean> checkTimeTags;
    /**
     * Both dates are "yyyy-MM-dd" strings. That format is fixed width and zero padded, so
     * comparing the strings orders them as dates.
     */
    private String startDate;
    private String endDate;
    /**
     * Both pickers are built on first tap in onViewClicked and then reshown, not rebuilt.
     */
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    private static final String TAG = "DangerInvestigationActi";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more_action)
    ImageView mMoreAction;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.start)
    RoundTextView mStart;
    @BindView(R.id.end)
    RoundTextView mEnd;
    @BindView(R.id.customize_time)
    LinearLayout mCustomizeTime;
    @BindView(R.id.reset)
    RoundTextView mReset;
    @BindView(R.id.ensure)
    RoundTextView mEnsure;
    @BindView(R.id.right)
    LinearLayout mRight;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.danger_state)
    TagFlowLayout mDangerState;
    @BindView(R.id.check_time)
    TagFlowLayout mCheckTime;

    public static void start(Context context, String projectName, String id) {
        Intent intent = new Intent(context, QSafeTaskListActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qsafe_task_list_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("检查任务");
        // R.string.project is a format string that receives the project name.
        mProject.setText(getString(R.string.project, getIntent().getStringExtra("project_name")));
        mMoreAction.setVisibility(View.VISIBLE);
        mMoreAction.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_aq_sx_normal));
        dangerListFragment = QsafeTaskFragment.newInstance(getIntent().getStringExtra("project_name"),
                getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, dangerListFragment);

        // Both builders run again from the reset click, so they must be safe to call repeatedly;
        // each replaces its list and adapter.
        initDangerStateTags();
        initCheckTimeTags();

    }

    private CheckBox createTagView(String content) {
        // With a null parent, the root of item_filter_tag is returned as is and must be a
        // CheckBox, or the cast throws.
        CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.item_filter_tag, null);
        checkBox.setText(content);
        return checkBox;
    }

    @Override
    protected void initData() {

    }

    private void initCheckTimeTags() {
        // Sets the default range of 30 days back through today, in both the fields and the two
        // date labels.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.DAY_OF_MONTH, -30);
        startDate = DateUtil.formatDate("yyyy-MM-dd", startCalendar.getTime());
        mStart.setText(startDate);
        endDate = DateUtil.formatDate("yyyy-MM-dd", new Date());
        mEnd.setText(endDate);
        checkTimeTags = new ArrayList<>();
        DateRangeType[] dateRangeTypes = DateRangeType.values();
        // One tag per DateRangeType, in declaration order: key as label text, type as value.
        for (DateRangeType type : dateRangeTypes) {
            FilterTagBean tagBean = new FilterTagBean();
            tagBean.setKey(type.getKey());
            tagBean.setValue(type.getType());
            checkTimeTags.add(tagBean);
        }

        TagAdapter<FilterTagBean> tagAdapter = new TagAdapter<FilterTagBean>(checkTimeTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean tagBean) {
                return createTagView(tagBean.getKey());
            }
        };
        mCheckTime.setAdapter(tagAdapter);
        // positions are compared against getType() values, so the branches hold only while each
        // DateRangeType's type equals its position in values(). Example: tapping the WEEK tag sets
        // startDate to today minus 7 days and endDate to today. Position 2 also shows the custom
        // date row.
        mCheckTime.setOnTagClickListener((view, position, parent) -> {
            if (position == 2) {
                mCustomizeTime.setVisibility(View.VISIBLE);
            } else {
                mCustomizeTime.setVisibility(View.GONE);
            }
            if (position == DateRangeType.WEEK.getType()) {
                // startCalendar is the same Calendar captured from the outer method. It is reset
                // to now before each shift, so earlier taps do not accumulate.
                startCalendar.setTime(new Date());
                startCalendar.add(Calendar.DAY_OF_MONTH, -7);
                startDate = DateUtil.formatDate("yyyy-MM-dd", startCalendar.getTime());
                endDate = DateUtil.formatDate("yyyy-MM-dd", new Date());
            } else if (position == DateRangeType.MONTH.getType()) {
                startCalendar.setTime(new Date());
                startCalendar.add(Calendar.DAY_OF_MONTH, -30);
                startDate = DateUtil.formatDate("yyyy-MM-dd", startCalendar.getTime());
                endDate = DateUtil.formatDate("yyyy-MM-dd", new Date());
            } else {
                // For the custom position or any other, the dates come from the labels, which hold
                // the last picked or default values. Later picker picks overwrite the fields
                // directly, whatever tag is selected.
                startDate = mStart.getText().toString();
                endDate = mEnd.getText().toString();
            }
            return false;
        });
    }

    private void initDangerStateTags() {
        dangerStateTags = new ArrayList<>();
        CheckStatus[] checkStatuses = CheckStatus.values();
        // The all entry comes first; after it, only statuses whose type is above 0 are listed.
        FilterTagBean noneTagBean = new FilterTagBean();
        noneTagBean.setKey("全部");
        dangerStateTags.add(noneTagBean);
        for (CheckStatus type : checkStatuses) {
            if (type.getType() > 0) {
                FilterTagBean tagBean = new FilterTagBean();
                tagBean.setKey(type.getKey());
                tagBean.setValue(type.getType());
                dangerStateTags.add(tagBean);
            }
        }

        TagAdapter<FilterTagBean> tagAdapter = new TagAdapter<FilterTagBean>(dangerStateTags) {
            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean tagBean) {
                return createTagView(tagBean.getKey());
            }
        };
        mDangerState.setAdapter(tagAdapter);
        // Preselects the all entry. This also runs on reset, which is how reset clears the state
        // choice in the UI.
        tagAdapter.setSelectedList(0);
    }


    private void showEndDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        // Opens at today. The setType array shows only year, month and day, so the hour, minute
        // and second labels never appear.
        endPicker = new TimePickerBuilder(activity, this::onEndDateSelected)
                .setTitleText("选择结束时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        endPicker.show();
    }

    private void showStartDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        // Opens 30 days back, matching the default start set in initCheckTimeTags.
        selectedDate.add(Calendar.DAY_OF_MONTH, -30);
        startPicker = new TimePickerBuilder(activity, this::onStartDateSelected)
                .setTitleText("选择起始时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        startPicker.show();
    }


    /**
     * 结束时间
     */
    private void onEndDateSelected(Date date, View v) {
        // The picked date becomes both the shared field and the label text. The custom branch of
        // the tag listener reads the label text back.
        endDate = DateUtil.formatDate("yyyy-MM-dd", date);
        mEnd.setText(endDate);
    }

    /**
     * 起始时间
     */
    private void onStartDateSelected(Date date, View v) {
        startDate = DateUtil.formatDate("yyyy-MM-dd", date);
        mStart.setText(startDate);
    }

    /**
     * R.id.right has no case, so a tap on the drawer panel reaches default and does nothing.
     */
    @OnClick({R.id.back, R.id.start, R.id.end, R.id.more_action, R.id.reset, R.id.ensure, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.more_action:
                mDrawer.openDrawer(Gravity.END);
                break;


            case R.id.start:
                // Builds the picker on the first tap; later taps reshow the same instance.
                if (null == startPicker) {
                    showStartDatePicker();
                } else {
                    startPicker.show();
                }
                break;

            case R.id.end:
                if (null == endPicker) {
                    showEndDatePicker();
                } else {
                    endPicker.show();
                }
                break;

            case R.id.reset:
                // Reset only rebuilds the drawer. The fragment keeps its old filters until ensure
                // is tapped.
                selectedType = CheckStatus.NONE.getType();

                initDangerStateTags();
                initCheckTimeTags();

                mCustomizeTime.setVisibility(View.GONE);
                break;

            case R.id.ensure:
                //获取整改状态
                if (null != mDangerState.getSelectedList() && !mDangerState.getSelectedList().isEmpty()) {
                    // Each selected index overwrites selectedType, so with more than one selected,
                    // the last index iterated wins.
                    for (Integer tag : mDangerState.getSelectedList()) {
                        selectedType = dangerStateTags.get(tag).getValue();
                    }
                } else {
                    selectedType = CheckStatus.NONE.getType();
                }

                // setType runs before the date check, so an early return leaves the new type on
                // the fragment without a refresh.
                dangerListFragment.setType(selectedType);

                // Equal dates pass. Only an end date that sorts before the start date is rejected,
                // and the drawer stays open.
                if (endDate.compareTo(startDate) < 0) {
                    showToast("结束时间不得早于起始时间");
                    return;
                }
                //获取时间范围类型
                if (null != mCheckTime.getSelectedList() && !mCheckTime.getSelectedList().isEmpty()) {
                    dangerListFragment.setFilter(startDate, endDate);
                } else {
                    dangerListFragment.setFilter(null, null);
                }
                dangerListFragment.refresh();
                mDrawer.closeDrawer(Gravity.END);
                break;

            default:
                break;
        }
    }
}
