/*
 * Hosts a notice list fragment for one project, plus a right-hand drawer that filters by a status
 * tag and a date range. initViews creates the fragment from the intent extras and builds both tag
 * groups. The shared fields dangerState, startDate and endDate are changed by tag clicks, the two
 * date pickers and reset. None of these changes reaches the list until the ensure button passes
 * them to the fragment and calls refresh. Reset restores the default status tag and a last-30-days
 * range, but does not touch the fragment itself.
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
import com.solravio.calendar.constant.DateRangeType;
import com.solravio.calendar.constant.NotarizeStatus;
import com.solravio.jtg.bgt.entity.FilterTagBean;
import com.solravio.jtg.bgt.ui.fragment.NoticeListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


/**
 * 通知书列表及筛选
 */
public class QSafeNoticeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right)
    LinearLayout mRight;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.more_action)
    ImageView mMoreAction;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.danger_state)
    TagFlowLayout mDangerState;
    @BindView(R.id.start)
    RoundTextView mStart;
    @BindView(R.id.end)
    RoundTextView mEnd;
    @BindView(R.id.check_time)
    TagFlowLayout mCheckTime;
    @BindView(R.id.customize_time)
    LinearLayout mCustomizeTime;
    @BindView(R.id.reset)
    RoundTextView mReset;
    @BindView(R.id.ensure)
    RoundTextView mEnsure;

    /**
     * Value of the chosen status tag, 0 when none is chosen; it is also passed to setSelectedList
     * as the preselected position when the status tags are rebuilt.
     */
    private int dangerState;

    private List<FilterTagBean> dangerStateTags;

    private NoticeListFragment listFragment;
    /**
     * Dates in yyyy-MM-dd form. The fixed width makes string comparison match date order, which
     * the check in ensure relies on.
     */
    private String startDate;
    private String endDate;
    /**
     * Built on the first tap of the matching field and reused afterwards, so each keeps its last
     * chosen date.
     */
    private TimePickerView startPicker;
    private TimePickerView endPicker;

    private List<FilterTagBean> checkTimeTags;

    /**
     * The three extras are read back in initViews under the same keys.
     */
    public static void start(Context context, int type, String projectName, String projectId) {
        Intent intent = new Intent(context, QSafeNoticeActivity.class);
        intent.putExtra("qSafeType", type);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_safe_notice;
    }

    /**
     * Left empty; all setup happens in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("通知书");
        // R.string.project is a format string that receives the project name.
        mProject.setText(getString(R.string.project, getIntent().getStringExtra("project_name")));
        mMoreAction.setVisibility(View.VISIBLE);
        mMoreAction.setImageDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.icon_aq_sx_normal));

        // qSafeType falls back to 0 when the extra is missing.
        listFragment = NoticeListFragment.newInstance(getIntent().getIntExtra("qSafeType", 0),
                getIntent().getStringExtra("project_name"), getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, listFragment);

        // Building the time filter also resets startDate and endDate to the last 30 days.
        initDangerStateFilter();
        initCheckTimeFilter();
    }

    @OnClick({R.id.back, R.id.more_action, R.id.start, R.id.end, R.id.reset, R.id.project, R.id.ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.more_action:
                mDrawer.openDrawer(Gravity.END);
                break;
            case R.id.start:
                // The first tap builds and shows the picker; later taps just show it again.
                if (startPicker == null) {
                    showStartTimePicker();
                } else {
                    startPicker.show();
                }
                break;
            case R.id.end:
                if (endPicker == null) {
                    showEndTimePicker();
                } else {
                    endPicker.show();
                }
                break;
            case R.id.reset:
                // Status goes back to 0 and the tag groups are rebuilt, which clears the time tag
                // selection and resets the dates. The list is not refreshed until ensure is
                // tapped.
                dangerState = 0;
                initDangerStateFilter();
                initCheckTimeFilter();
                mCustomizeTime.setVisibility(View.GONE);
                break;
            case R.id.ensure:
                // If several status indexes are selected, the last one iterated wins.
                if (mDangerState.getSelectedList() != null && !mDangerState.getSelectedList().isEmpty()) {
                    for (Integer index : mDangerState.getSelectedList()) {
                        dangerState = dangerStateTags.get(index).getValue();
                    }
                } else {
                    dangerState = 0;
                }
                listFragment.setDangerState(dangerState);
                // The date range is sent only when a time tag is selected; otherwise both dates
                // are cleared to null.
                if (mCheckTime.getSelectedList() != null && mCheckTime.getSelectedList().size() > 0) {
                    // If the range is reversed, it returns early with the drawer still open and no
                    // refresh. The status was already passed to the fragment just above.
                    if (endDate.compareTo(startDate) < 0) {
                        showToast("结束时间不得早于起始时间");
                        return;
                    }
                    listFragment.setStartDate(startDate);
                    listFragment.setEndDate(endDate);
                } else {
                    listFragment.setStartDate(null);
                    listFragment.setEndDate(null);
                }
                listFragment.refresh();
                mDrawer.closeDrawer(Gravity.END);
                break;
            default:
                break;
        }
    }

    private void showStartTimePicker() {
        // The start picker opens 30 days before today, matching the default range.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -30);
        // The type flags show only year, month and day; the hour, minute and second labels are
        // unused.
        startPicker = new TimePickerBuilder(mActivity, this::onStartDateSelected).
                setTitleText("选择起始时间").
                setContentTextSize(20).setDate(calendar).setType(new boolean[]{true, true, true, false, false, false}).
                setLabel("年", "月", "日", "时", "分", "秒").isDialog(true).
                setDividerColor(ContextCompat.getColor(mActivity, R.color.window_background)).
                setCancelColor(ContextCompat.getColor(mActivity, R.color.FF6666)).
                setSubmitColor(ContextCompat.getColor(mActivity, R.color.theme_color)).
                build();
        startPicker.show();
    }

    private void showEndTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        endPicker = new TimePickerBuilder(mActivity, this::onEndDateSelected).
                setTitleText("选择结束时间").
                setContentTextSize(20).setDate(calendar).setType(new boolean[]{true, true, true, false, false, false}).
                setLabel("年", "月", "日", "时", "分", "秒").isDialog(true).
                setDividerColor(ContextCompat.getColor(mActivity, R.color.window_background)).
                setCancelColor(ContextCompat.getColor(mActivity, R.color.FF6666)).
                setSubmitColor(ContextCompat.getColor(mActivity, R.color.theme_color)).
                build();
        endPicker.show();
    }

    /**
     * The picked date overwrites startDate even while a week or month tag is selected, until
     * another tag click recomputes the range.
     */
    private void onStartDateSelected(Date date, View view) {
        startDate = DateUtil.formatDate("yyyy-MM-dd", date);
        mStart.setText(startDate);
    }

    private void onEndDateSelected(Date date, View view) {
        endDate = DateUtil.formatDate("yyyy-MM-dd", date);
        mEnd.setText(endDate);
    }

    /**
     * Tags follow NotarizeStatus declaration order, using the key as the label and the type as the
     * value, and the tag at position dangerState is preselected.
     */
    private void initDangerStateFilter() {
        dangerStateTags = new ArrayList<>();
        for (NotarizeStatus status : NotarizeStatus.values()) {
            FilterTagBean tagBean = new FilterTagBean();
            tagBean.setKey(status.getKey());
            tagBean.setValue(status.getType());
            dangerStateTags.add(tagBean);
        }
        TagAdapter<FilterTagBean> tagAdapter = new TagAdapter<FilterTagBean>(dangerStateTags) {

            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean tagBean) {
                return createTagView(tagBean.getKey());
            }
        };
        tagAdapter.setSelectedList(dangerState);
        mDangerState.setAdapter(tagAdapter);
    }

    /**
     * Sets both dates and their labels to the 30 days ending today. The calendar is captured by
     * the click listener and reused for later ranges.
     */
    private void initCheckTimeFilter() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -30);
        startDate = DateUtil.formatDate("yyyy-MM-dd", calendar.getTime());
        mStart.setText(startDate);

        endDate = DateUtil.formatDate("yyyy-MM-dd", new Date());
        mEnd.setText(endDate);

        checkTimeTags = new ArrayList<>();
        for (DateRangeType dateRangeType : DateRangeType.values()) {
            FilterTagBean tagBean = new FilterTagBean();
            tagBean.setKey(dateRangeType.getKey());
            tagBean.setValue(dateRangeType.getType());
            checkTimeTags.add(tagBean);
        }
        TagAdapter<FilterTagBean> tagAdapter = new TagAdapter<FilterTagBean>(checkTimeTags) {

            @Override
            public View getView(FlowLayout parent, int position, FilterTagBean tagBean) {
                return createTagView(tagBean.getKey());
            }
        };
        mCheckTime.setAdapter(tagAdapter);
        // Each tag click recomputes startDate and endDate from the clicked position.
        mCheckTime.setOnTagClickListener((view, position, parent) ->
                onCheckTimeSelected(calendar, view, position, parent));
    }

    /**
     * The position is compared with DateRangeType type values. WEEK gives the 7 days ending today
     * and MONTH the 30 days ending today. Any other position, including the custom one, copies the
     * dates shown in the start and end fields. The method always returns false.
     */
    private boolean onCheckTimeSelected(Calendar calendar, View view,
                                        int position, FlowLayout parent) {
        // 第三项为自定义时间段
        mCustomizeTime.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        if (position == DateRangeType.WEEK.getType()) {
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, -7);
            startDate = DateUtil.formatDate("yyyy-MM-dd", calendar.getTime());
            endDate = DateUtil.formatDate("yyyy-MM-dd", new Date());
        } else if (position == DateRangeType.MONTH.getType()) {
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, -30);
            startDate = DateUtil.formatDate("yyyy-MM-dd", calendar.getTime());
            endDate = DateUtil.formatDate("yyyy-MM-dd", new Date());
        } else {
            startDate = mStart.getText().toString();
            endDate = mEnd.getText().toString();
        }
        return false;
    }

    /**
     * Inflates item_filter_tag with no parent and casts the result to CheckBox, so that layout's
     * root must be a CheckBox.
     */
    private CheckBox createTagView(String value) {
        CheckBox tagView = (CheckBox) getLayoutInflater().inflate(R.layout.item_filter_tag, null);
        tagView.setText(value);
        return tagView;
    }
}
